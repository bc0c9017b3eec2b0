/*
 * Builds a planet-info screen from chart data that other code has already stored in static fields.
 * onCreateView inflates the layout, sizes text by screen class, sets the translated labels and
 * then calls loadData. loadData turns the chart's starting sign into an index through setIndex1,
 * asks Grah for per-planet records, and sorts each record's tagged entries into three lists bound
 * to ListViews. translatedString maps an English text to the string resource with that English
 * text and returns it in the user's language. strlan must be set before any translatedString call,
 * because that method restores the locale from it.
 */
package com.gallenor.vapps.kundali.Fragments;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.astrosoft.beans.PlanetChartData;
import app.astrosoft.core.Horoscope;
import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Classes.Grah;
import com.gallenor.vapps.kundali.Classes.GrahData;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_PlanetInfo extends Fragment {

    public String tag = "divisional charts";
    String strlan = "";
    ListView ausuList,inausuList,neutralList;
    TextView header,ausuTitle,inausuTitle,neutralTitle,ganaLabel,payaLabel,ishtaLabel,ganaText,payaText,ishtaText,report;
    /**
     * Replaced as a whole by loadData with the records Grah returns for the current sign index.
     */
    ArrayList<GrahData> info = new ArrayList<GrahData>();
    /**
     * These three lists hold translated entry text sorted by prefix, and loadData clears them
     * before each fill.
     */
    ArrayList<String> ausu = new ArrayList<String>();
    ArrayList<String> inausu = new ArrayList<String>();
    ArrayList<String> neutral = new ArrayList<String>();
    String ishta = "",pendingText = "";
    /**
     * cindex holds the sign index from setIndex1, and int_start_index is that method's working
     * value, which is kept between calls.
     */
    int cindex, int_start_index;
    /**
     * Static, so it is shared by all instances, and each onCreateView overwrites it with the
     * latest size class.
     */
    public static int screenSize_category;
    ProgressDialog progressDialog;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.info, container, false);
        // Read first, because translatedString resets the locale to strlan, so strlan has to hold
        // the saved language before any label is translated.
        strlan= LocaleHelper.getLanguage(getActivity());
        LocaleHelper.setLocale(getActivity(), strlan);
        // Masking screenLayout keeps only the size class: SMALL, NORMAL, LARGE, XLARGE, or
        // UNDEFINED when it is unknown.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        screenSize_category = screenSize;
        header = (TextView)view.findViewById(R.id.heading);
        ausuTitle = (TextView)view.findViewById(R.id.h1);
        inausuTitle = (TextView)view.findViewById(R.id.h2);
        neutralTitle = (TextView)view.findViewById(R.id.h3);
        ganaLabel = (TextView)view.findViewById(R.id.gana);
        payaLabel = (TextView)view.findViewById(R.id.paya);
        ishtaLabel = (TextView)view.findViewById(R.id.ishta);
        ganaText = (TextView)view.findViewById(R.id.ganatext);
        payaText = (TextView)view.findViewById(R.id.payatext);
        ishtaText = (TextView)view.findViewById(R.id.ishtatext);
        report = (TextView)view.findViewById(R.id.report);

        ausuList =(ListView)view.findViewById(R.id.ausu);
        inausuList = (ListView)view.findViewById(R.id.inausu);
        neutralList = (ListView)view.findViewById(R.id.neutral);

        // The >= LARGE test covers both LARGE and XLARGE. An UNDEFINED size matches none of the
        // three blocks and keeps the sizes from the layout file.
        if(screenSize_category>= Configuration.SCREENLAYOUT_SIZE_LARGE){
            header.setTextSize(24f);
            ausuTitle.setTextSize(22f);
            inausuTitle.setTextSize(22f);
            neutralTitle.setTextSize(22f);
            ganaLabel.setTextSize(22f);
            payaLabel.setTextSize(22f);
            ishtaLabel.setTextSize(22f);
            ganaText.setTextSize(22f);
            payaText.setTextSize(22f);
            ishtaText.setTextSize(22f);
            report.setTextSize(22f);
        }
        if(screenSize_category== Configuration.SCREENLAYOUT_SIZE_NORMAL){
            header.setTextSize(21f);
            ausuTitle.setTextSize(19f);
            inausuTitle.setTextSize(19f);
            neutralTitle.setTextSize(19f);
            ganaLabel.setTextSize(19f);
            payaLabel.setTextSize(19f);
            ishtaLabel.setTextSize(19f);
            ganaText.setTextSize(19f);
            payaText.setTextSize(19f);
            ishtaText.setTextSize(19f);
            report.setTextSize(19f);
        }
        if(screenSize_category== Configuration.SCREENLAYOUT_SIZE_SMALL){
            header.setTextSize(16f);
            ausuTitle.setTextSize(14f);
            inausuTitle.setTextSize(14f);
            neutralTitle.setTextSize(14f);
            ganaLabel.setTextSize(14f);
            payaLabel.setTextSize(14f);
            ishtaLabel.setTextSize(14f);
            ganaText.setTextSize(14f);
            payaText.setTextSize(14f);
            ishtaText.setTextSize(14f);
            report.setTextSize(14f);
        }

        // translatedString returns the argument itself when no string resource's English text
        // equals it exactly, so labels must match resource text character for character.
        header.setText(translatedString("Planets Info"));
        ausuTitle.setText(translatedString("Ausupicious Planets"));
        inausuTitle.setText(translatedString("Inausupicious Planets"));
        neutralTitle.setText(translatedString("Neutral Planets"));
        ganaLabel.setText(translatedString("Gana:"));
        payaLabel.setText(translatedString("Paya(Moon Based):"));
        ishtaLabel.setText(translatedString("Ishta Devta:"));

        // Runs after the views are found and the labels are set, since it writes into ganaText,
        // payaText, ishtaText, report and the three lists.
        loadData();

        ImageView drawer_view = (ImageView)view.findViewById(R.id.drawer_btn);
        // The icon is square and sized from the shared screen height, e.g. 1920*7/100 = 134 px per
        // side. Multiplying before dividing means integer division drops only the final fraction.
        drawer_view.getLayoutParams().height=AstroSoft.screenheight*7/100;
        drawer_view.getLayoutParams().width=AstroSoft.screenheight*7/100;
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay()
                .getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        RelativeLayout footerLayout = (RelativeLayout)view.findViewById(R.id.footer);
        RelativeLayout headerLayout = (RelativeLayout)view.findViewById(R.id.header);
        // The header takes 8% of the display height, e.g. 1920*8/100 = 153 px.
        int h=height*8/100;
        headerLayout.getLayoutParams().height=h;

        return view;
    }


    /**
     * Shows a non-cancelable dialog and dismisses it on both branches. The ausu, inausu and
     * neutral lists are emptied first, so a recreated view does not show every planet twice.
     */
    public void loadData(){
        ausu.clear();
        inausu.clear();
        neutral.clear();
         progressDialog = new ProgressDialog(getActivity());
        progressDialog.setTitle("Loading....");
        progressDialog.setCancelable(false);
        progressDialog.show();
        // The sign index is computed before the Grah lookup because that lookup takes it as its
        // argument; it is also passed to paya below.
        cindex=setIndex1();
        info = new Grah(getActivity(),strlan).getPlanets(cindex);

        // With no records the dialog is closed and no adapters are set, so the three lists stay
        // unbound.
        if(info.isEmpty()){
            progressDialog.dismiss();
        }
        else{
            Log.e("tag111", "Name : "+ translatedString(Horoscope.RASI_STR.trim()));
            // NAK_STR is split on '~' and only the trimmed first part is translated and passed to
            // gana; a string without '~' is used whole.
            ganaText.setText(new Grah(getActivity(),strlan).gana(translatedString(Horoscope.NAK_STR.split("~")[0].trim())));
            // paya receives the translated rasi text together with the same sign index used for
            // getPlanets.
            payaText.setText(new Grah(getActivity(),strlan).paya(translatedString(Horoscope.RASI_STR.trim()),cindex));
            for(int i=0;i<info.size();i++){
                GrahData d=info.get(i);

                // Set on every pass, so the ishta and remedies text of the last record is what
                // stays shown.
                ishtaText.setText(translatedString(d.getIshta()));
                report.setText(translatedString(d.getRemedies()));
                ArrayList<String> arrayList = d.getAusu();
                for(int j=0;j<arrayList.size();j++){
                    String s = arrayList.get(j);
                    // Each entry is expected as prefix:text, and the piece between the first and
                    // second ':' is translated, e.g. "ausu:Sun" adds translatedString("Sun"). A
                    // string starting with "inausu" does not start with "ausu", so the two tests
                    // never both match, and anything else goes to neutral.
                    if(s.startsWith("ausu"))
                    {
                        this.ausu.add(translatedString(s.split(":")[1]) );
                    }
                    else if(s.startsWith("inausu"))
                    {
                        inausu.add (translatedString(s.split(":")[1]));

                    }
                    else
                    {
                        neutral.add(translatedString(s.split(":")[1]));
                    }
                }
            }
            // ArrayAdapter keeps a reference to the list it is given, so each adapter shows the
            // same field list that loadData clears on its next call.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, ausu);
            ausuList.setAdapter(adapter);
            adapter.notifyDataSetChanged();

            ArrayAdapter<String> adapter1 = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, inausu);
            inausuList.setAdapter(adapter1);
            adapter1.notifyDataSetChanged();

            ArrayAdapter<String> adapter2 = new ArrayAdapter<String>(getActivity(),android.R.layout.simple_list_item_1, neutral);
            neutralList.setAdapter(adapter2);
            adapter2.notifyDataSetChanged();
            // Dismissed only after all three adapters are set.
            progressDialog.dismiss();
        }

    }

    /**
     * Returns the current-language text of the string resource whose English text equals s, or s
     * unchanged. It builds a second Resources over the same assets with an English configuration
     * and walks every R.string field by reflection. It resolves each field name to an id and
     * compares that English text with s, and the first match wins. Each call scans all string
     * resources, so its cost grows with their number.
     */
    public String translatedString(String s) {

        Resources res = getResources();
        android.content.res.AssetManager assets = res.getAssets();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Look up the English text to find the matching string resource
        Locale locale = new Locale("en");
        // This changes the process-wide default locale. It is set back through LocaleHelper on a
        // match and on a miss.
        Locale.setDefault(locale);
        // Copying first leaves the fragment's own Configuration object unchanged.
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.locale = locale;
        res = new Resources(assets, metrics, configuration);
        Field[] f = R.string.class.getFields();
        for (Field field : f) {
            // Matching uses equals, so it is exact and case-sensitive, and a null s never matches
            // and is returned as it is.
            if (res.getString( res.getIdentifier(field.getName(), "string",
                    getActivity().getPackageName())).equals(s)) {
                int identifier = 0;
                try {
                    // The field's static int is the resource id; if it cannot be read, identifier
                    // stays 0.
                    identifier = field.getInt(R.string.class);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // The user's language is set back before getString is called, so the text is read
                // after the switch away from English.
                LocaleHelper.setLocale(getActivity(), strlan);
                return getResources().getString(identifier);
            }
        }
        // Reached only when no resource matches; the text is returned as it is.
        LocaleHelper.setLocale(getActivity(), strlan);
        return s;
    }

    /**
     * Maps the first sign name found in PlanetChartData.start_index_house to 1..12, testing Mesha
     * through Meena in order, so "Simha" gives 5. contains matches substrings, and the first test
     * that hits wins. When none match, the field keeps its previous value, which is 0 on the first
     * call.
     */
    public int setIndex1() {

        if (PlanetChartData.start_index_house.contains("Mesha")) {
            int_start_index = 1;
        } else if (PlanetChartData.start_index_house.contains("Vrishabha")) {
            int_start_index = 2;
        } else if (PlanetChartData.start_index_house.contains("Mithuna")) {
            int_start_index = 3;
        } else if (PlanetChartData.start_index_house.contains("Kataka")) {
            int_start_index = 4;
        } else if (PlanetChartData.start_index_house.contains("Simha")) {
            int_start_index = 5;
        } else if (PlanetChartData.start_index_house.contains("Kanya")) {
            int_start_index = 6;
        } else if (PlanetChartData.start_index_house.contains("Thula")) {
            int_start_index = 7;
        } else if (PlanetChartData.start_index_house.contains("Vrichika")) {
            int_start_index = 8;
        } else if (PlanetChartData.start_index_house.contains("Dhanus")) {
            int_start_index = 9;
        } else if (PlanetChartData.start_index_house.contains("Makara")) {
            int_start_index = 10;
        } else if (PlanetChartData.start_index_house.contains("Kumbha")) {
            int_start_index = 11;
        } else if (PlanetChartData.start_index_house.contains("Meena")) {
            int_start_index = 12;
        }

        return int_start_index;
    }

}
