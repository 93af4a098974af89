// Plain stand-in for MPAndroidChart 3.1 (a chart renderer): labels axis value i with the i-th text (rounded to the
// nearest index; "" outside the list).
package com.github.mikephil.charting.formatter;

import java.util.Collection;

public class IndexAxisValueFormatter extends ValueFormatter {

    private String[] values = new String[0];

    public IndexAxisValueFormatter() {
    }

    public IndexAxisValueFormatter(String[] values) {
        if (values != null) this.values = values;
    }

    public IndexAxisValueFormatter(Collection<String> values) {
        if (values != null) this.values = values.toArray(new String[0]);
    }

    @Override
    public String getFormattedValue(float value) {
        int index = Math.round(value);
        if (index < 0 || index >= values.length || values[index] == null) return "";
        return values[index];
    }

    public String[] getValues() {
        return values;
    }

    public void setValues(String[] values) {
        this.values = values == null ? new String[0] : values;
    }
}
