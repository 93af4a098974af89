/*
 * Attaches DeviceDataBean rows to the item_sensor_values layout; convert writes nothing, so rows
 * show the layout as inflated, and the constructor's type is kept in public devType.
 */
package com.cyletor.agr.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cyletor.agr.R;
import com.cyletor.agr.model.DeviceDataBean;
import com.cyletor.agr.view.MyBaseViewHolder;

public class SensorAdapterValues extends BaseQuickAdapter<DeviceDataBean, MyBaseViewHolder> {
    public int devType;

    public SensorAdapterValues(int type) {
        super(R.layout.item_sensor_values);
        this.devType=type;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, DeviceDataBean item) {
    }
}
