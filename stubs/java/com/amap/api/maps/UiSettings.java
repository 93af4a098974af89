// Plain stand-in for the AMap 3D map SDK (com.amap.api:3dmap, whose renderer is native code that cannot start off a device): the map's control and gesture switches, kept; the stand-in view only honours the scroll (drag) switch.
package com.amap.api.maps;

public class UiSettings {

    private int logoPosition;
    private int logoBottomMargin;
    private boolean rotateGestures = true;
    private boolean tiltGestures = true;
    private boolean scrollGestures = true;
    private boolean zoomGestures = true;
    private boolean myLocationButton;
    private boolean zoomControls = true;

    public int getLogoPosition() {
        return logoPosition;
    }

    public void setLogoPosition(int position) {
        logoPosition = position;
    }

    public int getLogoBottomMargin() {
        return logoBottomMargin;
    }

    public void setLogoBottomMargin(int margin) {
        logoBottomMargin = margin;
    }

    public boolean isRotateGesturesEnabled() {
        return rotateGestures;
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
    }

    public boolean isTiltGesturesEnabled() {
        return tiltGestures;
    }

    public void setTiltGesturesEnabled(boolean enabled) {
        tiltGestures = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }

    /** Turns scroll, zoom, rotate and tilt gestures on or off together. */
    public void setAllGesturesEnabled(boolean enabled) {
        rotateGestures = enabled;
        tiltGestures = enabled;
        scrollGestures = enabled;
        zoomGestures = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButton;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButton = enabled;
    }

    public boolean isZoomControlsEnabled() {
        return zoomControls;
    }

    public void setZoomControlsEnabled(boolean enabled) {
        zoomControls = enabled;
    }
}
