/*
 * data is Object, so the reader checks code before casting. Code 1001 means a LatlngBean.
 */
package com.cyletor.agr.amap.bean;

/** 位置事件（EventBus）：code 1001 时 data 为 LatlngBean */
public class LocationEvent {

    private int code;
    private Object data;

    public LocationEvent(int code, Object data) {
        this.code = code;
        this.data = data;
    }

    public int getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }
}
