/*
 * Holds one time window: a start Date, an end as text, and nakshatra, rasi and rank strings, all
 * changeable through setters. MySalaryComp sorts these entries by the start Date.
 */
package com.gallenor.vapps.kundali.Classes_muhurt;

import java.util.Date;

public class Muhurta_data {

    private Date date;
    private String enddate;
    private String nakshatra;
    private String rasi ;
    private String rank;


    /**
     * Arguments are stored unchecked, in the order start, end, nakshatra, rasi, rank.
     */
    public Muhurta_data(Date date, String EndDate,String nakshatra,String rasi,String rank) {
        this.date = date;
        this.enddate = EndDate;
        this.nakshatra = nakshatra;
        this.rasi = rasi;
        this.rank = rank;
    }


    @Override
    public String toString() {
        // Only the start and end appear here, and the Date prints in its default toString form.
        return "Date: " + date +"--"+enddate;
    }

    public String getEnddate() {
        return enddate;
    }

    public String getNakshatra() {
        return nakshatra;
    }

    public String getRank() {
        return rank;
    }

    public String getRasi() {
        return rasi;
    }

    public Date getStartDate() {
        return date;
    }

    public void setEnddate(String enddate) {
        this.enddate = enddate;
    }

    public void setNakshatra(String nakshatra) {
        this.nakshatra = nakshatra;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setRasi(String rasi) {
        this.rasi = rasi;
    }

    public void setStartDate(Date date) {
        this.date = date;
    }
}
