/*
 * Formats numbers as text: random digit strings, and counts shortened to units of ten thousand.
 */
package com.cyletor.agr.util;

import java.math.BigDecimal;

public class NumberUtil {

    public static String getRandonStr(int lengh){
        StringBuilder stringBuilder=new StringBuilder();
        for(int i=0;i<lengh;i++){
            // Each position gets one digit from 0 to 9.
            stringBuilder.append((int)(Math.random()*10));
        }
        return stringBuilder.toString();
    }

    public static String getUnitProgression(String amunt){
        String  str="";
        if(amunt==null||"".equals(amunt)){
            return  str;
        }else{
            if(amunt.length()<=4){
                return amunt;
            }else{
                // Example: "123456" gives 12.3456, which rounds half-up to 12.3 and shows as
                // "12.3万"; "150000" shows as "15.0万".
                double tmp=Double.parseDouble(amunt)/10000;
                BigDecimal  tmpD=new BigDecimal(tmp);
                tmpD=tmpD.setScale(1,BigDecimal.ROUND_HALF_UP);
                return tmpD.doubleValue()+"万";
            }
        }
    }
}
