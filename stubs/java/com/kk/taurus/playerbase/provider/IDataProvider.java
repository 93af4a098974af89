/*
 * Stand-in for PlayerBase's IDataProvider: turns the DataSource given to the player (e.g. only an
 * id) into the one to play (with its URL), reporting to the player through OnProviderListener.
 */
package com.kk.taurus.playerbase.provider;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;

public interface IDataProvider {

    interface OnProviderListener {
        void onProviderDataStart();

        void onProviderMediaDataSuccess(DataSource dataSource);

        void onProviderError(int code, Bundle bundle);
    }

    void setOnProviderListener(OnProviderListener listener);

    void handleSourceData(DataSource sourceData);

    void cancel();

    void destroy();
}
