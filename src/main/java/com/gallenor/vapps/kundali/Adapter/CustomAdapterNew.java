/*
 * Shows LoadData items as rows of the fetchrow layout, each with a title from getGodName and a
 * bitmap from getGodImage. It extends ArrayAdapter over the same list it stores, so ArrayAdapter's
 * getItem returns the LoadData at a position, while getCount reads the stored list. The
 * constructor records display metrics and the screen size class in static fields, and getView
 * reads the size class to pick the title size.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.gallenor.vapps.kundali.Classes.LoadData;
import com.gallenor.vapps.kundali.R;

import java.util.ArrayList;

public class CustomAdapterNew extends ArrayAdapter {

    public Activity activity;
    ArrayList<LoadData> loadData;
    private static LayoutInflater inflater=null;
    int Screensize;
    String c;
    Boolean temp = false;
    /**
     * Shared across calls: getView writes each newly built row here and returns this field.
     */
    View vi;
    Typeface custom_font;
    public static int screenheight;
    public static int screenwidth;
    /**
     * Static, so the most recently constructed adapter decides the values every instance reads.
     */
    public static int screenSize_category;

    public CustomAdapterNew(Activity a, ArrayList<LoadData> d) {
        super(a, R.layout.fetchrow, d);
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
    /**
     * Never attached to a row as a tag. getView makes a new one on each call, so isSet always
     * starts false there.
     */
    public class ViewHolder {
        TextView title;
        ImageView thumb_image;
        boolean isSet;


    }
    @Override
    public View getView(int position, View convertView, ViewGroup parent){


        // Because the holder is new, the branch below runs on every call and convertView is never
        // reused.
        final ViewHolder holder = new ViewHolder();
        if (!holder.isSet) {

            // With a null parent the attach flag has no effect, and the row root's layout
            // attributes are not turned into layout params.
            vi = activity.getLayoutInflater().inflate(R.layout.fetchrow, null, true);
            holder.title = (TextView) vi.findViewById(R.id.fetchname);
            holder.thumb_image = (ImageView) vi.findViewById(R.id.fetchimage);

            // Independent ifs: LARGE and XLARGE get 26, NORMAL 22, SMALL 16, and an UNDEFINED (0)
            // size class keeps the layout's size.
            if(screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE){
                holder.title.setTextSize(26.0f);
            }if(screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL){
                holder.title.setTextSize(22.0f);
            }if(screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL){
                holder.title.setTextSize(16.0f);
            }


            // position must lie within loadData, or get throws IndexOutOfBoundsException.
            LoadData data = loadData.get(position);

            holder.title.setText(data.getGodName());
            holder.thumb_image.setImageBitmap(data.getGodImage()) ;

            holder.isSet = true;
        }
        return vi;
    }



}
