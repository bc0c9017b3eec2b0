/*
 * Holds twelve String fields with plain getters and setters and no validation; every field starts
 * null until it is set.
 */
package com.gallenor.vapps.kundali.Classes;

public class UserData
{
    /**
     * Every value, including the numeric-looking ones, is stored as text with no parsing or format
     * check, so callers must convert and validate it themselves.
     */
    String id, uname,udob,utime,uampm,ucity,ulat,ulong,unorth,ueast,utinezone,ustr;

    /**
     * Lists every field except id, so two records that differ only in id print the same.
     */
    @Override
    public String toString() {
        return "UserData{" +
                "uname='" + uname + '\'' +
                ", udob='" + udob + '\'' +
                ", utime='" + utime + '\'' +
                ", uampm='" + uampm + '\'' +
                ", ucity='" + ucity + '\'' +
                ", ulat='" + ulat + '\'' +
                ", ulong='" + ulong + '\'' +
                ", unorth='" + unorth + '\'' +
                ", ueast='" + ueast + '\'' +
                ", utinezone='" + utinezone + '\'' +
                ", ustr='" + ustr + '\'' +
                '}';
    }

    /**
     * Getters return the stored reference, which is null for any field never set.
     */
    public String getId() {
        return id;
    }

    public String getUampm() {
        return uampm;
    }

    public String getUcity() {
        return ucity;
    }

    public String getUdob() {
        return udob;
    }

    public String getUeast() {
        return ueast;
    }

    public String getUlat() {
        return ulat;
    }

    public String getUlong() {
        return ulong;
    }

    public String getUname() {
        return uname;
    }

    public String getUnorth() {
        return unorth;
    }

    public String getUstr() {
        return ustr;
    }

    public String getUtime() {
        return utime;
    }

    public String getUtinezone() {
        return utinezone;
    }

    /**
     * Setters accept any value, null included, and overwrite the previous one without checks.
     */
    public void setId(String id) {
        this.id = id;
    }

    public void setUampm(String uampm) {
        this.uampm = uampm;
    }

    public void setUcity(String ucity) {
        this.ucity = ucity;
    }

    public void setUdob(String udob) {
        this.udob = udob;
    }

    public void setUeast(String ueast) {
        this.ueast = ueast;
    }

    public void setUlat(String ulat) {
        this.ulat = ulat;
    }

    public void setUlong(String ulong) {
        this.ulong = ulong;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public void setUnorth(String unorth) {
        this.unorth = unorth;
    }

    public void setUstr(String ustr) {
        this.ustr = ustr;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }

    public void setUtinezone(String utinezone) {
        this.utinezone = utinezone;
    }
}
