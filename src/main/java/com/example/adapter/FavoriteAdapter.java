/*
 * FavoriteAdapter shows PojoFav quotes in list rows, rendering each getFQL_Quotes string as HTML
 * in white text. Each row's background comes from a colour theme selected by the getNight value of
 * the shared ApplicationContextHolder, and its text size comes from the same holder's font
 * setting. The caller's list serves as the live data shared with ArrayAdapter, and arraycat keeps
 * a copy of it made at construction. filter swaps the live contents for the matching quotes from
 * that copy and refreshes the view. getView recycles rows through a tag-stored holder and slides
 * each row in from the bottom or the top according to scroll direction.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.database.PojoFav;
import com.example.util.ApplicationContextHolder;
import com.branorex.chankya.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavoriteAdapter extends ArrayAdapter<PojoFav> {
    private int lastPosition = -1;
    private List<PojoFav> itemsLatest;
    private int row;
    private Activity activity;
    private PojoFav objLatestBean;
    ApplicationContextHolder AppC;
    /**
     * Full set of favourites captured when the adapter was built; searches always start from this
     * set.
     */
    private ArrayList<PojoFav> arraycat;


    public FavoriteAdapter(Activity act, int resource, List<PojoFav> arrayList) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        itemsLatest = arrayList;
        this.arraycat = new ArrayList<PojoFav>();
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
        // With no list, or with a position equal to or past the size (size 2, position 2), the row
        // is handed back without any binding.
        if (itemsLatest == null || (position + 1) > itemsLatest.size())
            return vi;

        objLatestBean = itemsLatest.get(position);

        Animation animation = AnimationUtils.loadAnimation(getContext(),
                (position > lastPosition) ? R.anim.slide_in_bottom
                        : R.anim.slide_in_top);
        vi.startAnimation(animation);
        lastPosition = position;

        holder.txt_quotes = (TextView) vi.findViewById(R.id.text_quote);
        holder.lay_list = (LinearLayout) vi.findViewById(R.id.list_bg);

        // The quote is interpreted as HTML, so markup in it is rendered rather than shown;
        // filtering compares against the raw text.
        holder.txt_quotes.setText(Html.fromHtml(objLatestBean.getFQL_Quotes()
                .toString()));

        // 0 and 16 both yield 16; a stored 18 would yield 18 sp.
        int fontSize = AppC.getFont();
        if (fontSize == 0) {
            holder.txt_quotes.setTextSize(16);
        } else if (fontSize == 16) {
            holder.txt_quotes.setTextSize(16);
        } else {
            holder.txt_quotes.setTextSize(fontSize);
        }

        // getNight selects one of ten background drawables, 0 through 9, and every branch sets the
        // text to white; getNight is read again for each comparison.
        if (AppC.getNight() == 0) {
            holder.txt_quotes.setTextColor(Color.WHITE);
            holder.lay_list
                    .setBackgroundResource(R.drawable.theme_blueviolet);

        } else if (AppC.getNight() == 1) {
            holder.txt_quotes.setTextColor(Color.WHITE);
            holder.lay_list
                    .setBackgroundResource(R.drawable.theme_crimson);

        } else if (AppC.getNight() == 2) {

            holder.txt_quotes.setTextColor(Color.WHITE);
            holder.lay_list
                    .setBackgroundResource(R.drawable.theme_darkcyan);

        } else if (AppC.getNight() == 3) {

            holder.txt_quotes.setTextColor(Color.WHITE);
            holder.lay_list
                    .setBackgroundResource(R.drawable.theme_darkorchid);

        } else if (AppC.getNight() == 4) {
            holder.txt_quotes.setTextColor(Color.WHITE);
            holder.lay_list
                    .setBackgroundResource(R.drawable.theme_dodgerblue);


        } else if (AppC.getNight() == 5) {

            holder.txt_quotes.setTextColor(Color.WHITE);
            holder.lay_list
                    .setBackgroundResource(R.drawable.theme_forestgreen);

        } else if (AppC.getNight() == 6) {
            holder.txt_quotes.setTextColor(Color.WHITE);
            holder.lay_list
                    .setBackgroundResource(R.drawable.theme_indigo);

        } else if (AppC.getNight() == 7) {
            holder.txt_quotes.setTextColor(Color.WHITE);
            holder.lay_list
                    .setBackgroundResource(R.drawable.theme_mediumpurple);

        } else if (AppC.getNight() == 8) {
            holder.txt_quotes.setTextColor(Color.WHITE);
            holder.lay_list
                    .setBackgroundResource(R.drawable.theme_orangered);

        } else if (AppC.getNight() == 9) {
            // A value outside 0 to 9 sets neither colour nor background, so a recycled row keeps
            // the styling from its previous item.
            holder.txt_quotes.setTextColor(Color.WHITE);
            holder.lay_list
                    .setBackgroundResource(R.drawable.theme_dimgray);


        }

        return vi;
    }

    // Filters the list by the given text
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // Clearing here empties the adapter's own list, since it is the same object passed to
        // super; an empty query restores every saved favourite.
        itemsLatest.clear();
        if (charText.length() == 0) {
            itemsLatest.addAll(arraycat);
        } else {
            for (PojoFav wp : arraycat) {
                if (wp.getFQL_Quotes().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    itemsLatest.add(wp);
                }
            }
        }
        notifyDataSetChanged();
    }

    public class ViewHolder {
        public TextView txt_quotes;
        public LinearLayout lay_list;
    }


}
