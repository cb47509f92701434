/*
 * FavoriteAdapterType lists PojoFavType favourites by their quote titles, in white text over a
 * background drawable chosen from ten themes by the getNight value of the shared
 * ApplicationContextHolder. The same holder's font setting gives the text size. The constructor
 * makes the caller's list the live data for ArrayAdapter and copies it into arraycat. filter
 * rebuilds the live list from that copy by case-insensitive substring match and calls
 * notifyDataSetChanged. getView reuses rows via a holder stored in each view's tag and chooses a
 * bottom or top slide-in by comparing the position with the last one bound.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.database.PojoFavType;
import com.example.util.ApplicationContextHolder;
import com.branorex.chankya.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class FavoriteAdapterType extends ArrayAdapter<PojoFavType> {
    /**
     * Last position bound; -1 initially, so the first row, at 0, slides in from the bottom, and a
     * later lower position such as 3 after 7 slides in from the top.
     */
    private int lastPosition = -1;
    private List<PojoFavType> itemsLatest;
    private int row;
    private Activity activity;
    private PojoFavType objLatestBean;
    ApplicationContextHolder AppC;
    private ArrayList<PojoFavType> arraycat;


    public FavoriteAdapterType(Activity act, int resource, List<PojoFavType> arrayList) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        itemsLatest = arrayList;
        this.arraycat = new ArrayList<PojoFavType>();
        this.arraycat.addAll(itemsLatest);
        AppC = ApplicationContextHolder.getAppInstance();


    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View vi = convertView;
        // Inflation happens only for a fresh row; reused rows recover their holder from the tag
        // set here.
        if (vi == null) {
            LayoutInflater inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(row, null);
            holder = new ViewHolder();

            vi.setTag(holder);

        } else
            holder = (ViewHolder) vi.getTag();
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

        // toString is called directly on the title, so a null title throws NullPointerException
        // here.
        holder.txt_quotes.setText(objLatestBean.getQuoteTitle()
                .toString());
        // 0 falls back to 16 sp; any other stored value, 16 included, is used unchanged.
        int fontSize = AppC.getFont();
        if (fontSize == 0) {
            holder.txt_quotes.setTextSize(16);
        } else if (fontSize == 16) {
            holder.txt_quotes.setTextSize(16);
        } else {
            holder.txt_quotes.setTextSize(fontSize);
        }

        // Theme indexes 0 to 9 each map to one background drawable with white text; getNight is
        // called again for every comparison in the chain.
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
            // Other theme values leave colour and background as they were, so a reused row shows
            // whatever its previous binding set.
            holder.txt_quotes.setTextColor(Color.WHITE);
            holder.lay_list
                    .setBackgroundResource(R.drawable.theme_dimgray);


        }

        return vi;
    }

    // Filters the list by the given text
    public void filter(String charText) {
        charText = charText.toLowerCase(Locale.getDefault());
        // itemsLatest is the adapter's backing list, so clearing it changes what is displayed; the
        // empty query restores the complete copy.
        itemsLatest.clear();
        if (charText.length() == 0) {
            itemsLatest.addAll(arraycat);
        } else {
            for (PojoFavType wp : arraycat) {
                if (wp.getQuoteTitle().toLowerCase(Locale.getDefault())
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
