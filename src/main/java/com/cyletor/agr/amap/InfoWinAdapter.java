/*
 * Builds the custom popup for an AMap marker. It shows the marker's title and a delete button
 * tagged with the marker's snippet. The button uses a click listener supplied from outside. Each
 * time a window is requested, marker data is first copied into fields and then placed into a
 * freshly inflated view.
 */
package com.cyletor.agr.amap;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.socks.library.KLog;
import com.cyletor.agr.MyApplication;
import com.cyletor.agr.R;

/**
 * InfoWindow管理
 */
public class InfoWinAdapter implements AMap.InfoWindowAdapter {

    private Context mContext = MyApplication.getContext();
    private LatLng latLng;
    private String cIndex;
    private String agentName;
    private TextView state1TV;
    private Button deleteTV;
    View.OnClickListener clickListener;
    @Override
    public View getInfoWindow(Marker marker) {
        initData(marker);
        View infoview = initView();
        return  infoview;
    }

    /**
     * Runs before initView on every request, so the fields hold the data of the marker currently
     * being shown.
     */
    private void  initData(Marker marker){
        latLng = marker.getPosition();
        agentName = marker.getTitle();
        cIndex = marker.getSnippet();

    }

    /**
     * Install this before the marker window opens. A window built earlier keeps the listener it
     * was given when it was built.
     */
    public void setClickListener(View.OnClickListener listener){
        this.clickListener=listener;
    }

    @NonNull
    private View initView() {
        View infoview = LayoutInflater.from(mContext).inflate(R.layout.view_infowindow, null);
        state1TV = (TextView) infoview.findViewById(R.id.state1);
        deleteTV = (Button) infoview.findViewById(R.id.delete_bt);
        state1TV.setText(agentName);
        // The snippet stored as the tag lets one listener tell which marker the delete press
        // refers to.
        deleteTV.setTag(cIndex);
        deleteTV.setOnClickListener(clickListener);
        KLog.e("cIndex "+cIndex);
        return infoview;
    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

}
