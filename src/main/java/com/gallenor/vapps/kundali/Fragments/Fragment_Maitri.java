/*
 * Shows a 7x7 grid of TextView cells relating seven planets, and fills it in one of three ways
 * picked by three buttons: a fixed table of F, N and E letters, a table worked out from the sign
 * each planet holds in PlanetChartData's lists, and a five-grade table that combines the two.
 * Every fill starts from clear(), which empties the shared maps and the 42 off-diagonal cells, so
 * the fills can replace each other in any order. The worked-out table runs getmatri, then getLord,
 * then one set*Data method per planet, passing data through the fields map (planet to sign) and
 * map1 (planet to the planets it marks F). Each letter becomes display text through
 * translatedString, which matches it against the English value of every string resource and
 * returns that resource in the language read from LocaleHelper.
 */
package com.gallenor.vapps.kundali.Fragments;

import android.content.res.AssetManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.astrosoft.beans.PlanetChartData;
import app.astrosoft.ui.AstroSoft;

import com.gallenor.vapps.kundali.Classes.LocaleHelper;
import com.gallenor.vapps.kundali.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;

/**
 * Every cell field stays null until onCreateView binds it, so data1, getmatri, compound and clear
 * may only run after that binding. onCreateView calls data1 as its last step for that reason.
 */
public class Fragment_Maitri extends Fragment {
    /**
     * The three selector buttons. Each click gives the clicked button the highlight colour and
     * resets the other two, so exactly one is highlighted at a time.
     */
    Button b1,b2,b3;
    /**
     * Language code read once in onCreateView. translatedString reapplies it after each lookup,
     * because that lookup sets the default locale to English.
     */
    String strlan="";

    /**
     * Row prefix and column suffix name the cell. setSunData fills the su row from the "Sun" list,
     * and the suffix is the other planet: for example, a "Moon" entry in that list writes sumo.
     * The seven cells whose prefix equals their suffix (susu, momo and so on) are bound but never
     * written or cleared by this class.
     */
    TextView  susu,mosu,masu,mesu,jusu,vesu,sasu,
            sumo,momo,mamo,memo,jumo,vemo,samo,
            suma,moma,mama,mema,juma,vema,sama,
            sume,mome,mame,meme,jume,veme,same,
            suju,moju,maju,meju,juju,veju,saju,
            suve,move,mave,meve,juve,veve,save,
            susa,mosa,masa,mesa,jusa,vesa,sasa;
    /**
     * Static, so every instance shares the value and the last onCreateView to run sets it. It
     * holds only the size bits of screenLayout, not the whole field.
     */
    public static int screenSize_category;

    public String tag = "divisional charts";

    ArrayList<ArrayList<TextView>> perm = new ArrayList<>();
    ArrayList<ArrayList<TextView>> temp = new ArrayList<>();
    ArrayList<ArrayList<TextView>> neut = new ArrayList<>();
    /**
     * Planet name to the planets that planet marks F in the worked-out table. getLord fills it and
     * the set*Data methods read it. Its LinkedHashMap keeps insertion order, which only shows in
     * the final log line.
     */
    HashMap<String, ArrayList<String>> map1 = new LinkedHashMap<>();
    /**
     * Planet name to sign name, filled by getmatri from index-aligned PlanetChartData lists. A
     * repeated planet name overwrites the earlier sign and leaves the map smaller than seven.
     */
    HashMap<String, String> map = new LinkedHashMap<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it to container.
        View view = inflater.inflate(R.layout.matri, container, false);

        // The stored language is applied before any text is produced, so the first
        // translatedString calls already restore this language.
        strlan= LocaleHelper.getLanguage(getActivity());
        LocaleHelper.setLocale(getActivity(), strlan);

        // The mask keeps only the size class from screenLayout and drops the other layout flags
        // packed into the same int.
        screenSize_category=getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;

        b1=view.findViewById(R.id.b1);
        b2=view.findViewById(R.id.b2);
        b3=view.findViewById(R.id.b3);
        // The start state highlights b1 because data1 runs at the end of this method, so the
        // highlighted button matches the table shown.
        b1.setBackgroundColor(Color.parseColor("#ff4000"));
        b2.setBackgroundColor(Color.parseColor("#80FFFFFF"));
        b3.setBackgroundColor(Color.parseColor("#80FFFFFF"));

        // b1 redraws the fixed table. data1 clears first, so it is valid after either of the other
        // two fills.
        b1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b1.setBackgroundColor(Color.parseColor("#ff4000"));
                b2.setBackgroundColor(Color.parseColor("#80FFFFFF"));
                b3.setBackgroundColor(Color.parseColor("#80FFFFFF"));
                data1();
            }
        });

        // b2 redraws the table worked out from the chart's sign positions.
        b2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b2.setBackgroundColor(Color.parseColor("#ff4000"));
                b1.setBackgroundColor(Color.parseColor("#80FFFFFF"));
                b3.setBackgroundColor(Color.parseColor("#80FFFFFF"));
                getmatri();
            }
        });

        // b3 shows the combined grades. compound runs data1 and getmatri itself, so the result
        // does not depend on which table was showing before.
        b3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                b3.setBackgroundColor(Color.parseColor("#ff4000"));
                b2.setBackgroundColor(Color.parseColor("#80FFFFFF"));
                b1.setBackgroundColor(Color.parseColor("#80FFFFFF"));
                compound();
            }
        });

        // All 49 cells must be bound before data1 runs below. Any cell left null here would throw
        // the first time a fill or clear() touches it.
        susu=view.findViewById(R.id.susu); //TextView
        sumo=view.findViewById(R.id.sumo);
        suma=view.findViewById(R.id.suma);
        sume=view.findViewById(R.id.sume);
        suju=view.findViewById(R.id.suju);
        suve=view.findViewById(R.id.suve);
        susa=view.findViewById(R.id.susa);
        mosu=view.findViewById(R.id.mosu);
        momo=view.findViewById(R.id.momo);
        moma=view.findViewById(R.id.moma);
        mome=view.findViewById(R.id.mome);
        moju=view.findViewById(R.id.moju);
        move=view.findViewById(R.id.move);
        mosa=view.findViewById(R.id.mosa);
        masu=view.findViewById(R.id.masu);
        mamo=view.findViewById(R.id.mamo);
        mama=view.findViewById(R.id.mama);
        mame=view.findViewById(R.id.mame);
        maju=view.findViewById(R.id.maju);
        mave=view.findViewById(R.id.mave);
        masa=view.findViewById(R.id.masa);
        mesu=view.findViewById(R.id.mesu);
        memo=view.findViewById(R.id.memo);
        mema=view.findViewById(R.id.mema);
        meme=view.findViewById(R.id.meme);
        meju=view.findViewById(R.id.meju);
        meve=view.findViewById(R.id.meve);
        mesa=view.findViewById(R.id.mesa);
        jusu=view.findViewById(R.id.jusu);
        jumo=view.findViewById(R.id.jumo);
        juma=view.findViewById(R.id.juma);
        jume=view.findViewById(R.id.jume);
        juju=view.findViewById(R.id.juju);
        juve=view.findViewById(R.id.juve);
        jusa=view.findViewById(R.id.jusa);
        vesu=view.findViewById(R.id.vesu);
        vemo=view.findViewById(R.id.vemo);
        vema=view.findViewById(R.id.vema);
        veme=view.findViewById(R.id.veme);
        veju=view.findViewById(R.id.veju);
        veve=view.findViewById(R.id.veve);
        vesa=view.findViewById(R.id.vesa);
        sasu=view.findViewById(R.id.sasu);
        samo=view.findViewById(R.id.samo);
        sama=view.findViewById(R.id.sama);
        same=view.findViewById(R.id.same);
        saju=view.findViewById(R.id.saju);
        save=view.findViewById(R.id.save);
        sasa=view.findViewById(R.id.sasa);

        ImageView img=(ImageView)view.findViewById(R.id.drawer_btn);
        // The drawer image is kept square at 7% of AstroSoft.screenheight. With a value of 2000,
        // integer maths gives 2000*7/100 = 140 pixels per side.
        img.getLayoutParams().height=AstroSoft.screenheight*7/100;
        img.getLayoutParams().width=AstroSoft.screenheight*7/100;

        DisplayMetrics displayMetrics=new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // This height comes from the activity's own display metrics, not from
        // AstroSoft.screenheight as the image size does.
        int screenheight=displayMetrics.heightPixels;

        RelativeLayout footerLayout=(RelativeLayout)view.findViewById(R.id.footer);
        RelativeLayout headerLayout=(RelativeLayout)view.findViewById(R.id.header);
        // Header is 8% of the display height, multiplied before dividing to keep the integer
        // result exact. For example, 1920 px gives 15360/100 = 153.
        headerLayout.getLayoutParams().height=screenheight*8/100;

        // The first draw happens here, after every cell is bound, so the fragment opens with the
        // fixed table.
        data1();

        return view;
    }

    //Method to Show Data upon On CreateView Executed
    public void data1() {

        /* Drawing of the Chart */
        clear(); //Data Cleared since it is a reassigning of values

        // The fixed table writes each of the 42 off-diagonal cells once, row by row, through
        // translatedString. The diagonal cells are not part of it.
        sumo.setText(translatedString("F"));
        suma.setText(translatedString("F"));
        // The table is not symmetric: this su row cell for Mercury gets N, while the me row cell
        // for Sun (mesu) gets F. Code that reads a pair must pick the row and column explicitly.
        sume.setText(translatedString("N"));
        suju.setText(translatedString("F"));
        suve.setText(translatedString("E"));
        susa.setText(translatedString("E"));

        mosu.setText(translatedString("F"));
        moma.setText(translatedString("N"));
        mome.setText(translatedString("F"));
        moju.setText(translatedString("N"));
        move.setText(translatedString("N"));
        mosa.setText(translatedString("N"));

        masu.setText(translatedString("F"));
        mamo.setText(translatedString("F"));
        mame.setText(translatedString("E"));
        maju.setText(translatedString("F"));
        mave.setText(translatedString("N"));
        masa.setText(translatedString("N"));

        mesu.setText(translatedString("F"));
        memo.setText(translatedString("E"));
        mema.setText(translatedString("N"));
        meju.setText(translatedString("N"));
        meve.setText(translatedString("F"));
        mesa.setText(translatedString("N"));

        jusu.setText(translatedString("F"));
        jumo.setText(translatedString("F"));
        juma.setText(translatedString("F"));
        jume.setText(translatedString("E"));
        juve.setText(translatedString("E"));
        jusa.setText(translatedString("N"));

        vesu.setText(translatedString("E"));
        vemo.setText(translatedString("E"));
        vema.setText(translatedString("N"));
        veme.setText(translatedString("F"));
        veju.setText(translatedString("N"));
        vesa.setText(translatedString("F"));

        sasu.setText(translatedString("E"));
        samo.setText(translatedString("E"));
        sama.setText(translatedString("E"));
        same.setText(translatedString("F"));
        saju.setText(translatedString("N"));
        save.setText(translatedString("F"));
    }

    /**
     * Shows the five-fold (compound) friendship for b3: the natural table and the temporary one
     * taken together. A natural friend, neutral or enemy counts 1, 0 or -1 and a temporary friend
     * or enemy adds 1 or -1, so 2 is a great friend (GF), 1 a friend, 0 neutral, -1 an enemy and
     * -2 a great enemy (GE).
     */
    public void compound() {
        // The 42 off-diagonal cells in row order. Both passes below walk this one array, so index
        // i names the same cell in the natural and the temporary reading.
        TextView[] cells = {sumo, suma, sume, suju, suve, susa, mosu, moma, mome, moju, move, mosa, masu, mamo,
                mame, maju, mave, masa, mesu, memo, mema, meju, meve, mesa, jusu, jumo, juma, jume, juve, jusa,
                vesu, vemo, vema, veme, veju, vesa, sasu, samo, sama, same, saju, save};
        // Cell text is compared with the translated strings, not with the raw letters, because
        // both data1 and getmatri store translated text.
        String friend = translatedString("F"), enemy = translatedString("E");
        // Indexed by natural plus temporary plus 2. The sum ranges from -2 to 2, so the index
        // always lands in 0 through 4.
        String[] fivefold = {"GE", "E", "N", "F", "GF"};
        // The natural table must be drawn and captured before getmatri runs, because getmatri's
        // clear() wipes these cells.
        data1();
        int[] natural = new int[cells.length];
        for (int i = 0; i < cells.length; i++) {
            String text = cells[i].getText().toString();
            // F becomes 1 and E becomes -1. Anything else, which in data1's output is only N,
            // becomes 0.
            natural[i] = text.equals(friend) ? 1 : text.equals(enemy) ? -1 : 0;
        }
        // Redraws the same cells with the worked-out table. That table holds only F or E in
        // off-diagonal cells, which the next loop relies on.
        getmatri();
        for (int i = 0; i < cells.length; i++) {
            // Any text other than the friend string counts as -1, so an E cell and any unexpected
            // text are treated alike.
            int temporary = cells[i].getText().toString().equals(friend) ? 1 : -1;
            // Example: sume is N in data1 (0) and F in getmatri (1), giving 0 + 1 + 2 = 3, which
            // selects "F". A natural E with a temporary E gives -1 - 1 + 2 = 0, which selects
            // "GE".
            cells[i].setText(translatedString(fivefold[natural[i] + temporary + 2]));
        }
    }

    //Method to Show Data on b2 Button Click
    public void getmatri() {
        /* Drawing of the Chart */
        clear(); //Data Cleared since it is a reassigning of values

        //Getting planet data involved in each sign
        for (int i = 0; i < 7; i++) {
            // The two static lists are index-aligned: entry i of the rasi list is the sign of
            // entry i of the planet list. Both must hold at least seven entries, or get(i) throws
            // IndexOutOfBoundsException.
            String planet = PlanetChartData.array_VARGA_RASI_planet.get(i);
            String rasi = PlanetChartData.array_VARGA_RASI_rasi.get(i);
            // The map is rebuilt on each call, because the clear() above emptied it.
            map.put(planet, rasi);
        }

        // getLord reads both map and the same static lists, so it must run after the map is
        // filled.
        getLord(); //Method call to get the particular planets presence in sign
    }

    /**
     * For each planet, collects the planets whose sign is one of six signs set by the planet's own
     * sign, and stores that list in map1. It then hands the result to the seven set*Data methods.
     * The six signs are the three after and the three before the planet's sign. So planets in the
     * same sign, or in any of the five signs facing it, are never added and end up as E.
     */
    public void getLord() {
        Log.e("Map Size", "Daata==NN:" + map.size());
        // The bound is map.size(), so repeated planet names in the static list cut the number of
        // planets handled.
        for (int i = 0; i < map.size(); i++) {
            // Index i is read from the static planet list and then looked up in map. This pairs
            // each planet with the sign getmatri stored for it.
            String Rashi = map.get(PlanetChartData.array_VARGA_RASI_planet.get(i));
            Log.e("Rashi", "Daata==NN:" + Rashi);
            Log.e("Planet Lord", "Daata==NN:" + PlanetChartData.array_VARGA_RASI_planet.get(i));
            String Lord = PlanetChartData.array_VARGA_RASI_planet.get(i);

            // A null sign makes this String switch throw NullPointerException. A sign spelled
            // differently from every case label adds no map1 entry, and the matching set*Data call
            // then has no list to read.
            switch (Rashi) {
                case "Meena":
                    // Example: a planet in Meena collects every planet placed in Mesha, Vrishabha,
                    // Mithuna, Kumbha, Makara or Dhanus. Only the seven chart positions are
                    // scanned.
                    ArrayList<String> list = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mesha")) {
                            list.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrishabha")) {
                            list.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mithuna")) {
                            list.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kumbha")) {
                            list.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Makara")) {
                            list.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Dhanus")) {
                            list.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    // The first list stored for a planet is kept, so a repeated planet name cannot
                    // replace an earlier entry.
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list);
                    }
                    break;

                // Mesha collects from Vrishabha, Mithuna, Kataka, Meena, Kumbha and Makara. A
                // planet in Simha through Dhanus, or in Mesha itself, is left out.
                case "Mesha":
                    ArrayList<String> list1 = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrishabha")) {
                            list1.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mithuna")) {
                            list1.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kataka")) {
                            list1.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Meena")) {
                            list1.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kumbha")) {
                            list1.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Makara")) {
                            list1.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list1);
                    }
                    break;

                // Vrishabha collects from Mithuna, Kataka, Simha, Mesha, Meena and Kumbha.
                case "Vrishabha":
                    ArrayList<String> list2 = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mithuna")) {
                            list2.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kataka")) {
                            list2.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Simha")) {
                            list2.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mesha")) {
                            list2.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Meena")) {
                            list2.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kumbha")) {
                            list2.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list2);
                    }

                    break;

                // Mithuna collects from Kataka, Simha, Kanya, Vrishabha, Mesha and Meena.
                case "Mithuna":
                    ArrayList<String> list3 = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kataka")) {
                            list3.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Simha")) {
                            list3.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kanya")) {
                            list3.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrishabha")) {
                            list3.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mesha")) {
                            list3.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Meena")) {
                            list3.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list3);
                    }
                    break;

                // Kataka collects from Simha, Kanya, Thula, Mithuna, Vrishabha and Mesha. This
                // case also logs every loop index and the map1 state, which does not change the
                // result.
                case "Kataka":
                    ArrayList<String> list4 = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        Log.e("Loop", "Daata==NN:" + j);
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Simha")) {
                            list4.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kanya")) {
                            list4.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Thula")) {
                            list4.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mithuna")) {
                            list4.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrishabha")) {
                            list4.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mesha")) {
                            list4.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    // check only feeds the log line. The guard below repeats the containsKey test.
                    boolean check = map1.containsKey(Lord);
                    Log.e("Check", "Daata==NN:" + check);
                    Log.e("Lord", "Daata==NN:" + Lord);
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list4);
                    }
                    Log.e("list", "Daata==NN:" + list4.size());
                    Log.e("Size", "Daata==NN:" + map1.size());
                    break;

                // Simha collects from Kanya, Thula, Vrichika, Kataka, Mithuna and Vrishabha.
                case "Simha":
                    ArrayList<String> list5 = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kanya")) {
                            list5.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Thula")) {
                            list5.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrichika")) {
                            list5.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kataka")) {
                            list5.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mithuna")) {
                            list5.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrishabha")) {
                            list5.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list5);
                    }
                    break;

                // Kanya collects from Thula, Vrichika, Dhanus, Simha, Kataka and Mithuna.
                case "Kanya":
                    ArrayList<String> list6 = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Thula")) {
                            list6.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrichika")) {
                            list6.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Dhanus")) {
                            list6.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Simha")) {
                            list6.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kataka")) {
                            list6.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mithuna")) {
                            list6.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list6);
                    }
                    break;

                // Thula collects from Vrichika, Dhanus, Makara, Kanya, Simha and Kataka.
                case "Thula":
                    ArrayList<String> list7 = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrichika")) {
                            list7.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Dhanus")) {
                            list7.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Makara")) {
                            list7.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kanya")) {
                            list7.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Simha")) {
                            list7.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kataka")) {
                            list7.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list7);
                    }
                    break;

                // Vrichika collects from Dhanus, Makara, Kumbha, Thula, Kanya and Simha. The
                // label's spelling must match the values in PlanetChartData exactly.
                case "Vrichika":
                    ArrayList<String> list8 = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Dhanus")) {
                            list8.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Makara")) {
                            list8.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kumbha")) {
                            list8.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Thula")) {
                            list8.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kanya")) {
                            list8.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Simha")) {
                            list8.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list8);
                    }
                    break;

                // Dhanus collects from Makara, Kumbha, Meena, Vrichika, Thula and Kanya. It logs
                // like the Kataka case.
                case "Dhanus":
                    ArrayList<String> list9 = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        Log.e("Loop 11", "Daata==NN:" + j);
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Makara")) {
                            list9.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kumbha")) {
                            list9.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Meena")) {
                            list9.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrichika")) {
                            list9.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Thula")) {
                            list9.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kanya")) {
                            list9.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    boolean check1 = map1.containsKey(Lord);
                    Log.e("Check 11", "Daata==NN:" + check1);
                    Log.e("Lord 11", "Daata==NN:" + Lord);
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list9);
                    }
                    Log.e("list 11", "Daata==NN:" + list9.size());
                    Log.e("Size 11", "Daata==NN:" + map1.size());
                    break;

                // Kumbha collects from Meena, Mesha, Vrishabha, Makara, Dhanus and Vrichika.
                case "Kumbha":
                    ArrayList<String> list10 = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Meena")) {
                            list10.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mesha")) {
                            list10.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrishabha")) {
                            list10.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Makara")) {
                            list10.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Dhanus")) {
                            list10.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrichika")) {
                            list10.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list10);
                    }
                    break;

                // Makara collects from Kumbha, Meena, Mesha, Dhanus, Vrichika and Thula. The order
                // of the cases has no effect, since exactly one label matches.
                case "Makara":
                    ArrayList<String> list11 = new ArrayList<>();
                    for (int j = 0; j < 7; j++) {
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Kumbha")) {
                            list11.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Meena")) {
                            list11.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Mesha")) {
                            list11.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Dhanus")) {
                            list11.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Vrichika")) {
                            list11.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                        if (PlanetChartData.array_VARGA_RASI_rasi.get(j).equals("Thula")) {
                            list11.add(PlanetChartData.array_VARGA_RASI_planet.get(j));
                        }
                    }
                    if (!map1.containsKey(Lord)) {
                        map1.put(Lord, list11);
                    }
                    break;
            }
        }

        // Each call writes only its own row, so their order does not matter. Each call needs a
        // map1 entry under that exact planet name, or map1.get returns null and the size check
        // throws.
        setSunData();
        setMoonData();
        setMarsData();
        setMercuryData();
        setJupiterData();
        setVenusData();
        setSaturnData();
        // Logs the whole planet-to-list map after all rows are drawn.
        Log.e("New 11:::", "Daata==NN:" + map1);
    }

    //Method to set the Sun Planet Values
    public void setSunData() {
        // Reads the Sun list built by getLord. It depends on clear() having emptied the su cells,
        // because the second step below decides E by finding a cell still empty.
        ArrayList<String> list = map1.get("Sun");
        // An empty list skips the loop, so all six su cells fall through to E.
        if (list.size() > 0) {
            // Each listed planet writes F into its column. Names that match none of the six
            // branches are ignored, and a planet named twice just writes F again.
            for (int j = 0; j < list.size(); j++) {
                String in = list.get(j);
                if (in.equals("Moon")) {
                    sumo.setText(translatedString("F"));
                } else if (in.equals("Mars")) {
                    suma.setText(translatedString("F"));
                } else if (in.equals("Mercury")) {
                    sume.setText(translatedString("F"));
                } else if (in.equals("Jupiter")) {
                    suju.setText(translatedString("F"));
                } else if (in.equals("Venus")) {
                    suve.setText(translatedString("F"));
                } else if (in.equals("Saturn")) {
                    susa.setText(translatedString("F"));
                }
            }
        }

        // Cells that no listed planet marked still hold the empty text from clear() and become E.
        // Example: a Sun list of Moon and Venus leaves sumo and suve F and the other four E.
        if (sumo.getText().equals("")) {
            sumo.setText(translatedString("E"));
        }

        if (suma.getText().equals("")) {
            suma.setText(translatedString("E"));
        }

        if (sume.getText().equals("")) {
            sume.setText(translatedString("E"));
        }

        if (suju.getText().equals("")) {
            suju.setText(translatedString("E"));
        }

        if (suve.getText().equals("")) {
            suve.setText(translatedString("E"));
        }

        if (susa.getText().equals("")) {
            susa.setText(translatedString("E"));
        }
    }

    //Method to Set Moon Planet Values
    public void setMoonData() {
        // Same two steps for the mo row from the Moon list. Here the Sun branch fills mosu.
        ArrayList<String> list = map1.get("Moon");
        if (list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                String in = list.get(j);

                if (in.equals("Sun")) {
                    mosu.setText(translatedString("F"));
                } else if (in.equals("Mars")) {
                    moma.setText(translatedString("F"));
                } else if (in.equals("Mercury")) {
                    mome.setText(translatedString("F"));
                } else if (in.equals("Jupiter")) {
                    moju.setText(translatedString("F"));
                } else if (in.equals("Venus")) {
                    move.setText(translatedString("F"));
                } else if (in.equals("Saturn")) {
                    mosa.setText(translatedString("F"));
                }
            }
        }

        // Empty mo cells, meaning planets not in the Moon list, become E.
        if (mosu.getText().equals("")) {
            mosu.setText(translatedString("E"));
        }

        if (moma.getText().equals("")) {
            moma.setText(translatedString("E"));
        }

        if (mome.getText().equals("")) {
            mome.setText(translatedString("E"));
        }

        if (moju.getText().equals("")) {
            moju.setText(translatedString("E"));
        }

        if (move.getText().equals("")) {
            move.setText(translatedString("E"));
        }

        if (mosa.getText().equals("")) {
            mosa.setText(translatedString("E"));
        }
    }

    //Method to Set Mars Planet Values
    public void setMarsData() {
        // Same scheme for the ma row. The branch order differs from setSunData, but since each
        // name matches one branch this changes nothing.
        ArrayList<String> list = map1.get("Mars");
        if (list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                String in = list.get(j);
                if (in.equals("Moon")) {
                    mamo.setText(translatedString("F"));
                } else if (in.equals("Sun")) {
                    masu.setText(translatedString("F"));
                } else if (in.equals("Mercury")) {
                    mame.setText(translatedString("F"));
                } else if (in.equals("Jupiter")) {
                    maju.setText(translatedString("F"));
                } else if (in.equals("Venus")) {
                    mave.setText(translatedString("F"));
                } else if (in.equals("Saturn")) {
                    masa.setText(translatedString("F"));
                }
            }
        }

        // Empty ma cells become E.
        if (mamo.getText().equals("")) {
            mamo.setText(translatedString("E"));
        }

        if (masu.getText().equals("")) {
            masu.setText(translatedString("E"));
        }

        if (mame.getText().equals("")) {
            mame.setText(translatedString("E"));
        }

        if (maju.getText().equals("")) {
            maju.setText(translatedString("E"));
        }

        if (mave.getText().equals("")) {
            mave.setText(translatedString("E"));
        }

        if (masa.getText().equals("")) {
            masa.setText(translatedString("E"));
        }
    }

    //Method to Set Mercury Planet Values
    public void setMercuryData() {
        // Same scheme for the me row from the Mercury list.
        ArrayList<String> list = map1.get("Mercury");
        if (list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                String in = list.get(j);
                if (in.equals("Moon")) {
                    memo.setText(translatedString("F"));
                } else if (in.equals("Mars")) {
                    mema.setText(translatedString("F"));
                } else if (in.equals("Sun")) {
                    mesu.setText(translatedString("F"));
                } else if (in.equals("Jupiter")) {
                    meju.setText(translatedString("F"));
                } else if (in.equals("Venus")) {
                    meve.setText(translatedString("F"));
                } else if (in.equals("Saturn")) {
                    mesa.setText(translatedString("F"));
                }
            }
        }

        // Empty me cells become E.
        if (memo.getText().equals("")) {
            memo.setText(translatedString("E"));
        }

        if (mema.getText().equals("")) {
            mema.setText(translatedString("E"));
        }

        if (mesu.getText().equals("")) {
            mesu.setText(translatedString("E"));
        }

        if (meju.getText().equals("")) {
            meju.setText(translatedString("E"));
        }

        if (meve.getText().equals("")) {
            meve.setText(translatedString("E"));
        }

        if (mesa.getText().equals("")) {
            mesa.setText(translatedString("E"));
        }
    }

    //Method to Set Jupiter Planet Values
    public void setJupiterData() {
        // Same scheme as setSunData, for the ju cells and the Jupiter list.
        ArrayList<String> list = map1.get("Jupiter");
        // As in the other rows, an empty list leaves every ju cell for the E pass below.
        if (list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                String in = list.get(j);
                if (in.equals("Moon")) {
                    jumo.setText(translatedString("F"));
                } else if (in.equals("Mars")) {
                    juma.setText(translatedString("F"));
                } else if (in.equals("Mercury")) {
                    jume.setText(translatedString("F"));
                } else if (in.equals("Sun")) {
                    jusu.setText(translatedString("F"));
                } else if (in.equals("Venus")) {
                    juve.setText(translatedString("F"));
                } else if (in.equals("Saturn")) {
                    jusa.setText(translatedString("F"));
                }
            }
        }

        // Empty ju cells become E.
        if (jumo.getText().equals("")) {
            jumo.setText(translatedString("E"));
        }

        if (juma.getText().equals("")) {
            juma.setText(translatedString("E"));
        }

        if (jume.getText().equals("")) {
            jume.setText(translatedString("E"));
        }

        if (jusu.getText().equals("")) {
            jusu.setText(translatedString("E"));
        }

        if (juve.getText().equals("")) {
            juve.setText(translatedString("E"));
        }

        if (jusa.getText().equals("")) {
            jusa.setText(translatedString("E"));
        }
    }

    //Method to Set Venus Planet Values
    public void setVenusData() {
        // Same scheme for the ve row from the Venus list.
        ArrayList<String> list = map1.get("Venus");
        if (list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                String in = list.get(j);
                if (in.equals("Moon")) {
                    vemo.setText(translatedString("F"));
                } else if (in.equals("Mars")) {
                    vema.setText(translatedString("F"));
                } else if (in.equals("Mercury")) {
                    veme.setText(translatedString("F"));
                } else if (in.equals("Jupiter")) {
                    veju.setText(translatedString("F"));
                } else if (in.equals("Sun")) {
                    vesu.setText(translatedString("F"));
                } else if (in.equals("Saturn")) {
                    vesa.setText(translatedString("F"));
                }
            }
        }

        // Empty ve cells become E.
        if (vemo.getText().equals("")) {
            vemo.setText(translatedString("E"));
        }

        if (vema.getText().equals("")) {
            vema.setText(translatedString("E"));
        }

        if (veme.getText().equals("")) {
            veme.setText(translatedString("E"));
        }

        if (veju.getText().equals("")) {
            veju.setText(translatedString("E"));
        }

        if (vesu.getText().equals("")) {
            vesu.setText(translatedString("E"));
        }

        if (vesa.getText().equals("")) {
            vesa.setText(translatedString("E"));
        }
    }

    //Method to Set Saturn Planet Values
    public void setSaturnData() {
        // Same scheme for the sa row from the Saturn list.
        ArrayList<String> list = map1.get("Saturn");
        if (list.size() > 0) {
            for (int j = 0; j < list.size(); j++) {
                String in = list.get(j);
                if (in.equals("Moon")) {
                    samo.setText(translatedString("F"));
                } else if (in.equals("Mars")) {
                    sama.setText(translatedString("F"));
                } else if (in.equals("Mercury")) {
                    same.setText(translatedString("F"));
                } else if (in.equals("Jupiter")) {
                    saju.setText(translatedString("F"));
                } else if (in.equals("Venus")) {
                    save.setText(translatedString("F"));
                } else if (in.equals("Sun")) {
                    sasu.setText(translatedString("F"));
                }
            }
        }

        // Empty sa cells become E.
        if (samo.getText().equals("")) {
            samo.setText(translatedString("E"));
        }

        if (sama.getText().equals("")) {
            sama.setText(translatedString("E"));
        }

        if (same.getText().equals("")) {
            same.setText(translatedString("E"));
        }

        if (saju.getText().equals("")) {
            saju.setText(translatedString("E"));
        }

        if (save.getText().equals("")) {
            save.setText(translatedString("E"));
        }

        if (sasu.getText().equals("")) {
            sasu.setText(translatedString("E"));
        }
    }

    //Method to find the string resource whose English text matches and return it in the selected language
    public String translatedString(String toTranslate) {
        // Finds the string resource whose English text equals toTranslate and returns that same
        // resource in the app language. A second Resources object pinned to English is built so
        // the match does not depend on the current locale. For example, "F" finds the resource
        // whose English value is "F" and returns its text in the selected language. Returns
        // toTranslate itself when no resource matches.
        Resources standardResources = getResources();
        // The English Resources object shares the app's assets and display metrics and differs
        // only in its locale.
        AssetManager assets = standardResources.getAssets();
        DisplayMetrics metrics = standardResources.getDisplayMetrics();
        Locale lcl = new Locale("en");
        // This changes the process-wide default Locale as well, not just the local Configuration.
        // The LocaleHelper.setLocale calls below reapply the stored language before returning.
        Locale.setDefault(lcl);
        Configuration conf = new Configuration(standardResources.getConfiguration());
        conf.locale = lcl;
        Resources defaultResources = new Resources(assets, metrics, conf);

        // Reflection lists every public static field of R.string. Java does not fix the order of
        // getFields, so if two resources share the same English text, which one is found first is
        // not fixed.
        Field[] fields = R.string.class.getFields();
        // find the first string in the project matching the string provided
        for (Field f : fields) {
            String name = f.getName();

            // Each field name is resolved to an id under this activity's package and read in
            // English. The scan costs one lookup per string resource on every call, and the fills
            // make at least 42 such calls.
            String s = defaultResources.getString(defaultResources.getIdentifier(name, "string", getActivity().getPackageName()));

            // Exact, case-sensitive match on the whole English value, so "F" does not match "f" or
            // "F ".
            if (s.equals(toTranslate)) {
                int rid = 0;
                try {
                    // The fields are static ints, so the object passed to getInt is ignored and
                    // the resource id is read directly. If the read fails, rid stays 0.
                    rid = f.getInt(R.string.class);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
                // The selected language is reapplied before the read, and on a miss below too.
                LocaleHelper.setLocale(getActivity(), strlan);
                // Read through getResources() after the language is restored, so the same resource
                // comes back in the selected language.
                return getResources().getString(rid);
            }
        }
        // A miss also restores the language, and the English input is shown as is.
        LocaleHelper.setLocale(getActivity(), strlan);
        return toTranslate;
    }

    //Method to Clear if i press b1 and again if i press b2 bcoz of same id's used for both b1 and b2
    public void clear() {
        //Clearing data for Redrawing
        map.clear();
        // Emptying map1 matters as well as map, because getLord only fills a planet's entry when
        // none exists. A stale list would otherwise survive into the next getmatri.
        map1.clear();
        // The 42 off-diagonal cells are set to empty text, which is the marker the set*Data
        // methods test for E. The seven diagonal cells are left untouched.
        sumo.setText("");
        suma.setText("");
        sume.setText("");
        suju.setText("");
        suve.setText("");
        susa.setText("");
        mosu.setText("");
        moma.setText("");
        mome.setText("");
        moju.setText("");
        move.setText("");
        mosa.setText("");
        masu.setText("");
        mamo.setText("");
        mame.setText("");
        maju.setText("");
        mave.setText("");
        masa.setText("");
        mesu.setText("");
        memo.setText("");
        mema.setText("");
        meju.setText("");
        meve.setText("");
        mesa.setText("");
        jusu.setText("");
        jumo.setText("");
        juma.setText("");
        jume.setText("");
        juve.setText("");
        jusa.setText("");
        vesu.setText("");
        vemo.setText("");
        vema.setText("");
        veme.setText("");
        veju.setText("");
        vesa.setText("");
        sasu.setText("");
        samo.setText("");
        sama.setText("");
        same.setText("");
        saju.setText("");
        save.setText("");
    }
}
