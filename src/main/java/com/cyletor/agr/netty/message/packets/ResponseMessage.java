/*
 * Builds reply messages that carry a status code and a text message. The ok and error factories
 * pick the code, and each constructor call also passes a fresh IdUtil.randomId16 value to the
 * Message constructor.
 */
package com.cyletor.agr.netty.message.packets;

import android.annotation.SuppressLint;

import com.cyletor.agr.netty.message.Message;
import com.cyletor.agr.netty.message.constants.MessageConstant;
import com.cyletor.agr.netty.message.util.IdUtil;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;

/**
 * With callSuper false, the Lombok-generated equals and hashCode compare only msg and ignore every
 * field inherited from Message.
 */
@Data
@NoArgsConstructor
@EqualsAndHashCode(callSuper = false)
public class ResponseMessage extends Message {

    /**
     * Every reply reports NOT_STATE_CODE as its command byte, whatever its status code.
     */
    @Override
    public Byte getCmd() {
        return MessageConstant.NOT_STATE_CODE;
    }

    private String msg;

    @SuppressLint("NewApi")
    public ResponseMessage(Integer code, String msg) {
        super(code, IdUtil.randomId16());
        this.msg = msg;
    }

    /**
     * Uses SUCCESS_CODE, so the status is 200; error below uses ERROR_CODE, so the status is 500.
     */
    public static ResponseMessage ok(String msg) {
        return new ResponseMessage(MessageConstant.SUCCESS_CODE, msg);
    }

    public static ResponseMessage error(String msg) {
        return new ResponseMessage(MessageConstant.ERROR_CODE, msg);
    }
}
