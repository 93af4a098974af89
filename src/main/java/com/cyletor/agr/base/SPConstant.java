/*
 * Holds shared key strings. Being static final and set to literals, they are compile-time
 * constants that Java copies into the code that uses them, so changing a value only takes effect
 * in callers once they are recompiled.
 */
package com.cyletor.agr.base;

public class SPConstant {

    public static final String SP_USERINFO = "user_info";
    /**
     * The value hasRetail does not follow the field name.
     */
    public static final String SP_COMPANY_ISRETAIL = "hasRetail";
    public static final String SP_COMPANY_ID = "company_id";
    public static final String SP_TOKEN="user_access_token";
    public static final String SP_REMEMBER_PSD="remember_psd";
    public static final String SP_ISFER="isfer";

    //精准调湿
    public static final String SP_PLAN_ALTER_QUICK_EXPIRATION="PlanAlterQuickExpiration";
    public static final String SP_PLAN_ALTER_EXPIRATION = "PlanAlterExpiration";
    public static final String SP_ALLSTRATEGY_DATA = "allStrategy";
    /**
     * The values drop the DE of the field names, for example humiTime here.
     */
    public static final String SP_DEHUMI_TIME = "humiTime";
    public static final String SP_DEHUMI_VALUE = "humiValue";
    public static final String SP_DEHUMI_AIRPORT = "humiAirport";
    public static final String SP_ACTIVITY_NUMBER = "activity_number";
}
