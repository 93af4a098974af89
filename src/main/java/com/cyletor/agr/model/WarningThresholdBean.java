/*
 * Represents one strategy with an id, a plot id and a name, and keeps its AlarmStrategyBean
 * entries in the details list inherited from AbstractExpandableDetailsItem. It is both a
 * multi-type adapter item and a Parcelable, and its Parcel form is the three fields followed by
 * the typed details list.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/** One alarm strategy (group row); its AlarmStrategyBean limits come in "details". */
public class WarningThresholdBean extends AbstractExpandableDetailsItem<AlarmStrategyBean> implements MultiItemEntity, Parcelable {
    private int id;
    private int plotId;
    private String strategyName;

    public WarningThresholdBean() {
    }

    protected WarningThresholdBean(Parcel in) {
        id = in.readInt();
        plotId = in.readInt();
        strategyName = in.readString();
        // Fills the inherited details field; createTypedArrayList returns null when writeTypedList
        // was given null, so a strategy without details stays null after the round trip.
        details = in.createTypedArrayList(AlarmStrategyBean.CREATOR);
    }

    public List<AlarmStrategyBean> getDetails() {
        return details;
    }

    @Override
    public int getItemType() {
        // Always 0 regardless of the fields, so every instance reports the same item type.
        return 0;
    }

    public int getLevel() {
        // Always 0, so every instance reports the same level.
        return 0;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPlotId() {
        return plotId;
    }

    public void setPlotId(int plotId) {
        this.plotId = plotId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public void setStrategyName(String strategyName) {
        this.strategyName = strategyName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(plotId);
        dest.writeString(strategyName);
        dest.writeTypedList(details);
    }

    public static final Creator<WarningThresholdBean> CREATOR = new Creator<WarningThresholdBean>() {
        @Override
        public WarningThresholdBean createFromParcel(Parcel in) {
            return new WarningThresholdBean(in);
        }

        @Override
        public WarningThresholdBean[] newArray(int size) {
            return new WarningThresholdBean[size];
        }
    };
}
