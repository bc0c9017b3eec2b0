/*
 * Turns a list of Model1 entries into list rows, inflating the row1 layout for each position and
 * filling its text1 view from the model at that position. The mode string given to the constructor
 * picks what each row shows. "t1" shows the time; any other value shows the choghadiya label and
 * tints the row green, gray or red by exact string match. The constructor also stores the display
 * size and screen size class in static fields, and getView reads the size class to pick a text
 * size.
 */
package com.gallenor.vapps.kundali.Adapter;

import android.app.Activity;
import android.content.res.Configuration;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gallenor.vapps.kundali.Classes.Model1;
import com.gallenor.vapps.kundali.R;

import java.util.ArrayList;

public class CustomAdapter extends BaseAdapter {
	ArrayList<Model1> models;
	LayoutInflater inflater;
	Activity ctx;
	String mode = "";
	/**
	 * Static, so all instances share these, and each new adapter overwrites what the previous one
	 * stored.
	 */
	public static int screenheight;
	public static int screenwidth;
	public static int screenSize_category;

	public CustomAdapter(ArrayList<Model1> models, Activity ctx, String mode) {
		this.models = models;
		this.ctx = ctx;
		inflater = LayoutInflater.from(ctx);
		this.mode = mode;
		DisplayMetrics dm = new DisplayMetrics();
		ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenheight = dm.heightPixels;
		this.screenwidth = dm.widthPixels;
		// The mask keeps only the size bits: SMALL, NORMAL, LARGE, XLARGE, or UNDEFINED (0) when
		// the size is unknown.
		this.screenSize_category = ctx.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
	}


	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getCount()
	 */
	@Override
	public int getCount() {
		return models.size();
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getItem(int)
	 */
	@Override
	public Object getItem(int position) {
		// Returns null for every position; getView reads each Model1 straight from models instead.
		return null;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getItemId(int)
	 */
	@Override
	public long getItemId(int position) {
		return position;
	}

	/*
	 * (non-Javadoc)
	 *
	 * @see android.widget.Adapter#getView(int, android.view.View,
	 * android.view.ViewGroup)
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is never reused: every call inflates a fresh row1, so each row starts from
		// the layout's own background and text size.
		convertView = inflater.inflate(R.layout.row1, null);
		TextView txt = (TextView) convertView.findViewById(R.id.text1);
		LinearLayout ll = (LinearLayout)convertView.findViewById(R.id.layoutrow);

		// The three ifs are independent, not chained. LARGE and XLARGE give 22, NORMAL 18 and
		// SMALL 12, while UNDEFINED (0) matches none and keeps the layout's size.
		if(screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE){
			txt.setTextSize(22.0f);
		}if(screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL){
			txt.setTextSize(18.0f);
		}if(screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL){
			txt.setTextSize(12.0f);
		}
		Model1 m = models.get(position);

		// mode must be non-null. Only the exact value "t1" shows times, and in that branch the
		// background is left as the layout sets it.
		if (mode.equals("t1")) {
			txt.setText(m.getTime());
		} else {
			txt.setText(m.getChoghadiya());
			String Choghadiya = m.getChoghadiya();
			// Matching is exact, including the check mark: the three marked labels turn green, the
			// Chara label gray, and any other string red. getChoghadiya must not be null here,
			// since equals is called on it.
			if(Choghadiya.equals("(शुभ)Shubha✓") || Choghadiya.equals("(लाभ)Labha✓") || Choghadiya.equals("(अमृत)Amrita✓")){
				ll.setBackgroundColor(ctx.getResources().getColor(R.color.green));
			}
			else if (Choghadiya.equals("(चार)Chara")){
				ll.setBackgroundColor(ctx.getResources().getColor(R.color.gray));
			}else{
				ll.setBackgroundColor(ctx.getResources().getColor(R.color.red));
			}
		}

		return convertView;
	}

}
