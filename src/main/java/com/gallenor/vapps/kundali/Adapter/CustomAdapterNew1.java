/*
 * Shows a list of plain strings as rows of the fetchrow1 layout, putting each string into its
 * kathaname text view. It extends ArrayAdapter over the same list, so getItem comes from
 * ArrayAdapter, while getCount uses the stored list. The constructor stores display size and size
 * class in static fields that getView reads to choose the title text size.
 */
package com.gallenor.vapps.kundali.Adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gallenor.vapps.kundali.R;

import java.util.ArrayList;

public class CustomAdapterNew1 extends ArrayAdapter {

    public Activity activity;
    ArrayList<String> loadData;
    private static LayoutInflater inflater=null;
    int Screensize;
    String c;
    Boolean temp = false;
    /**
     * Holds the row built by the latest getView call, which is what getView returns.
     */
    View vi;
    Typeface custom_font;
    public static int screenheight;
    public static int screenwidth;
    /**
     * Static fields, rewritten by each new adapter and read by every instance.
     */
    public static int screenSize_category;

    public CustomAdapterNew1(Activity a, ArrayList<String> d) {
        super(a, R.layout.fetchrow1, d);
        activity = a;
        loadData=d;

        // Checking Device Screen Size
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenheight = dm.heightPixels;
        screenwidth = dm.widthPixels;
        screenSize_category = activity.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }
    @Override
    public int getCount() {
        return loadData.size();
    }
    @Override
    public long getItemId(int position) {

        return position;

    }
    public class ViewHolder {
        TextView title;
        boolean isSet;


    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){


        // A fresh holder means isSet is false on every call, so every call inflates a new row and
        // convertView is ignored.
        final ViewHolder holder = new ViewHolder();
        if (!holder.isSet) {

            // The null parent means the boolean flag is ignored and the row root gets no layout
            // params from its XML attributes.
            vi = activity.getLayoutInflater().inflate(R.layout.fetchrow1, null, true);
            holder.title = (TextView) vi.findViewById(R.id.kathaname);

            // LARGE or bigger gives 26, NORMAL 22, SMALL 16; an undefined size class matches no
            // test and keeps the XML size.
            if(screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE){
                holder.title.setTextSize(26.0f);
            }if(screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                holder.title.setTextSize(22.0f);
            }if(screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL){
                holder.title.setTextSize(16.0f);
            }


            // A null element would be passed to setText unchanged; an out-of-range position
            // throws.
            String data = loadData.get(position);

            holder.title.setText(data);

            holder.isSet = true;
        }
        return vi;
    }



}
