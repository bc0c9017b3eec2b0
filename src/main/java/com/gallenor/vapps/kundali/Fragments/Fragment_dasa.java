/*
 * Shows a birth chart's Vimshottari dasa periods as three side-by-side lists: period, start and
 * end. A parent spinner picks a main period and a child spinner picks a sub-period. onCreateView
 * fills both spinners and draws the first table, and the spinner listeners clear the shared static
 * lists and call getDasaData again for each user choice. getDasaData computes the periods from the
 * birth date and moon position held in AstroSoft, then binds the lists directly or, for Hindi,
 * hands the rows to getdasa, which translates each part through translatedString before binding.
 * Field str_spinnerclicked selects the mode for both: parent mode shows the DasaArray rows for one
 * main period, and child mode shows the rows of a chosen sub-period.
 */
package com.gallenor.vapps.kundali.Fragments;

import android.app.ProgressDialog;
import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.astrosoft.consts.Planet;
import app.astrosoft.core.Dasa;
import app.astrosoft.core.Vimshottari;
import app.astrosoft.ui.AstroSoft;
import app.astrosoft.ui.table.TableDataFactory;

import com.gallenor.vapps.kundali.Adapter.Dasa_adapters;
import com.gallenor.vapps.kundali.Adapter.Setadapter;
import com.gallenor.vapps.kundali.Classes.DasaArray;
import com.gallenor.vapps.kundali.Classes.Height_width_header;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.GregorianCalendar;
import java.util.Locale;

/**
 * The row lists are static, so they outlive one fragment and keep the last build's rows until
 * clearDasaArraylist runs; every call to getDasaData in this class is preceded by a clear, because
 * getDasaData only appends.
 */
public class Fragment_dasa extends Fragment {
    /**
     * In parent mode these two lists feed the start and end columns, and in this class they only
     * ever receive the heading row.
     */
    public static ArrayList<String> arraylistsatrts_heading = new ArrayList<>();
    public static ArrayList<String> arraylistends_heading = new ArrayList<>();
    /**
     * Column lists for child mode; this class adds only the heading row to each, at index 0, which
     * getdasa copies unchanged.
     */
    public static ArrayList<String> arraylist_table_dasa = new ArrayList<>();
    public static ArrayList<String> arraylist_table_starts = new ArrayList<>();
    public static ArrayList<String> arraylist_table_ends = new ArrayList<>();
    public static int incstarts = 0;
    public static int incends = 0;
    private static Dasa currentDasa;
    ListView listviewdasa, listviewstarts, listviewends;
    RelativeLayout relativeLayout_header;
    TextView text_dasa_heading, footertext;
    RelativeLayout relativeLayout_footer;
    Spinner spinner_parent, spinner_child;
    ArrayAdapter<String> arrayAdapter_spinner_parent, arrayAdapter_spinner_child, arrayAdaptermonth, arrayAdapter_dasatable;
    /**
     * Rows from DasaArray.hashMap for the chosen main period, bound as the period column in parent
     * mode.
     */
    ArrayList<String> gethashmap_arraylist = new ArrayList<String>();
    ArrayList<String> refresh_arraylist_child;
    /**
     * Set to "loadspinner" by the parent listener so that the child listener, fired when the child
     * adapter is replaced, keeps parent mode instead of switching to child mode; cleared on the
     * next child event and after getdasa binds.
     */
    String val = "";
    /**
     * Translated copy of the period column, filled by getdasa for Hindi and bound in place of the
     * untranslated rows.
     */
    public ArrayList<String> arraylist_table_dasa1 = new ArrayList<>();
    Setadapter setadapter = new Setadapter();
    /**
     * Language code read from LocaleHelper; "hi" selects the translated paths throughout.
     */
    String strlan = "";
    String tag = "fragment_dasa";
    String[] planet_array = {"     Sun  ", "Moon", "Mars", "Mercury", "Jupiter", "Venus", "Saturn", "Rahu", "Ketu"};
    Setadapter setAdapterclass = new Setadapter();
    boolean checklist = true;
    /**
     * Each becomes true on the first touch of its spinner and is not reset here, so item events
     * fired while the adapters are first set are ignored, but later ones, including those from
     * replacing an adapter, are handled.
     */
    boolean ontouch_parent = false, ontouch_child = false;
    /**
     * Starts in child mode, so the first table drawn by onCreateView uses the child-mode lists.
     */
    String str_spinnerclicked = "spinner_child";
    Handler handler_ad = new Handler();
    private final Runnable sendData = new Runnable() {
        public void run() {
        }
    };


    /**
     * Builds the view and sizes it from the screen values in AstroSoft, fills both spinners and
     * draws the first table, then attaches listeners whose actions are gated by the touch flags.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dasa, container, false);

        ImageView drawer_btn = view.findViewById(R.id.drawer_btn);
        // The button is a square of 7% of the screen height; a height of 1920 px gives 13440 / 100
        // = 134 px after integer division.
        drawer_btn.getLayoutParams().height = ((AstroSoft.screenheight) * 7) / 100;
        drawer_btn.getLayoutParams().width = ((AstroSoft.screenheight) * 7) / 100;
        strlan = LocaleHelper.getLanguage(getActivity());
        // Reapplies the saved language so the resources read below use it.
        LocaleHelper.setLocale(getActivity(), strlan);
        // Clears rows left in the static lists by an earlier instance, since getDasaData appends.
        clearDasaArraylist();
        listviewdasa = view.findViewById(R.id.list_dasa);
        listviewstarts = view.findViewById(R.id.list_dasa_starts);
        listviewends = view.findViewById(R.id.list_dasa_ends);

        spinner_child = view.findViewById(R.id.spinner_child);

        spinner_parent = view.findViewById(R.id.spinner_parent);
        relativeLayout_header = view.findViewById(R.id.header_dasa);
        text_dasa_heading = view.findViewById(R.id.text_dasa_heading);

        // Large and larger screens give each list 37% of the width and normal screens give 47%;
        // 1080 px gives 399 or 507 px. Smaller screens keep the layout's width.
        if (AstroSoft.screenSize_category >= Configuration.SCREENLAYOUT_SIZE_LARGE) {

            listviewdasa.getLayoutParams().width = (AstroSoft.screenwidth * 37) / 100;
            listviewstarts.getLayoutParams().width = (AstroSoft.screenwidth * 37) / 100;
            listviewends.getLayoutParams().width = (AstroSoft.screenwidth * 37) / 100;
        } else if (AstroSoft.screenSize_category == Configuration.SCREENLAYOUT_SIZE_NORMAL) {

            listviewdasa.getLayoutParams().width = (AstroSoft.screenwidth * 47) / 100;
            listviewstarts.getLayoutParams().width = (AstroSoft.screenwidth * 47) / 100;
            listviewends.getLayoutParams().width = (AstroSoft.screenwidth * 47) / 100;
        }
        Height_width_header.setHeightwidth_header(getContext(), relativeLayout_header, text_dasa_heading);
        // For Hindi both spinners show translated entries; the loop reads the child list by the
        // parent's index, so that list needs at least as many entries as the parent list.
        if (strlan.equalsIgnoreCase("hi")) {
            ArrayList<String> arraylist_spinner_parent = new ArrayList<>();
            ArrayList<String> arraylist_spinner_child = new ArrayList<>();
            for (int i = 0; i < AstroSoft.arrayList_default_parent_spinner.size(); i++) {

                String str_parent = translatedString(AstroSoft.arrayList_default_parent_spinner.get(i).trim());
                String str_child = translatedString(TableDataFactory.arryalist_tablefactry.get(i).trim());
                arraylist_spinner_parent.add(str_parent);
                arraylist_spinner_child.add(str_child);
            }

            Dasa_adapters.setDasa_adapter(getContext(), spinner_parent, arrayAdapter_spinner_parent, arraylist_spinner_parent);
            Dasa_adapters.setDasa_adapter(getContext(), spinner_child, arrayAdapter_spinner_parent, arraylist_spinner_child);
            getDasaData(arraylist_spinner_parent.get(0), arraylist_spinner_child.get(0));
        } else {
            Dasa_adapters.setDasa_adapter(getContext(), spinner_parent, arrayAdapter_spinner_parent, AstroSoft.arrayList_default_parent_spinner);
            // The child spinner gets its own copy of the TableDataFactory list.
            ArrayList<String> arraylist_spinner_child = new ArrayList<>(TableDataFactory.arryalist_tablefactry);
            Dasa_adapters.setDasa_adapter(getContext(), spinner_child, arrayAdapter_spinner_parent, arraylist_spinner_child);
            getDasaData(TableDataFactory.arryalist_tablefactry.get(0), AstroSoft.str_getchild_element);
        }

        // The touch listeners only record that the user touched the spinner; returning false lets
        // the spinner handle the touch as usual.
        spinner_parent.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ontouch_parent = true;
                return false;
            }
        });

        spinner_parent.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Switches to parent mode, looks up the DasaArray rows for the untranslated name
                // at this position, resets the child spinner with a "Select" placeholder at index
                // 0 and rebuilds.
                if (ontouch_parent) {
                    clearDasaArraylist();
                    str_spinnerclicked = "spinner_parent";
                    // Tells the child listener that its next selection event comes from this
                    // adapter reset.
                    val = "loadspinner";

                    String parent_spinner = AstroSoft.arrayList_default_parent_spinner.get(position);
                    DasaArray dA = new DasaArray();
                    dA.setHashmap();
                    // The key is the untranslated name from AstroSoft's default list, whatever
                    // language the spinner shows.
                    gethashmap_arraylist = DasaArray.hashMap.get(parent_spinner);
                    clearDasaArraylist();
                    if (strlan.equalsIgnoreCase("hi")) {


                        ArrayList<String> arraylist1 = new ArrayList<>();
                        refresh_arraylist_child = new ArrayList<>(TableDataFactory.arryalist_tablefactry);
                        for (int i = 0; i < refresh_arraylist_child.size(); i++) {
                            String str_child = translatedString(refresh_arraylist_child.get(i).trim());
                            arraylist1.add(str_child);
                        }
                        // The placeholder is translated like the other entries; the child listener
                        // ignores any selection containing that text.
                        arraylist1.add(0, translatedString("Select"));
                        Dasa_adapters.setDasa_adapter(getContext(), spinner_child, arrayAdapter_spinner_parent, arraylist1);
                        // Both names are translated because getDasaData compares them with the
                        // translated lord names in Hindi.
                        getDasaData(translatedString(AstroSoft.arrayList_default_parent_spinner.get(position).trim()), translatedString(AstroSoft.str_getchild_element).trim());
                    } else {
                        refresh_arraylist_child = new ArrayList<>(TableDataFactory.arryalist_tablefactry);
                        refresh_arraylist_child.add(0, translatedString("Select"));
                        Dasa_adapters.setDasa_adapter(getContext(), spinner_child, arrayAdapter_spinner_parent, refresh_arraylist_child);
                        getDasaData(AstroSoft.arrayList_default_parent_spinner.get(position), AstroSoft.str_getchild_element);
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        spinner_child.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                ontouch_child = true;
                return false;
            }
        });


        spinner_child.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // After a parent change val is "loadspinner", so the mode stays parent and val is
                // cleared; the reset spinner selects index 0, the placeholder, so nothing is
                // rebuilt. A later user pick finds val empty and switches to child mode.
                if (val.equalsIgnoreCase("loadspinner")) {
                    str_spinnerclicked = "spinner_parent";
                    val = "";
                } else {
                    str_spinnerclicked = "spinner_child";
                    val = "";
                }

                if (ontouch_child) {

                    // The shown texts are passed as they are, translated in Hindi, which matches
                    // the translated lord and sub-period names in getDasaData.
                    String child_selection = spinner_child.getSelectedItem().toString();
                    if (!child_selection.contains(translatedString("Select"))) {
                        clearDasaArraylist();

                        getDasaData(spinner_parent.getSelectedItem().toString(), spinner_child.getSelectedItem().toString());
                    }
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        return view;
    }

    // Finds the string resource whose English text equals the given text and returns it in the app language
    public String translatedString(String str_change) {
        // An English Resources object over the same assets lets each string resource be read in
        // English whatever the app locale.
        Resources resources = getResources();
        AssetManager assetManager = resources.getAssets();
        DisplayMetrics dm = resources.getDisplayMetrics();
        Locale ml = new Locale("en");
        // This changes the process-wide default locale. It is set back through LocaleHelper on a
        // match and on a miss.
        Locale.setDefault(ml);
        Configuration conf = new Configuration(resources.getConfiguration());
        conf.locale = ml;
        Resources rs = new Resources(assetManager, dm, conf);

        int int_id = 0;
        // Every string resource is read and compared, so each call costs one lookup per resource
        // and returns the first match in field order. In Hindi, "Start" maps to the Hindi text of
        // the resource whose English text is "Start".
        Field[] field_change = R.string.class.getFields();
        for (Field f : field_change) {
            String englishText = rs.getString(rs.getIdentifier(f.getName(), "string", getActivity().getPackageName()));
            if (englishText.equals(str_change)) {
                try {
                    int_id = f.getInt(R.string.class);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                LocaleHelper.setLocale(getActivity(), strlan);
                // getResources() now reads in the app language restored on the line above.
                return getResources().getString(int_id);
            }
        }
        // Returns the text itself when no string resource has this exact English text.
        LocaleHelper.setLocale(getActivity(), strlan);
        return str_change;
    }

    /**
     * Appends the heading rows and computes the Vimshottari periods, sends the table data of
     * matching sub-periods to TableDataFactory.toCSV, then binds the three lists. Callers must
     * clear the lists first, because this only appends.
     */
    public void getDasaData(String str_parent_element, String str_child_selection) {

        arraylist_table_dasa.add(translatedString("Dasa"));
        arraylist_table_starts.add(translatedString("Start"));
        arraylist_table_ends.add(translatedString("End"));
        arraylistsatrts_heading.add(translatedString("Start"));
        arraylistends_heading.add(translatedString("End"));
        GregorianCalendar moonPositionDate;
        // GregorianCalendar months are zero-based, so an astrosoft_month of 1 becomes 0, January;
        // seconds are fixed at 0.
        moonPositionDate = new GregorianCalendar(AstroSoft.astrosoft_year, AstroSoft.astrosoft_month - 1, AstroSoft.astrosoft_date, AstroSoft.strhournew, AstroSoft.strmin_new, 00);
        Vimshottari dCalc = new Vimshottari(AstroSoft.str_moon_position, moonPositionDate);
        EnumMap<Planet, Dasa> vDasas = dCalc.getDasa();

        // Lords are visited in the order Planet.dasaLords gives for the start lord; in Hindi each
        // name is translated before matching.
        for (Planet dasaLord : Planet.dasaLords(dCalc.getStartLord())) {
            String str_remember_dasa;
            if (strlan.equalsIgnoreCase("hi")) {
                str_remember_dasa = translatedString(String.valueOf(dasaLord));
            } else {
                str_remember_dasa = String.valueOf(dasaLord);
            }

            Dasa dasa = vDasas.get(dasaLord);

            // A substring match: the main period is used when its name contains the parent text,
            // so that text must be written as the lord prints, translated in Hindi.
            if (str_remember_dasa.contains(str_parent_element)) {

                for (Dasa subDasa : dasa.subDasas()) {
                    String str_child_bukti = "";
                    if (strlan.equalsIgnoreCase("hi")) {
                        str_child_bukti = translatedString(String.valueOf(subDasa));
                    } else {
                        str_child_bukti = String.valueOf(subDasa);
                    }
                    // Parent mode passes every sub-period of the matching lord to toCSV; child
                    // mode passes only those whose name contains the child text.
                    if (str_spinnerclicked.contains("spinner_parent")) {
                        TableDataFactory.toCSV(dCalc.getVimDasaTableData(subDasa), Vimshottari.getVimDasaTableColumnMetaData());

                    } else {
                        if (str_child_bukti.contains(str_child_selection)) {
                            TableDataFactory.toCSV(dCalc.getVimDasaTableData(subDasa), Vimshottari.getVimDasaTableColumnMetaData());
                        }
                    }
                }
                // Written to standard output once per matching main period.
                System.out.println("-------------------------------------------------\n\n");
            }
        }

        // The Hindi text is translated in getdasa, which binds the lists when it finishes. It runs
        // on the UI thread, because translatedString switches the app's locale. Other languages
        // bind the lists here directly.
        if (str_spinnerclicked.contains("spinner_parent")) {

            if (strlan.equalsIgnoreCase("hi")) {

                // With an executor that runs the task at once, onPreExecute and doInBackground
                // finish on this thread before the call returns; onPostExecute is posted to the
                // main thread and binds the lists afterwards.
                new getdasa().executeOnExecutor(Runnable::run);
            } else {

                // In parent mode the period column is the DasaArray rows, and the start and end
                // columns hold what the heading lists contain.
                setadapter.setAdapter_arraylist(getContext(), listviewdasa, arrayAdapter_dasatable, gethashmap_arraylist);
                setadapter.setAdapter2(getContext(), listviewstarts, arrayAdapter_dasatable, arraylistsatrts_heading);
                setadapter.setAdapter2(getContext(), listviewends, arrayAdapter_dasatable, arraylistends_heading);
            }
        } else {
            if (strlan.equalsIgnoreCase("hi")) {

                new getdasa().executeOnExecutor(Runnable::run);
            } else {

                setadapter.setAdapter_arraylist(getContext(), listviewdasa, arrayAdapter_dasatable, arraylist_table_dasa);
                setadapter.setAdapter2(getContext(), listviewstarts, arrayAdapter_dasatable, arraylist_table_starts);
                setadapter.setAdapter2(getContext(), listviewends, arrayAdapter_dasatable, arraylist_table_ends);
            }
        }

    }

    /**
     * Empties every row list this class fills, including the translated copy, so the next build
     * starts with the headings at index 0.
     */
    public void clearDasaArraylist() {
        arraylist_table_dasa1.clear();
        arraylistsatrts_heading.clear();
        arraylistends_heading.clear();
        arraylist_table_dasa.clear();
        arraylist_table_starts.clear();
        arraylist_table_ends.clear();
    }

    /**
     * This translates each dasa row part by part and then binds the three lists, all on the UI
     * thread.
     */
    public class getdasa extends AsyncTask<Void, Void, Void> {
        /**
         * Shown in onPreExecute with cancelling disabled, and dismissed in onPostExecute.
         */
        ProgressDialog myprogress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            myprogress = new ProgressDialog(getActivity());
            myprogress.setMessage(translatedString("Please Wait...."));
            myprogress.setCancelable(false);
            myprogress.show();
        }

        /**
         * Row 0 is the heading: it is translated in parent mode and copied in child mode, where
         * getDasaData already translated it. Later rows are split on "/", and each part is
         * translated and rejoined, so "Sun/Moon" becomes the two translated names joined by "/".
         * Parent rows need at least two parts and child rows at least three, or the indexing
         * throws.
         */
        @Override
        protected Void doInBackground(Void... voids) {
            if (str_spinnerclicked.contains("spinner_parent")) {
                for (int i = 0; i < gethashmap_arraylist.size(); i++) {
                    if (i == 0) {
                        arraylist_table_dasa1.add(translatedString(gethashmap_arraylist.get(0).trim()));
                    } else {
                        String[] str_dasa = gethashmap_arraylist.get(i).split("/");
                        String s1 = translatedString(str_dasa[0].trim());
                        String s2 = translatedString(str_dasa[1].trim());
                        if (s1 == null || s2 == null) {
                            s1 = translatedString(str_dasa[0].trim());
                            s2 = translatedString(str_dasa[1].trim());
                            arraylist_table_dasa1.add(s1 + "/" + s2);
                        } else
                            arraylist_table_dasa1.add(s1 + "/" + s2);
                    }
                }
            } else {
                for (int i = 0; i < arraylist_table_dasa.size(); i++) {
                    if (i == 0) {
                        arraylist_table_dasa1.add(arraylist_table_dasa.get(0));
                    } else {
                        String[] str_dasa = arraylist_table_dasa.get(i).split("/");
                        String s1 = translatedString(str_dasa[0].trim());
                        String s2 = translatedString(str_dasa[1].trim());
                        String s3 = translatedString(str_dasa[2].trim());
                        String str_dasa_table = s1 + "/" + s2 + "/" + s3;
                        arraylist_table_dasa1.add(str_dasa_table);
                    }
                }
            }

            return null;
        }

        /**
         * Binds the translated period column with the start and end lists for the current mode,
         * then clears val so the next child event is read as a user pick.
         */
        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            myprogress.cancel();
            if (str_spinnerclicked.contains("spinner_parent")) {
                setadapter.setAdapter_arraylist(getContext(), listviewdasa, arrayAdapter_dasatable, arraylist_table_dasa1);
                setadapter.setAdapter2(getContext(), listviewstarts, arrayAdapter_dasatable, arraylistsatrts_heading);
                setadapter.setAdapter2(getContext(), listviewends, arrayAdapter_dasatable, arraylistends_heading);
                val = "";
            } else {
                setadapter.setAdapter_arraylist(getContext(), listviewdasa, arrayAdapter_dasatable, arraylist_table_dasa1);
                setadapter.setAdapter2(getContext(), listviewstarts, arrayAdapter_dasatable, arraylist_table_starts);
                setadapter.setAdapter2(getContext(), listviewends, arrayAdapter_dasatable, arraylist_table_ends);
                val = "";
            }
        }
    }
}
