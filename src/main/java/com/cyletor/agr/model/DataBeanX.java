/*
 * Plain mutable holder of four string fields and four int fields. Each field has a matching getter
 * and setter, with no validation, defaults or derived values.
 */
package com.cyletor.agr.model;

public class DataBeanX {
    private String csq;
    private String ah;
    private String at;
    /**
     * The int fields read as 0 and the string fields as null until a setter runs, so an unset
     * value cannot be told apart from a real zero.
     */
    private int mode;
    private int ppos;
    private int psize;
    private String rain;
    private int type;

    public String getCsq() {
        return csq;
    }

    public void setCsq(String csq) {
        this.csq = csq;
    }

    public String getAh() {
        return ah;
    }

    public void setAh(String ah) {
        this.ah = ah;
    }

    public String getAt() {
        return at;
    }

    public void setAt(String at) {
        this.at = at;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getPpos() {
        return ppos;
    }

    public void setPpos(int ppos) {
        this.ppos = ppos;
    }

    public int getPsize() {
        return psize;
    }

    public void setPsize(int psize) {
        this.psize = psize;
    }

    public String getRain() {
        return rain;
    }

    public void setRain(String rain) {
        this.rain = rain;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
