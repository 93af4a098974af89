/*
 * Binds PlantingLandMapFragment's map view and checkbox to their fields by id from the inflated
 * layout, and sets both fields back to null on unbind. Butter Knife's required lookup throws when
 * a view is missing or has the wrong type. Once target has been cleared, a second unbind throws
 * IllegalStateException instead of clearing again.
 */
package com.cyletor.agr.ui.fragment.planting;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;
import com.cyletor.agr.R;

public class PlantingLandMapFragment_ViewBinding implements Unbinder {
  private PlantingLandMapFragment target;

  @UiThread
  public PlantingLandMapFragment_ViewBinding(PlantingLandMapFragment target, View source) {
    this.target = target;

    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map, "field 'mMapView'", MapView.class);
    target.mapCb = Utils.findRequiredViewAsType(source, R.id.map_cb, "field 'mapCb'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlantingLandMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.mapCb = null;
  }
}
