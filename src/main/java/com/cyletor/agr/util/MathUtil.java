package com.cyletor.agr.util;

import android.text.TextUtils;

import java.math.BigDecimal;

/**
 * @package: com.cyletor.agr.util
 * @description: 数学计算的工具类<br>
 *               float 和 double 计算的时候会有误差<br>
 *               1.0在内存中的表示实际上是1.000000000001...<br>
 */

public class MathUtil {

    /**
     * 将比例值转换为百分比整数字符串
     *
     * @param value 比例值
     */
    public static String double2String(double value) {
        BigDecimal bigNumber =   new BigDecimal(value * 100);
        double scale =   bigNumber.setScale(2,   BigDecimal.ROUND_HALF_UP).doubleValue();
        int batteryValue = (int) scale;
        return String.valueOf(batteryValue);

    }

    /**
     * 转换为float类型
     *
     * @param defaultv 默认值
     */
    public static float convertToFloat(String v, float defaultv) {
        if (!TextUtils.isEmpty(v)) {
            try {
                return Float.parseFloat(v);
            } catch (Exception e) {
                return defaultv;
            }
        }
        return defaultv;
    }
    /**
     * 提供精确的加法运算。
     * @param v1 被加数
     * @param v2 加数
     * @return 两个参数的和
     */
    public static double sum(double v1, double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1)) ;
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue() ;
    }
    /**
     * 提供精确的减法运算。
     * @param v1 被减数
     * @param v2 减数
     * @return 两个参数的差
     */

    public static double sub(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.subtract(b2).doubleValue();
    }

    /**
     * 提供精确的乘法运算。
     * @param v1 被乘数
     * @param v2 乘数
     * @return 两个参数的积
     */

    public static double mul(double v1,double v2){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * 提供（相对）精确的乘法运算。
     *
     * @param v1    被乘数
     * @param v2    乘数
     * @param scale 小数点后保留几位
     * @param i     舍入模式
     * @return 两个参数的积
     */

    public static double mul(double v1, double v2, int scale, int i) {
        ////定义大数，用来计算实际中的大数字

        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        /**
         setScale函数解释 保留几位小数、舍入模式模式
         scale : 表示要保留几位小数
         BigDecimal.ROUND_FLOOR: 向负无穷方向舍入
         BigDecimal.ROUND_CEILING: 向正无穷方向舍入
         BigDecimal.ROUND_DOWN: 向零方向舍入
         BigDecimal.ROUND_UP: 向远离0的方向舍入
         BigDecimal.ROUND_HALF_UP: 向（距离）最近的一边舍入, 除非两边（的距离）是相等,则”向上入”
         BigDecimal.ROUND_HALF_DOWN: 向（距离）最近的一边舍入, 除非两边（的距离）是相等,则“向下入”;
         BigDecimal.ROUND_HALF_EVEN: 向（距离）最近的一边舍入, 除非两边（的距离）是相等,则向相邻的偶数舍入.
         BigDecimal.ROUND_UNNECESSARY: 断言请求的操作具有精确的结果,所以不需要舍入.
         */

        return b1.multiply(b2).setScale(scale, i).doubleValue();
    }

    /**
     * 提供（相对）精确的除法运算
     * @param v1 被除数
     * @param v2 除数
     * @param scale 表示表示需要精确到小数点以后几位
     * @return 两个参数的商
     */
    public static double div(double v1,double v2,int scale){
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.divide(b2,scale, BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    /**
     * 提供精确的小数位四舍五入
     * @param v 需要四舍五入的数字
     * @param scale 小数点后保留几位
     * @return 四舍五入后的数字
     */
    public static double round(double v, int scale) {

        BigDecimal bigDecimal = new BigDecimal(Double.toString(v));
        return bigDecimal.divide(new BigDecimal(1), scale, BigDecimal.ROUND_HALF_UP).doubleValue();

    }
    /**
     * 提供精确的小数位四舍五入
     * @param v 需要四舍五入的数字
     * @return 四舍五入后的数字
     */
    public static float round(float v) {
        BigDecimal b = new BigDecimal(Float.toString(v));
        return b.setScale(2,BigDecimal.ROUND_HALF_UP).floatValue();
    }
    /**
     * 相除四舍五入精确到百分之百
     * 保留百分之百
     */
    public static int div(int a,int b){

        int n = 0;
        if(a!=0) {
            float percent = ((float) a * 100) / b;
            if(Math.round(percent)>=100){
                return 100;
            }
            n=Math.round(percent);
        }
        return n;
    }
}
