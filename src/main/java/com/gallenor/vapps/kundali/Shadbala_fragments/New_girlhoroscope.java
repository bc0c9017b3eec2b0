/*
 * Shows the chart of Marriage_Compatibility_activity.girlHoroscope as a grid of twelve rasi blocks
 * of nine TextViews each, with a spinner that switches between the Rasi and Navamsa charts. For
 * each chart the fragment empties the static lists on PlanetChartData, builds a PlanetChartData
 * and a Chart so that those lists get filled, and then walks the rasi list. Each planet entry goes
 * into the next free view of the block whose rasi name the entry contains. setIndex then writes
 * the house numbers 1 to 12 into the ninth view of each block, rotated so the count begins at the
 * rasi named by a start string on PlanetChartData. onCreateView does all of this once for Rasi,
 * and the item-selected listener repeats it for the picked chart once the user has touched the
 * spinner.
 */
package com.gallenor.vapps.kundali.Shadbala_fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.astrosoft.beans.PlanetChartData;
import app.astrosoft.consts.Varga;
import app.astrosoft.ui.AstroSoft;
import app.astrosoft.ui.comp.Chart;

import com.gallenor.vapps.kundali.Activity.Marriage_Compatibility_activity;
import com.gallenor.vapps.kundali.Classes.Fontsize;
import com.gallenor.vapps.kundali.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * setIndex reads the block fields and str_vargachart, so it can only run after onCreateView has
 * assigned them; both passes clear the shared working lists before they refill them.
 */
public class New_girlhoroscope extends Fragment {
    public static int screenSize_category;

    public String tag = "divisional charts";
    /**
     * Twelve blocks of nine views. Planet entries fill each block from view 1 upward, and view 9
     * is also the view setIndex writes the house number into. The rasi of each block is fixed only
     * by the if chains in the placement loops: block one is Meena, two Mesha, three Vrishabha,
     * four Mithuna, five Kumbha, six Kataka, seven Makara, eight Simha, nine Dhanus, ten Vrichika,
     * eleven Thula and twelve Kanya.
     */
    TextView heading_divisionalcharts, footertext, blockonetext1, blockonetext2, blockonetext3, blockonetext4, blockonetext5, blockonetext6, blockonetext7, blockonetext8, blockonetext9,
            blocktwotext1, blocktwotext2, blocktwotext3, blocktwotext4, blocktwotext5, blocktwotext6, blocktwotext7, blocktwotext8, blocktwotext9,
            blockthreetext1, blockthreetext2, blockthreetext3, blockthreetext4, blockthreetext5, blockthreetext6, blockthreetext7, blockthreetext8, blockthreetext9,
            blockfourtext1, blockfourtext2, blockfourtext3, blockfourtext4, blockfourtext5, blockfourtext6, blockfourtext7, blockfourtext8, blockfourtext9,
            blockfivetext1, blockfivetext2, blockfivetext3, blockfivetext4, blockfivetext5, blockfivetext6, blockfivetext7, blockfivetext8, blockfivetext9,
            blocksixtext1, blocksixtext2, blocksixtext3, blocksixtext4, blocksixtext5, blocksixtext6, blocksixtext7, blocksixtext8, blocksixtext9,
            blockseventext1, blockseventext2, blockseventext3, blockseventext4, blockseventext5, blockseventext6, blockseventext7, blockseventext8, blockseventext9,
            blockeighttext1, blockeighttext2, blockeighttext3, blockeighttext4, blockeighttext5, blockeighttext6, blockeighttext7, blockeighttext8, blockeighttext9,
            blockninetext1, blockninetext2, blockninetext3, blockninetext4, blockninetext5, blockninetext6, blockninetext7, blockninetext8, blockninetext9,
            blocktentext1, blocktentext2, blocktentext3, blocktentext4, blocktentext5, blocktentext6, blocktentext7, blocktentext8, blocktentext9,
            blockeleventext1, blockeleventext2, blockeleventext3, blockeleventext4, blockeleventext5, blockeleventext6, blockeleventext7, blockeleventext8, blockeleventext9,
            blocktwelvetext1, blocktwelvetext2, blocktwelvetext3, blocktwelvetext4, blocktwelvetext5, blocktwelvetext6, blocktwelvetext7, blocktwelvetext8, blocktwelvetext9;
    /**
     * Shows the name of the chart in view; only the selection handler sets it.
     */
    TextView centertext_divisional;
    Spinner spinner_boyhoroscope;
    AstroSoft astroSoft = new AstroSoft();

    /**
     * Each item is shown to the user and is also passed to Varga.valueOf, so it must match a Varga
     * constant name exactly. Its text also decides which placement loop runs and which start
     * string setIndex reads.
     */
    String[] array_spinner = {"Rasi", "Navamsa"};

    /**
     * Queues of free views, one per block. A placement takes the view at position 0 and then
     * removes it, so the next planet in the same rasi lands in the next view. Each pass rebuilds
     * them from the textarrayblock arrays.
     */
    List<TextView> list1, list2, list3, list4, list5, list6, list7, list8, list9, list10, list11, list12;
    ArrayAdapter<String> arrayAdapter;

    String[] rasiarray = {"Vrishabha", "Dhanus", "Simha", "Mithuna", "Kataka", "Kanya", "Meena", "Mesha", "Thula", "Vrichika"};

    String[] planet = {"Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Ra", "Ke", "As"};


    /**
     * Name of the chart being shown; setIndex uses it to choose between start_index_house and
     * start_index_house_other.
     */
    String str_vargachart;
    /**
     * Position, in setIndex's Meena-first list, of the rasi that gets house 1. It is a field, so
     * when the start string matches no rasi name it keeps its earlier value, which is 0 before the
     * first match.
     */
    int int_start_index;

    /**
     * The twelve house-number views reordered so that index 0 holds house 1. setIndex only appends
     * to it and then numbers positions 0 to 11, so it must be empty before each call, or the
     * numbers would go to views left from the last pass.
     */
    ArrayList<TextView> update_list_start_index = new ArrayList<TextView>();


    // set once the user touches the spinner, so the initial selection callback is ignored
    boolean ontouch = false;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflated without being attached; the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.boy_horoscope, container, false);

        // The first pass always shows Rasi, which matches the Varga.Rasi build below and the first
        // spinner item.
        str_vargachart = "Rasi";

        LinearLayout linearLayout = view.findViewById(R.id.linearlayout_divisional_boy);

        // Gives the chart area 55 percent of the height stored on Marriage_Compatibility_activity.
        // Multiplying before dividing keeps integer precision: a height of 1999 gives 109945 / 100
        // = 1099.
        linearLayout.getLayoutParams().height = (Marriage_Compatibility_activity.screenheight * 55) / 100;

        spinner_boyhoroscope = (Spinner) view.findViewById(R.id.spinner_boyhoroscope);

        centertext_divisional = (TextView) view.findViewById(R.id.centertext_divisional);

        // Every lookup must find its view, because the clearing loop below calls setText on all
        // 108 of them.
        blockonetext1 = view.findViewById(R.id.blockonetext1);
        blockonetext2 = view.findViewById(R.id.blockonetext2);
        blockonetext3 = view.findViewById(R.id.blockonetext3);
        blockonetext4 = view.findViewById(R.id.blockonetext4);
        blockonetext5 = view.findViewById(R.id.blockonetext5);
        blockonetext6 = view.findViewById(R.id.blockonetext6);
        blockonetext7 = view.findViewById(R.id.blockonetext7);
        blockonetext8 = view.findViewById(R.id.blockonetext8);
        blockonetext9 = view.findViewById(R.id.blockonetext9);


        blocktwotext1 = view.findViewById(R.id.blocktwotext1);
        blocktwotext2 = view.findViewById(R.id.blocktwotext2);
        blocktwotext3 = view.findViewById(R.id.blocktwotext3);
        blocktwotext4 = view.findViewById(R.id.blocktwotext4);
        blocktwotext5 = view.findViewById(R.id.blocktwotext5);
        blocktwotext6 = view.findViewById(R.id.blocktwotext6);
        blocktwotext7 = view.findViewById(R.id.blocktwotext7);
        blocktwotext8 = view.findViewById(R.id.blocktwotext8);
        blocktwotext9 = view.findViewById(R.id.blocktwotext9);

        blockthreetext1 = view.findViewById(R.id.blockthreetext1);
        blockthreetext2 = view.findViewById(R.id.blockthreetext2);
        blockthreetext3 = view.findViewById(R.id.blockthreetext3);
        blockthreetext4 = view.findViewById(R.id.blockthreetext4);
        blockthreetext5 = view.findViewById(R.id.blockthreetext5);
        blockthreetext6 = view.findViewById(R.id.blockthreetext6);
        blockthreetext7 = view.findViewById(R.id.blockthreetext7);
        blockthreetext8 = view.findViewById(R.id.blockthreetext8);
        blockthreetext9 = view.findViewById(R.id.blockthreetext9);

        blockfourtext1 = view.findViewById(R.id.blockfourtext1);
        blockfourtext2 = view.findViewById(R.id.blockfourtext2);
        blockfourtext3 = view.findViewById(R.id.blockfourtext3);
        blockfourtext4 = view.findViewById(R.id.blockfourtext4);
        blockfourtext5 = view.findViewById(R.id.blockfourtext5);
        blockfourtext6 = view.findViewById(R.id.blockfourtext6);
        blockfourtext7 = view.findViewById(R.id.blockfourtext7);
        blockfourtext8 = view.findViewById(R.id.blockfourtext8);
        blockfourtext9 = view.findViewById(R.id.blockfourtext9);

        blockfivetext1 = view.findViewById(R.id.blockfivetext1);
        blockfivetext2 = view.findViewById(R.id.blockfivetext2);
        blockfivetext3 = view.findViewById(R.id.blockfivetext3);
        blockfivetext4 = view.findViewById(R.id.blockfivetext4);
        blockfivetext5 = view.findViewById(R.id.blockfivetext5);
        blockfivetext6 = view.findViewById(R.id.blockfivetext6);
        blockfivetext7 = view.findViewById(R.id.blockfivetext7);
        blockfivetext8 = view.findViewById(R.id.blockfivetext8);
        blockfivetext9 = view.findViewById(R.id.blockfivetext9);

        blocksixtext1 = view.findViewById(R.id.blocksixtext1);
        blocksixtext2 = view.findViewById(R.id.blocksixtext2);
        blocksixtext3 = view.findViewById(R.id.blocksixtext3);
        blocksixtext4 = view.findViewById(R.id.blocksixtext4);
        blocksixtext5 = view.findViewById(R.id.blocksixtext5);
        blocksixtext6 = view.findViewById(R.id.blocksixtext6);
        blocksixtext7 = view.findViewById(R.id.blocksixtext7);
        blocksixtext8 = view.findViewById(R.id.blocksixtext8);
        blocksixtext9 = view.findViewById(R.id.blocksixtext9);

        blockseventext1 = view.findViewById(R.id.blockseventext1);
        blockseventext2 = view.findViewById(R.id.blockseventext2);
        blockseventext3 = view.findViewById(R.id.blockseventext3);
        blockseventext4 = view.findViewById(R.id.blockseventext4);
        blockseventext5 = view.findViewById(R.id.blockseventext5);
        blockseventext6 = view.findViewById(R.id.blockseventext6);
        blockseventext7 = view.findViewById(R.id.blockseventext7);
        blockseventext8 = view.findViewById(R.id.blockseventext8);
        blockseventext9 = view.findViewById(R.id.blockseventext9);

        blockeighttext1 = view.findViewById(R.id.blockeighttext1);
        blockeighttext2 = view.findViewById(R.id.blockeighttext2);
        blockeighttext3 = view.findViewById(R.id.blockeighttext3);
        blockeighttext4 = view.findViewById(R.id.blockeighttext4);
        blockeighttext5 = view.findViewById(R.id.blockeighttext5);
        blockeighttext6 = view.findViewById(R.id.blockeighttext6);
        blockeighttext7 = view.findViewById(R.id.blockeighttext7);
        blockeighttext8 = view.findViewById(R.id.blockeighttext8);
        blockeighttext9 = view.findViewById(R.id.blockeighttext9);

        blockninetext1 = view.findViewById(R.id.blockninetext1);
        blockninetext2 = view.findViewById(R.id.blockninetext2);
        blockninetext3 = view.findViewById(R.id.blockninetext3);
        blockninetext4 = view.findViewById(R.id.blockninetext4);
        blockninetext5 = view.findViewById(R.id.blockninetext5);
        blockninetext6 = view.findViewById(R.id.blockninetext6);
        blockninetext7 = view.findViewById(R.id.blockninetext7);
        blockninetext8 = view.findViewById(R.id.blockninetext8);
        blockninetext9 = view.findViewById(R.id.blockninetext9);

        blocktentext1 = view.findViewById(R.id.blocktentext1);
        blocktentext2 = view.findViewById(R.id.blocktentext2);
        blocktentext3 = view.findViewById(R.id.blocktentext3);
        blocktentext4 = view.findViewById(R.id.blocktentext4);
        blocktentext5 = view.findViewById(R.id.blocktentext5);
        blocktentext6 = view.findViewById(R.id.blocktentext6);
        blocktentext7 = view.findViewById(R.id.blocktentext7);
        blocktentext8 = view.findViewById(R.id.blocktentext8);
        blocktentext9 = view.findViewById(R.id.blocktentext9);

        blockeleventext1 = view.findViewById(R.id.blockeleventext1);
        blockeleventext2 = view.findViewById(R.id.blockeleventext2);
        blockeleventext3 = view.findViewById(R.id.blockeleventext3);
        blockeleventext4 = view.findViewById(R.id.blockeleventext4);
        blockeleventext5 = view.findViewById(R.id.blockeleventext5);
        blockeleventext6 = view.findViewById(R.id.blockeleventext6);
        blockeleventext7 = view.findViewById(R.id.blockeleventext7);
        blockeleventext8 = view.findViewById(R.id.blockeleventext8);
        blockeleventext9 = view.findViewById(R.id.blockeleventext9);

        blocktwelvetext1 = view.findViewById(R.id.blocktwelvetext1);
        blocktwelvetext2 = view.findViewById(R.id.blocktwelvetext2);
        blocktwelvetext3 = view.findViewById(R.id.blocktwelvetext3);
        blocktwelvetext4 = view.findViewById(R.id.blocktwelvetext4);
        blocktwelvetext5 = view.findViewById(R.id.blocktwelvetext5);
        blocktwelvetext6 = view.findViewById(R.id.blocktwelvetext6);
        blocktwelvetext7 = view.findViewById(R.id.blocktwelvetext7);
        blocktwelvetext8 = view.findViewById(R.id.blocktwelvetext8);
        blocktwelvetext9 = view.findViewById(R.id.blocktwelvetext9);


        // Fixed arrays of each block's views in order 1 to 9. They are never changed, so the
        // mutable queues can be rebuilt from them on every chart switch. That is also why the
        // selection listener can capture these effectively final locals.
        TextView[] textarrayblock1 = {

                blockonetext1, blockonetext2, blockonetext3, blockonetext4,
                blockonetext5, blockonetext6, blockonetext7, blockonetext8,
                blockonetext9
        };

        TextView[] textarrayblock2 = {
                blocktwotext1, blocktwotext2, blocktwotext3, blocktwotext4,
                blocktwotext5, blocktwotext6, blocktwotext7, blocktwotext8, blocktwotext9
        };


        TextView[] textarrayblock3 = {
                blockthreetext1, blockthreetext2, blockthreetext3, blockthreetext4,
                blockthreetext5, blockthreetext6, blockthreetext7, blockthreetext8, blockthreetext9

        };

        TextView[] textarrayblock4 = {
                blockfourtext1, blockfourtext2, blockfourtext3, blockfourtext4,
                blockfourtext5, blockfourtext6, blockfourtext7, blockfourtext8, blockfourtext9

        };

        TextView[] textarrayblock5 = {
                blockfivetext1, blockfivetext2, blockfivetext3, blockfivetext4,
                blockfivetext5, blockfivetext6, blockfivetext7, blockfivetext8,
                blockfivetext9
        };


        TextView[] textarrayblock6 = {
                blocksixtext1, blocksixtext2, blocksixtext3, blocksixtext4,
                blocksixtext5, blocksixtext6, blocksixtext7, blocksixtext8,
                blocksixtext9

        };


        TextView[] textarrayblock7 = {
                blockseventext1, blockseventext2, blockseventext3, blockseventext4,
                blockseventext5, blockseventext6, blockseventext7, blockseventext8, blockseventext9

        };

        TextView[] textarrayblock8 = {
                blockeighttext1, blockeighttext2, blockeighttext3, blockeighttext4,
                blockeighttext5, blockeighttext6, blockeighttext7, blockeighttext8, blockeighttext9
        };

        TextView[] textarrayblock9 = {
                blockninetext1, blockninetext2, blockninetext3, blockninetext4,
                blockninetext5, blockninetext6, blockninetext7, blockninetext8,
                blockninetext9
        };


        TextView[] textarrayblock10 = {
                blocktentext1, blocktentext2, blocktentext3, blocktentext4,
                blocktentext5, blocktentext6, blocktentext7, blocktentext8,
                blocktentext9
        };


        TextView[] textarrayblock11 = {
                blockeleventext1, blockeleventext2, blockeleventext3, blockeleventext4,
                blockeleventext5, blockeleventext6, blockeleventext7, blockeleventext8,
                blockeleventext9
        };


        TextView[] textarrayblock12 = {
                blocktwelvetext1, blocktwelvetext2, blocktwelvetext3, blocktwelvetext4,
                blocktwelvetext5, blocktwelvetext6, blocktwelvetext7, blocktwelvetext8, blocktwelvetext9
        };


        // setIndex appends to this list, and the fragment may build its view more than once, so it
        // starts empty here.
        update_list_start_index.clear();


        // The lists are static and so shared by every instance. They are emptied before the build
        // so that entries from an earlier chart, for this horoscope or another, do not reach the
        // loop below.
        PlanetChartData.array_VARGA_NAVAMSA_planet.clear();
        PlanetChartData.array_VARGA_NAVAMSA_rasi.clear();
        PlanetChartData.array_VARGA_RASI_planet.clear();
        PlanetChartData.array_VARGA_RASI_rasi.clear();


        // The arrays are copied into ArrayLists because Arrays.asList returns a fixed-size list
        // whose remove(0) throws UnsupportedOperationException. The copies hold the same TextView
        // objects, so setText through them changes the real views.
        list1 = new ArrayList<>(Arrays.asList(textarrayblock1));
        list2 = new ArrayList<>(Arrays.asList(textarrayblock2));
        list3 = new ArrayList<>(Arrays.asList(textarrayblock3));
        list4 = new ArrayList<>(Arrays.asList(textarrayblock4));
        list5 = new ArrayList<>(Arrays.asList(textarrayblock5));
        list6 = new ArrayList<>(Arrays.asList(textarrayblock6));
        list7 = new ArrayList<>(Arrays.asList(textarrayblock7));
        list8 = new ArrayList<>(Arrays.asList(textarrayblock8));
        list9 = new ArrayList<>(Arrays.asList(textarrayblock9));
        list10 = new ArrayList<>(Arrays.asList(textarrayblock10));
        list11 = new ArrayList<>(Arrays.asList(textarrayblock11));
        list12 = new ArrayList<>(Arrays.asList(textarrayblock12));

        // Blanks all nine views of all twelve blocks, the house-number view included, before any
        // text is written; i stays below 9 because each queue holds exactly nine views here.
        for (int i = 0; i < 9; i++) {
            list1.get(i).setText("");
            list2.get(i).setText("");
            list3.get(i).setText("");
            list4.get(i).setText("");
            list5.get(i).setText("");
            list6.get(i).setText("");
            list7.get(i).setText("");
            list8.get(i).setText("");
            list9.get(i).setText("");
            list10.get(i).setText("");
            list11.get(i).setText("");
            list12.get(i).setText("");
        }


        // building the chart fills the static PlanetChartData lists
        PlanetChartData planetChartDataObj = new PlanetChartData(Varga.Rasi, Marriage_Compatibility_activity.girlHoroscope.getPlanetaryInfo());
        new Chart(planetChartDataObj);


        // place each planet in the block of its rasi
        for (int i = 0; i < PlanetChartData.array_VARGA_RASI_rasi.size(); i++) {


            // Each rasi string is matched as a substring with contains. The rasi and planet lists
            // are read in step, so array_VARGA_RASI_planet.get(i) is the entry for rasi i, and the
            // planet list must be at least as long. For example, if entries 0 and 3 both contain
            // Mesha, entry 0 goes to blocktwotext1 and entry 3 to blocktwotext2. An entry that
            // names none of the twelve rasis is skipped and uses no view.
            if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Meena")) {
                list1.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                // Removing after writing keeps the next planet in this rasi from landing on the
                // same view. After nine removals the queue is empty, and a further get(0) would
                // throw IndexOutOfBoundsException.
                list1.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Mesha")) {

                list2.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                list2.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Vrishabha")) {
                list3.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                list3.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Mithuna")) {

                list4.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                list4.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Kumbha")) {

                // Kumbha goes to block five and Makara to block seven, so block numbers do not
                // follow zodiac order; setIndex's house_number_array is where that order is set
                // out.
                list5.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                list5.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Kataka")) {

                list6.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                list6.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Makara")) {

                list7.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                list7.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Simha")) {

                list8.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                list8.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Dhanus")) {

                list9.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                list9.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Vrichika")) {

                list10.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                list10.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Thula")) {

                list11.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                list11.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Kanya")) {

                list12.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                list12.remove(0);
            }

        }


        // Runs after placement, so the house number becomes the final text of each block's ninth
        // view.
        setIndex();


        // Adapter for the two chart names. Its getView passes the view built for the closed
        // spinner to Fontsize.setFontsize.
        arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.aoutotext, array_spinner) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);

                // Looks for android.R.id.text1 inside the row inflated from aoutotext, so that
                // layout has to give its TextView this id for Fontsize to receive it.
                TextView itemTextView = (TextView) view.findViewById(android.R.id.text1);
                Fontsize.setFontsize(itemTextView);
                return view;

            }


        };


        // Dropdown rows use the same layout but come from ArrayAdapter's getDropDownView, which
        // the override above leaves unchanged.
        arrayAdapter.setDropDownViewResource(R.layout.aoutotext);

        spinner_boyhoroscope.setAdapter(arrayAdapter);


        spinner_boyhoroscope.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // This is the only place the flag is set, and nothing in this class resets it.
                // After the first touch, every selection callback rebuilds the grid.
                ontouch = true;

                // Returning false leaves the touch unconsumed, so the spinner still handles it as
                // usual; the listener only records that a touch happened.
                return false;


            }
        });
        // Rebuilds the whole grid for the picked chart in the same order as onCreateView: reset
        // the queues, blank the views, clear the static lists, build the chart, place the planets,
        // and number the houses.
        spinner_boyhoroscope.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int pos, long l) {

                // Without a touch, the Rasi grid from onCreateView stays as it is and the center
                // text keeps its layout value.
                if (ontouch) {
                    // setIndex at the end of this block appends twelve more views, so this must be
                    // emptied first.
                    update_list_start_index.clear();
                    // Set before setIndex runs, because setIndex reads it to pick the start string
                    // for this chart.
                    str_vargachart = array_spinner[pos];

                    // Shows the picked chart name in the center of the grid.
                    centertext_divisional.setText(array_spinner[pos]);

                    // Fresh queues from the fixed arrays; the previous pass shortened the old ones
                    // with remove(0).
                    list1 = new ArrayList<>(Arrays.asList(textarrayblock1));
                    list2 = new ArrayList<>(Arrays.asList(textarrayblock2));
                    list3 = new ArrayList<>(Arrays.asList(textarrayblock3));
                    list4 = new ArrayList<>(Arrays.asList(textarrayblock4));
                    list5 = new ArrayList<>(Arrays.asList(textarrayblock5));
                    list6 = new ArrayList<>(Arrays.asList(textarrayblock6));
                    list7 = new ArrayList<>(Arrays.asList(textarrayblock7));
                    list8 = new ArrayList<>(Arrays.asList(textarrayblock8));
                    list9 = new ArrayList<>(Arrays.asList(textarrayblock9));
                    list10 = new ArrayList<>(Arrays.asList(textarrayblock10));
                    list11 = new ArrayList<>(Arrays.asList(textarrayblock11));
                    list12 = new ArrayList<>(Arrays.asList(textarrayblock12));

                    // Blanks every view so that planets from the previous chart do not remain in
                    // blocks where the new chart places none.
                    for (int i = 0; i < 9; i++) {
                        list1.get(i).setText("");
                        list2.get(i).setText("");
                        list3.get(i).setText("");
                        list4.get(i).setText("");
                        list5.get(i).setText("");
                        list6.get(i).setText("");
                        list7.get(i).setText("");
                        list8.get(i).setText("");
                        list9.get(i).setText("");
                        list10.get(i).setText("");
                        list11.get(i).setText("");
                        list12.get(i).setText("");
                    }

                    // Clearing the static lists before the new build keeps the previous chart's
                    // entries out of the placement loops below.
                    PlanetChartData.array_VARGA_NAVAMSA_planet.clear();
                    PlanetChartData.array_VARGA_NAVAMSA_rasi.clear();
                    PlanetChartData.array_VARGA_RASI_planet.clear();
                    PlanetChartData.array_VARGA_RASI_rasi.clear();


                    // Varga.valueOf turns the spinner text into the enum constant and throws
                    // IllegalArgumentException if the text names none. girlHoroscope on
                    // Marriage_Compatibility_activity must already be set, because
                    // getPlanetaryInfo is called on it.
                    PlanetChartData planetChartData = new PlanetChartData(Varga.valueOf(array_spinner[pos]), Marriage_Compatibility_activity.girlHoroscope.getPlanetaryInfo());
                    // The chart is not kept. Building it before the loops is what the
                    // loops below rely on, as noted in onCreateView.
                    new Chart(planetChartData);


                    // Neither spinner string contains the other, so exactly one of the two loops
                    // below runs for each item. This loop reads the RASI lists.
                    if (array_spinner[pos].contains("Rasi")) {

                        // Same block mapping and queue rule as the loop in onCreateView.
                        for (int i = 0; i < PlanetChartData.array_VARGA_RASI_rasi.size(); i++) {


                            if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Meena")) {
                                list1.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list1.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Mesha")) {

                                list2.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list2.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Vrishabha")) {
                                list3.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list3.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Mithuna")) {

                                list4.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list4.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Kumbha")) {

                                list5.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list5.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Kataka")) {

                                list6.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list6.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Makara")) {

                                list7.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list7.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Simha")) {

                                list8.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list8.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Dhanus")) {

                                list9.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list9.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Vrichika")) {

                                list10.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list10.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Thula")) {

                                list11.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list11.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(i).contains("Kanya")) {

                                list12.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(i));
                                list12.remove(0);
                            }

                        }
                    }


                    // The Navamsa loop uses the same twelve block assignments but reads the
                    // NAVAMSA lists that the build above filled.
                    if (array_spinner[pos].contains("Navamsa")) {

                        for (int i = 0; i < PlanetChartData.array_VARGA_NAVAMSA_rasi.size(); i++) {


                            // An entry containing Meena goes into block one's queue. Because of
                            // remove(0), the second Meena entry lands in blockonetext2, and so on.
                            if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Meena")) {
                                list1.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list1.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Mesha")) {

                                list2.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list2.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Vrishabha")) {
                                list3.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list3.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Mithuna")) {

                                list4.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list4.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kumbha")) {

                                list5.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list5.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kataka")) {

                                list6.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list6.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Makara")) {

                                list7.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list7.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Simha")) {

                                list8.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list8.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Dhanus")) {

                                list9.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list9.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Vrichika")) {

                                list10.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list10.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Thula")) {

                                list11.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list11.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(i).contains("Kanya")) {

                                list12.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(i));
                                list12.remove(0);
                            }

                        }


                    }


                    // str_vargachart now names the picked chart, so setIndex numbers from
                    // start_index_house for Rasi and from start_index_house_other for Navamsa.
                    setIndex();


                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The returned view already holds the filled and numbered Rasi grid.
        return view;
    }


    // numbers the houses, starting from the ascendant's rasi
    public void setIndex() {
        // The ninth views in zodiac order starting at Meena: blocks 1, 2, 3, 4, 6, 8, 12, 11, 10,
        // 9, 7, 5. By the placement chains these hold Meena, Mesha, Vrishabha, Mithuna, Kataka,
        // Simha, Kanya, Thula, Vrichika, Dhanus, Makara and Kumbha, so index k of this list is the
        // rasi that an int_start_index of k stands for.
        TextView[] house_number_array = {
                blockonetext9, blocktwotext9,
                blockthreetext9, blockfourtext9,
                blocksixtext9, blockeighttext9,
                blocktwelvetext9, blockeleventext9,
                blocktentext9, blockninetext9,
                blockseventext9, blockfivetext9
        };

        ArrayList<TextView> list = new ArrayList<>(Arrays.asList(house_number_array));


        // Matched with contains, so any name without Rasi in it, here Navamsa, takes the else
        // branch.
        if (str_vargachart.contains("Rasi")) {


            // Maps the start rasi name to its index in the Meena-first list, from Mesha 1 through
            // Kumbha 11. Meena, at index 0, has no case here and is handled by the separate branch
            // below.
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
            }

            // Rotation: first the views from int_start_index to the end, then the ones before it,
            // so the start rasi comes first. With Kataka, index 4, list[4..11] (Kataka to Kumbha)
            // become houses 1 to 8 and list[0..3] (Meena to Mithuna) become houses 9 to 12.
            if (!PlanetChartData.start_index_house.contains("Meena")) {

                for (int i = int_start_index; i < list.size(); i++) {

                    update_list_start_index.add(list.get(i));
                }

                for (int i = 0; i < int_start_index; i++) {

                    update_list_start_index.add(list.get(i));

                }

                // i runs from 1 to 12 while j runs from 0 to 11. This writes the right views only
                // if update_list_start_index was empty on entry and now holds exactly these
                // twelve.
                for (int i = 1, j = 0; j < list.size(); i++, j++) {
                    update_list_start_index.get(j).setText("" + i);
                }

            }


            // A Meena start needs no rotation, because the list already begins with Meena. Its
            // block gets 1 and Kumbha's gets 12, the same result as rotating by a start index of
            // 0.
            if (PlanetChartData.start_index_house.contains("Meena")) {

                for (int i = 1, j = 0; j < list.size(); i++, j++) {
                    list.get(j).setText("" + i);
                }
            }


        } else {


            // Same name-to-index mapping as the Rasi branch, but read from
            // start_index_house_other, the string this method uses for every chart other than
            // Rasi.
            if (PlanetChartData.start_index_house_other.contains("Mesha")) {
                int_start_index = 1;
            } else if (PlanetChartData.start_index_house_other.contains("Vrishabha")) {
                int_start_index = 2;
            } else if (PlanetChartData.start_index_house_other.contains("Mithuna")) {
                int_start_index = 3;
            } else if (PlanetChartData.start_index_house_other.contains("Kataka")) {
                int_start_index = 4;
            } else if (PlanetChartData.start_index_house_other.contains("Simha")) {
                int_start_index = 5;
            } else if (PlanetChartData.start_index_house_other.contains("Kanya")) {
                int_start_index = 6;
            } else if (PlanetChartData.start_index_house_other.contains("Thula")) {
                int_start_index = 7;
            } else if (PlanetChartData.start_index_house_other.contains("Vrichika")) {
                int_start_index = 8;
            } else if (PlanetChartData.start_index_house_other.contains("Dhanus")) {
                int_start_index = 9;
            } else if (PlanetChartData.start_index_house_other.contains("Makara")) {
                int_start_index = 10;
            } else if (PlanetChartData.start_index_house_other.contains("Kumbha")) {
                int_start_index = 11;
            }


            // Same rotation as above. With Thula at index 7, Thula's block gets 1, Kumbha's 5,
            // Meena's 6 and Kanya's 12.
            if (!PlanetChartData.start_index_house_other.contains("Meena")) {

                for (int i = int_start_index; i < list.size(); i++) {

                    update_list_start_index.add(list.get(i));
                }

                for (int i = 0; i < int_start_index; i++) {

                    update_list_start_index.add(list.get(i));

                }

                for (int i = 1, j = 0; j < list.size(); i++, j++) {
                    update_list_start_index.get(j).setText("" + i);
                }

            }


            // As in the Rasi branch, a Meena start numbers the list in its stored order.
            if (PlanetChartData.start_index_house_other.contains("Meena")) {

                for (int i = 1, j = 0; j < list.size(); i++, j++) {
                    list.get(j).setText("" + i);
                }
            }


        }

    }


}
