/*
 * Shows a planetary position table as five side-by-side ListViews, one per column: planet,
 * longitude, rasi, nakshatra pada and Jaimini karaka, read from static lists in PlanetaryInfo.
 * onCreateView sizes the header, drawer button and column widths from AstroSoft's screen
 * dimensions and hands each column to Setadapter. When the saved language is Hindi it first builds
 * translated copies of the columns through translatedString, which finds an R.string resource by
 * its English text. In other languages the PlanetaryInfo lists are shown as they are.
 */
package com.gallenor.vapps.kundali.Fragments;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.astrosoft.beans.PlanetaryInfo;
import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Adapter.Setadapter;
import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_planetrypositionnew extends Fragment {
    TextView footertext;

    TextView heading_planetrypos;

    Button right;

    /**
     * listView through listView4 show the planet, longitude, rasi, nakshatra and Jaimini columns,
     * in that order.
     */
    ListView listView,listView1,listView2,listView3,listView4;

    ArrayAdapter<String> arrayAdapter_jaimini, arrayAdapter_nakshtr, arrayAdapter_longitude, arrayAdapter_planet, arrayAdapter_rasi;


    String[] rasi={"  planet  ","sun","sun","sun","Vrishabha","Dhanus","Kataka","sun","sun","sun","Vrishabha","Dhanus","Kataka","Kanya","Meena","Mesha"};


    /**
     * Static, so shared by all instances; set in onCreateView from the masked screenLayout.
     */
    public static int screensize;
    /**
     * Language code from LocaleHelper; "hi" selects the translated columns.
     */
    String strlan;
    Setadapter setAdapterclass=new Setadapter();

    /**
     * The Hindi copies of the columns. onCreateView empties them before it fills them, so a second
     * onCreateView on the same instance does not add another full set of rows.
     */
    ArrayList<String> planet=new ArrayList<>();
    ArrayList<String> Rashi=new ArrayList<>();
    ArrayList<String> jaimini=new ArrayList<>();
    ArrayList<String> nakshatra=new ArrayList<>();
    ArrayList<String> longitude=new ArrayList<>();
    Handler handler_ad=new Handler();



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.planetary_position,container,false);

        ImageView drawer_btn;
        heading_planetrypos=view.findViewById(R.id.heading_planetrypos);
        drawer_btn=view.findViewById(R.id.drawer_btn);

        // Square button at 7% of AstroSoft.screenheight, e.g. 1920 * 7 / 100 = 134 px.
        drawer_btn.getLayoutParams().height= AstroSoft.screenheight*7/100;
        drawer_btn.getLayoutParams().width= AstroSoft.screenheight*7/100;

        screensize= getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;


        LinearLayout l1=view.findViewById(R.id.l1);
        LinearLayout l12=view.findViewById(R.id.l12);
        listView=view.findViewById(R.id.list123);
        listView1=view.findViewById(R.id.list124);
        listView2=view.findViewById(R.id.list125);
        listView3=view.findViewById(R.id.list126);
        listView4=view.findViewById(R.id.list127);

        strlan= LocaleHelper.getLanguage(getActivity());
        Fontsize.setFontsize(heading_planetrypos);

        int h;

        // Rasi column width, 35% of AstroSoft.screenwidth, e.g. 1080 * 35 / 100 = 378 px; the
        // Hindi branch sets the other widths.
        int width2=AstroSoft.screenwidth*35/100;
        listView2.getLayoutParams().width=width2;

        RelativeLayout f1=view.findViewById(R.id.footer);
        RelativeLayout h1=view.findViewById(R.id.header);
        // Header band at 8% of screen height, e.g. 1920 gives 153 px.
        h=AstroSoft.screenheight*8/100;
        h1.getLayoutParams().height=h;



        h=AstroSoft.screenheight*8/100;
        // Applies the saved language before the heading is read from resources.
        LocaleHelper.setLocale(getActivity(), strlan);
        heading_planetrypos.setText(R.string.PlanetaryPositions);
        // Hindi sets the planet column to 30%, nakshatra to 40% and longitude to 35% of screen
        // width, e.g. 324, 432 and 378 px at 1080.
        if (strlan.equalsIgnoreCase("hi")) {
            width2=AstroSoft.screenwidth*30/100;
            listView.getLayoutParams().width=width2;
            width2=AstroSoft.screenwidth*40/100;
            listView3.getLayoutParams().width=width2;
            width2=AstroSoft.screenwidth*35/100;
            listView1.getLayoutParams().width=width2;
            // translatedString compares English text exactly, so entries are trimmed first. An
            // entry with no matching resource is added as it is.
            planet.clear();
            Rashi.clear();
            jaimini.clear();
            nakshatra.clear();
            longitude.clear();
            // Each copy gets exactly one entry per source entry, in source order, so row positions
            // match the English columns.
            for (int i=0;i<PlanetaryInfo.arayplanet_planetry_pos.size();i++){
                planet.add(translatedString(PlanetaryInfo.arayplanet_planetry_pos.get(i).trim()));
            }

            for (int i=0;i<PlanetaryInfo.arayrasi_planetry_pos.size();i++){
                Rashi.add(translatedString(PlanetaryInfo.arayrasi_planetry_pos.get(i).trim()));
            }
            for (int i=0;i<PlanetaryInfo.arayjaimini_karak_planetry_pos.size();i++){
                // Only the first 8 entries are looked up; entries from index 8 on are copied
                // untrimmed and untranslated.
                if(i<8) {
                    jaimini.add(translatedString(PlanetaryInfo.arayjaimini_karak_planetry_pos.get(i).trim()));
                }
                else{
                    jaimini.add(PlanetaryInfo.arayjaimini_karak_planetry_pos.get(i));
                }
            }
            for (int i=0;i<PlanetaryInfo.araynakstr_pada_planetry_pos.size();i++){
                // Runs of spaces are collapsed to one before the lookup, so three spaces between
                // two words match a resource with a single space.
                nakshatra.add(translatedString(PlanetaryInfo.araynakstr_pada_planetry_pos.get(i).trim().replaceAll(" +", " ")));
            }

            for (int i=0;i<PlanetaryInfo.araylong_planetry_pos.size();i++){
                // Only entry 0 goes through translatedString; the rest are only trimmed.
                if(i==0) {
                    longitude.add(translatedString(PlanetaryInfo.araylong_planetry_pos.get(i).trim()));
                }
                else{
                    longitude.add(PlanetaryInfo.araylong_planetry_pos.get(i).trim());
                }

            }
            // The planet column uses setAdapter_arraylist while the other four use setAdapter2,
            // the same split as the branch below.
            setAdapterclass.setAdapter_arraylist(getContext(),listView, arrayAdapter_planet,planet);
            setAdapterclass.setAdapter2(getContext(),listView2,arrayAdapter_rasi,Rashi);
            setAdapterclass.setAdapter2(getContext(),listView3,arrayAdapter_nakshtr,nakshatra);
            setAdapterclass.setAdapter2(getContext(),listView4,arrayAdapter_jaimini,jaimini);
            setAdapterclass.setAdapter2(getContext(),listView1,arrayAdapter_longitude,longitude);

        }
        else {
            // Other languages show the shared PlanetaryInfo lists directly, untrimmed.
            setAdapterclass.setAdapter_arraylist(getContext(),listView, arrayAdapter_planet, PlanetaryInfo.arayplanet_planetry_pos);
            setAdapterclass.setAdapter2(getContext(),listView1, arrayAdapter_longitude, PlanetaryInfo.araylong_planetry_pos);
            setAdapterclass.setAdapter2(getContext(),listView2, arrayAdapter_rasi, PlanetaryInfo.arayrasi_planetry_pos);
            setAdapterclass.setAdapter2(getContext(),listView3, arrayAdapter_nakshtr, PlanetaryInfo.araynakstr_pada_planetry_pos);
            setAdapterclass.setAdapter2(getContext(),listView4, arrayAdapter_jaimini, PlanetaryInfo.arayjaimini_karak_planetry_pos);
        }

        return view;
    }


    // Finds the string resource whose English value equals s and returns it in the current language
    public String translatedString(String s) {
        // Sets the JVM default locale to English and scans every R.string field for one whose
        // English text equals s. The first match wins. strlan is restored on a match and on a
        // miss, when the method returns s itself.
        Resources current = getResources();
        AssetManager assets = current.getAssets();
        DisplayMetrics metrics = current.getDisplayMetrics();
        android.content.res.Configuration conf = new android.content.res.Configuration(current.getConfiguration());
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        conf.locale = locale;

        Resources englishResources = new Resources(assets, metrics, conf);

        Field[] fields = R.string.class.getFields();

        for(Field field : fields) {

            // Turns each field name back into an id in this package before its English text is
            // read.
            String englishValue = englishResources.getString(englishResources.getIdentifier(field.getName(), "string", getActivity().getPackageName()));
            if(englishValue.equals(s))
            {
                int r = 0;
                try {
                    // R.string fields are static, so the getInt argument is ignored; on
                    // IllegalAccessException r stays 0 and getString(0) is then called.
                    r = field.getInt(R.string.class);
                } catch (IllegalAccessException e1) {
                    e1.printStackTrace();
                }
                LocaleHelper.setLocale(getActivity(), strlan);
                return getResources().getString(r);
            }
        }

        LocaleHelper.setLocale(getActivity(), strlan);
        return s;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    private final Runnable sendData = new Runnable(){
        public void run(){
        }
    };
}
