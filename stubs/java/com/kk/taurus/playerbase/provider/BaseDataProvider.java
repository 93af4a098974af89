/*
 * Stand-in for PlayerBase's BaseDataProvider: keeps the player's listener; subclasses implement
 * handleSourceData and report with onProviderDataStart / onProviderMediaDataSuccess / onProviderError.
 */
package com.kk.taurus.playerbase.provider;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;

public abstract class BaseDataProvider implements IDataProvider {

    private OnProviderListener mListener;

    @Override
    public void setOnProviderListener(OnProviderListener listener) {
        mListener = listener;
    }

    protected void onProviderDataStart() {
        if (mListener != null) {
            mListener.onProviderDataStart();
        }
    }

    protected void onProviderMediaDataSuccess(DataSource dataSource) {
        if (mListener != null) {
            mListener.onProviderMediaDataSuccess(dataSource);
        }
    }

    protected void onProviderError(int code, Bundle bundle) {
        if (mListener != null) {
            mListener.onProviderError(code, bundle);
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public void destroy() {
    }
}
