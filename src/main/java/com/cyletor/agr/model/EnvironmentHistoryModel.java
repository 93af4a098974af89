/*
 * Carries one history entry made of a creation time, a temperature and a humidity, all kept as
 * strings, and parcels them for passing between Android components. Both parcel methods use the
 * same order, createAt, temperature, humidity, so they must change together.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EnvironmentHistoryModel implements Parcelable
{

    /**
     * Kept as text, so any parsing of the time or the numbers happens outside this class.
     */
    private String createAt;
    private String temperature;
    private String humidity;

    /**
     * Reads the strings back in write order. writeString and readString also carry null, so a
     * missing value comes back as null.
     */
    protected EnvironmentHistoryModel(Parcel in)
    {
        createAt = in.readString();
        temperature = in.readString();
        humidity = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(createAt);
        dest.writeString(temperature);
        dest.writeString(humidity);
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Required by the Parcelable contract under this exact name, for rebuilding entries from a
     * parcel.
     */
    public static final Creator<EnvironmentHistoryModel> CREATOR = new Creator<EnvironmentHistoryModel>()
    {
        @Override
        public EnvironmentHistoryModel createFromParcel(Parcel in)
        {
            return new EnvironmentHistoryModel(in);
        }

        @Override
        public EnvironmentHistoryModel[] newArray(int size)
        {
            return new EnvironmentHistoryModel[size];
        }
    };

    public String getCreateAt()
    {
        return createAt;
    }

    public void setCreateAt(String createAt)
    {
        this.createAt = createAt;
    }

    public String getTemperature()
    {
        return temperature;
    }

    public void setTemperature(String temperature)
    {
        this.temperature = temperature;
    }

    public String getHumidity()
    {
        return humidity;
    }

    public void setHumidity(String humidity)
    {
        this.humidity = humidity;
    }

    @Override
    public String toString()
    {
        return "EvironmentHistoryModel{" +
                "createAt='" + createAt + '\'' +
                ", temperature='" + temperature + '\'' +
                ", humidity='" + humidity + '\'' +
                '}';
    }
}
