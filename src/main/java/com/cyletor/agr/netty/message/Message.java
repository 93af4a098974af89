package com.cyletor.agr.netty.message;

/**
 * Base of the socket messages: a status code and a random id; subclasses name their command.
 */
public abstract class Message {

    private Integer code;
    private String id;

    public Message() {
    }

    public Message(Integer code, String id) {
        this.code = code;
        this.id = id;
    }

    public abstract Byte getCmd();

    public Integer getCode() {
        return code;
    }

    public String getId() {
        return id;
    }
}
