// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): the search error and its result codes.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The answer could not be read. */
    public static final int CODE_AMAP_CLIENT_ERROR_PROTOCOL = 1801;
    /** The service could not be reached. */
    public static final int CODE_AMAP_CLIENT_NETWORK_EXCEPTION = 1806;
    /** The service answered with a failure. */
    public static final int CODE_AMAP_CLIENT_UNKNOWN_ERROR = 1900;

    public AMapException(String message) {
        super(message);
    }
}
