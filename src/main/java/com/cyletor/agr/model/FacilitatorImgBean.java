/*
 * Holds a single name string with a getter and setter.
 */
package com.cyletor.agr.model;

public class FacilitatorImgBean {
    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
