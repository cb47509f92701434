/*
 * Category_Adapter fills list rows with Pojo items, showing each item's getQL_Quotes text in the
 * row's textViewcat view. It uses the font size held by the shared ApplicationContextHolder and
 * slides each row in from the bottom or the top depending on scroll direction. The constructor
 * keeps the caller's list as the live list that ArrayAdapter also reads, and copies it into
 * arraycat as a fixed master set. filter rebuilds the live list from that master set by
 * case-insensitive substring match and then notifies the list view, so getView only sees the
 * filtered items.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.database.Pojo;
import com.example.util.ApplicationContextHolder;
import com.branorex.chankya.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Category_Adapter extends ArrayAdapter<Pojo> {
    private final List<Pojo> itemsLatest;
    private final int row;
    private final Activity activity;
    Bitmap bgr;
    private Pojo objLatestBean;
    ApplicationContextHolder AppC;
    /**
     * Snapshot of every item present at construction; filter always searches this copy, so items
     * dropped by an earlier filter come back when the query widens.
     */
    private ArrayList<Pojo> arraycat;

    /**
     * Position of the previously bound row; it starts at -1, so row 0 counts as moving down and
     * slides in from the bottom.
     */
    private int lastPosition = -1;

    public Category_Adapter(Activity act, int resource, List<Pojo> arrayList) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        itemsLatest = arrayList;
        this.arraycat = new ArrayList<Pojo>();
        this.arraycat.addAll(itemsLatest);
        AppC = ApplicationContextHolder.getAppInstance();


    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View vi = convertView;
        if (vi == null) {
            LayoutInflater inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(row, null);
            holder = new ViewHolder();

            vi.setTag(holder);

        } else
            holder = (ViewHolder) vi.getTag();
        // Guards positions past the end of the list: with size 3 and position 3, 4 > 3 holds and
        // the row is returned without binding.
        if (itemsLatest == null || (position + 1) > itemsLatest.size())
            return vi;

        objLatestBean = itemsLatest.get(position);

        Animation animation = AnimationUtils.loadAnimation(getContext(),
                (position > lastPosition) ? R.anim.slide_in_bottom
                        : R.anim.slide_in_top);
        vi.startAnimation(animation);
        lastPosition = position;

        holder.txt_category = (TextView) vi.findViewById(R.id.textViewcat);
        holder.lay_cat = (LinearLayout) vi.findViewById(R.id.lay_cat);


        holder.txt_category.setText(objLatestBean.getQL_Quotes()
                .toString());

        // A stored font of 0 falls back to 16; any other value is applied as the text size in sp.
        int fontSize = AppC.getFont();
        if (fontSize == 0) {
            holder.txt_category.setTextSize(16);
        } else if (fontSize == 16) {
            holder.txt_category.setTextSize(16);
        } else {
            holder.txt_category.setTextSize(fontSize);
        }


        return vi;
    }

    // Filters the list by the given text
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        itemsLatest.clear();
        if (charText.length() == 0) {
            itemsLatest.addAll(arraycat);
        } else {
            for (Pojo wp : arraycat) {
                if (wp.getQL_Quotes().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    itemsLatest.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder {

        public TextView txt_category;
        public LinearLayout lay_cat;

    }


}
