package com.cyletor.agr.oss.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;

public interface Callback<T1, T2> {
    /**
     * 请求成功回调
     * @param request OSSRequest对象
     * @param result  OSSResult对象
     */
    void onSuccess(T1 request, T2 result);

    /**
     * 请求异常回调
     * @param request OSSRequest对象
     * @param clientException 客户端异常
     * @param serviceException 服务端发生的异常
     */
    void onFailure(T1 request, ClientException clientException, ServiceException serviceException);
}
