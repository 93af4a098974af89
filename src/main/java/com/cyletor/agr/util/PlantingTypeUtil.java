/*
 * Maps codes to display values: a category name to an [index, label] pair, and integer codes to a
 * growth rating or a device category name.
 */
package com.cyletor.agr.util;

import com.socks.library.KLog;

public class PlantingTypeUtil {
    public static String[] getCodeStr(String code){
        KLog.w(code);
        // Each call makes a new array holding index and label. A null or unrecognised code keeps
        // this default pair, and matching is case-sensitive.
        String[] codeStr={"0","指导"};
        if(code==null){
            return codeStr;
        }
        if(code.equals("CULTIVATION")){
            codeStr[0]="0";
            codeStr[1]="指导";
        }
        if(code.equals("ENVIRONMENTAL")){
            codeStr[0]="1";
            codeStr[1]="环境";
        }
        if(code.equals("NUTRITION")){
            codeStr[0]="2";
            codeStr[1]="水肥";
        }
        if(code.equals("PLANTPROTECTION")){
            codeStr[0]="3";
            codeStr[1]="植保";
        }
        if(code.equals("SOIL")){
            codeStr[0]="4";
            codeStr[1]="土壤";
        }
        if(code.equals("SEEDLING")){
            codeStr[0]="5";
            codeStr[1]="种苗";
        }
        return codeStr;
    }

    public static String getGrowState(int growState){
        switch (growState){
            case 1:
                return "旺";
            case 2:
                return "中";
            case 3:
                return "差";
            // Any value other than 2 or 3 gives the same result as 1.
            default:
                return "旺";
        }
    }
    /**
     * The numbers 1 to 4 each select a device category; any other value falls back to "GATEWAY".
     */
    public static String getDeviceCategory(int growState){
        switch (growState){
            case 1:
                return "GATEWAY";
            case 2:
                return "CAMERA";
            case 3:
                return "DIRECT";
            case 4:
                return "PROXY";
            default:
                return "GATEWAY";
        }
    }
}
