/*
 * Mutable model of a knowledge entry with a name, a path and an int type, which can be written
 * into and rebuilt from an Android Parcel. The Parcel constructor must read name, path and type in
 * the same order writeToParcel writes them, because values are stored by position.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class KnowledgeModel implements Parcelable {
    private String name;
    private String path;
    private int type;

    public KnowledgeModel() {
    }

    protected KnowledgeModel(Parcel in) {
        name = in.readString();
        path = in.readString();
        type = in.readInt();
    }

    /**
     * Convenience constructor that sets all three fields at once; no argument is checked.
     */
    public KnowledgeModel(String name, String path, int type) {
        this.name = name;
        this.path = path;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(path);
        // type is written last as an int, matching the final readInt in the Parcel constructor.
        dest.writeInt(type);
    }

    public static final Creator<KnowledgeModel> CREATOR = new Creator<KnowledgeModel>() {
        @Override
        public KnowledgeModel createFromParcel(Parcel in) {
            return new KnowledgeModel(in);
        }

        @Override
        public KnowledgeModel[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcelable expects.
            return new KnowledgeModel[size];
        }
    };
}
