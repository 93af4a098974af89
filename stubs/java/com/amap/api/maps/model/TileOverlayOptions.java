// Plain stand-in for the AMap 3D map SDK (com.amap.api:3dmap, whose renderer is native code that cannot start off a device): settings of a tile layer (the app only declares a field of this type).
package com.amap.api.maps.model;

public class TileOverlayOptions {
}
