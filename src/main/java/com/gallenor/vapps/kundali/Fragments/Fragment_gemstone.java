/*
 * Shows three gemstone rows, titled Life, Lucky and Bhagya stone, for the sign named in
 * PlanetChartData.start_index_house. onCreateView binds the views, picks text sizes from the
 * screen size class, sets the titles and calls loadData. loadData maps the sign to an index from 1
 * to 12 through setIndex1 and fills the first row. loadData2 and loadData3 then fill the second
 * and third rows for the signs 4 and 8 places further on, wrapping past 12. All three share the
 * cindex field and a progress dialog that loadData3 dismisses.
 */
package com.gallenor.vapps.kundali.Fragments;

import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.astrosoft.beans.PlanetChartData;
import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Classes.GemstoneData;
import com.gallenor.vapps.kundali.Classes.GemstoneReport;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_gemstone extends Fragment {
    /**
     * Row views: t is each row's title, n the stone name and d its description, with the s
     * ImageViews below holding its picture; the digit is the row, 1 Life, 2 Lucky, 3 Bhagya.
     */
    TextView header,t1,n1,d1,t2,n2,d2,t3,n3,d3;
    ImageView s1,s2,s3;
    /**
     * Static, so every instance shares the last value computed: screenLayout masked down to SMALL,
     * NORMAL, LARGE, XLARGE or UNDEFINED.
     */
    public static int screenSize_category;

    /**
     * Replaced by every report lookup; only element 0 of each result is read.
     */
    ArrayList<GemstoneData> report=new ArrayList<>();

    ProgressDialog progressDialog;

    /**
     * Language code from LocaleHelper, passed to each report lookup and reapplied after
     * translatedString switches to English.
     */
    String strlan="";
    /**
     * cindex is the sign index of the row being filled and is advanced in place across loadData,
     * loadData2 and loadData3; int_start_index holds setIndex1's result and keeps its old value, 0
     * at first, when no sign name matches.
     */
    int cindex,int_start_index;
    public String tag="divisional charts";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.gemstone,container,false);

        // Applies the saved language before any resource text is read, so the titles below resolve
        // in that language.
        strlan= LocaleHelper.getLanguage(getActivity());
        LocaleHelper.setLocale(getActivity(), strlan);

        // Masking leaves only the size class; each check below matches one class, and UNDEFINED
        // keeps the layout's own text sizes.
        screenSize_category= getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        header=(TextView)view.findViewById(R.id.heading);

        s1=(ImageView) view.findViewById(R.id.s1);
        s2=(ImageView) view.findViewById(R.id.s2);
        s3=(ImageView) view.findViewById(R.id.s3);

        t1=(TextView) view.findViewById(R.id.t1);
        t2=(TextView) view.findViewById(R.id.t2);
        t3=(TextView) view.findViewById(R.id.t3);

        n1=(TextView) view.findViewById(R.id.n1);
        n2=(TextView) view.findViewById(R.id.n2);
        n3=(TextView) view.findViewById(R.id.n3);

        d1=(TextView) view.findViewById(R.id.d1);
        d2=(TextView) view.findViewById(R.id.d2);
        d3=(TextView) view.findViewById(R.id.d3);

        // Using >= also takes XLARGE, so large and extra large screens both get 24 for the header
        // and 22 for the rows; single-argument setTextSize takes scaled pixels.
        if (screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            header.setTextSize(24);

            t1.setTextSize(22);
            t2.setTextSize(22);
            t3.setTextSize(22);

            n1.setTextSize(22);
            n2.setTextSize(22);
            n3.setTextSize(22);

            d1.setTextSize(22);
            d2.setTextSize(22);
            d3.setTextSize(22);

        }
        if (screenSize_category==Configuration.SCREENLAYOUT_SIZE_NORMAL) {
            header.setTextSize(21);

            t1.setTextSize(19);
            t2.setTextSize(19);
            t3.setTextSize(19);

            n1.setTextSize(19);
            n2.setTextSize(19);
            n3.setTextSize(19);

            d1.setTextSize(19);
            d2.setTextSize(19);
            d3.setTextSize(19);

        }
        if (screenSize_category==Configuration.SCREENLAYOUT_SIZE_SMALL) {
            header.setTextSize(16);

            t1.setTextSize(14);
            t2.setTextSize(14);
            t3.setTextSize(14);

            n1.setTextSize(14);
            n2.setTextSize(14);
            n3.setTextSize(14);

            d1.setTextSize(14);
            d2.setTextSize(14);
            d3.setTextSize(14);

        }

        // Titles are found by their exact English text, so a new literal here needs a string
        // resource whose English value matches it.
        t1.setText(translatedString("Life Stone"));
        t2.setText(translatedString("Lucky Stone"));
        t3.setText(translatedString("Bhagya Stone"));

        // Must run after the views are bound, because the load chain writes the name, description
        // and image of all three rows.
        loadData();

        ImageView drawer_btn=(ImageView)view.findViewById(R.id.drawer_btn);
        // Square button sized from AstroSoft.screenheight, e.g. 1920 * 7 / 100 = 134 px after
        // integer division.
        drawer_btn.getLayoutParams().height= AstroSoft.screenheight*7/100;
        drawer_btn.getLayoutParams().width= AstroSoft.screenheight*7/100;

        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int height = displaymetrics.heightPixels;
        int width = displaymetrics.widthPixels;
        RelativeLayout f1=(RelativeLayout)view.findViewById(R.id.footer);
        RelativeLayout h1=(RelativeLayout)view.findViewById(R.id.header);
        // Header band is 8% of the display height in pixels, e.g. 1920 * 8 / 100 = 153.
        int h=height*8/100;
        h1.getLayoutParams().height=h;
        return view;
    }
    /**
     * Starts the chain that fills all three rows: shows a non-cancelable dialog, resolves the sign
     * index, fills the Life row, then moves 4 signs on for the Lucky row. Each report list needs
     * at least one entry, since get(0) throws IndexOutOfBoundsException on an empty list.
     */
    public void loadData(){
        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Loading....");
        progressDialog.setCancelable(false);
        progressDialog.show();
        cindex=setIndex1();
        report = new GemstoneReport().getReportGemstone(cindex,getActivity(),strlan);
        n1.setText(report.get(0).getName());
        d1.setText(report.get(0).getDes());
        s1.setImageBitmap(report.get(0).getImg());

        // No wrap here: the value is at most 16, and loadData2 folds anything above 12 back into 1
        // to 4.
        cindex=cindex+4;//lucky stone
        loadData2(cindex);
    }
    /**
     * index is the value of cindex passed in; above 12 the field is folded back by 12, so both
     * branches look up a sign in 1..12. E.g. sign 10 gives 14, which becomes 2.
     */
    public void loadData2(int index){

        if(index>12){
            cindex=cindex-12;
            report = new GemstoneReport().getReportGemstone(cindex,getActivity(),strlan);
            n2.setText(report.get(0).getName());
            d2.setText(report.get(0).getDes());
            s2.setImageBitmap(report.get(0).getImg());

            // Moves from the Lucky sign to the Bhagya sign; loadData3 wraps it the same way, e.g.
            // 2 becomes 6.
            cindex=cindex+4;//bhagya stone
            loadData3(cindex);
        }
        else{
            report = new GemstoneReport().getReportGemstone(cindex,getActivity(),strlan);
            n2.setText(report.get(0).getName());
            d2.setText(report.get(0).getDes());
            s2.setImageBitmap(report.get(0).getImg());

            cindex=cindex+4;//bhagya stone
            loadData3(cindex);
        }
    }

    /**
     * Fills the Bhagya row with the same 12-sign wrap, e.g. sign 5 gives Lucky 9, then 13 becomes
     * 1; it ends the chain, so it closes the dialog opened in loadData.
     */
    public void loadData3(int index){

        if(index>12){
            cindex=cindex-12;
            report = new GemstoneReport().getReportGemstone(cindex,getActivity(),strlan);
            n3.setText(report.get(0).getName());
            d3.setText(report.get(0).getDes());
            s3.setImageBitmap(report.get(0).getImg());
        }
        else{
            report = new GemstoneReport().getReportGemstone(cindex,getActivity(),strlan);
            n3.setText(report.get(0).getName());
            d3.setText(report.get(0).getDes());
            s3.setImageBitmap(report.get(0).getImg());
        }
        // Dismissed only after all three rows are set; every lookup above runs on the calling
        // thread.
        progressDialog.dismiss();
    }


    // Finds the string resource whose English value equals s and returns it in the current language
    public String translatedString(String s) {
        // Builds a second Resources over the same assets with an English configuration, also
        // setting the JVM default locale to English, then scans R.string fields and takes the
        // first whose English text equals s. On a match strlan is reapplied before the resource is
        // read; with no match the method returns null without calling LocaleHelper.setLocale.
        Resources current = getResources();
        AssetManager assets = current.getAssets();
        DisplayMetrics metrics = current.getDisplayMetrics();
        android.content.res.Configuration conf = new android.content.res.Configuration(current.getConfiguration());
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        conf.locale = locale;

        Resources englishResources = new Resources(assets, metrics, conf);
        Field[] fields = R.string.class.getFields();

        for (Field field : fields) {

            // getIdentifier turns each field name back into an id in this package; the comparison
            // is exact and case sensitive.
            String englishValue = englishResources.getString(englishResources.getIdentifier(field.getName(), "string", getActivity().getPackageName()));
            if (englishValue.equals(s)) {
                int r = 0;
                try {
                    // R.string fields are static, so the object passed to getInt is ignored; if
                    // access fails r stays 0.
                    r = field.getInt(R.string.class);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                }
                // Reapplies strlan through LocaleHelper before r is read, so the lookup is no
                // longer done under the English configuration.
                LocaleHelper.setLocale(getActivity(), strlan);
                return getResources().getString(r);
            }
        }

        return null;
    }

    /**
     * Maps the sign name in PlanetChartData.start_index_house to 1 (Mesha) through 12 (Meena) by
     * substring match, tested in zodiac order so the first contained name wins; with no match it
     * returns int_start_index unchanged.
     */
    public int setIndex1(){
        if(PlanetChartData.start_index_house.contains("Mesha")){
            int_start_index=1;
        }
        else if(PlanetChartData.start_index_house.contains("Vrishabha")){
            int_start_index=2;
        }
        else if(PlanetChartData.start_index_house.contains("Mithuna")){
            int_start_index=3;
        }
        else if(PlanetChartData.start_index_house.contains("Kataka")){
            int_start_index=4;
        }
        else if(PlanetChartData.start_index_house.contains("Simha")){
            int_start_index=5;
        }
        else if(PlanetChartData.start_index_house.contains("Kanya")){
            int_start_index=6;

        }
        else if(PlanetChartData.start_index_house.contains("Thula")){
            int_start_index=7;
        }
        else if(PlanetChartData.start_index_house.contains("Vrichika")){
            int_start_index=8;
        }
        else if(PlanetChartData.start_index_house.contains("Dhanus")){
            int_start_index=9;

        }
        else if(PlanetChartData.start_index_house.contains("Makara")){
            int_start_index=10;
        }
        else if(PlanetChartData.start_index_house.contains("Kumbha")){
            int_start_index=11;
        }

        else if(PlanetChartData.start_index_house.contains("Meena")){
            int_start_index=12;
        }
        return int_start_index;

    }
}
