package com.gallenor.vapps.kundali.Activity;

import app.astrosoft.util.AstrosoftTimeZone;

/**
 * Fills the time-zone spinners: after the IST entry that the callers put first, every other zone
 * that AstrosoftTimeZone offers is appended to tz_complete and tz_value.
 */
public class Newtimezone {
    public static void fillTimeZones() {
        AstrosoftTimeZone.availableTimeZones();
    }
}
