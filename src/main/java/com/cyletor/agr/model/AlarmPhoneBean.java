/*
 * Holds a contact name and phone number under an integer id, exposed through plain getters and
 * setters with no format check on the phone string.
 */
package com.cyletor.agr.model;

public class AlarmPhoneBean {
    private int id;
    private String contact;
    private String contactPhone;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }
}
