/*
 * Pairs a disease name with a selection flag; the name setter returns the bean, so creating and
 * naming it can chain in one expression.
 */
package com.cyletor.agr.model;

public class DiseaseBean {
    private String diseaseName;
    private boolean IsSelect;

    public String getDiseaseName() {
        return diseaseName;
    }

    public DiseaseBean setDiseaseName(String diseaseName) {
        this.diseaseName = diseaseName;
        return this;
    }

    public boolean isSelect() {
        return IsSelect;
    }

    public void setSelect(boolean select) {
        IsSelect = select;
    }
}
