/*
 * Maps the build-time BuildConfig.CHANNEL string to channel-specific drawable, mipmap and string
 * resource ids, and to a customer-service pair, so that one code base produces differently branded
 * builds. Each method compares the channel with the constants below in a fixed order and falls
 * back to a default branch for any value it does not match. In the three image methods, the
 * CHANNEL_YUNYANG branch returns the same id as the default branch.
 */
package com.cyletor.agr.channel;

import com.cyletor.agr.BuildConfig;
import com.cyletor.agr.R;

/**
 * ChannelUtil
 * 获取不同渠道的图片资源
 */
public class ChannelUtil {
    /**
     * Each constant is compared with BuildConfig.CHANNEL using equals, so matching is
     * case-sensitive, and a channel spelled any other way lands in the default branch.
     */
    public static final String CHANNEL_SIYUAN = "siyuan";
    public static final String CHANNEL_HUOLONGGUO = "huolongguo";
    /**
     * The constant name and its value differ, and only the value "xinyinong" takes part in the
     * comparisons.
     */
    public static final String CHANNEL_YUNYANG = "xinyinong";

    public static int getLoadingImgId() {
        if (CHANNEL_YUNYANG.equals(BuildConfig.CHANNEL)) {
            return R.drawable.loading;
        } else if (CHANNEL_SIYUAN.equals(BuildConfig.CHANNEL)) {
            return R.drawable.siyuan_splash;
        } else if (CHANNEL_HUOLONGGUO.equals(BuildConfig.CHANNEL)) {
            return R.drawable.huolongguo_splash;
        } else {
            return R.drawable.loading;
        }
    }

    /**
     * 活动logo
     */
    public static int getLogoResourceId() {
        if (CHANNEL_YUNYANG.equals(BuildConfig.CHANNEL)) {
            return R.drawable.ic_launcher;
        } else if (CHANNEL_SIYUAN.equals(BuildConfig.CHANNEL)) {
            return R.mipmap.siyuanlogo;
        } else if (CHANNEL_HUOLONGGUO.equals(BuildConfig.CHANNEL)) {
            // The huolongguo channel uses this same mipmap for both the activity logo and the
            // login logo.
            return R.mipmap.huolongguo;
        } else {
            return R.drawable.ic_launcher;
        }
    }

    /**
     * login_logo
     */
    public static int getLoginResourceId() {
        if (CHANNEL_YUNYANG.equals(BuildConfig.CHANNEL)) {
            return R.drawable.yunyang;
        } else if (CHANNEL_SIYUAN.equals(BuildConfig.CHANNEL)) {
            return R.mipmap.siyuanlogin;
        } else if (CHANNEL_HUOLONGGUO.equals(BuildConfig.CHANNEL)) {
            return R.mipmap.huolongguo;
        } else {
            return R.drawable.yunyang;
        }
    }

    public static int getCopyRight() {
        if (CHANNEL_SIYUAN.equals(BuildConfig.CHANNEL)) {
            return R.string.sygs;
        } else {
            return R.string.bjyysjkjyxgs;
        }
    }

    /**
     * This is true only for the siyuan build, so code gated on it runs in that channel alone.
     */
    public static boolean isChannelApp() {
        return CHANNEL_SIYUAN.equals(BuildConfig.CHANNEL);
    }

    /**
     * Returns a two-element array: the first entry is the bare number and the second is a label
     * line followed by the number after a newline. The xinyinong channel gets one pair and every
     * other channel gets the other.
     */
    public static String[] serviceCall() {
        if (BuildConfig.CHANNEL.equals(CHANNEL_YUNYANG)) {
            return new String[]{"13000000000 ", "示例公司客服\n13000000000"};
        } else {
            return new String[]{"400-0000000", "合作公司客服\n400-0000000"};
        }
    }

}
