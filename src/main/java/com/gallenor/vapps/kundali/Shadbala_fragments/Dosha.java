/*
 * Fills a two-person dosha table. For the boy and the girl it shows the sun, mars, saturn and
 * ra_ke values held in static fields of Compactibility, plus a total for each. Every text view
 * gets Fontsize.setFontsize, and the heading views keep their layout text. Values are read only
 * once, when the view is created, so later changes in Compactibility appear only when the view is
 * rebuilt.
 */
package com.gallenor.vapps.kundali.Shadbala_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.astrosoft.core.Compactibility;

import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.R;

public class Dosha extends Fragment {
    TextView tv_dosha, tv_dosha_boy, tv_dosha_girl, tv_dosha_sun, tv_dosha_sboy, tv_dosha_sgirl, tv_dosha_mars, tv_dosha_mboy, tv_dosha_mgirl, tv_dosha_saturn, tv_dosha_stboy, tv_dosha_stgirl, tv_dosha_ra, tv_dosha_rboy, tv_dosha_rgirl, tv_dosha_total, tv_dosha_tboy, tv_dosha_tgirl;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dosha, container, false);
        tv_dosha = view.findViewById(R.id.tv_dosha);
        tv_dosha_boy = view.findViewById(R.id.tv_dosha_boy);
        tv_dosha_girl = view.findViewById(R.id.tv_dosha_girl);
        tv_dosha_sun = view.findViewById(R.id.tv_dosha_sun);
        tv_dosha_sboy = view.findViewById(R.id.tv_dosha_sboy);
        tv_dosha_sgirl = view.findViewById(R.id.tv_dosha_sgirl);
        tv_dosha_mars = view.findViewById(R.id.tv_dosha_mars);
        tv_dosha_mboy = view.findViewById(R.id.tv_dosha_mboy);
        tv_dosha_mgirl = view.findViewById(R.id.tv_dosha_mgirl);
        tv_dosha_saturn = view.findViewById(R.id.tv_dosha_saturn);
        tv_dosha_stboy = view.findViewById(R.id.tv_dosha_stboy);
        tv_dosha_stgirl = view.findViewById(R.id.tv_dosha_stgirl);
        tv_dosha_ra = view.findViewById(R.id.tv_dosha_ra);
        tv_dosha_rboy = view.findViewById(R.id.tv_dosha_rboy);
        tv_dosha_rgirl = view.findViewById(R.id.tv_dosha_rgirl);
        tv_dosha_total = view.findViewById(R.id.tv_dosha_total);
        tv_dosha_tboy = view.findViewById(R.id.tv_dosha_tboy);
        tv_dosha_tgirl = view.findViewById(R.id.tv_dosha_tgirl);
        // Font sizing is applied to all eighteen views, labels and values alike, before any text
        // is set.
        Fontsize.setFontsize(tv_dosha);
        Fontsize.setFontsize(tv_dosha_boy);
        Fontsize.setFontsize(tv_dosha_girl);
        Fontsize.setFontsize(tv_dosha_sun);
        Fontsize.setFontsize(tv_dosha_sboy);
        Fontsize.setFontsize(tv_dosha_sgirl);
        Fontsize.setFontsize(tv_dosha_mars);
        Fontsize.setFontsize(tv_dosha_mboy);
        Fontsize.setFontsize(tv_dosha_mgirl);
        Fontsize.setFontsize(tv_dosha_saturn);
        Fontsize.setFontsize(tv_dosha_stboy);
        Fontsize.setFontsize(tv_dosha_stgirl);
        Fontsize.setFontsize(tv_dosha_ra);
        Fontsize.setFontsize(tv_dosha_rboy);
        Fontsize.setFontsize(tv_dosha_rgirl);
        Fontsize.setFontsize(tv_dosha_total);
        Fontsize.setFontsize(tv_dosha_tboy);
        Fontsize.setFontsize(tv_dosha_tgirl);
        
        // Appending an empty string turns each value into its text form for setText.
        tv_dosha_sboy.setText(Compactibility.boydosha_sun+"");
        tv_dosha_mboy.setText(Compactibility.boydosha_mars+"");
        tv_dosha_stboy.setText(Compactibility.boydosha_saturn+"");
        tv_dosha_rboy.setText(Compactibility.boydosha_ra_ke+"");
        // Java's + groups left to right, so when the four values are numeric they are summed
        // before the empty string converts the result. Values 1, 2, 0 and 1 show as 4, not as
        // 1201.
        tv_dosha_tboy.setText(Compactibility.boydosha_sun+Compactibility.boydosha_mars+Compactibility.boydosha_saturn+Compactibility.boydosha_ra_ke+"");

        tv_dosha_sgirl.setText(Compactibility.girldosha_sun+"");
        tv_dosha_mgirl.setText(Compactibility.girldosha_mars+"");
        tv_dosha_stgirl.setText(Compactibility.girldosha_saturn+"");
        tv_dosha_rgirl.setText(Compactibility.girldosha_ra_ke+"");
        // The girl's total is built the same way from her four values. A new dosha kind must
        // therefore be added to its own row and to both totals.
        tv_dosha_tgirl.setText(Compactibility.girldosha_sun+Compactibility.girldosha_mars+Compactibility.girldosha_saturn+Compactibility.girldosha_ra_ke+"");
        return view;
    }
}
