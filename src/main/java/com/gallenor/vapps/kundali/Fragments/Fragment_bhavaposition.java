/*
 * Shows a bhava-position table as six side-by-side ListViews: a column of house numerals and five
 * columns read from HousePosition's static lists. onCreateView sizes the drawer icon, the header
 * and the columns from display metrics, then binds each column through Setadapter. For Hindi it
 * copies the data into the fragment's own lists. In those copies it translates each column's first
 * cell and every bhava entry with translatedString. For any other language the static lists are
 * bound directly.
 */
package com.gallenor.vapps.kundali.Fragments;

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
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.astrosoft.beans.HousePosition;
import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Adapter.Setadapter;
import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class Fragment_bhavaposition extends Fragment {

    String tag = "Fragment_bhavaposition";
    ArrayAdapter<String> arrayAdapter_house,arrayAdapter_bhava,arrayAdapter_starts,arrayAdapter_mid,arrayAdapter_end,arrayAdapter_length;
    ListView listView6,listView1,listView2,listView3,listView4,listView5;
    String[] rasi = new String[]{"  planet  ","sun","sun","sun","Vrishabha","Dhanus","Kataka","sun","sun","sun","Vrishabha","Dhanus","Kataka","Kanya","Meena","Mesha"};
    /**
     * Index 0 is the column header and indexes 1 to 12 are the house numerals, matching the 13
     * slots of house1.
     */
    String[] house = new String[]{"  House  ","I","II","III","IV","V","VI","VII","VIII","IX","X","XI","XII"};
    String strlan="";
    TextView footertext,heading_bhavaposition;
    Setadapter setAdapterclass=new Setadapter();
    public static int screensize;
    /**
     * Hindi copy of house, where only index 0 is translated and the numerals are copied as they
     * are.
     */
    String[] house1 = new String[13];
    Button right;
    /**
     * These lists are filled only on the Hindi path; other languages bind HousePosition's lists
     * instead.
     */
    ArrayList<String> bhava = new ArrayList<>();
    ArrayList<String> start = new ArrayList<>();
    ArrayList<String> mid = new ArrayList<>();
    ArrayList<String> end = new ArrayList<>();
    ArrayList<String> length = new ArrayList<>();
    Handler handler_ad = new Handler();
    private final Runnable sendData = new Runnable() {
        @Override
        public void run() {
        }
    };


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bhava_position, container, false);
        heading_bhavaposition = (TextView)view.findViewById(R.id.heading_bhavaposition);
        ImageView drawer_view = (ImageView)view.findViewById(R.id.drawer_btn);
        // The icon is square, with each side 7% of the shared screen height, e.g. 1920*7/100 = 134
        // px.
        drawer_view.getLayoutParams().height=AstroSoft.screenheight*7/100;
        drawer_view.getLayoutParams().width=AstroSoft.screenheight*7/100;

        // Only the size-class bits of screenLayout are kept and stored in the static field.
        int screenSize = getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        screensize=screenSize;

        listView6 = (ListView) view.findViewById(R.id.list6);
        listView1 = (ListView) view.findViewById(R.id.list1);
        listView2 = (ListView) view.findViewById(R.id.list2);
        listView3 = (ListView) view.findViewById(R.id.list3);
        listView4 = (ListView) view.findViewById(R.id.list4);
        listView5 = (ListView) view.findViewById(R.id.list5);


        DisplayMetrics displayMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        RelativeLayout footerLayout = (RelativeLayout)view.findViewById(R.id.footer);
        RelativeLayout headerLayout = (RelativeLayout)view.findViewById(R.id.header);
        // The header is 8% of the display height, e.g. 2400*8/100 = 192 px.
        int h=height*8/100;
        headerLayout.getLayoutParams().height=h;

        Fontsize.setFontsize(heading_bhavaposition);

        // Column widths are fractions of the display width, e.g. at 1080 px they are 270, 432 and
        // 486 px. Together the six columns take 245% of the width.
        listView1.getLayoutParams().width = width*25/100;
        listView2.getLayoutParams().width = width*40/100;
        listView3.getLayoutParams().width = width*45/100;
        listView4.getLayoutParams().width = width*45/100;
        listView5.getLayoutParams().width = width*45/100;
        listView6.getLayoutParams().width = width*45/100;

        // strlan is set before the Hindi branch because translatedString restores the locale from
        // it after every lookup.
        strlan= LocaleHelper.getLanguage(getActivity());
        LocaleHelper.setLocale(getActivity(), strlan);
        heading_bhavaposition.setText(R.string.BhavaPositions);


        // equalsIgnoreCase means "HI" also takes this path. Every other code, including an empty
        // one, binds the untranslated lists.
        if(strlan.equalsIgnoreCase("hi"))
        {
            // Emptied first, because a recreated view fills them again.
            bhava.clear();
            start.clear();
            mid.clear();
            end.clear();
            length.clear();

            for(int i=0;i<house.length;i++)
            {
                if(i==0)
                {
                    house1[i]=translatedString(house[i].trim());
                }
                else
                {
                    house1[i]= house[i];
                }
            }

            for (int i=0; i<HousePosition.arraybhava_bhavaposition.size();i++)
            {
                // Every bhava entry is translated after trimming and removing all spaces. For a
                // match, a resource's English text must therefore equal the entry written without
                // spaces.
                bhava.add(translatedString(HousePosition.arraybhava_bhavaposition.get(i).trim().replace(" ","")));
            }

            for (int i=0; i<HousePosition.arraystart_bhavaposition.size();i++)
            {
                // Only the first element is translated; the remaining values are trimmed and
                // copied. The mid, end and length columns below follow the same rule.
                if(i==0)
                {
                    start.add(translatedString(HousePosition.arraystart_bhavaposition.get(i).trim()));
                }
                else
                {
                    start.add(HousePosition.arraystart_bhavaposition.get(i).trim());
                }
            }
            for (int i=0; i<HousePosition.arraymid_bhavaposition.size();i++)
            {
                if(i==0)
                {
                    mid.add(translatedString(HousePosition.arraymid_bhavaposition.get(i).trim()));
                }
                else
                {
                    mid.add(HousePosition.arraymid_bhavaposition.get(i).trim());
                }
            }
            for (int i=0; i<HousePosition.arrayend_bhavaposition.size();i++)
            {
                if(i==0)
                {
                    end.add(translatedString(HousePosition.arrayend_bhavaposition.get(i).trim()));
                }
                else
                {
                    end.add(HousePosition.arrayend_bhavaposition.get(i).trim());
                }
            }
            for (int i=0; i<HousePosition.arraylength_bhavaposition.size();i++)
            {
                if(i==0)
                {
                    length.add(translatedString(HousePosition.arraylength_bhavaposition.get(i).trim()));
                }
                else
                {
                    length.add(HousePosition.arraylength_bhavaposition.get(i).trim());
                }
            }

            // house1 is an array and goes to setAdapter, while the other columns are lists and go
            // to setAdapter2.
            setAdapterclass.setAdapter(getContext(), listView1, arrayAdapter_house, house1);
            setAdapterclass.setAdapter2(getContext(), listView2, arrayAdapter_bhava, bhava);
            setAdapterclass.setAdapter2(getContext(), listView3, arrayAdapter_starts, start);
            setAdapterclass.setAdapter2(getContext(), listView4, arrayAdapter_mid, mid);
            setAdapterclass.setAdapter2(getContext(), listView5, arrayAdapter_end, end);
            setAdapterclass.setAdapter2(getContext(), listView6, arrayAdapter_length, length);

        }
        else {

            setAdapterclass.setAdapter(getContext(), listView1, arrayAdapter_house, house);
            // The shared static lists are handed over directly, without the trimming done on the
            // Hindi path.
            setAdapterclass.setAdapter2(getContext(), listView2, arrayAdapter_bhava, HousePosition.arraybhava_bhavaposition);
            setAdapterclass.setAdapter2(getContext(), listView3, arrayAdapter_starts, HousePosition.arraystart_bhavaposition);
            setAdapterclass.setAdapter2(getContext(), listView4, arrayAdapter_mid, HousePosition.arraymid_bhavaposition);
            setAdapterclass.setAdapter2(getContext(), listView5, arrayAdapter_end, HousePosition.arrayend_bhavaposition);
            setAdapterclass.setAdapter2(getContext(), listView6, arrayAdapter_length, HousePosition.arraylength_bhavaposition);
        }

        return view;
    }

    /**
     * Same English-to-resource lookup as in the planet info screen. On no match it sets the
     * user's language back and returns s itself.
     */
    public String translatedString(String s) {

        Resources res = getResources();
        android.content.res.AssetManager assets = res.getAssets();
        DisplayMetrics metrics = res.getDisplayMetrics();
        // Look up the English text to find the matching string resource
        Locale locale = new Locale("en");
        // This changes the JVM-wide default locale, which is set back through LocaleHelper on both
        // exits.
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(res.getConfiguration());
        configuration.locale = locale;
        res = new Resources(assets, metrics, configuration);
        Field[] f = R.string.class.getFields();
        // Walks every R.string field by reflection and compares its English text with s. The first
        // exact match wins, and each call costs one lookup per string resource.
        for (Field field : f) {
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
                // The user's language is set back before the text is read, so the returned string
                // is fetched after the switch away from English.
                LocaleHelper.setLocale(getActivity(), strlan);
                return getResources().getString(identifier);
            }
        }
        LocaleHelper.setLocale(getActivity(), strlan);
        return s;
    }
}
