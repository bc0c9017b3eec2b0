/*
 * Shows a house-strength table as eight side-by-side ListViews: a column of house numbers, then
 * columns filled from static lists on app.astrosoft.core.ShadBala. onCreateView reads the saved
 * language, binds the lists, sizes two columns from the screen width and starts
 * SetShadbala_Bhavbala, whose onPostExecute fills every column through Setadapter. For Hindi,
 * translatedString maps English text to its string resource: the second column is copied into this
 * fragment's own list, and the first entry of each other shared ShadBala list is overwritten with
 * a translated heading. Other languages show the shared lists unchanged.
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

import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Adapter.Setadapter;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Locale;

public class Bhavabala extends Fragment {

    /**
     * Column one for non-Hindi languages: a heading followed by twelve Roman numerals, thirteen
     * entries in all. The Hindi array below differs only in its heading.
     */
    String[] arrayList_bhavabala_house = {"House", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"};

    String[] arrayList_bhavabala_house1 = {"घर", "I", "II", "III", "IV", "V", "VI", "VII", "VIII", "IX", "X", "XI", "XII"};

    String[] rasi = {"  planet  ", "sun", "sun", "sun", "Vrishabha", "Dhanus", "Kataka", "sun", "sun", "sun", "Vrishabha", "Dhanus", "Kataka", "Kanya", "Meena", "Mesha"};
    ArrayAdapter<String> arrayAdapter;
    /**
     * Translated copy of the second column, rebuilt on each Hindi run so the shared ShadBala list
     * keeps its own text.
     */
    ArrayList<String> arrayList_bhavbala_bhava = new ArrayList<String>();

    ListView listView1, listView2, listView3, listView4, listView5, listView6, listView7, listView8;
    String tag = "bhavbala";
    Setadapter setAdapterclass = new Setadapter();
    /**
     * Language code read in onCreateView. translatedString restores it after each lookup, and
     * onPostExecute picks the Hindi branch from it, so both rely on onCreateView having run first.
     */
    String strlan="";

    // Finds the string resource whose English text matches the given text and returns it in the current language.
    public String translatedString(String string) {
        Resources resources = getResources();
        AssetManager assetManager = resources.getAssets();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Setting the default locale changes it for the whole process, not just this lookup. The
        // separate Resources object built below is what resolves each string in English for the
        // comparison.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(resources.getConfiguration());

        configuration.locale = locale;
        resources = new Resources(assetManager, metrics, configuration);
        String result = string;
        // Every R.string field is scanned in declaration order. The first whose English text
        // equals the argument wins, and the argument itself is returned when none matches.
        Field fields[] = R.string.class.getFields();
        int resourceId = 0;
        for (Field f : fields) {
            // Each field name is turned back into an identifier and read from the English
            // Resources, so every call does one getString per string resource until a match. The
            // matched id is then read from the field by reflection.
            if (resources.getString(resources.getIdentifier(f.getName(), "string", getActivity().getPackageName())).equals(string)) {
                try {
                    resourceId = f.getInt(R.string.class);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // The matched id is resolved through the fragment's own resources, not the English
                // copy, after LocaleHelper.setLocale is called with the saved language.
                LocaleHelper.setLocale(getActivity(), strlan);
                result = getResources().getString(resourceId);
                break;
            }
        }
        // Called again here so the no-match path also ends with the saved language applied.
        LocaleHelper.setLocale(getActivity(), strlan);
        return result;

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_bhavabala, container, false);
        strlan = LocaleHelper.getLanguage(getActivity());
        LocaleHelper.setLocale(getActivity(), strlan);
        listView1 = view.findViewById(R.id.list1);
        listView2 = view.findViewById(R.id.list2);
        listView3 = view.findViewById(R.id.list3);
        listView4 = view.findViewById(R.id.list4);
        listView5 = view.findViewById(R.id.list5);
        listView6 = view.findViewById(R.id.list6);
        listView7 = view.findViewById(R.id.list7);
        listView8 = view.findViewById(R.id.list8);

        // Widths are percentages of AstroSoft.screenwidth, multiplied before dividing so integer
        // division drops only the final fraction. A 1080-pixel width gives 324 for the last column
        // and 453 for the second.
        listView8.getLayoutParams().width = ((AstroSoft.screenwidth * 30) / 100);
        listView2.getLayoutParams().width = ((AstroSoft.screenwidth * 42) / 100);
        // The task starts only after all eight ListViews are bound, since onPostExecute writes to
        // each of them.
        new SetShadbala_Bhavbala().execute();
        return view;
    }
    /**
     * doInBackground does no work. The dialog is shown in onPreExecute, and all adapter setup runs
     * on the UI thread in onPostExecute before the dialog is cancelled.
     */
    class SetShadbala_Bhavbala extends AsyncTask<String,Void,String>{
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(translatedString("Please Wait...."));
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected void onPostExecute(String s) {
            // Only the language code "hi", in any letter case, takes the translated path. Every
            // other code shows the English house array and the shared lists as they are.
            if (strlan.equalsIgnoreCase("hi")) {
                setAdapterclass.setAdapter(getContext(), listView1, arrayAdapter, arrayList_bhavabala_house1);
                // The fragment's own list is emptied first, so a recreated view does not add
                // another full set. An entry with no matching English string keeps its own text.
                arrayList_bhavbala_bhava.clear();
                for (int i=0;i<app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava.size();i++){
                    arrayList_bhavbala_bhava.add(translatedString(app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava.get(i).trim()));

                }
                setAdapterclass.setAdapter2(getContext(), listView2, arrayAdapter, arrayList_bhavbala_bhava);
                // Each shared list's first entry is treated as its heading and replaced in place,
                // so the list length stays the same across repeated runs. An empty list would make
                // remove(0) throw.
                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_adhipati.remove(0);
                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_adhipati.add(0,translatedString("Bhava Adhipati"));

                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_dig.remove(0);
                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_dig.add(0,translatedString("Bhava Dig"));

                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_drishti.remove(0);
                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_drishti.add(0,translatedString("Bhava Drishti"));

                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_bala.remove(0);
                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_bala.add(0,translatedString("Bhava bala"));

                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_rupa.remove(0);
                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_rupa.add(0,translatedString("Rupa"));

                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_rank.remove(0);
                app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_rank.add(0,translatedString("Rank"));

                // These columns show the shared ShadBala lists themselves, now carrying translated
                // headings, unlike column two, which uses the local copy.
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView3, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_adhipati);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView4, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_dig);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView5, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_drishti);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView6, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_bala);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView7, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_rupa);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView8, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_rank);

            } else {
                setAdapterclass.setAdapter(getContext(), listView1, arrayAdapter, arrayList_bhavabala_house);
                setAdapterclass.setAdapter2(getContext(), listView2, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView3, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_adhipati);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView4, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_dig);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView5, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_drishti);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView6, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_bala);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView7, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_rupa);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(), listView8, arrayAdapter, app.astrosoft.core.ShadBala.arrayList_bhavbala_bhava_rank);
            }
            // Dismisses the dialog opened in onPreExecute.
            progressDialog.cancel();
        }

        @Override
        protected String doInBackground(String... strings) {
            return null;
        }
    }
}
