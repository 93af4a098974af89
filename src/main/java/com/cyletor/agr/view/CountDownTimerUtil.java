package com.cyletor.agr.view;

import android.os.CountDownTimer;

/**
 * CountDownTimer for the device rows' countdown labels; callers supply onTick and onFinish.
 */
public abstract class CountDownTimerUtil extends CountDownTimer {

    public CountDownTimerUtil(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }
}
