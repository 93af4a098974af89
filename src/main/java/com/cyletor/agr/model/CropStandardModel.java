/*
 * Carries a list of plan entries, each with a name, remarks and a list of LocalMedia photos, as a
 * Parcelable for passing between Android components. The outer object writes its list with
 * writeTypedList and reads it with createTypedArrayList through DetailsBean.CREATOR. Each
 * DetailsBean writes two strings and then its photo list as a generic value. Reads and writes must
 * stay in matching order at both levels.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CropStandardModel implements Parcelable {
    private List<DetailsBean> details;

    public CropStandardModel() {
    }

    protected CropStandardModel(Parcel in) {
        // createTypedArrayList returns null when a null list was written, so getDetails can return
        // null after a round trip.
        details = in.createTypedArrayList(DetailsBean.CREATOR);
    }

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(details);
    }

    /**
     * CREATOR rebuilds the outer object through the protected Parcel constructor, which in turn
     * relies on DetailsBean.CREATOR for each element.
     */
    public static final Creator<CropStandardModel> CREATOR = new Creator<CropStandardModel>() {
        @Override
        public CropStandardModel createFromParcel(Parcel in) {
            return new CropStandardModel(in);
        }

        @Override
        public CropStandardModel[] newArray(int size) {
            return new CropStandardModel[size];
        }
    };

    /**
     * A static nested Parcelable, separate from the top-level DetailsBean, which holds videoMedia
     * instead of photoMedia and is not Parcelable.
     */
    public static class DetailsBean implements Parcelable {
        private String planName;
        private String remarks;
        private List<LocalMedia> photoMedia;

        public DetailsBean() {
        }

        protected DetailsBean(Parcel in) {
            planName = in.readString();
            remarks = in.readString();
            // readValue decodes whatever writeValue stored and needs a class loader that can
            // resolve LocalMedia. The cast is unchecked, so a wrong element type only fails when
            // an element is used.
            photoMedia = (List<LocalMedia>) in.readValue(getClass().getClassLoader());
        }

        public String getPlanName() {
            return planName;
        }

        public void setPlanName(String planName) {
            this.planName = planName;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<LocalMedia> getPhotoMedia() {
            return photoMedia;
        }

        public void setPhotoMedia(List<LocalMedia> photoMedia) {
            this.photoMedia = photoMedia;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(planName);
            dest.writeString(remarks);
            // Written last, after the two strings, to match the read order in the Parcel
            // constructor; writeValue writes a List element by element as values, so every element
            // must be a type Parcel can write.
            dest.writeValue(photoMedia);
        }

        public static final Creator<DetailsBean> CREATOR = new Creator<DetailsBean>() {
            @Override
            public DetailsBean createFromParcel(Parcel in) {
                return new DetailsBean(in);
            }

            @Override
            public DetailsBean[] newArray(int size) {
                return new DetailsBean[size];
            }
        };
    }
}
