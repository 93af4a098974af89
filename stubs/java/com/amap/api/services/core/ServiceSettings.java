// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): the privacy consent that searches need first.
package com.amap.api.services.core;

import android.content.Context;

public class ServiceSettings {

    static boolean shown;
    static boolean agreed;

    /** The app's privacy policy mentions the search service (isContains) and was shown (isShow). */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        shown = isContains && isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        agreed = isAgree;
    }
}
