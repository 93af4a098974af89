/*
 * Stand-in for PictureSelector's PictureMimeType: the media kinds (image, video) and the PNG suffix.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static final String PNG = ".png";

    public static int ofImage() {
        return 1;
    }

    public static int ofVideo() {
        return 2;
    }
}
