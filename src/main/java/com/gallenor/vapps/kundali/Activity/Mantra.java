/*
 * Holds a heading and a mantra line as plain strings, set through either constructor or the
 * setters; nothing is checked, so either may be null.
 */
package com.gallenor.vapps.kundali.Activity;

public class Mantra {
    String Heading;
    String mantraLine;

    public Mantra() {
    }

    public Mantra(String heading, String mantraLine) {
        Heading = heading;
        this.mantraLine = mantraLine;
    }

    public String getHeading() {
        return Heading;
    }

    public String getMantraLine() {
        return mantraLine;
    }

    public void setHeading(String heading) {
        Heading = heading;
    }

    public void setMantraLine(String mantraLine) {
        this.mantraLine = mantraLine;
    }
}
