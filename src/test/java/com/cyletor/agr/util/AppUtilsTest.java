/*
 * Checks the click throttle in AppUtils against Robolectric's main looper clock, which idleFor
 * moves forward, so the timing is exact and needs no real waiting.
 */
package com.cyletor.agr.util;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // 只测工具类，不跑应用的初始化
public class AppUtilsTest {

    @Test
    public void secondClickWithinHalfASecondIsDropped() {
        // 时钟走远一些，离开之前测试里放行过的点击
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertTrue(AppUtils.isFastDoubleClick());
        assertFalse(AppUtils.isFastDoubleClick());
        // 300 ms after the click that was let through, the next one is still dropped. Only 550 ms
        // in does one pass again, so the half second counts from the last click that was let
        // through, not from the last one dropped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(AppUtils.isFastDoubleClick());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertTrue(AppUtils.isFastDoubleClick());
    }
}
