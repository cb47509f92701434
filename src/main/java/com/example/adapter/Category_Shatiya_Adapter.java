/*
 * Category_Shatiya_Adapter binds Pojo items to list rows showing an HTML-rendered category name
 * beside a numbered counter badge. The counter's background is picked at random from a fixed set
 * of twelve drawables. Both texts take their size from the font setting in the shared
 * ApplicationContextHolder. The constructor keeps the caller's list as the live data for
 * ArrayAdapter and copies it into arraycat. filter rebuilds the live list from that copy by
 * case-insensitive match on getQ_CatName, then notifies the view. Rows slide in from the bottom or
 * the top depending on whether the bound position rose or fell.
 */
package com.example.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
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
import java.util.Random;

public class Category_Shatiya_Adapter extends ArrayAdapter<Pojo> {
    Bitmap bgr;
    /**
     * Twelve badge drawables; the counter background is drawn from these at random.
     */
    int[] badges = {R.drawable.b_1, R.drawable.b_2, R.drawable.b_3, R.drawable.b_4, R.drawable.b_5, R.drawable.b_6,
            R.drawable.b_7, R.drawable.b_8, R.drawable.b_9, R.drawable.b_10, R.drawable.b_11, R.drawable.b_12};
    private int lastPosition = -1;
    private List<Pojo> itemsLatest;
    private int row;
    private Activity activity;
    private Pojo objLatestBean;
    ApplicationContextHolder AppC;
    private ArrayList<Pojo> arraycat;

    public Category_Shatiya_Adapter(Activity act, int resource, List<Pojo> arrayList) {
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
        if (itemsLatest == null || (position + 1) > itemsLatest.size())
            return vi;

        objLatestBean = itemsLatest.get(position);

        Animation animation = AnimationUtils.loadAnimation(getContext(),
                (position > lastPosition) ? R.anim.slide_in_bottom
                        : R.anim.slide_in_top);
        vi.startAnimation(animation);
        lastPosition = position;

        holder.txt_category = (TextView) vi.findViewById(R.id.textViewcat);
        holder.txtConuter = (TextView) vi.findViewById(R.id.txtConuter);
        holder.lay_cat = (LinearLayout) vi.findViewById(R.id.lay_cat);


        // The category name is parsed as HTML, so tags in it render as styling rather than as
        // text; filter matches against the raw string, tags included.
        holder.txt_category.setText(Html.fromHtml(objLatestBean.getQ_CatName()
                .toString()));

        // The counter shows the zero-based position, so the first row reads 0.
        holder.txtConuter.setText(position + "");
        // Random background for the counter badge
        Random ran = new Random();
        // nextInt(12) yields 0 to 11, always a valid index into badges; a fresh draw is made on
        // every bind, so a row's badge can change when it scrolls back into view.
        int x = ran.nextInt(badges.length);

        holder.txtConuter.setBackgroundResource(badges[x]);

        // Name and counter share one size: 0 or 16 give 16, and any other stored value is used as
        // is.
        int fontSize = AppC.getFont();
        if (fontSize == 0) {
            holder.txt_category.setTextSize(16);
            holder.txtConuter.setTextSize(16);
        } else if (fontSize == 16) {
            holder.txt_category.setTextSize(16);
            holder.txtConuter.setTextSize(16);
        } else {
            holder.txt_category.setTextSize(fontSize);
            holder.txtConuter.setTextSize(fontSize);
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
                if (wp.getQ_CatName().toLowerCase(Locale.getDefault())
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
        public TextView txtConuter;

    }


}
