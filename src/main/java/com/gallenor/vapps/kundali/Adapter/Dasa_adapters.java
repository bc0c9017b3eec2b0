/*
 * Gives a spinner a new ArrayAdapter over list_name using the aoutotext layout, and passes each
 * row's android text1 view to Fontsize.setFontsize after ArrayAdapter fills it. Only getView is
 * overridden, so dropdown rows come from ArrayAdapter's default getDropDownView without that call.
 */
package com.gallenor.vapps.kundali.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.R;

import java.util.ArrayList;

public class Dasa_adapters {
	// spinner with Adapter
	public static void setDasa_adapter(Context cxt,Spinner spinner,ArrayAdapter<String> adapter,ArrayList<String> list_name){
		spinner.setAdapter(new ArrayAdapter<String>(cxt, R.layout.aoutotext, list_name) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView reuses convertView when given one and sets the string at position
				// before the font size is applied.
				View v = super.getView(position, convertView, parent);
				TextView text = (TextView) v.findViewById(android.R.id.text1);
				Fontsize.setFontsize(text);

				return v;
			}
		});
		
	}
}
