/*
 * Fragment that shows a seven-column table: planet names in the first ListView and six shared
 * ShadBala lists in the rest. For the "hi" language, the planet names are translated in
 * onCreateView before the task starts. The column headers at index 0 are rewritten inside
 * onPostExecute, just before their lists are bound. translatedString maps an English text to the
 * string resource with that text in the user's language. The task's doInBackground does no work,
 * so the dialog, the header changes and the binding all run in the UI-thread callbacks.
 */
package com.gallenor.vapps.kundali.Shadbala_fragments;

import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import app.astrosoft.core.ShadBala;
import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Adapter.Setadapter;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.Locale;

public class Sthana extends Fragment {

    /**
     * Labels for the first column, where index 0 is the header row. Because it is static, every
     * instance shares it.
     */
    public static String[] array_sthana_planet={"Planet","Sun","Moon","Mars","Mercury","Jupiter","Venus","Saturn","Rahu","Ketu"};
    /**
     * Gets translated entries only when the language is "hi", and only that branch binds it.
     * Otherwise its slots stay null.
     */
    public static String[] array_sthana_planet1 = new String[array_sthana_planet.length];
    String tag="Shadabala_sthana";

    ArrayAdapter<String> arrayAdapter;
    ListView listView1,listView2,listView3,listView4,listView5,listView6,listView7;
String[] rasi = { "  planet  ","sun","sun","sun","Vrishabha","Dhanus","Kataka", "sun", "sun","sun","Vrishabha","Dhanus","Kataka","Kanya","Meena","Mesha"};
    String strlan="";
    Setadapter setAdapterclass=new Setadapter();


    // Finds the string resource whose English text equals str and returns it in the selected language.
    public String translatedString(final String str) {

        Resources englishResources = getResources();
        AssetManager am = englishResources.getAssets();
        DisplayMetrics dm = englishResources.getDisplayMetrics();
        Locale locale = new Locale("en");
        // Changes the process-wide default locale. The user's language is reapplied on a match and
        // on a miss.
        Locale.setDefault(locale);
        Configuration config = new Configuration(englishResources.getConfiguration());
        config.locale = locale;
        englishResources = new Resources(am, dm, config);
        // Walks all of R.string and stops at the first field whose English text equals str
        // exactly, so duplicated English texts resolve to the first field listed.
        Field[] fields = R.string.class.getFields();
        for (Field field : fields) {
            String englishText = englishResources.getString(englishResources.getIdentifier(field.getName(), "string", getActivity().getPackageName()));

            if (englishText.equals(str)) {
                int id = 0;
                try {
                    id = field.getInt(R.string.class);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                LocaleHelper.setLocale(getActivity(), strlan);
                // getResources() now reflects the reapplied user language, so this returns the
                // translated text for the matched id.
                return getResources().getString(id);
            }
        }

        // Reached when nothing matched. The caller stores str itself.
        LocaleHelper.setLocale(getActivity(), strlan);
        return str;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view=inflater.inflate(R.layout.activity_sthana, container, false);

        // Stored in a field because onPostExecute decides between the two branches from this
        // value.
        strlan= LocaleHelper.getLanguage(getActivity());
        LocaleHelper.setLocale(getActivity(), strlan);

        if (strlan.equalsIgnoreCase("hi")){
            for(int i=0;i<array_sthana_planet.length;i++){
                // The index is kept, so row i of the translated column still lines up with row i
                // of every data column.
                array_sthana_planet1[i]=translatedString(array_sthana_planet[i].trim());
            }
        }


        listView1 = view.findViewById(R.id.list1);
        listView2 = view.findViewById(R.id.list2);
        listView3 = view.findViewById(R.id.list3);
        listView4 = view.findViewById(R.id.list4);
        listView5 = view.findViewById(R.id.list5);
        listView6 = view.findViewById(R.id.list6);
        listView7 = view.findViewById(R.id.list7);


        // Percentages of the screen width in integer arithmetic. With screenwidth 720, 30 percent
        // gives 216 and listView7's 35 percent gives 252. Lists 3 and 4 keep their layout widths.
        listView2.getLayoutParams().width=AstroSoft.screenwidth*30/100;
        listView1.getLayoutParams().width=AstroSoft.screenwidth*30/100;
        listView5.getLayoutParams().width=AstroSoft.screenwidth*30/100;
        listView6.getLayoutParams().width=AstroSoft.screenwidth*30/100;
        listView7.getLayoutParams().width=AstroSoft.screenwidth*35/100;

        // Started after all seven views are found, because onPostExecute binds every one of them.
        new SetShadbala_sthana().execute();

        return  view;
    }

    class  SetShadbala_sthana extends AsyncTask<String,Void,String>
    {
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(translatedString("Please Wait...."));
            progressDialog.setCancelable(false);
            progressDialog.show();

        }
        @Override
        protected String doInBackground(String... strings) {
        // Returns right away. The header translation happens in onPostExecute instead, on the UI
        // thread.
        return null;
        }

        @Override
        protected void onPostExecute(String s) {

            // Each header is replaced before its list is bound, so every adapter receives the
            // translated row at index 0.
            if(strlan.equalsIgnoreCase("hi")){


                setAdapterclass.setAdapter(getContext(),listView1,arrayAdapter,array_sthana_planet1);

                // remove(0) followed by add(0, ...) keeps the list length while swapping the
                // header, and it needs a non-empty list. The English literal is translated again
                // on each run, so repeated runs keep writing the same header.
                ShadBala.arrayList_sthana_ochcha.remove(0);
                ShadBala.arrayList_sthana_ochcha.add(0, translatedString("Ochcha"));

                ShadBala.arrayList_sthana_saptvargaja.remove(0);
                ShadBala.arrayList_sthana_saptvargaja.add(0, translatedString("Saptavargaja"));

                ShadBala.arrayList_sthana_ojayugmarasy.remove(0);
                ShadBala.arrayList_sthana_ojayugmarasy.add(0, translatedString("Ojayugmarasyamsa"));

                ShadBala.arrayList_sthana_kendra.remove(0);
                ShadBala.arrayList_sthana_kendra.add(0, translatedString("Kendra"));

                ShadBala.arrayList_sthana_drekkan.remove(0);
                ShadBala.arrayList_sthana_drekkan.add(0, translatedString("Drekka"));

                ShadBala.arrayList_shadbala_sthana.remove(0);
                ShadBala.arrayList_shadbala_sthana.add(0, translatedString("Sthana"));

                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView2,arrayAdapter, ShadBala.arrayList_sthana_ochcha);
                // listView3 and listView4 go through different Setadapter methods from the other
                // columns. The else branch repeats this mapping, so a change to the bindings here
                // needs the same change there.
                setAdapterclass.setAdapter_arraylist_shadbala_border3_without_filter(getContext(),listView3,arrayAdapter, ShadBala.arrayList_sthana_saptvargaja);
                setAdapterclass.setAdapter_arraylist_ojayugm(getContext(),listView4,arrayAdapter, ShadBala.arrayList_sthana_ojayugmarasy);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView5,arrayAdapter, ShadBala.arrayList_sthana_kendra);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView6,arrayAdapter, ShadBala.arrayList_sthana_drekkan);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView7,arrayAdapter, ShadBala.arrayList_shadbala_sthana);

            }
             else {

                // The lists are bound as they stand, with whatever header index 0 currently holds
                // in each shared list.
                setAdapterclass.setAdapter(getContext(),listView1,arrayAdapter,array_sthana_planet);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView2,arrayAdapter, ShadBala.arrayList_sthana_ochcha);
                setAdapterclass.setAdapter_arraylist_shadbala_border3_without_filter(getContext(),listView3,arrayAdapter, ShadBala.arrayList_sthana_saptvargaja);
                setAdapterclass.setAdapter_arraylist_ojayugm(getContext(),listView4,arrayAdapter, ShadBala.arrayList_sthana_ojayugmarasy);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView5,arrayAdapter, ShadBala.arrayList_sthana_kendra);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView6,arrayAdapter, ShadBala.arrayList_sthana_drekkan);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView7,arrayAdapter, ShadBala.arrayList_shadbala_sthana);
            }
            // Closes the dialog shown in onPreExecute once all seven lists have adapters.
            progressDialog.cancel();
        }
    }


}
