/*
 * Binds each Feed to the title_row layout's title and counter views, and hides the counter unless
 * both the adapter and the Feed allow it.
 */
package com.example.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.branorex.chankya.R;
import com.example.item.Feed;

import java.util.ArrayList;

/**
 * The drawer's rows: each Feed's title and, where it carries one and counters are shown, its
 * counter.
 */
public class LeftNavAdapter extends ArrayAdapter<Feed> {
	/**
	 * Set once for the whole list; when it is false, no row shows a counter, whatever its Feed
	 * says.
	 */
	private final boolean showCounters;

	public LeftNavAdapter(Context context, ArrayList<Feed> items, boolean showCounters) {
		super(context, R.layout.title_row, items);
		this.showCounters = showCounters;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Reuses the recycled row when there is one. Inflating with parent and false gives layout
		// params without attaching the view.
		View vi = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(R.layout.title_row, parent, false);
		Feed feed = getItem(position);
		((TextView) vi.findViewById(R.id.textViewcat)).setText(feed.getTitle());
		TextView txtConuter = (TextView) vi.findViewById(R.id.txtConuter);
		// The text is set even when the counter is hidden, so a recycled row never keeps an old
		// count.
		txtConuter.setText(feed.getCounter());
		// GONE rather than INVISIBLE, so a hidden counter takes no space.
		txtConuter.setVisibility(showCounters && feed.isCounterVisible() ? View.VISIBLE : View.GONE);
		return vi;
	}
}
