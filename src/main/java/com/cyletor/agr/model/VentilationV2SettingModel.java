package com.cyletor.agr.model;

import java.io.Serializable;

import lombok.Getter;
import lombok.Setter;

/**
 * @purpose: 天窗通风V2设备详情model
 */
@Getter
@Setter
public class VentilationV2SettingModel implements Serializable {

    /**
     * This fixed ID keeps serialized instances readable after compatible changes to the class.
     * Changing it makes data serialized earlier fail to deserialize.
     */
    private static final long serialVersionUID = -7060210544600464471L;

    /**
     * dauto : 0
     * dehum : 0
     * autoscrap : 0
     * ctrlm : 0
     * ctype : 0
     * dinit : 0
     * dirct : 0
     * htalarm : 0
     * htfresh : 0
     * ie :
     * kmhum : 0
     * lmtemp : 0
     * maxcur : 0
     * mcount : 0
     * mincur : 0
     * mdhum: 0
     * mintemp: 0
     * mspeed: 0
     * mtype : 0
     * ollevel : 0
     * overlap : 0
     * phtm : 0
     * psize : 0
     * rthum: 0
     * stlevel : 0
     * stperiod: 0
     * tadjust: 0
     * timehum: 0
     */

    private int dauto;
    private int dehum;
    private int autoscrap;
    private int ctrlm;
    private int ctype;
    private int dinit;
    private int dirct;
    private int htalarm;
    private int htfresh;
    /**
     * ie is the only String field and the sample leaves it blank. Unlike the int fields, which
     * default to 0, it is null until set.
     */
    private String ie;
    private int kmhum;
    private int lmtemp;
    private int maxcur;
    private int mcount;
    private int mdhum;
    private int mincur;
    private int mintemp;
    private int mspeed;
    private int mtype;
    private int ollevel;
    private int overlap;
    private int phtm;
    private int psize;
    private int rthum;
    private int stlevel;
    private int stperiod;
    private int tadjust;
    private int timehum;
}
