/*
 * Holds only static constants and no behaviour. The integer codes cover results, relay actions and
 * device status. The string values cover movement actions, calibration, control mode, strategy
 * types, relay commands, relay status and crop growth stages.
 */
package com.cyletor.agr.ui.config;

public class Constants {
    /**
     * Success is 0 and failure is 1.
     */
    public final static int RESULT_SUCCESS = 0;
    public final static int RESULT_FAILED = 1;

    public static final String ACTION_BACK = "click2Back";
    public static final String ACTION_FORWARD = "forward";
    public static final String ACTION_STOP = "stop";

    /**
     * Relay actions are the ints 0 to 2. The ERELAY_STATUS values below use the digits "0" to "2"
     * as strings, with other meanings (cancel, auto, manual). An int from here therefore never
     * equals one of those values.
     */
    public final static int ACTION_RELAY_STOP = 0;
    public final static int ACTION_RELAY_OPEN = 1;
    public final static int ACTION_RELAY_CLOSE = 2;
    /**
     * Calibration on and off are the two-character strings "00" and "01", which compare as text,
     * not as numbers.
     */
    public static final String ACTION_CALLBRATION_ON = "00";
    public static final String ACTION_CALLBRATION_OFF = "01";
    public static final String ACTION_RELAY_AUTO="setwatervalveconfig";
    public static final String ACTION_RELAY2_AUTO = "ventilationone12config";

    /**
     * The custom strategy's string is "customer", not "custom".
     */
    public static final String STRATEGYTYPE_DEFAULT="default";
    public static final String STRATEGYTYPE_TEMP="temp";
    public static final String STRATEGYTYPE_CUSTOM="customer";




    /**
     * Online is 0 and offline is 1, the same digits as the result codes, so a bare int does not
     * show which set it came from.
     */
    public static final int STATUS_ONLINE = 0;
    public static final int STATUS_OFFLINE = 1;

    public static final String HAND_CONTROL = "11";
    public static final String AUTO_CONTROL = "12";


    public static final String UNDEFINED = "undefined";

    public static final String CCP_TOKEN = "YOUR_CCP_TOKEN";
    public static final String CCP_TOKEN_NOW = "YOUR_CCP_TOKEN_NOW";

    /**
     * The ERELAY and ERELAY2 command values spell "eralay", so any string compared with them must
     * use that spelling.
     */
    public static final String CMD_CONTROL_RELAY_BOX = "set_relay_switch";  //操控继电器

    public static final String CMD_SINGLE_CONFIG = "control_status";    //继电器工作状态控制
    public static final String CMD_SINGLEMODE_CONFIG = "control_mode";   //继电器工作模式控制
    public static final String CMD_SINGLE_SWITCH = "control_config";    //单继电器控制

    public static final String CMD_ERELAY2_CONFIG = "set_eralay2_config";//一拖二继电器配置
    public static final String CMD_ERELAY2_SWITCH = "set_eralay2_switch";//一拖二继电器开关

    public static final String CMD_NGERALAY_SWITCH = "set_ngeralay_switch";//一拖三继电器开关
    public static final String CMD_ERELAY_SWITCH = "set_eralay_switch";//单继电器开关


    public static final long WARNING_DEVICE = 1552517828985675777L;

    public static final long WARNING_STRATEGY = 1561555774679224322L;

    public static final long WARNING_DEVICE_ISOFFLINE = 1562266706300190722L;

    public static final String ERELAY_STATUS_ZERO = "0";//取消
    public static final String ERELAY_STATUS_ONE = "1";//自动
    public static final String ERELAY_STATUS_TOW = "2";//手动

    public static final String SEEDLING = "SEEDLING";//育苗期
    public static final String CULTIVATION = "CULTIVATION";//栽培期
    public static final String NUTRITION = "NUTRITION";//营养生长期
    public static final String PLANTPROTECTION = "PLANTPROTECTION";//植保期
    public static final String ENVIRONMENTAL = "ENVIRONMENTAL";//环境调节期
    public static final String SOIL = "SOIL";//土壤改良期
}
