/*
 * Holds a single int id, 0 until set, and is Serializable with no declared serialVersionUID.
 */
package com.cyletor.agr.model;

import java.io.Serializable;

public class ECMSColumnModel implements Serializable {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
