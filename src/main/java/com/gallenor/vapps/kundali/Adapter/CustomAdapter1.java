/*
 * Builds row1 list rows from Model2 entries the same way CustomAdapter does, but reads getTime1
 * and getChoghadiya1. A mode of "t1" shows the time column. Any other mode shows the choghadiya
 * label and colours the row background by exact label match. The constructor writes the display
 * size and size class into static fields, and getView uses the size class to choose the text size.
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

import com.gallenor.vapps.kundali.Classes.Model2;
import com.gallenor.vapps.kundali.R;

import java.util.ArrayList;

public class CustomAdapter1 extends BaseAdapter {
	ArrayList<Model2> models;
	LayoutInflater inflater;
	Activity ctx;
	String mode = "";
	public static int screenheight;
	public static int screenwidth;
	/**
	 * Static and shared by every instance; each construction overwrites the values left by the
	 * last one.
	 */
	public static int screenSize_category;

	public CustomAdapter1(ArrayList<Model2> models, Activity ctx, String mode) {
		this.models = models;
		this.ctx = ctx;
		inflater = LayoutInflater.from(ctx);
		this.mode = mode;
		DisplayMetrics dm = new DisplayMetrics();
		ctx.getWindowManager().getDefaultDisplay().getMetrics(dm);
		this.screenheight = dm.heightPixels;
		this.screenwidth = dm.widthPixels;
		// ANDing with SCREENLAYOUT_SIZE_MASK leaves 0 for undefined, or the SMALL, NORMAL, LARGE
		// or XLARGE size value.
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
		// Every position yields null here, so callers cannot fetch a Model2 through the adapter;
		// rows come from models directly.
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
		// A new row1 is inflated on every call and convertView is ignored, so no background colour
		// carries over from an earlier row.
		convertView = inflater.inflate(R.layout.row1, null);
		TextView txt = (TextView) convertView.findViewById(R.id.text1);
		LinearLayout ll = (LinearLayout)convertView.findViewById(R.id.layoutrow);

		// These are separate ifs. XLARGE passes the first test (>= LARGE) and gets 22, NORMAL gets
		// 18, SMALL gets 12, and an undefined size class leaves the XML text size.
		if(screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE){
			txt.setTextSize(22.0f);
		}if(screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL){
			txt.setTextSize(18.0f);
		}if(screenSize_category == Configuration.SCREENLAYOUT_SIZE_SMALL){
			txt.setTextSize(12.0f);
		}
		Model2 m = models.get(position);

		// A null mode would throw here. Any value other than "t1", including the empty default,
		// takes the choghadiya branch.
		if (mode.equals("t1")) {
			txt.setText(m.getTime1());
		} else {
			txt.setText(m.getChoghadiya1());

			String Choghadiya = m.getChoghadiya1();
			// The comparison is exact, so a label without its check mark falls through to red.
			// getChoghadiya1 must return non-null in this mode.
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
