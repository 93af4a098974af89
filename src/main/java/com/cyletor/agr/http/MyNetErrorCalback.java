/*
 * Hook called for request errors the token check did not handle.
 */
package com.cyletor.agr.http;

import com.lzy.okgo.model.Response;

public interface MyNetErrorCalback<T> {
    /**
     * 网络异常
     */
    void onMyError(Response<T> response);
}
