package com.cyletor.agr.play;

import android.os.Bundle;

import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.EventKey;
import com.kk.taurus.playerbase.provider.BaseDataProvider;
import com.cyletor.agr.model.RecommendVideosModel;

import java.util.List;

/**
 * Turns a DataSource that carries only an index (its id) into the one to play: the video URL of
 * that item of the list, which callers keep in releaseInformation.
 */
public class MonitorDataProvider extends BaseDataProvider {

    private List<RecommendVideosModel> mList;

    public MonitorDataProvider(List<RecommendVideosModel> list) {
        mList = list;
    }

    @Override
    public void handleSourceData(DataSource sourceData) {
        onProviderDataStart();
        int index = (int) sourceData.getId();
        if (mList == null || index < 0 || index >= mList.size()) {
            Bundle bundle = new Bundle();
            bundle.putInt(EventKey.INT_DATA, index);
            onProviderError(-1, bundle);
            return;
        }
        RecommendVideosModel model = mList.get(index);
        DataSource dataSource = new DataSource(model.getReleaseInformation());
        dataSource.setId(index);
        dataSource.setTitle(model.getVideoName());
        onProviderMediaDataSuccess(dataSource);
    }
}
