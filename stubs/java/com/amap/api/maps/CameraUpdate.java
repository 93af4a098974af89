// Plain stand-in for the AMap 3D map SDK (com.amap.api:3dmap, whose renderer is native code that cannot start off a device): a change of the camera: a new target and/or zoom, or a whole new position.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;

public class CameraUpdate {

    private final CameraPosition position;
    private final LatLng target;
    private final float zoom;

    CameraUpdate(CameraPosition position, LatLng target, float zoom) {
        this.position = position;
        this.target = target;
        this.zoom = zoom;
    }

    /** The camera after this update is applied to the current one. */
    CameraPosition apply(CameraPosition current) {
        if (position != null) return position;
        return new CameraPosition(target != null ? target : current.target,
                Float.isNaN(zoom) ? current.zoom : zoom, current.tilt, current.bearing);
    }
}
