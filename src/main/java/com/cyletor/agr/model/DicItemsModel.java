/*
 * Holds three Strings (typecode, typename and typepid), each null until set, with accessors that
 * neither check nor trim values; compare codes with equals, not ==.
 */
package com.cyletor.agr.model;

public class DicItemsModel {
    private String typecode;
    private String typename;
    private String typepid;

    public String getTypecode() {
        return typecode;
    }

    public void setTypecode(String typecode) {
        this.typecode = typecode;
    }

    public String getTypename() {
        return typename;
    }

    public void setTypename(String typename) {
        this.typename = typename;
    }

    public String getTypepid() {
        return typepid;
    }

    public void setTypepid(String typepid) {
        this.typepid = typepid;
    }
}
