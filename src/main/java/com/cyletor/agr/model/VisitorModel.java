/*
 * Groups a visitor's name and phone number with a list of AuthDetailModel entries. The list is
 * stored and returned as the same reference and is null until setAuthDetails runs, so callers must
 * handle both a null list and changes made through a shared reference.
 */
package com.cyletor.agr.model;

import java.util.List;

public class VisitorModel {
    private String visitorName;
    private String phoneNumber;
    private List<AuthDetailModel> authDetails;

    public String getVisitorName() {
        return visitorName;
    }

    public void setVisitorName(String visitorName) {
        this.visitorName = visitorName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public List<AuthDetailModel> getAuthDetails() {
        return authDetails;
    }

    public void setAuthDetails(List<AuthDetailModel> authDetails) {
        this.authDetails = authDetails;
    }
}
