/*
 * An ArrayList whose add(index, element) accepts an index past the end by padding with nulls
 * first; a negative index simply appends the element.
 */
package com.gallenor.vapps.kundali.Classes;

import java.util.ArrayList;

public class Arraylistanysize<E> extends ArrayList<E> {
    @Override
    public void add(int index, E element) {
        if (index < 0 || index > size()) {
            // pad with nulls up to the index, then append

            int emptyCount = index - size();
            for(int i=0; i<emptyCount; i++){
                super.add(null);
            }
            super.add(element);
        }
        else super.add(index, element);
    }
}
