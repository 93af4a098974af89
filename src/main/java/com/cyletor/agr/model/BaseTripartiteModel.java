/*
 * Generic response wrapper with case-distinct pairs Code/code and Data/data, where Code is an int
 * that defaults to 0 and code is a String. toString prints Message under the key message and
 * leaves out Code and Data.
 */
package com.cyletor.agr.model;

public class BaseTripartiteModel<T> {
    public Boolean success;
    public T content;
    public String errMsg;
    public String codeMsg;
    public T result;
    public T data;
    public int Code;
    public T Data;
    public String Message;
    public String code;
    public String timestamp;



    @Override
    public String toString() {
        return "BaseModel{" +
                "success=" + success +
                ", content=" + content +
                ", errMsg=" + errMsg +
                ", codeMsg=" + codeMsg +
                ", result=" + result +
                ", data=" + data +
                ", message='" + Message + '\'' +
                ", code='" + code + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
