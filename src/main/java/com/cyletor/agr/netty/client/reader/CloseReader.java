package com.cyletor.agr.netty.client.reader;

/**
 * Told by WebSocketClient each time its channel closes.
 */
public abstract class CloseReader {

    public abstract void onClose();
}
