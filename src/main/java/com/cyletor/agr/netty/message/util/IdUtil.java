/*
 * Random message ids: the hex digits of a UUID, with dashes removed, cut to the first 16.
 */
package com.cyletor.agr.netty.message.util;

import java.util.UUID;

/**
 * Message ids.
 */
public class IdUtil {

    /**
     * 16 random hex characters.
     */
    public static String randomId16() {
        return UUID.randomUUID().toString().replace("-", "").substring(0, 16);
    }
}
