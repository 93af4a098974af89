/*
 * Generic response wrapper with public fields written directly. content, result and data all share
 * type T, so a caller reads whichever one was filled. success is a boxed Boolean and stays null,
 * not false, when never set.
 */
package com.cyletor.agr.model;

public class BaseModel<T> {
    public Boolean success;
    public T content;
    public String errMsg;
    public String codeMsg;
    public T result;
    public T data;
    public String message;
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
                ", message='" + message + '\'' +
                ", code='" + code + '\'' +
                ", timestamp='" + timestamp + '\'' +
                '}';
    }
}
