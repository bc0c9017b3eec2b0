/*
 * Orders Muhurta_data entries by ascending start Date, and throws if an entry's start date is
 * null.
 */
package com.gallenor.vapps.kundali.Classes_muhurt;

import java.util.Comparator;

public class MySalaryComp implements Comparator<Muhurta_data> {

    @Override
    public int compare(Muhurta_data dt1, Muhurta_data dt2) {
        return dt1.getStartDate().compareTo(dt2.getStartDate());
    }

}
