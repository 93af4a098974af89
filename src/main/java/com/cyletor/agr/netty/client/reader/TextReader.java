package com.cyletor.agr.netty.client.reader;

import io.netty.channel.Channel;

/**
 * Receives each text frame that WebSocketClient reads, with the channel it came on.
 */
public abstract class TextReader {

    public abstract void handler(String msg, Channel channel);
}
