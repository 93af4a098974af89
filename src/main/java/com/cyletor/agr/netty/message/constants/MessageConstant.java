/*
 * Shared one-byte command codes and integer success and error status codes.
 */
package com.cyletor.agr.netty.message.constants;

public interface MessageConstant {



    byte NOT_STATE_CODE = 0x00;
    byte CHAR_CODE = 0x01;
    byte GROUP_CODE = 0x02;
    Integer ERROR_CODE = 500;
    Integer SUCCESS_CODE = 200;

}
