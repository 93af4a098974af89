// Stand-in for the AMap search SDK (com.amap.api:search 9.7.1, whose own client calls AMap's cloud past the proxy setting): one input tip (parcelable, as screens pass it on in an Intent).
package com.amap.api.services.help;

import android.os.Parcel;
import android.os.Parcelable;

import com.amap.api.services.core.LatLonPoint;

public class Tip implements Parcelable {

    private final String name;
    private final String address;
    private final LatLonPoint point;

    Tip(String name, String address, LatLonPoint point) {
        this.name = name;
        this.address = address;
        this.point = point;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    /** The place's point; null for a tip without one. */
    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name);
        out.writeString(address);
        out.writeInt(point == null ? 0 : 1);
        if (point != null) {
            out.writeDouble(point.getLatitude());
            out.writeDouble(point.getLongitude());
        }
    }

    public static final Creator<Tip> CREATOR = new Creator<Tip>() {
        @Override
        public Tip createFromParcel(Parcel in) {
            String name = in.readString();
            String address = in.readString();
            return new Tip(name, address, in.readInt() == 0 ? null : new LatLonPoint(in.readDouble(), in.readDouble()));
        }

        @Override
        public Tip[] newArray(int size) {
            return new Tip[size];
        }
    };
}
