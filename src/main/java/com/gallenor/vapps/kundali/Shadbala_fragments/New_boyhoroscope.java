/*
 * Draws a twelve-block horoscope grid for the horoscope held in
 * Marriage_Compatibility_activity.boyHoroscope, first as the Rasi chart and then as whichever of
 * Rasi or Navamsa the user picks from a spinner. Each draw clears the static lists in
 * PlanetChartData and builds a Chart so those lists fill with parallel rasi-name and planet-text
 * entries. Each planet text then goes into the next free TextView of the block that stands for its
 * rasi. setIndex then numbers the houses by writing 1 to 12 into the ninth TextView of each block,
 * counting from the rasi named in a PlanetChartData start-house string. The working lists, the
 * chosen chart name and the rotated label list are fields shared by onCreateView, the spinner
 * listener and setIndex, so each redraw resets them before placing text.
 */
package com.gallenor.vapps.kundali.Shadbala_fragments;

import android.os.Bundle;
import android.util.Log;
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

public class New_boyhoroscope extends Fragment {
    public static int screenSize_category;
    public String tag = "divisional charts";
    /**
     * Twelve blocks of nine TextViews each; block n is filled through list n, and setIndex writes
     * the house number into the ninth view of every block.
     */
    TextView blockonetext1, blockonetext2, blockonetext3, blockonetext4,
            blockonetext5, blockonetext6, blockonetext7, blockonetext8, blockonetext9;
    TextView blocktwotext1, blocktwotext2, blocktwotext3, blocktwotext4, blocktwotext5, blocktwotext6, blocktwotext7,
            blocktwotext8, blocktwotext9;
    TextView blockthreetext1, blockthreetext2, blockthreetext3, blockthreetext4, blockthreetext5, blockthreetext6,
            blockthreetext7, blockthreetext8, blockthreetext9;
    TextView blockfourtext1, blockfourtext2, blockfourtext3, blockfourtext4, blockfourtext5, blockfourtext6,
            blockfourtext7, blockfourtext8, blockfourtext9;
    TextView blockfivetext1, blockfivetext2, blockfivetext3, blockfivetext4, blockfivetext5, blockfivetext6,
            blockfivetext7, blockfivetext8, blockfivetext9;
    TextView blocksixtext1, blocksixtext2, blocksixtext3, blocksixtext4, blocksixtext5, blocksixtext6, blocksixtext7,
            blocksixtext8, blocksixtext9;
    TextView blockseventext1, blockseventext2, blockseventext3, blockseventext4, blockseventext5, blockseventext6,
            blockseventext7, blockseventext8, blockseventext9;
    TextView blockeighttext1, blockeighttext2, blockeighttext3, blockeighttext4, blockeighttext5, blockeighttext6,
            blockeighttext7, blockeighttext8, blockeighttext9;
    TextView blockninetext1, blockninetext2, blockninetext3, blockninetext4, blockninetext5, blockninetext6,
            blockninetext7, blockninetext8, blockninetext9;
    TextView blocktentext1, blocktentext2, blocktentext3, blocktentext4, blocktentext5, blocktentext6, blocktentext7,
            blocktentext8, blocktentext9;
    TextView blockeleventext1, blockeleventext2, blockeleventext3, blockeleventext4, blockeleventext5, blockeleventext6,
            blockeleventext7, blockeleventext8, blockeleventext9;
    TextView blocktwelvetext1, blocktwelvetext2, blocktwelvetext3, blocktwelvetext4, blocktwelvetext5, blocktwelvetext6,
            blocktwelvetext7, blocktwelvetext8, blocktwelvetext9;
    TextView footertext;
    TextView heading_divisionalcharts;
    TextView centertext_divisional;
    Spinner spinner_boyhoroscope;
    ArrayAdapter<String> arrayAdapter;
    /**
     * Name of the chart now shown, "Rasi" or "Navamsa"; setIndex reads it to choose between
     * PlanetChartData.start_index_house and start_index_house_other.
     */
    String str_vargachart;
    /**
     * Working copies of the twelve block arrays, used as queues: placing a planet writes into the
     * head view and removes it, so the next planet of the same rasi lands in the following slot. A
     * draw leaves them shortened, so they are rebuilt from the block arrays before every redraw.
     */
    List<TextView> list1, list2, list3, list4, list5, list6, list7, list8, list9, list10, list11, list12;
    /**
     * Set by the spinner's touch listener and never reset; until it is true, onItemSelected does
     * nothing.
     */
    boolean ontouch = false;
    /**
     * Position of the first house's rasi in setIndex's label list, from 0 for Meena to 11 for
     * Kumbha; being a field, it keeps its last value when the start-house string matches no rasi.
     */
    int int_start_index;
    AstroSoft astroSoft = new AstroSoft();
    /**
     * Spinner entries; each selected entry is passed to Varga.valueOf, so every entry must equal a
     * Varga constant name exactly or valueOf throws IllegalArgumentException.
     */
    String[] array_spinner = {"Rasi", "Navamsa"};
    String[] rasiarray = {"Vrishabha", "Dhanus", "Simha", "Mithuna", "Kataka", "Kanya", "Meena", "Mesha", "Thula", "Vrichika"};
    String[] planet = {"Su", "Mo", "Ma", "Me", "Ju", "Ve", "Sa", "Ra", "Ke", "As"};
    /**
     * Rotated house-label views built by setIndex; setIndex appends to it and numbers its first
     * twelve entries, so it must be empty before each call, which is why onCreateView and
     * onItemSelected clear it first.
     */
    ArrayList<TextView> update_list_start_index = new ArrayList<>();

    /**
     * Inflates the grid, sizes it, looks up all 108 slot TextViews, draws the Rasi chart with its
     * house numbers, and installs the spinner that redraws the grid on a user choice.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootview = inflater.inflate(R.layout.boy_horoscope, container, false);
        str_vargachart = "Rasi";

        // Container for the twelve blocks; its height comes from the static screenheight of
        // Marriage_Compatibility_activity, so a value still at 0 gives a zero-height grid.
        LinearLayout linearLayout = rootview.findViewById(R.id.linearlayout_divisional_boy);
        ViewGroup.LayoutParams layoutparams = linearLayout.getLayoutParams();
        int height = Marriage_Compatibility_activity.screenheight;
        // Multiplying before dividing keeps integer precision: a height of 1999 gives 109945 / 100
        // = 1099, where dividing first would give 19 * 55 = 1045.
        layoutparams.height = (55 * height) / 100;

        spinner_boyhoroscope = rootview.findViewById(R.id.spinner_boyhoroscope);
        centertext_divisional = rootview.findViewById(R.id.centertext_divisional);
        blockonetext1 = rootview.findViewById(R.id.blockonetext1);
        blockonetext2 = rootview.findViewById(R.id.blockonetext2);
        blockonetext3 = rootview.findViewById(R.id.blockonetext3);
        blockonetext4 = rootview.findViewById(R.id.blockonetext4);
        blockonetext5 = rootview.findViewById(R.id.blockonetext5);
        blockonetext6 = rootview.findViewById(R.id.blockonetext6);
        blockonetext7 = rootview.findViewById(R.id.blockonetext7);
        blockonetext8 = rootview.findViewById(R.id.blockonetext8);
        blockonetext9 = rootview.findViewById(R.id.blockonetext9);
        blocktwotext1 = rootview.findViewById(R.id.blocktwotext1);
        blocktwotext2 = rootview.findViewById(R.id.blocktwotext2);
        blocktwotext3 = rootview.findViewById(R.id.blocktwotext3);
        blocktwotext4 = rootview.findViewById(R.id.blocktwotext4);
        blocktwotext5 = rootview.findViewById(R.id.blocktwotext5);
        blocktwotext6 = rootview.findViewById(R.id.blocktwotext6);
        blocktwotext7 = rootview.findViewById(R.id.blocktwotext7);
        blocktwotext8 = rootview.findViewById(R.id.blocktwotext8);
        blocktwotext9 = rootview.findViewById(R.id.blocktwotext9);
        blockthreetext1 = rootview.findViewById(R.id.blockthreetext1);
        blockthreetext2 = rootview.findViewById(R.id.blockthreetext2);
        blockthreetext3 = rootview.findViewById(R.id.blockthreetext3);
        blockthreetext4 = rootview.findViewById(R.id.blockthreetext4);
        blockthreetext5 = rootview.findViewById(R.id.blockthreetext5);
        blockthreetext6 = rootview.findViewById(R.id.blockthreetext6);
        blockthreetext7 = rootview.findViewById(R.id.blockthreetext7);
        blockthreetext8 = rootview.findViewById(R.id.blockthreetext8);
        blockthreetext9 = rootview.findViewById(R.id.blockthreetext9);
        blockfourtext1 = rootview.findViewById(R.id.blockfourtext1);
        blockfourtext2 = rootview.findViewById(R.id.blockfourtext2);
        blockfourtext3 = rootview.findViewById(R.id.blockfourtext3);
        blockfourtext4 = rootview.findViewById(R.id.blockfourtext4);
        blockfourtext5 = rootview.findViewById(R.id.blockfourtext5);
        blockfourtext6 = rootview.findViewById(R.id.blockfourtext6);
        blockfourtext7 = rootview.findViewById(R.id.blockfourtext7);
        blockfourtext8 = rootview.findViewById(R.id.blockfourtext8);
        blockfourtext9 = rootview.findViewById(R.id.blockfourtext9);
        blockfivetext1 = rootview.findViewById(R.id.blockfivetext1);
        blockfivetext2 = rootview.findViewById(R.id.blockfivetext2);
        blockfivetext3 = rootview.findViewById(R.id.blockfivetext3);
        blockfivetext4 = rootview.findViewById(R.id.blockfivetext4);
        blockfivetext5 = rootview.findViewById(R.id.blockfivetext5);
        blockfivetext6 = rootview.findViewById(R.id.blockfivetext6);
        blockfivetext7 = rootview.findViewById(R.id.blockfivetext7);
        blockfivetext8 = rootview.findViewById(R.id.blockfivetext8);
        blockfivetext9 = rootview.findViewById(R.id.blockfivetext9);
        blocksixtext1 = rootview.findViewById(R.id.blocksixtext1);
        blocksixtext2 = rootview.findViewById(R.id.blocksixtext2);
        blocksixtext3 = rootview.findViewById(R.id.blocksixtext3);
        blocksixtext4 = rootview.findViewById(R.id.blocksixtext4);
        blocksixtext5 = rootview.findViewById(R.id.blocksixtext5);
        blocksixtext6 = rootview.findViewById(R.id.blocksixtext6);
        blocksixtext7 = rootview.findViewById(R.id.blocksixtext7);
        blocksixtext8 = rootview.findViewById(R.id.blocksixtext8);
        blocksixtext9 = rootview.findViewById(R.id.blocksixtext9);
        blockseventext1 = rootview.findViewById(R.id.blockseventext1);
        blockseventext2 = rootview.findViewById(R.id.blockseventext2);
        blockseventext3 = rootview.findViewById(R.id.blockseventext3);
        blockseventext4 = rootview.findViewById(R.id.blockseventext4);
        blockseventext5 = rootview.findViewById(R.id.blockseventext5);
        blockseventext6 = rootview.findViewById(R.id.blockseventext6);
        blockseventext7 = rootview.findViewById(R.id.blockseventext7);
        blockseventext8 = rootview.findViewById(R.id.blockseventext8);
        blockseventext9 = rootview.findViewById(R.id.blockseventext9);
        blockeighttext1 = rootview.findViewById(R.id.blockeighttext1);
        blockeighttext2 = rootview.findViewById(R.id.blockeighttext2);
        blockeighttext3 = rootview.findViewById(R.id.blockeighttext3);
        blockeighttext4 = rootview.findViewById(R.id.blockeighttext4);
        blockeighttext5 = rootview.findViewById(R.id.blockeighttext5);
        blockeighttext6 = rootview.findViewById(R.id.blockeighttext6);
        blockeighttext7 = rootview.findViewById(R.id.blockeighttext7);
        blockeighttext8 = rootview.findViewById(R.id.blockeighttext8);
        blockeighttext9 = rootview.findViewById(R.id.blockeighttext9);
        blockninetext1 = rootview.findViewById(R.id.blockninetext1);
        blockninetext2 = rootview.findViewById(R.id.blockninetext2);
        blockninetext3 = rootview.findViewById(R.id.blockninetext3);
        blockninetext4 = rootview.findViewById(R.id.blockninetext4);
        blockninetext5 = rootview.findViewById(R.id.blockninetext5);
        blockninetext6 = rootview.findViewById(R.id.blockninetext6);
        blockninetext7 = rootview.findViewById(R.id.blockninetext7);
        blockninetext8 = rootview.findViewById(R.id.blockninetext8);
        blockninetext9 = rootview.findViewById(R.id.blockninetext9);
        blocktentext1 = rootview.findViewById(R.id.blocktentext1);
        blocktentext2 = rootview.findViewById(R.id.blocktentext2);
        blocktentext3 = rootview.findViewById(R.id.blocktentext3);
        blocktentext4 = rootview.findViewById(R.id.blocktentext4);
        blocktentext5 = rootview.findViewById(R.id.blocktentext5);
        blocktentext6 = rootview.findViewById(R.id.blocktentext6);
        blocktentext7 = rootview.findViewById(R.id.blocktentext7);
        blocktentext8 = rootview.findViewById(R.id.blocktentext8);
        blocktentext9 = rootview.findViewById(R.id.blocktentext9);
        blockeleventext1 = rootview.findViewById(R.id.blockeleventext1);
        blockeleventext2 = rootview.findViewById(R.id.blockeleventext2);
        blockeleventext3 = rootview.findViewById(R.id.blockeleventext3);
        blockeleventext4 = rootview.findViewById(R.id.blockeleventext4);
        blockeleventext5 = rootview.findViewById(R.id.blockeleventext5);
        blockeleventext6 = rootview.findViewById(R.id.blockeleventext6);
        blockeleventext7 = rootview.findViewById(R.id.blockeleventext7);
        blockeleventext8 = rootview.findViewById(R.id.blockeleventext8);
        blockeleventext9 = rootview.findViewById(R.id.blockeleventext9);
        blocktwelvetext1 = rootview.findViewById(R.id.blocktwelvetext1);
        blocktwelvetext2 = rootview.findViewById(R.id.blocktwelvetext2);
        blocktwelvetext3 = rootview.findViewById(R.id.blocktwelvetext3);
        blocktwelvetext4 = rootview.findViewById(R.id.blocktwelvetext4);
        blocktwelvetext5 = rootview.findViewById(R.id.blocktwelvetext5);
        blocktwelvetext6 = rootview.findViewById(R.id.blocktwelvetext6);
        blocktwelvetext7 = rootview.findViewById(R.id.blocktwelvetext7);
        blocktwelvetext8 = rootview.findViewById(R.id.blocktwelvetext8);
        blocktwelvetext9 = rootview.findViewById(R.id.blocktwelvetext9);
        // Fixed per-block arrays in slot order; the spinner listener captures them so each redraw
        // can rebuild list1 to list12 with all nine slots.
        TextView[] textarrayblock1 = {blockonetext1, blockonetext2, blockonetext3, blockonetext4, blockonetext5,
                blockonetext6, blockonetext7, blockonetext8, blockonetext9};
        TextView[] textarrayblock2 = {blocktwotext1, blocktwotext2, blocktwotext3, blocktwotext4, blocktwotext5,
                blocktwotext6, blocktwotext7, blocktwotext8, blocktwotext9};
        TextView[] textarrayblock3 = {blockthreetext1, blockthreetext2, blockthreetext3, blockthreetext4, blockthreetext5,
                blockthreetext6, blockthreetext7, blockthreetext8, blockthreetext9};
        TextView[] textarrayblock4 = {blockfourtext1, blockfourtext2, blockfourtext3, blockfourtext4, blockfourtext5,
                blockfourtext6, blockfourtext7, blockfourtext8, blockfourtext9};
        TextView[] textarrayblock5 = {blockfivetext1, blockfivetext2, blockfivetext3, blockfivetext4, blockfivetext5,
                blockfivetext6, blockfivetext7, blockfivetext8, blockfivetext9};
        TextView[] textarrayblock6 = {blocksixtext1, blocksixtext2, blocksixtext3, blocksixtext4, blocksixtext5,
                blocksixtext6, blocksixtext7, blocksixtext8, blocksixtext9};
        TextView[] textarrayblock7 = {blockseventext1, blockseventext2, blockseventext3, blockseventext4, blockseventext5,
                blockseventext6, blockseventext7, blockseventext8, blockseventext9};
        TextView[] textarrayblock8 = {blockeighttext1, blockeighttext2, blockeighttext3, blockeighttext4, blockeighttext5,
                blockeighttext6, blockeighttext7, blockeighttext8, blockeighttext9};
        TextView[] textarrayblock9 = {blockninetext1, blockninetext2, blockninetext3, blockninetext4, blockninetext5,
                blockninetext6, blockninetext7, blockninetext8, blockninetext9};
        TextView[] textarrayblock10 = {blocktentext1, blocktentext2, blocktentext3, blocktentext4, blocktentext5,
                blocktentext6, blocktentext7, blocktentext8, blocktentext9};
        TextView[] textarrayblock11 = {blockeleventext1, blockeleventext2, blockeleventext3, blockeleventext4, blockeleventext5,
                blockeleventext6, blockeleventext7, blockeleventext8, blockeleventext9};
        TextView[] textarrayblock12 = {blocktwelvetext1, blocktwelvetext2, blocktwelvetext3, blocktwelvetext4, blocktwelvetext5,
                blocktwelvetext6, blocktwelvetext7, blocktwelvetext8, blocktwelvetext9};
        // Clears the static chart lists before Chart refills them, so the placement loops read
        // only the entries this Chart adds.
        PlanetChartData.array_VARGA_NAVAMSA_planet.clear();
        PlanetChartData.array_VARGA_NAVAMSA_rasi.clear();
        PlanetChartData.array_VARGA_RASI_planet.clear();
        PlanetChartData.array_VARGA_RASI_rasi.clear();
        // The fragment can outlive its view; when onCreateView runs again, labels from the earlier
        // view would otherwise sit in front of the new ones and take the numbers.
        update_list_start_index.clear();

        // Wrapped in ArrayList because the list from Arrays.asList is fixed-size and would throw
        // UnsupportedOperationException on the remove calls below.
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

        // Blanks all 108 slots, label views included, so only placed planet text and house numbers
        // show.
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

        // The chart fills the static PlanetChartData lists as a side effect
        new Chart(new PlanetChartData(Varga.Rasi, Marriage_Compatibility_activity.boyHoroscope.getPlanetaryInfo()));
        // Logs the Navamsa list size at error level; the placement below reads only the Rasi list
        // pair.
        Log.e("boy horoscope ", "" + PlanetChartData.array_VARGA_NAVAMSA_rasi.size());
        // Entry j of array_VARGA_RASI_rasi names the rasi and entry j of array_VARGA_RASI_planet
        // is the text shown for it, so the planet list must be at least as long as the rasi list.
        // A rasi entry holding none of the twelve names is skipped. A block takes at most nine
        // entries, since get(0) on an emptied list throws IndexOutOfBoundsException. Example: if
        // entries 0 and 2 both contain "Simha", their texts go into blockeighttext1 and
        // blockeighttext2.
        for (int j = 0; j < PlanetChartData.array_VARGA_RASI_rasi.size(); j++) {
            // Block mapping used by every placement loop: list1 Meena, list2 Mesha, list3
            // Vrishabha, list4 Mithuna, list5 Kumbha, list6 Kataka, list7 Makara, list8 Simha,
            // list9 Dhanus, list10 Vrichika, list11 Thula, list12 Kanya; setIndex's label order
            // relies on this same mapping.
            if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Meena")) {
                list1.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                // Dropping the filled view makes the next Meena entry land in the following slot
                // of block one.
                list1.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Mesha")) {
                list2.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                list2.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Vrishabha")) {
                list3.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                list3.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Mithuna")) {
                list4.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                list4.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Kumbha")) {
                list5.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                list5.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Kataka")) {
                list6.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                list6.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Makara")) {

                list7.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                list7.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Simha")) {

                list8.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                list8.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Dhanus")) {
                list9.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                list9.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Vrichika")) {

                list10.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                list10.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Thula")) {

                list11.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                list11.remove(0);
            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Kanya")) {

                list12.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));

                list12.remove(0);
            }

        }

        // str_vargachart is still "Rasi" here, so the numbering reads start_index_house.
        setIndex();
        // Spinner adapter over array_spinner that applies the app's font size to each item it
        // builds.
        arrayAdapter = new ArrayAdapter<String>(getContext(), R.layout.aoutotext, array_spinner) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {

                // Only the closed spinner's item view passes through this override; ArrayAdapter
                // builds drop-down rows in getDropDownView, which does not call getView.
                View view = super.getView(position, convertView, parent);
                TextView itemvalue = view.findViewById(android.R.id.text1);
                // Applied on every getView call, so a reused convertView gets the font size again
                // as well.
                Fontsize.setFontsize(itemvalue);
                return view;
            }
        };
        // Drop-down rows use the same aoutotext layout as the closed view.
        arrayAdapter.setDropDownViewResource(R.layout.aoutotext);
        spinner_boyhoroscope.setAdapter(arrayAdapter);
        spinner_boyhoroscope.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Returning false leaves the event to the spinner so it still opens; the flag only
                // marks that later selections follow a user touch.
                ontouch = true;
                return false;
            }
        });

        spinner_boyhoroscope.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            // Redraws the grid for the chosen chart, first undoing each piece of state the
            // previous draw left: the label list, the shortened working lists, the slot texts and
            // the static chart lists.
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Ignore the selection fired on setup; react only after the user touched the spinner
                if (ontouch) {
                    // setIndex appends its rotation and numbers the first twelve entries, so
                    // leftovers here would receive the numbers instead of the new order.
                    update_list_start_index.clear();
                    // Also decides which start-house string setIndex reads.
                    str_vargachart = array_spinner[i];
                    // The centre label shows the chosen chart name.
                    centertext_divisional.setText(array_spinner[i]);
                    // The previous draw removed views from these lists; fresh copies from the
                    // block arrays restore all nine slots per block.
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

                    // Blanks every slot, label views included, before the new chart is placed and
                    // renumbered.
                    for (int k = 0; k < 9; k++) {
                        list1.get(k).setText("");
                        list2.get(k).setText("");
                        list3.get(k).setText("");
                        list4.get(k).setText("");
                        list5.get(k).setText("");
                        list6.get(k).setText("");
                        list7.get(k).setText("");
                        list8.get(k).setText("");
                        list9.get(k).setText("");
                        list10.get(k).setText("");
                        list11.get(k).setText("");
                        list12.get(k).setText("");
                    }

                    // Cleared so only entries from the Chart built next are read.
                    PlanetChartData.array_VARGA_NAVAMSA_planet.clear();
                    PlanetChartData.array_VARGA_NAVAMSA_rasi.clear();
                    PlanetChartData.array_VARGA_RASI_planet.clear();
                    PlanetChartData.array_VARGA_RASI_rasi.clear();
                    // valueOf maps the entry to a Varga constant; "Rasi" gives the same chart kind
                    // that onCreateView draws.
                    new Chart(new PlanetChartData(Varga.valueOf(array_spinner[i]), Marriage_Compatibility_activity.boyHoroscope.getPlanetaryInfo()));

                    // Same placement as in onCreateView, reading the Rasi list pair.
                    if (array_spinner[i].contains("Rasi")) {
                        for (int j = 0; j < PlanetChartData.array_VARGA_RASI_rasi.size(); j++) {
                            if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Meena")) {
                                list1.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list1.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Mesha")) {
                                list2.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list2.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Vrishabha")) {
                                list3.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list3.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Mithuna")) {
                                list4.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list4.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Kumbha")) {
                                list5.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list5.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Kataka")) {
                                list6.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list6.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Makara")) {

                                list7.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list7.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Simha")) {

                                list8.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list8.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Dhanus")) {
                                list9.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list9.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Vrichika")) {

                                list10.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list10.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Thula")) {

                                list11.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list11.remove(0);
                            } else if (PlanetChartData.array_VARGA_RASI_rasi.get(j).contains("Kanya")) {

                                list12.get(0).setText(PlanetChartData.array_VARGA_RASI_planet.get(j));
                                list12.remove(0);
                            }
                        }
                    }

                    // Same block mapping and queue rule as the Rasi branch, but reading the
                    // Navamsa pair of static lists.
                    if (array_spinner[i].contains("Navamsa")) {
                        for (int j = 0; j < PlanetChartData.array_VARGA_NAVAMSA_rasi.size(); j++) {
                            if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Meena")) {
                                list1.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list1.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Mesha")) {
                                list2.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list2.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Vrishabha")) {
                                list3.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list3.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Mithuna")) {
                                list4.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list4.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Kumbha")) {
                                list5.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list5.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Kataka")) {
                                list6.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list6.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Makara")) {

                                list7.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list7.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Simha")) {

                                list8.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list8.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Dhanus")) {
                                list9.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list9.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Vrichika")) {

                                list10.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list10.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Thula")) {

                                list11.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list11.remove(0);
                            } else if (PlanetChartData.array_VARGA_NAVAMSA_rasi.get(j).contains("Kanya")) {

                                list12.get(0).setText(PlanetChartData.array_VARGA_NAVAMSA_planet.get(j));
                                list12.remove(0);
                            }
                        }
                    }
                    // For "Navamsa" the numbering reads start_index_house_other; for "Rasi" it
                    // reads start_index_house.
                    setIndex();
                }
            }

            // No redraw; the grid keeps the last chart drawn.
            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        // The grid is already filled and numbered when the view is returned.
        return rootview;
    }

    /**
     * Writes 1 to 12 into the twelve label views so that 1 lands in the block of the start rasi
     * and the count runs on in rasi order, wrapping from Kumbha back to Meena. It appends to
     * update_list_start_index, so callers must clear that list first. Position k in
     * list_start_index equals the int_start_index value given to that rasi, which is what lets one
     * index drive both the mapping and the rotation.
     */
    public void setIndex() {

        // House number labels, ordered Meena, Mesha, ..., Kumbha
        ArrayList<TextView> list_start_index = new ArrayList<>(Arrays.asList(blockonetext9, blocktwotext9, blockthreetext9, blockfourtext9,
                blocksixtext9, blockeighttext9, blocktwelvetext9, blockeleventext9, blocktentext9,
                blockninetext9, blockseventext9, blockfivetext9));
        // The Rasi chart reads start_index_house and every other chart reads
        // start_index_house_other; both branches otherwise run the same steps.
        if (str_vargachart.contains("Rasi")) {
            // Maps the start rasi to its position in list_start_index. Meena has no case because
            // its position 0 needs no rotation; a string naming none of the twelve leaves
            // int_start_index as it was.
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

            // Rotation: positions int_start_index to 11 come first, then 0 up to int_start_index -
            // 1, giving twelve views in house order. Example: for "Simha", int_start_index is 5,
            // so Simha's label gets 1, Kanya 2, and so on to Kumbha 7, then Meena 8 through Kataka
            // 12.
            if (!PlanetChartData.start_index_house.contains("Meena")) {

                for (int z = int_start_index; z < list_start_index.size(); z++) {
                    update_list_start_index.add(list_start_index.get(z));
                }

                for (int x = 0; x < int_start_index; x++) {
                    update_list_start_index.add(list_start_index.get(x));
                }

                // Numbers the first twelve entries of the rotated list, which are this call's
                // views only when the list was empty on entry.
                int y = 1;
                for (int i = 0; i < list_start_index.size(); i++) {
                    update_list_start_index.get(i).setText("" + y);
                    y++;
                }
            }
            // Position 0 is Meena, so the unrotated order already gives Meena 1 through Kumbha 12;
            // update_list_start_index stays empty in this case.
            if (PlanetChartData.start_index_house.contains("Meena")) {
                int y = 1;
                for (int i = 0; i < list_start_index.size(); i++) {
                    list_start_index.get(i).setText("" + y);
                    y++;
                }
            }


        } else {
            // Same mapping as the Rasi branch; int_start_index is shared by both branches, so an
            // unmatched string here keeps the value from the previous call, whichever chart that
            // was.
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

            // Same rotation; for "Mesha", int_start_index is 1, giving Mesha 1 through Kumbha 11
            // and Meena 12.
            if (!PlanetChartData.start_index_house_other.contains("Meena")) {
                for (int z = int_start_index; z < list_start_index.size(); z++) {
                    update_list_start_index.add(list_start_index.get(z));
                }

                for (int x = 0; x < int_start_index; x++) {
                    update_list_start_index.add(list_start_index.get(x));
                }

                // Numbers the first twelve entries of the rotated list, as in the Rasi branch.
                int y = 1;
                for (int i = 0; i < list_start_index.size(); i++) {
                    update_list_start_index.get(i).setText("" + y);
                    y++;
                }
            }
            // Meena as the start needs no rotation, so the labels are numbered in list_start_index
            // order.
            if (PlanetChartData.start_index_house_other.contains("Meena")) {
                int y = 1;
                for (int i = 0; i < list_start_index.size(); i++) {
                    list_start_index.get(i).setText("" + y);
                    y++;
                }
            }
        }


    }
}
