/*
 * Fragment that shows one table of values from shared static lists in ShadBala, laid out as eleven
 * side-by-side ListViews, with the planet names in the first column. When the saved language is
 * "hi", the planet names and the header at index 0 of each column list are swapped for the
 * matching string resources, which translatedString finds by their English text. onCreateView
 * reads the language, fills the translated planet array, finds the views and sets some widths, and
 * only then starts SetShadbala_kala. That task shows a dialog, rewrites the headers, binds each
 * list through Setadapter, and closes the dialog.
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

public class Kala  extends Fragment {

    /**
     * Labels for the first column, where index 0 is the header row that lines up with index 0 of
     * each ShadBala list. Because it is static, every instance of this fragment shares it.
     */
    public static String[] array_kala_planet = {"Planet","Sun","Moon","Mars","Mercury","Jupiter","Venus","Saturn","Rahu","Ketu"};
    /**
     * Has the same length as array_kala_planet and is filled slot by slot only when the language
     * is "hi". Otherwise its entries stay null and it is never bound to a view.
     */
    public static String[] array_kala_planet1 = new String[array_kala_planet.length];

    String tag="Shadabala_kala";
   ArrayAdapter<String> arrayAdapter;
    ListView listView1,listView2,listView3,listView4,listView5,listView6,listView7,listView8,listView9,listView10,listView11;

    String[] rasi = { "  planet  ","sun","sun","sun","Vrishabha","Dhanus","Kataka", "sun", "sun","sun","Vrishabha","Dhanus","Kataka","Kanya","Meena","Mesha"};
    String strlan="";
    Setadapter setAdapterclass=new Setadapter();




    // Finds the string resource whose English text equals str and returns it in the selected language.
    public String translatedString(final String str) {

        Resources englishResources = getResources();
        AssetManager am = englishResources.getAssets();
        DisplayMetrics dm = englishResources.getDisplayMetrics();
        Locale locale = new Locale("en");
        // This changes the process-wide default locale. LocaleHelper resets the language on a match
        // and on a miss.
        Locale.setDefault(locale);
        Configuration config = new Configuration(englishResources.getConfiguration());
        config.locale = locale;
        englishResources = new Resources(am, dm, config);
        // Scans every public field of R.string and returns on the first whose English text
        // matches. If two resources share an English text, whichever field the reflection lists
        // first wins.
        Field[] fields = R.string.class.getFields();
        for (Field field : fields) {
            // Looks each name up in the copy configured for English, so str is always compared
            // with English text, whatever the app language is.
            String englishText = englishResources.getString(englishResources.getIdentifier(field.getName(), "string", getActivity().getPackageName()));

            // The match is exact and case-sensitive. A caller such as "Please Wait...." must equal
            // a resource character for character, dots included.
            if (englishText.equals(str)) {
                int id = 0;
                try {
                    id = field.getInt(R.string.class);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // The user's language is reapplied before getResources() is called, so the matched
                // id is read in that language rather than in English.
                LocaleHelper.setLocale(getActivity(), strlan);
                return getResources().getString(id);
            }
        }

        // No English string matched, so callers get str itself, which then lands in the list data.
        LocaleHelper.setLocale(getActivity(), strlan);
        return str;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_kala, container, false);
        // Read once each time the view is created. translatedString and all three task callbacks
        // use this field later.
        strlan= LocaleHelper.getLanguage(getActivity());
        LocaleHelper.setLocale(getActivity(), strlan);



        if (strlan.equalsIgnoreCase("hi")){
            for(int i=0;i<array_kala_planet.length;i++){
                // trim makes the exact comparison in translatedString ignore stray spaces. The
                // translated result fills the same index, so rows stay aligned with the English
                // array.
                array_kala_planet1[i]=translatedString(array_kala_planet[i].trim());
            }
        }



        listView1 = view.findViewById(R.id.list1);
        listView2 = view.findViewById(R.id.list2);
        listView3 = view.findViewById(R.id.list3);
        listView4 = view.findViewById(R.id.list4);
        listView5 = view.findViewById(R.id.list5);
        listView6 = view.findViewById(R.id.list6);
        listView7 = view.findViewById(R.id.list7);
        listView8 = view.findViewById(R.id.list8);
        listView9 = view.findViewById(R.id.list9);
        listView10 = view.findViewById(R.id.list10);
        listView11 = view.findViewById(R.id.list11);

        // These widths are percentages of the screen width, with the multiplication done before
        // the integer division. With screenwidth 1080, 1080*30/100 gives 324 and 1080*35/100 gives
        // 378. The other columns keep the widths from the layout.
        listView2.getLayoutParams().width=AstroSoft.screenwidth*30/100;
        listView1.getLayoutParams().width=AstroSoft.screenwidth*30/100;
        listView9.getLayoutParams().width=AstroSoft.screenwidth*35/100;
        listView11.getLayoutParams().width=AstroSoft.screenwidth*30/100;



        // Started only after all list views are found, because onPostExecute fills them. It runs
        // on the UI thread, which shows the shared ShadBala lists, because doInBackground changes
        // them and translatedString switches the app's locale.
        new SetShadbala_kala().executeOnExecutor(Runnable::run);

        return view;
    }

    class SetShadbala_kala extends AsyncTask<String, Void, String> {

        /**
         * Created in onPreExecute and cancelled at the end of onPostExecute, so both steps rely on
         * this one task instance.
         */
        ProgressDialog progressDialog;
        @Override
        protected void onPreExecute() {
            progressDialog = new ProgressDialog(getContext());
            progressDialog.setMessage(translatedString("Please Wait...."));
            // Non-cancelable, so the user can't dismiss the dialog before every list has been
            // bound.
            progressDialog.setCancelable(false);
            progressDialog.show();

        }

        @Override
        protected String doInBackground(String... strings) {
            // Each pair replaces the header at index 0 of a shared ShadBala list, and remove(0)
            // needs that list to be non-empty. The English literal is translated each time, so
            // when the view is built again the same Hindi header is written again, and an already
            // translated one is never translated twice.
            if(strlan.equalsIgnoreCase("hi")){
                ShadBala.arrayList_kala_paksha.remove(0);
                ShadBala.arrayList_kala_paksha.add(0, translatedString("Paksha"));

                ShadBala.arrayList_kala_tribhaga.remove(0);
                ShadBala.arrayList_kala_tribhaga.add(0, translatedString("Tribhaga"));

                ShadBala.arrayList_kala_abd.remove(0);
                ShadBala.arrayList_kala_abd.add(0, translatedString("Abda"));

                ShadBala.arrayList_kala_masa.remove(0);
                ShadBala.arrayList_kala_masa.add(0, translatedString("Masa"));

                ShadBala.arrayList_kala_vara.remove(0);
                ShadBala.arrayList_kala_vara.add(0, translatedString("Vara"));

                ShadBala.arrayList_kala_hora.remove(0);
                ShadBala.arrayList_kala_hora.add(0, translatedString("Hora"));

                ShadBala.arrayList_kala_natonnat.remove(0);
                ShadBala.arrayList_kala_natonnat.add(0, translatedString("Natonnata"));

                ShadBala.arrayList_kala_ayana.remove(0);
                ShadBala.arrayList_kala_ayana.add(0, translatedString("Ayana"));

                ShadBala.arrayList_kala_yuddha.remove(0);
                ShadBala.arrayList_kala_yuddha.add(0, translatedString("Yuddha"));

                ShadBala.arrayList_shadbala_kala.remove(0);
                ShadBala.arrayList_shadbala_kala.add(0, translatedString("Kala"));





            }


            return null;
        }
        @Override
        protected void onPostExecute(String result) {


            if(strlan.equalsIgnoreCase("hi")){

                // Only the first column differs between the branches: here it gets the translated
                // array. The other ten lists are the same shared objects in both branches.
                setAdapterclass.setAdapter(getContext(),listView1,arrayAdapter,array_kala_planet1);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView2,arrayAdapter, ShadBala.arrayList_kala_paksha);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView3,arrayAdapter, ShadBala.arrayList_kala_tribhaga);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView4,arrayAdapter, ShadBala.arrayList_kala_abd);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView5,arrayAdapter, ShadBala.arrayList_kala_masa);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView6,arrayAdapter, ShadBala.arrayList_kala_vara);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView7,arrayAdapter, ShadBala.arrayList_kala_hora);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView8,arrayAdapter, ShadBala.arrayList_kala_natonnat);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView9,arrayAdapter, ShadBala.arrayList_kala_ayana);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView10,arrayAdapter, ShadBala.arrayList_kala_yuddha);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView11,arrayAdapter, ShadBala.arrayList_shadbala_kala);


            }

            else {

                // The lists are bound as they stand, so each header is whatever index 0 currently
                // holds in the shared list.
                setAdapterclass.setAdapter(getContext(),listView1,arrayAdapter,array_kala_planet);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView2,arrayAdapter, ShadBala.arrayList_kala_paksha);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView3,arrayAdapter, ShadBala.arrayList_kala_tribhaga);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView4,arrayAdapter, ShadBala.arrayList_kala_abd);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView5,arrayAdapter, ShadBala.arrayList_kala_masa);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView6,arrayAdapter, ShadBala.arrayList_kala_vara);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView7,arrayAdapter, ShadBala.arrayList_kala_hora);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView8,arrayAdapter, ShadBala.arrayList_kala_natonnat);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView9,arrayAdapter, ShadBala.arrayList_kala_ayana);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView10,arrayAdapter, ShadBala.arrayList_kala_yuddha);
                setAdapterclass.setAdapter_arraylist_shadbala_border3(getContext(),listView11,arrayAdapter, ShadBala.arrayList_shadbala_kala);

            }

           // Closes the dialog from onPreExecute once all eleven lists have adapters.
           progressDialog.cancel();

        }
    }


}
