/*
 * Replacement for OkGo 3.x CacheMode: this replacement keeps no cache, so every mode requests the network.
 */
package com.lzy.okgo.cache;

public enum CacheMode {
    DEFAULT,
    NO_CACHE
}
