package com.cyletor.agr.model;

import java.util.List;

/**
 * Wraps a list of AlrmlstBean. The list stays null until set, so callers check before iterating.
 */
public class AlarmBean {

    private int alrmlcn;
    private int type;
    private List<AlrmlstBean> alrmlst;

    public int getAlrmlcn() {
        return alrmlcn;
    }

    public void setAlrmlcn(int alrmlcn) {
        this.alrmlcn = alrmlcn;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<AlrmlstBean> getAlrmlst() {
        return alrmlst;
    }

    public void setAlrmlst(List<AlrmlstBean> alrmlst) {
        this.alrmlst = alrmlst;
    }
}
