/*
 * Shows a planetary strength table: a planet-name column plus thirteen columns, each bound to a
 * static list in ShadBala, with a spinner that overlays a Sthana, Kala or Bhavabala detail
 * fragment on a frame layout. onCreateView reads the saved app language through LocaleHelper. For
 * Hindi it runs the planet names, the spinner labels and the first element of each ShadBala list
 * through translatedString, which finds a string resource by its English text and returns it in
 * the app language. Column widths and header height are set as fractions of the screen size in
 * pixels. The ShadBala lists are shared static state, so headings rewritten here stay rewritten
 * for every later reader, including setData, which repeats the rewrite behind a progress dialog.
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
import androidx.fragment.app.FragmentTransaction;

import app.astrosoft.core.ShadBala;
import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Adapter.Setadapter;
import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;
import com.gallenor.vapps.kundali.Shadbala_fragments.Bhavabala;
import com.gallenor.vapps.kundali.Shadbala_fragments.Kala;
import com.gallenor.vapps.kundali.Shadbala_fragments.Sthana;

import java.lang.reflect.Field;
import java.util.Locale;

public class Fragment_shadbala extends Fragment {
    String[] rasi = {"  planet  ","sun","sun","sun","Vrishabha","Dhanus","Kataka","sun","sun","sun","Vrishabha","Dhanus","Kataka","Kanya","Meena","Mesha"};

/**
 * Element 0 is the heading of the planet column, and the rest are planet rows. The Hindi loop
 * writes each entry into array_shadbala_planet1 at the same index, so this array must not grow
 * past that array's 10 slots.
 */
public  static String[] array_shadbala_planet={"Planet","Sun","Moon","Mars","Mercury","Jupiter","Venus",
        "Saturn","Rahu","Ketu"};


/**
 * Filled only when the language is "hi". It is static, so it is shared by all instances and is
 * also what setData binds to the first column.
 */
public static   String[] array_shadbala_planet1 = new String[10];
    TextView heading_shadbala;
    ListView listView1,listView2,listView3,listView4,listView5,listView6,listView7,listView8,listView9,listView10,listView11,listView12,listView13,listView14;
    ImageView close;
    ArrayAdapter<String> arrayAdapter;
    TextView footertext;
    /**
     * Translated entry by entry into spinner_array1, which has exactly 4 slots. The selection
     * listener matches these labels by text. Index 0, "Shadbala", matches none of its three
     * checks, so choosing it leaves only the main table showing.
     */
    String[] spinner_array={"Shadbala","Sthana","Kala","Bhava bala",};
    String[] spinner_array1=new String[4];

    String tag="shadbala";

  Setadapter setAdapterclass=new Setadapter();
  /**
   * The language code read in onCreateView. translatedString reapplies it after every lookup, so
   * it must be set before the first call.
   */
  String strlan="";
  Boolean check=false;

  // Looks up the string resource whose English text equals en_text and returns it in the current language
  public String translatedString(String en_text){


      Resources res = getResources();

      AssetManager am = res.getAssets();

      DisplayMetrics dm = res.getDisplayMetrics();

      // Copies the configuration so that changing its locale leaves the fragment's own Resources
      // untouched.
      Configuration conf = new Configuration(res.getConfiguration());

      Locale desiredLocale = new Locale("en");

      // This also changes the process-wide default locale. The app locale is put back through
      // LocaleHelper on a match and on a miss.
      Locale.setDefault(desiredLocale);
      conf.locale = desiredLocale;
      // A second Resources over the same assets and display metrics, forced to English, used only
      // to read each resource's English text.
      Resources res_en=new Resources(am, dm, conf);
int  stringId=0;
      // Each public field of R.string holds a string resource id. The loop resolves each name
      // again and reads its English value, so every call scans all string resources. A Hindi
      // onCreateView makes 27 such calls: 10 planets, 4 labels and 13 headings.
      Field[] fields  = R.string.class.getFields();
      for (Field f : fields) {
          String name = f.getName();
          String v=res_en.getString(res_en.getIdentifier(name, "string", getActivity().getPackageName()));
          // The match is exact. If two resources share the same English text, the first field
          // returned wins, and getFields guarantees no particular order.
          if((v.equals(en_text)) ){

              try {
                  stringId=f.getInt(R.string.class);
              } catch (IllegalAccessException e) {
                  e.printStackTrace();
              }

              // The app locale is restored before the lookup, so getString returns the text in the
              // app language rather than in English.
              LocaleHelper.setLocale(getActivity(), strlan);

              return getResources().getString(stringId);
          }
      }

      // Reached when no English string matches en_text exactly, case included. Callers then store
      // en_text itself.
      LocaleHelper.setLocale(getActivity(), strlan);
      return en_text;
  }

@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.shadbala, container, false);

    listView1 = view.findViewById(R.id.list1);
    listView2 = view.findViewById(R.id.list2);
    listView3 = view.findViewById(R.id.list3);
    listView4= view.findViewById(R.id.list4);
    listView5 = view.findViewById(R.id.list5);
    listView6 = view.findViewById(R.id.list6);
    listView7 = view.findViewById(R.id.list7);
    listView8 = view.findViewById(R.id.list8);
    listView9 = view.findViewById(R.id.list9);
    listView10= view.findViewById(R.id.list10);
    listView11 = view.findViewById(R.id.list11);
    listView12 = view.findViewById(R.id.list12);
    listView13 = view.findViewById(R.id.list13);
    listView14 = view.findViewById(R.id.list14);

    heading_shadbala=view.findViewById(R.id.heading_shadbala);


    // Makes the drawer button square, with a side of 7% of AstroSoft.screenheight. For example,
    // 1920 gives 1920*7/100 = 134 pixels.
    final ImageView imageView=(ImageView)view.findViewById(R.id.drawer_btn);
    imageView.getLayoutParams().height=(AstroSoft.screenheight*7)/100;
    imageView.getLayoutParams().width=(AstroSoft.screenheight*7)/100;
    // Reapplies the saved language to the activity before any lookup, so later resource reads use
    // it.
    strlan=LocaleHelper.getLanguage(getActivity());
    LocaleHelper.setLocale(getActivity(),strlan);
    // Only "hi", in any case, triggers translation. Every other language keeps the English arrays.
    if(strlan.equalsIgnoreCase("hi")){
        for(int i=0;i<array_shadbala_planet.length;i++){

            // trim makes sure padded entries can still equal a resource's English text exactly.
            array_shadbala_planet1[i]=translatedString(array_shadbala_planet[i].trim());

        }

        for(int i=0;i<spinner_array.length;i++){

            spinner_array1[i]=translatedString(spinner_array[i].trim());

        }

    }

//size the columns and header from the screen size in pixels


    DisplayMetrics displayMetrics = new DisplayMetrics();
    // The metrics are in pixels, and each width below is computed with integer division. For
    // example, a width of 1080 gives 324 for 30% and 378 for 35%. Lists 2, 8, 9, 12 and 14 keep
    // the width set in the layout.
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    int height = displayMetrics.heightPixels;
    int width = displayMetrics.widthPixels;

    listView4.getLayoutParams().width=(width*30)/100;
    listView3.getLayoutParams().width=(width*35)/100;
    listView5.getLayoutParams().width=(width*30)/100;
    listView6.getLayoutParams().width=(width*30)/100;
    listView7.getLayoutParams().width=(width*35)/100;
    listView10.getLayoutParams().width=(width*35)/100;
    listView11.getLayoutParams().width=(width*35)/100;
    listView13.getLayoutParams().width=(width*35)/100;
    listView13.getLayoutParams().width=(width*35)/100;
    listView1.getLayoutParams().width=(width*30)/100;



    RelativeLayout header=view.findViewById(R.id.header);
    // The header takes 8% of the screen height, so 1920 gives 153, with the fraction dropped.
    header.getLayoutParams().height=(height*8)/100;

    Fontsize.setFontsize(heading_shadbala);
//spinner....................................................................



        Spinner spinnershadbala =(Spinner)view.findViewById(R.id.spinner_shadbala);


        if(strlan.equalsIgnoreCase("hi")){

            // Only getView is overridden, so Fontsize applies to the closed spinner item.
            // ArrayAdapter builds dropdown rows through getDropDownView, which does not pass
            // through this override.
            spinnershadbala.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.aoutotext, spinner_array1){
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView=(TextView)view.findViewById(android.R.id.text1);
                    Fontsize.setFontsize(textView);
                    return view;
                }

            });

        }else {

            spinnershadbala.setAdapter(new ArrayAdapter<String>(getContext(), R.layout.aoutotext, spinner_array){
                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    View view = super.getView(position, convertView, parent);
                    TextView textView=(TextView)view.findViewById(android.R.id.text1);
                    Fontsize.setFontsize(textView);
                    return view;
                }



            });

        }
        spinnershadbala.setOnItemSelectedListener((new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // ft is begun first, but the removal is committed in its own transaction before ft
                // is committed. Because commits run in order, the old detail fragment goes away
                // before the new one is added.
                FragmentTransaction ft=getActivity().getSupportFragmentManager().beginTransaction();
                if(sectionFragment!=null){
                    getActivity().getSupportFragmentManager().beginTransaction().remove(sectionFragment).commit();
                }

                // In English the original labels are compared. Otherwise the translated labels are
                // compared with translatedString of the same English key, and each comparison
                // repeats a full resource scan. The checks use contains, and "Kala" is tested
                // first.
                if(strlan.equalsIgnoreCase("en")) {
                    if (spinner_array[i].contains("Kala")) {
                        sectionFragment = new Kala();
                        ft.add(R.id.framelayout, sectionFragment);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        ft.commit();
                    } else if (spinner_array[i].contains("Bhava bala")) {
                        sectionFragment = new Bhavabala();
                        ft.add(R.id.framelayout, sectionFragment);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        ft.commit();
                    } else if (spinner_array[i].contains("Sthana")) {
                        sectionFragment = new Sthana();
                        ft.add(R.id.framelayout, sectionFragment);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        ft.commit();
                    }
                }else{

                    // spinner_array1 holds values only after the Hindi branch of onCreateView has
                    // filled it.
                    if (spinner_array1[i].contains(translatedString("Kala"))) {
                        sectionFragment = new Kala();
                        ft.add(R.id.framelayout, sectionFragment);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        ft.commit();
                    } else if (spinner_array1[i].contains(translatedString("Bhava bala"))) {
                        sectionFragment = new Bhavabala();
                        ft.add(R.id.framelayout, sectionFragment);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        ft.commit();
                    } else if (spinner_array1[i].contains(translatedString("Sthana"))) {
                        sectionFragment = new Sthana();
                        ft.add(R.id.framelayout, sectionFragment);
                        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN);
                        ft.commit();
                    }


                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        }));




    //translate the column headings, then fill the lists

    if(strlan.equalsIgnoreCase("hi")){
        // Replaces element 0 of each shared list with the translated heading. Each list must
        // already hold at least one element, or remove(0) throws. Because the new value does not
        // depend on the old one, running this again gives the same heading.
        ShadBala.arrayList_shadbala_residential.remove(0);
        ShadBala.arrayList_shadbala_residential.add( 0,translatedString("Residential"));

        ShadBala.arrayList_shadbala_sthana.remove(0);
        ShadBala.arrayList_shadbala_sthana.add( 0,translatedString("Sthana"));

        ShadBala.arrayList_shadbala_dig.remove(0);
        ShadBala.arrayList_shadbala_dig.add(0, translatedString("Dig"));

        ShadBala.arrayList_shadbala_kala.remove(0);

        ShadBala.arrayList_shadbala_kala.add( 0,translatedString("Kala"));

        ShadBala.arrayList_shadbala_drik.remove(0);
        ShadBala.arrayList_shadbala_drik.add( 0,translatedString("Drik"));

        ShadBala.arrayList_shadbala_chesta.remove(0);
        ShadBala.arrayList_shadbala_chesta.add( 0,translatedString("Chesta"));

        ShadBala.arrayList_shadbala_naisargik.remove(0);
        ShadBala.arrayList_shadbala_naisargik.add( 0,translatedString("Naisargik"));

        ShadBala.arrayList_shadbala_shadbala.remove(0);
        ShadBala.arrayList_shadbala_shadbala.add( 0,translatedString("Shadbala"));

        ShadBala.arrayList_shadbala_rupa.remove(0);
        ShadBala.arrayList_shadbala_rupa.add( 0,translatedString("Rupa"));

        ShadBala.arrayList_shadbala_balapercent.remove(0);
        ShadBala.arrayList_shadbala_balapercent.add( 0,translatedString("Bala"));

        ShadBala.arrayList_shadbala_rank.remove(0);
        ShadBala.arrayList_shadbala_rank.add( 0,translatedString("Rank"));

        ShadBala.arrayList_shadbala_ishta.remove(0);
        ShadBala.arrayList_shadbala_ishta.add( 0,translatedString("Ishta"));

        ShadBala.arrayList_shadbala_kashta.remove(0);
        ShadBala.arrayList_shadbala_kashta.add( 0,translatedString("Kashta"));

        // The planet column binds the translated names, and the thirteen value columns bind the
        // ShadBala lists, which now carry translated headings.
        setAdapterclass.setAdapter(getContext(), listView1, arrayAdapter, array_shadbala_planet1);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView2, arrayAdapter, ShadBala.arrayList_shadbala_residential);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView3, arrayAdapter, ShadBala.arrayList_shadbala_sthana);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView4, arrayAdapter, ShadBala.arrayList_shadbala_dig);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView5, arrayAdapter, ShadBala.arrayList_shadbala_kala);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView6, arrayAdapter, ShadBala.arrayList_shadbala_drik);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView7, arrayAdapter, ShadBala.arrayList_shadbala_chesta);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView8, arrayAdapter, ShadBala.arrayList_shadbala_naisargik);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView9, arrayAdapter, ShadBala.arrayList_shadbala_shadbala);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView10, arrayAdapter, ShadBala.arrayList_shadbala_rupa);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView11, arrayAdapter, ShadBala.arrayList_shadbala_balapercent);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView12, arrayAdapter, ShadBala.arrayList_shadbala_rank);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView13, arrayAdapter, ShadBala.arrayList_shadbala_ishta);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView14, arrayAdapter, ShadBala.arrayList_shadbala_kashta);
    }
    else{

        // In English the column headings in the ShadBala lists are bound exactly as they are.
        setAdapterclass.setAdapter(getContext(), listView1, arrayAdapter,array_shadbala_planet );

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView2, arrayAdapter, ShadBala.arrayList_shadbala_residential);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView3, arrayAdapter, ShadBala.arrayList_shadbala_sthana);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView4, arrayAdapter, ShadBala.arrayList_shadbala_dig);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView5, arrayAdapter, ShadBala.arrayList_shadbala_kala);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView6, arrayAdapter, ShadBala.arrayList_shadbala_drik);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView7, arrayAdapter, ShadBala.arrayList_shadbala_chesta);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView8, arrayAdapter, ShadBala.arrayList_shadbala_naisargik);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView9, arrayAdapter, ShadBala.arrayList_shadbala_shadbala);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView10, arrayAdapter, ShadBala.arrayList_shadbala_rupa);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView11, arrayAdapter, ShadBala.arrayList_shadbala_balapercent);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView12, arrayAdapter, ShadBala.arrayList_shadbala_rank);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView13, arrayAdapter, ShadBala.arrayList_shadbala_ishta);

        Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView14, arrayAdapter, ShadBala.arrayList_shadbala_kashta);


    }





    return  view;
    }
    /**
     * Holds the detail fragment added most recently. It stays null until Sthana, Kala or Bhava
     * bala is first selected, and the listener removes it before each new selection.
     */
    Fragment sectionFragment;

    /**
     * Shows a progress dialog, rewrites the ShadBala headings on the background thread, then binds
     * all fourteen columns after a delay.
     */
    public class setData extends AsyncTask<Void,Void,Void>{
      ProgressDialog myprogress;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Setting it not cancelable means the user cannot close it by tapping outside. The
            // delayed runnable in onPostExecute is what hides it.
            myprogress=new ProgressDialog(getActivity());
            myprogress.setMessage(translatedString("Please Wait...."));
            myprogress.setCancelable(false);
            myprogress.show();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            // Uses the same heading replacement as the Hindi branch of onCreateView, with the same
            // requirement that every list is non-empty.
            ShadBala.arrayList_shadbala_residential.remove(0);
            ShadBala.arrayList_shadbala_residential.add( 0,translatedString("Residential"));

            ShadBala.arrayList_shadbala_sthana.remove(0);
            ShadBala.arrayList_shadbala_sthana.add( 0,translatedString("Sthana"));

            ShadBala.arrayList_shadbala_dig.remove(0);
            ShadBala.arrayList_shadbala_dig.add(0, translatedString("Dig"));

            ShadBala.arrayList_shadbala_kala.remove(0);

            ShadBala.arrayList_shadbala_kala.add( 0,translatedString("Kala"));

            ShadBala.arrayList_shadbala_drik.remove(0);
            ShadBala.arrayList_shadbala_drik.add( 0,translatedString("Drik"));

            ShadBala.arrayList_shadbala_chesta.remove(0);
            ShadBala.arrayList_shadbala_chesta.add( 0,translatedString("Chesta"));

            ShadBala.arrayList_shadbala_naisargik.remove(0);
            ShadBala.arrayList_shadbala_naisargik.add( 0,translatedString("Naisargik"));

            ShadBala.arrayList_shadbala_shadbala.remove(0);
            ShadBala.arrayList_shadbala_shadbala.add( 0,translatedString("Shadbala"));

            ShadBala.arrayList_shadbala_rupa.remove(0);
            ShadBala.arrayList_shadbala_rupa.add( 0,translatedString("Rupa"));

            ShadBala.arrayList_shadbala_balapercent.remove(0);
            ShadBala.arrayList_shadbala_balapercent.add( 0,translatedString("Bala"));

            ShadBala.arrayList_shadbala_rank.remove(0);
            ShadBala.arrayList_shadbala_rank.add( 0,translatedString("Rank"));

            ShadBala.arrayList_shadbala_ishta.remove(0);
            ShadBala.arrayList_shadbala_ishta.add( 0,translatedString("Ishta"));

            ShadBala.arrayList_shadbala_kashta.remove(0);
            ShadBala.arrayList_shadbala_kashta.add( 0,translatedString("Kashta"));
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // The Handler is created in onPostExecute, which runs on the main thread. The runnable
            // therefore runs there 2500 ms later, so the dialog stays up at least 2.5 seconds
            // after the background work ends.
            Handler handler_ad = new Handler();
            handler_ad.postDelayed(new Runnable() {
                @Override
                public void run(){

                    myprogress.hide();

                    // array_shadbala_planet1 holds names only if a Hindi onCreateView has already
                    // run. Otherwise its 10 entries are still null.
                    setAdapterclass.setAdapter(getContext(), listView1, arrayAdapter, array_shadbala_planet1);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView2, arrayAdapter, ShadBala.arrayList_shadbala_residential);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView3, arrayAdapter, ShadBala.arrayList_shadbala_sthana);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView4, arrayAdapter, ShadBala.arrayList_shadbala_dig);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView5, arrayAdapter, ShadBala.arrayList_shadbala_kala);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView6, arrayAdapter, ShadBala.arrayList_shadbala_drik);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView7, arrayAdapter, ShadBala.arrayList_shadbala_chesta);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView8, arrayAdapter, ShadBala.arrayList_shadbala_naisargik);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView9, arrayAdapter, ShadBala.arrayList_shadbala_shadbala);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView10, arrayAdapter, ShadBala.arrayList_shadbala_rupa);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView11, arrayAdapter, ShadBala.arrayList_shadbala_balapercent);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView12, arrayAdapter, ShadBala.arrayList_shadbala_rank);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView13, arrayAdapter, ShadBala.arrayList_shadbala_ishta);

                    Setadapter.setAdapter_arraylist_shadbala_border3(getContext(), listView14, arrayAdapter, ShadBala.arrayList_shadbala_kashta);



                }
            }, 2500);



        }
    }


    Handler handler_ad = new Handler();
    private final Runnable sendData = new Runnable(){
        public void run(){

        }
    };




}
