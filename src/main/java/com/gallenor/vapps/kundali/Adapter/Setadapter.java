/*
 * Sets ListView adapters over string lists in which position 0 is a header row. Each method
 * installs a new ArrayAdapter whose getView restyles row 0 with a header drawable, bold type,
 * padding and Fontsize.setFontsize_firstitem, and passes every other row to Fontsize.setFontsize.
 * The methods differ in row layout, header drawable, padding and header LengthFilter. The
 * formuhurt and fornak variants also replace the header text with a value read from
 * Fragment_muhurta's static builders. Every method calls Utility.setListViewHeightBasedOnItems
 * after setAdapter, so that call works on the new adapter's rows.
 */
package com.gallenor.vapps.kundali.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.InputFilter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.Classes.Utility;
import com.gallenor.vapps.kundali.Fragments.Fragment_muhurta;
import com.gallenor.vapps.kundali.R;

import java.util.ArrayList;

public class Setadapter {
    /**
     * Row 0 is styled as a header; every later row only gets its font size set. Every row is built
     * afresh rather than from a recycled view, so no later row keeps the header's styling.
     */
    public void setAdapter(Context context,ListView listView, ArrayAdapter<String> adapter,String[] data ){
		listView.setAdapter(new ArrayAdapter<String>(context,R.layout.fragment_listview, data) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView fills the row with the string at position; the header branch then
				// changes only how row 0 looks, so it still shows data[0].
				View v = super.getView(position, null, parent);
				TextView listview_textview = (TextView) v.findViewById(R.id.text1);
				if (position == 0) {
					v.setBackgroundResource(R.drawable.listviewheader);
					listview_textview.setTextColor(Color.parseColor("#ffffff"));
					listview_textview.setTypeface(Typeface.DEFAULT_BOLD);
					listview_textview.setPadding(15, 15, 15, 15);

                    Fontsize.setFontsize_firstitem(listview_textview);




				}

				else
				{
					Fontsize.setFontsize(listview_textview);


				}

				return v;
			}
		});
		Utility.setListViewHeightBasedOnItems(listView);

	}

    /**
     * Same as setAdapter but over an ArrayList, with the listview2header drawable and zero left
     * and right padding, keeping 15 px top and bottom.
     */
    public void  setAdapter2(Context context,ListView listView, ArrayAdapter<String> adapter ,ArrayList<String> list_data){
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.fragment_listview, list_data) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Passing null instead of convertView makes ArrayAdapter inflate a new row each
				// time, so row 0's header styling never lands on another position.
				View v = super.getView(position, null, parent);
				TextView listview_textview = (TextView) v.findViewById(R.id.text1);


				if (position == 0) {
					v.setBackgroundResource(R.drawable.listview2header);
					listview_textview.setTextColor(Color.parseColor("#ffffff"));
					listview_textview.setTypeface(Typeface.DEFAULT_BOLD);
					listview_textview.setPadding(0, 15, 0, 15);
                    Fontsize.setFontsize_firstitem(listview_textview);


				}

				else
				{
					Fontsize.setFontsize(listview_textview);
				}


				return v;
			}
		});
		Utility.setListViewHeightBasedOnItems(listView);


	}

	/**
	 * Styles the header like setAdapter (listviewheader, 15 px padding on every side) but takes an
	 * ArrayList instead of an array.
	 */
	public void  setAdapter_arraylist(Context context,ListView listView, ArrayAdapter<String> adapter ,ArrayList<String> list_data){
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.fragment_listview, list_data) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, null, parent);
				TextView listview_textview = (TextView) v.findViewById(R.id.text1);


				if (position == 0) {
					v.setBackgroundResource(R.drawable.listviewheader);
					listview_textview.setTextColor(Color.parseColor("#ffffff"));
					listview_textview.setTypeface(Typeface.DEFAULT_BOLD);
					listview_textview.setPadding(15, 15, 15, 15);

					Fontsize.setFontsize_firstitem(listview_textview);

				}

				else
				{
					Fontsize.setFontsize(listview_textview);
				}


				return v;
			}
		});
		Utility.setListViewHeightBasedOnItems(listView);


	}

	/**
	 * Uses the shadbala item layout and listview2header. It differs from
	 * setAdapter_arraylist_shadbala_border3 only in the header's LengthFilter limit: 25 here, 15
	 * there.
	 */
	public static void  setAdapter_arraylist_shadbala_border3_without_filter(Context context, ListView listView, ArrayAdapter<String> adapter , ArrayList<String> list_data){
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.adpter_itemlist_of_shadbala, list_data) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, null, parent);
				TextView listview_textview = (TextView) v.findViewById(R.id.text1);


				if (position == 0) {
					v.setBackgroundResource(R.drawable.listview2header);
					listview_textview.setTextColor(Color.parseColor("#ffffff"));
					listview_textview.setTypeface(Typeface.DEFAULT_BOLD);
					listview_textview.setPadding(15, 15, 15, 15);
					listview_textview.setFilters(new InputFilter[]{new InputFilter.LengthFilter(25)});

					Fontsize.setFontsize_firstitem(listview_textview);
				}

				else
				{
					Fontsize.setFontsize(listview_textview);
				}


				return v;
			}
		});
		Utility.setListViewHeightBasedOnItems(listView);


	}

	/**
	 * Static like the other shadbala and ojayugm variants, so it is called without a Setadapter
	 * instance.
	 */
	public static void  setAdapter_arraylist_shadbala_border3(Context context, ListView listView, ArrayAdapter<String> adapter , ArrayList<String> list_data){
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.adpter_itemlist_of_shadbala, list_data) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, null, parent);
				TextView listview_textview = (TextView) v.findViewById(R.id.text1);


				if (position == 0) {
					v.setBackgroundResource(R.drawable.listview2header);
					listview_textview.setTextColor(Color.parseColor("#ffffff"));
					listview_textview.setTypeface(Typeface.DEFAULT_BOLD);
					listview_textview.setPadding(15, 15, 15, 15);
					listview_textview.setFilters(new InputFilter[]{new InputFilter.LengthFilter(15)});

					Fontsize.setFontsize_firstitem(listview_textview);
				}

				else
				{
					Fontsize.setFontsize(listview_textview);
				}


				return v;
			}
		});
		Utility.setListViewHeightBasedOnItems(listView);


	}

	/**
	 * Uses the ojayugm item layout. The header gets listview2header and 15 px padding on every
	 * side, with no LengthFilter, unlike the two shadbala variants.
	 */
	public static void  setAdapter_arraylist_ojayugm(Context context, ListView listView, ArrayAdapter<String> adapter , ArrayList<String> list_data){
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.adpter_itemlist_of_ojayugm, list_data) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, null, parent);
				TextView listview_textview = (TextView) v.findViewById(R.id.text1);


				if (position == 0) {
					v.setBackgroundResource(R.drawable.listview2header);
					listview_textview.setTextColor(Color.parseColor("#ffffff"));
					listview_textview.setTypeface(Typeface.DEFAULT_BOLD);
					listview_textview.setPadding(15, 15, 15, 15);
					Fontsize.setFontsize_firstitem(listview_textview);
				}

				else
				{
					Fontsize.setFontsize(listview_textview);
				}


				return v;
			}
		});
		Utility.setListViewHeightBasedOnItems(listView);


	}


	public void  setAdapter_arraylist_formuhurt(Context context,ListView listView, ArrayAdapter<String> adapter ,ArrayList<String> list_data){
		// list_data must hold at least one element, because get(0) runs before the adapter is set
		// and throws on an empty list. The first string's length is read once here and fixes the
		// header style for this adapter's lifetime.
		int str_length = list_data.get(0).length();
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.fragment_listview, list_data) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, null, parent);
				TextView listview_textview = (TextView) v.findViewById(R.id.text1);

				if (position == 0) {
				// A first string of up to 10 characters gets listview2header and
				// Fragment_muhurta.builderrank; a longer one gets listviewheader and builder. For
				// example, a 4-character first entry gives the builderrank header and an
				// 11-character one the builder header.
				if(str_length<=10){
					v.setBackgroundResource(R.drawable.listview2header);
					// The static builder is read each time row 0 is drawn, so it must be filled
					// before the list renders. The original first string never shows; only its
					// length matters.
					listview_textview.setText(Fragment_muhurta.builderrank, TextView.BufferType.NORMAL);
				}else{
					v.setBackgroundResource(R.drawable.listviewheader);
					listview_textview.setText(Fragment_muhurta.builder, TextView.BufferType.NORMAL);
				}

					listview_textview.setTypeface(Typeface.DEFAULT_BOLD);
					listview_textview.setPadding(0, 15, 0, 15);
                    Fontsize.setFontsize_firstitem(listview_textview);



				}

				else
				{
					Fontsize.setFontsize(listview_textview);

				}


				return v;
			}
		});


		Utility.setListViewHeightBasedOnItems(listView);


	}
	public void  setAdapter_arraylist_fornak(Context context,ListView listView, ArrayAdapter<String> adapter ,ArrayList<String> list_data){
		// As in setAdapter_arraylist_formuhurt, the first element is read before the adapter is
		// set, so an empty list throws here.
		int str_length = list_data.get(0).length();
		listView.setAdapter(new ArrayAdapter<String>(context, R.layout.fragment_listview, list_data) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View v = super.getView(position, null, parent);
				TextView listview_textview = (TextView) v.findViewById(R.id.text1);


				if (position == 0) {

					v.setBackgroundResource(R.drawable.listview2header);
					// Row 0 always shows Fragment_muhurta.buildernak in place of the list's first
					// string, read again each time the header row is drawn.
					listview_textview.setText(Fragment_muhurta.buildernak, TextView.BufferType.NORMAL);
					listview_textview.setTypeface(Typeface.DEFAULT_BOLD);
					listview_textview.setPadding(0, 15, 0, 15);
					Fontsize.setFontsize_firstitem(listview_textview);
				}
				else
				{
					Fontsize.setFontsize(listview_textview);
				}


				return v;
			}
		});
		Utility.setListViewHeightBasedOnItems(listView);


	}


}
