/*
 * Holds a list of DetailsBean entries; the setter keeps the caller's list itself, not a copy.
 */
package com.cyletor.agr.model;

import java.util.List;

public class PlantingStandardPlanTemplateBean {
    private List<DetailsBean> details;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }
}
