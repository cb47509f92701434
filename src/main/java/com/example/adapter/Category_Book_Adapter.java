/*
 * Category_Book_Adapter fills list rows with PojoBook items, writing each item's getQ_BookTitle
 * into the textViewcat view at the font size from the shared ApplicationContextHolder. The
 * caller's list becomes the live list that both this class and ArrayAdapter read, while arraycat
 * keeps a copy of it taken at construction. getView reuses recycled rows through a tag-stored
 * holder and picks a slide animation by comparing the position with the last one bound. filter
 * replaces the live contents with the matching items from the copy and then triggers a redraw.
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

import com.example.database.PojoBook;
import com.example.util.ApplicationContextHolder;
import com.branorex.chankya.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class Category_Book_Adapter extends ArrayAdapter<PojoBook> {
    private final List<PojoBook> itemsLatest;
    private final int row;
    private final Activity activity;
    Bitmap bgr;
    private PojoBook objLatestBean;
    ApplicationContextHolder AppC;
    /**
     * Holds every book present when the adapter was built; filter reads only from this copy, never
     * from the live list.
     */
    private ArrayList<PojoBook> arraycat;

    private int lastPosition = -1;

    public Category_Book_Adapter(Activity act, int resource, List<PojoBook> arrayList) {
        super(act, resource, arrayList);
        activity = act;
        row = resource;
        itemsLatest = arrayList;
        this.arraycat = new ArrayList<PojoBook>();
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
        if (itemsLatest == null || (position + 1) > itemsLatest.size())
            return vi;

        objLatestBean = itemsLatest.get(position);

        // Scrolling direction is inferred from positions: after position 5, binding position 6
        // slides in from the bottom, and binding position 4 slides in from the top.
        Animation animation = AnimationUtils.loadAnimation(getContext(),
                (position > lastPosition) ? R.anim.slide_in_bottom
                        : R.anim.slide_in_top);
        vi.startAnimation(animation);
        lastPosition = position;
        holder.txt_category = (TextView) vi.findViewById(R.id.textViewcat);
        holder.lay_cat = (LinearLayout) vi.findViewById(R.id.lay_cat);


        holder.txt_category.setText(objLatestBean.getQ_BookTitle()
                .toString());

        // 0 means no stored size and maps to 16, as does 16 itself; for example, a stored 20 gives
        // 20 sp.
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
        // Clearing itemsLatest also empties the adapter's own contents, because both refer to the
        // list passed to the constructor; an empty query puts the full snapshot back.
        itemsLatest.clear();
        if (charText.length() == 0) {
            itemsLatest.addAll(arraycat);
        } else {
            for (PojoBook wp : arraycat) {
                if (wp.getQ_BookTitle().toLowerCase(Locale.getDefault())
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
