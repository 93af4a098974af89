package com.cyletor.agr.model;

import lombok.Getter;
import lombok.Setter;

/**
 * Lombok generates a getter and setter for every field. All fields are int and default to 0,
 * except ie, which is a String and stays null until set.
 */
@Getter
@Setter
public class VentilationSettingModel {


    /**
     * bplevel : 0
     * clshum : 0
     * clstemp : 0
     * ctrlm : 0
     * ctype : 0
     * dehum : 0
     * devcnt : 0
     * devid : 0
     * dirct : 0
     * ehour : 0
     * emin : 0
     * htalarm : 0
     * htfresh : 0
     * ie : s
     * lmtemp : 0
     * loglvl : 0
     * master : 0
     * maxcur : 0
     * mcount : 0
     * mincur : 0
     * mtype : 0
     * ollevel : 0
     * opnhum : 0
     * opntemp : 0
     * optemp : 0
     * overlap : 0
     * panid : 0
     * phtm : 0
     * psize : 0
     * shour : 0
     * smin : 0
     * stlevel : 0
     * txpower : 0
     */

    private int bplevel;
    private int clshum;
    private int clstemp;
    private int ctrlm;
    private int ctype;
    private int dehum;
    private int devcnt;
    private int devid;
    private int dirct;
    private int ehour;
    private int emin;
    private int htalarm;
    private int htfresh;
    /**
     * ie is the only non-int field here. The sample above shows a letter rather than a number for
     * it.
     */
    private String ie;
    private int lmtemp;
    private int loglvl;
    private int master;
    private int maxcur;
    private int mcount;
    private int mincur;
    private int mtype;
    private int ollevel;
    private int opnhum;
    private int opntemp;
    private int optemp;
    private int overlap;
    private int panid;
    private int phtm;
    private int psize;
    private int shour;
    private int smin;
    private int stlevel;
    private int txpower;

}
