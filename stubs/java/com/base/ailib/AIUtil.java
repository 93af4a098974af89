/*
 * Stand-in for the crop recognition service, which can't be had here: every request fails
 * (status "0") with the message that the service is not available.
 */
package com.base.ailib;

public class AIUtil {

    public static ShiNongModel getResultFromShiNong(int cropId, String image) {
        ShiNongModel.ContentBean content = new ShiNongModel.ContentBean();
        content.setMsg("识别服务不可用");
        ShiNongModel model = new ShiNongModel();
        model.setStatus("0");
        model.setContent(content);
        return model;
    }
}
