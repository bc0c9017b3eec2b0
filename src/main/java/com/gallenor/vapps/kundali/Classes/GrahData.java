/*
 * Carries the result of Grah.getPlanets: three planet lists, the ishta planet and remedy text. The
 * constructor keeps the given list references, not copies, so later changes to those lists show
 * through the getters.
 */
package com.gallenor.vapps.kundali.Classes;

import java.util.ArrayList;

public class GrahData {
    ArrayList<String> ausu=new ArrayList<>();
    ArrayList<String> inausu=new ArrayList<>();
    ArrayList<String> neutral=new ArrayList<>();
    String ishta="";
    String remedies="";

    public GrahData(ArrayList<String> ausu, ArrayList<String> inausu, ArrayList<String> neutral, String ishta,String remedies) {
        this.ausu = ausu;
        this.inausu = inausu;
        this.neutral = neutral;
        this.ishta = ishta;
        this.remedies = remedies;
    }

    public ArrayList<String> getAusu() {
        return ausu;
    }

    public ArrayList<String> getInausu() {
        return inausu;
    }

    public String getIshta() {
        return ishta;
    }

    public ArrayList<String> getNeutral() {
        return neutral;
    }

    public String getRemedies() {
        return remedies;
    }
}
