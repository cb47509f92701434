/*
 * Category_ShatiyaType_Adapter binds PojoType items to list rows, showing each item's
 * getQ_BookTitle text sized by the font setting in the shared ApplicationContextHolder. The
 * constructor stores the caller's list as the live data behind the adapter and copies it into
 * arraycat. getView inflates or recycles a row, animates it according to scroll direction, and
 * fills in the title. filter narrows the live list to titles containing the query, taking them
 * from that copy, and then asks the view to refresh.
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

import com.example.database.PojoType;
import com.example.util.ApplicationContextHolder;
import com.branorex.chankya.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Category_ShatiyaType_Adapter extends ArrayAdapter<PojoType> {
    private final List<PojoType> itemsLatest;
    private final int row;
    private final Activity activity;
    Bitmap bgr;
    private PojoType objLatestBean;
    ApplicationContextHolder AppC;
    private ArrayList<PojoType> arraycat;

    private int lastPosition = -1;

    public Category_ShatiyaType_Adapter(Activity act, int resource, List<PojoType> arrayList) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        itemsLatest = arrayList;
        this.arraycat = new ArrayList<PojoType>();
        this.arraycat.addAll(itemsLatest);
        AppC = ApplicationContextHolder.getAppInstance();
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder;
        View vi = convertView;
        // A new row is inflated only when no recycled view is supplied; the holder stored in its
        // tag is what a later recycled call reads back.
        if (vi == null) {
            LayoutInflater inflater = (LayoutInflater)
                    activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            vi = inflater.inflate(row, null);
            holder = new ViewHolder();
            vi.setTag(holder);

        } else
            holder = (ViewHolder) vi.getTag();
        // A null list or a position at or beyond its size leaves the row unbound and unanimated.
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


        holder.txt_category.setText(objLatestBean.getQ_BookTitle()
                .toString());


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
        // charText must not be null; both sides are lowercased with the default locale, so a query
        // of "gIT" matches the title "Gita".
        charText = charText.toLowerCase(Locale.getDefault());
        itemsLatest.clear();
        if (charText.length() == 0) {
            itemsLatest.addAll(arraycat);
        } else {
            for (PojoType wp : arraycat) {
                if (wp.getQ_BookTitle().toLowerCase(Locale.getDefault())
                        .contains(charText)) {
                    itemsLatest.add(wp);
                }
            }
        }
        // Makes the attached list view call getView again for the filtered contents.
        notifyDataSetChanged();
    }

    public class ViewHolder {

        public TextView txt_category;
        public LinearLayout lay_cat;

    }


}
