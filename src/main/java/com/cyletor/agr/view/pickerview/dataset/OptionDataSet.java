package com.cyletor.agr.view.pickerview.dataset;

import java.util.List;

/**
 * One option of an OptionPicker column; its subs fill the next column.
 */
public interface OptionDataSet {

    /** Text shown in the picker column. */
    CharSequence getCharSequence();

    /** Value that identifies the option. */
    String getValue();

    /** Options of the next column for this option; null or empty when there are none. */
    List<? extends OptionDataSet> getSubs();
}
