/*
 * Binds each Mantra in the list to a mantra_items row that holds a heading and a mantra text view.
 * The constructor stores the display metrics and the screen-size class in static fields. getView
 * reads that class on every bind to choose text sizes. It reuses recycled rows through a
 * ViewHolder kept in the view tag.
 */
package com.gallenor.vapps.kundali.Activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gallenor.vapps.kundali.R;

import java.util.ArrayList;

public class MantraAdapter extends ArrayAdapter<Mantra> {
    private ArrayList<Mantra> MantraList;
    public Activity mCtx;
    /**
     * This is static, so every adapter instance shares it, and all getView calls use the value
     * from the most recently constructed adapter.
     */
    public static int screenSize_category;
    public static int screenheight;
    public static int screenwidth;

    public MantraAdapter(ArrayList<Mantra> mantras, Activity mCtx) {
        super(mCtx, R.layout.mantra_items,mantras);
        this.MantraList = mantras;
        this.mCtx=mCtx;

        DisplayMetrics displayMetrics = new DisplayMetrics();
        mCtx.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        screenheight = displayMetrics.heightPixels;
        screenwidth = displayMetrics.widthPixels;
        screenSize_category=mCtx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // A null convertView means no recycled row is available, so the row is inflated and its
        // two TextViews are looked up once and cached. Recycled rows skip findViewById.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.mantra_items, parent, false);
            viewHolder.textViewHead = (TextView) convertView.findViewById(R.id.heading);
            viewHolder.textViewMantra = (TextView) convertView.findViewById(R.id.mantra_text);
            result=convertView;
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result=convertView;
        }

        // Sizes are applied again on each bind, not only at inflation. On large and normal screens
        // the heading stays 2 sp larger than the mantra, and an undefined size class leaves the
        // layout's sizes.
        if(screenSize_category>=Configuration.SCREENLAYOUT_SIZE_LARGE){
            viewHolder.textViewHead.setTextSize(26);
            viewHolder.textViewMantra.setTextSize(24);
        }
        if(screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL){
            viewHolder.textViewHead.setTextSize(22);
            viewHolder.textViewMantra.setTextSize(20);

        }
        if(screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL){
            viewHolder.textViewHead.setTextSize(16);
            viewHolder.textViewMantra.setTextSize(14);

        }

        // position comes from the ArrayAdapter built on this same list, so it indexes MantraList
        // directly.
        viewHolder.textViewHead.setText(MantraList.get(position).getHeading());
        viewHolder.textViewMantra.setText(MantraList.get(position).getMantraLine());

        // Return the completed view to render on screen
        return result;
    }
    static class ViewHolder {
        TextView textViewHead;
        TextView textViewMantra;
    }
}
