/*
 * Describes one referenced file by a numeric type, an id and two URI strings, and flattens them
 * into an Android Parcel so the object can be passed between components.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ReferenceFileBean  implements Parcelable  {


    /**
     * fileType : 1
     * firstPhotoUri :
     * id : 863
     */
    private int fileType;
    private String firstPhotoUri;
    private int id;
    private String uri;

    /**
     * The only constructor takes a Parcel, so code outside the package and its subclasses gets
     * instances through CREATOR; it reads int, string, int, string in the same interleaved order
     * writeToParcel uses, and any mismatch would read an int slot as a string or the reverse.
     */
    protected ReferenceFileBean(Parcel in) {
        fileType = in.readInt();
        firstPhotoUri = in.readString();
        id = in.readInt();
        uri = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(fileType);
        dest.writeString(firstPhotoUri);
        dest.writeInt(id);
        dest.writeString(uri);
    }

    public static final Creator<ReferenceFileBean> CREATOR = new Creator<ReferenceFileBean>() {
        @Override
        public ReferenceFileBean createFromParcel(Parcel in) {
            return new ReferenceFileBean(in);
        }

        @Override
        public ReferenceFileBean[] newArray(int size) {
            return new ReferenceFileBean[size];
        }
    };

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    public String getFirstPhotoUri() {
        return firstPhotoUri;
    }

    public void setFirstPhotoUri(String firstPhotoUri) {
        this.firstPhotoUri = firstPhotoUri;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }



    @Override
    public String toString() {
        return "ReferenceBean{" +
                "fileType=" + fileType +
                ", firstPhotoUri='" + firstPhotoUri + '\'' +
                ", id=" + id +
                ", uri='" + uri + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        // Zero because the fields are two ints and two strings, with no file descriptors.
        return 0;
    }
}
