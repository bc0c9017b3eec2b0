/*
 * Holds a row for each of nine planets, made of a header cell followed by nine two-letter pair
 * labels. The rows are exposed through a static map keyed by the planet's full name. Building an
 * instance copies each array into an ArrayList, and setHashmap publishes that instance's lists in
 * the static hashMap.
 */
package com.gallenor.vapps.kundali.Classes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class DasaArray {

        /**
         * Every row is the same fixed cycle Su, Mo, Ma, Ra, Ju, Sa, Me, Ke, Ve, rotated to start
         * at its own planet. The Moon row, for example, runs Mo/Mo, Mo/Ma, and so on to Mo/Su.
         * Index 0 is the header text, so pair k sits at index k.
         */
        public String sunarray[] = {"  Dasa  ", "Su/Su","Su/Mo","Su/Ma","Su/Ra","Su/Ju","Su/Sa","Su/Me","Su/Ke","Su/Ve"};
        String moonarray[] = {"  Dasa  ", "Mo/Mo","Mo/Ma","Mo/Ra","Mo/Ju","Mo/Sa","Mo/Me","Mo/Ke","Mo/Ve","Mo/Su"};
        String venusarray[] = {"  Dasa  ", "Ve/Ve","Ve/Su","Ve/Mo","Ve/Ma","Ve/Ra","Ve/Ju","Ve/Sa","Ve/Me","Ve/Ke"};
        String marsarray[] = {"  Dasa  ","Ma/Ma","Ma/Ra","Ma/Ju","Ma/Sa","Ma/Me","Ma/Ke","Ma/Ve","Ma/Su","Ma/Mo"};
        String rahuarray[] = {"  Dasa  ","Ra/Ra","Ra/Ju","Ra/Sa","Ra/Me","Ra/Ke","Ra/Ve","Ra/Su","Ra/Mo","Ra/Ma"};
        String jupiterarray[] = {"  Dasa  ","Ju/Ju","Ju/Sa","Ju/Me","Ju/Ke","Ju/Ve","Ju/Su","Ju/Mo","Ju/Ma","Ju/Ra"};
        String saturnarray[] = {"  Dasa  ","Sa/Sa","Sa/Me","Sa/Ke","Sa/Ve","Sa/Su","Sa/Mo","Sa/Ma","Sa/Ra","Sa/Ju"};
        String mercuryarray[] = {"  Dasa  ","Me/Me","Me/Ke","Me/Ve","Me/Su","Me/Mo","Me/Ma","Me/Ra","Me/Ju","Me/Sa"};
        String ketuarray[] = {"  Dasa  ","Ke/Ke","Ke/Ve","Ke/Su","Ke/Mo","Ke/Ma","Ke/Ra","Ke/Ju","Ke/Sa","Ke/Me"};


        /**
         * These lists rely on the arrays above being initialised first, because field initialisers
         * run in textual order. Each list is a copy, so changing a list does not change its array.
         */
        ArrayList<String> arrayListmoon = new ArrayList<>(Arrays.asList(moonarray));
        ArrayList<String> arrayListsun = new ArrayList<>(Arrays.asList(sunarray));
        ArrayList<String> arrayListmars = new ArrayList<>(Arrays.asList(marsarray));
        ArrayList<String> arrayListmercury = new ArrayList<>(Arrays.asList(mercuryarray));
        ArrayList<String> arrayListjupiter = new ArrayList<>(Arrays.asList(jupiterarray));
        ArrayList<String> arrayListvenus = new ArrayList<>(Arrays.asList(venusarray));
        ArrayList<String> arrayListsaturn = new ArrayList<>(Arrays.asList(saturnarray));
        ArrayList<String> arrayListrahu = new ArrayList<>(Arrays.asList(rahuarray));
        ArrayList<String> arrayListketu = new ArrayList<>(Arrays.asList(ketuarray));


        /**
         * Null until setHashmap runs; each call replaces it with a new map that points at the
         * calling instance's lists.
         */
        public static HashMap<String, ArrayList<String>> hashMap;
        public DasaArray(){}

        public void setHashmap(){
                hashMap = new HashMap<String, ArrayList<String>>();
                hashMap.put("Moon", arrayListmoon);
                hashMap.put("Sun", arrayListsun);
                hashMap.put("Mars", arrayListmars);
                hashMap.put("Mercury", arrayListmercury);
                hashMap.put("Jupiter", arrayListjupiter);
                hashMap.put("Venus", arrayListvenus);
                hashMap.put("Saturn", arrayListsaturn);
                hashMap.put("Rahu", arrayListrahu);
                hashMap.put("Ketu", arrayListketu);

        }
}
