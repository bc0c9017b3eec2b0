/*
 * Empties, in one call, the static result lists held by PlanetChartData, PlanetaryInfo,
 * Ashtavarga, HousePosition, SwissHelper and ShadBala. The lists are cleared in place rather than
 * replaced, so code already holding a reference to one sees it empty afterwards. The class keeps
 * no state of its own, and clearArraylist reads only those static fields.
 */
package com.gallenor.vapps.kundali.Classes;

import app.astrosoft.beans.HousePosition;
import app.astrosoft.beans.PlanetChartData;
import app.astrosoft.beans.PlanetaryInfo;
import app.astrosoft.core.Ashtavarga;
import app.astrosoft.core.ShadBala;
import app.astrosoft.util.SwissHelper;

public class Clear_Arraylist {

        public Clear_Arraylist(){}
        /**
         * Each clear() runs on a static field, so every list named here must already be
         * initialised. A null one throws NullPointerException, and the lists after it stay
         * uncleared. Sixty-four lists are cleared in all: 4 + 5 + 6 + 5 + 10 from the first five
         * classes, plus 34 from ShadBala.
         */
        public void clearArraylist(){

                PlanetChartData.array_VARGA_RASI_planet.clear();
                PlanetChartData.array_VARGA_RASI_rasi.clear();
                PlanetChartData.array_VARGA_NAVAMSA_planet.clear();
                PlanetChartData.array_VARGA_NAVAMSA_rasi.clear();

                // Five PlanetaryInfo lists for planet, longitude, rasi, jaimini karak and
                // nakshatra pada positions, named as the fields read.
                PlanetaryInfo.arayplanet_planetry_pos.clear();
                PlanetaryInfo.araylong_planetry_pos.clear();
                PlanetaryInfo.arayrasi_planetry_pos.clear();
                PlanetaryInfo.arayjaimini_karak_planetry_pos.clear();
                PlanetaryInfo.araynakstr_pada_planetry_pos.clear();

                Ashtavarga.arraylist_ashtvarg1st_blcok.clear();
                Ashtavarga.arraylist_ekathipathya.clear();
                Ashtavarga.arraylist_trikona.clear();
                Ashtavarga.arraylist_sarvaashtvarg1st_blcok.clear();
                Ashtavarga.arraylist_grahaguna.clear();
                Ashtavarga.arraylist_rasiguna.clear();

                HousePosition.arraybhava_bhavaposition.clear();
                HousePosition.arraylength_bhavaposition.clear();
                HousePosition.arrayend_bhavaposition.clear();
                HousePosition.arraymid_bhavaposition.clear();
                HousePosition.arraystart_bhavaposition.clear();

                // Ten SwissHelper lists: one for dates and one each for Sun, Moon, Mars, Mercury,
                // Jupiter, Saturn, Rahu, Ketu and Venus.
                SwissHelper.arraylist_date.clear();
                SwissHelper.arraylist_sun.clear();
                SwissHelper.arraylist_moon.clear();
                SwissHelper.arraylist_mars.clear();
                SwissHelper.arraylist_Mercury.clear();
                SwissHelper.arraylist_Jupiter.clear();
                SwissHelper.arraylist_Saturn.clear();
                SwissHelper.arraylist_Rahu.clear();
                SwissHelper.arraylist_Ketu.clear();
                SwissHelper.arraylist_Venus.clear();


                // ShadBala contributes 34 lists in four groups: 13 summary lists, 5 sthana, 9 kala
                // and 7 bhavbala. Any new ShadBala list that needs resetting must also be added
                // here, or its contents survive this call.
                ShadBala.arrayList_shadbala_residential.clear();
                ShadBala.arrayList_shadbala_sthana.clear();
                ShadBala.arrayList_shadbala_dig.clear();
                ShadBala.arrayList_shadbala_kala.clear();
                ShadBala.arrayList_shadbala_drik.clear();
                ShadBala.arrayList_shadbala_chesta.clear();
                ShadBala.arrayList_shadbala_naisargik.clear();
                ShadBala.arrayList_shadbala_shadbala.clear();
                ShadBala.arrayList_shadbala_rupa.clear();
                ShadBala.arrayList_shadbala_balapercent.clear();
                ShadBala.arrayList_shadbala_rank.clear();
                ShadBala.arrayList_shadbala_ishta.clear();
                ShadBala.arrayList_shadbala_kashta.clear();

                ShadBala.arrayList_sthana_ochcha.clear();
                ShadBala.arrayList_sthana_kendra.clear();
                ShadBala.arrayList_sthana_drekkan.clear();
                ShadBala.arrayList_sthana_saptvargaja.clear();
                ShadBala.arrayList_sthana_ojayugmarasy.clear();

                ShadBala.arrayList_kala_paksha.clear();
                ShadBala.arrayList_kala_tribhaga.clear();
                ShadBala.arrayList_kala_abd.clear();
                ShadBala.arrayList_kala_masa.clear();
                ShadBala.arrayList_kala_vara.clear();
                ShadBala.arrayList_kala_hora.clear();
                ShadBala.arrayList_kala_natonnat.clear();
                ShadBala.arrayList_kala_ayana.clear();
                ShadBala.arrayList_kala_yuddha.clear();

                ShadBala.arrayList_bhavbala_bhava.clear();
                ShadBala.arrayList_bhavbala_bhava_adhipati.clear();
                ShadBala.arrayList_bhavbala_bhava_dig.clear();
                ShadBala.arrayList_bhavbala_bhava_drishti.clear();
                ShadBala.arrayList_bhavbala_bhava_bala.clear();
                ShadBala.arrayList_bhavbala_bhava_rupa.clear();
                ShadBala.arrayList_bhavbala_bhava_rank.clear();


        }
    }
