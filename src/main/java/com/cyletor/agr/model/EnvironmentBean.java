/*
 * Holds a set of environment readings, each paired with a matching Max field, and carries them
 * between Android components as a Parcelable. Every reading is a nullable Double, so writeToParcel
 * puts a marker byte before each one and the Parcel constructor reads it back, letting a missing
 * reading survive the round trip as null rather than 0. The int id sits in the stream between
 * co2ConcentrationMax and lightIntensity with no marker. Because the only constructor takes a
 * Parcel, code outside this package and its subclasses gets instances through CREATOR, then reads
 * and changes fields with getters and setters.
 */
package com.cyletor.agr.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Field order in the Parcel constructor and writeToParcel is the wire format. Adding, removing or
 * moving a field means editing both methods the same way, or every later value is read from the
 * wrong position.
 */
public class EnvironmentBean implements Parcelable
{

    /**
     * Each reading is boxed so that null can mean no value. Code that unboxes one, for example by
     * assigning it to a double, must check for null first or get a NullPointerException.
     */
    private Double airMoisture;
    /**
     * Each reading has a Max partner that is stored and parcelled on its own; nothing in this
     * class compares the two or keeps them consistent.
     */
    private Double airMoistureMax;
    private Double airTemperature;
    private Double airTemperatureMax;
    private Double co2Concentration;
    private Double co2ConcentrationMax;
    /**
     * The only primitive field. It is parcelled with a bare writeInt, so it can never be null.
     */
    private int id;
    private Double lightIntensity;
    private Double lightIntensityMax;
    /**
     * Night readings and their Max fields are separate values, parcelled between the light and
     * soil groups; nothing here derives them from the day values.
     */
    private Double nightAirMoisture;
    private Double nightAirMoistureMax;
    private Double nightAirTemperature;
    private Double nightAirTemperatureMax;
    private Double soilEc;
    private Double soilEcMax;
    private Double soilMoisture;
    private Double soilMoistureMax;
    private Double soilPh;
    private Double soilPhMax;
    private Double soilTemperature;
    private Double soilTemperatureMax;
    /**
     * The two nightSoil fields are declared last, matching their place at the end of both parcel
     * methods, so declaration order also serves as a checklist for the stream order.
     */
    private Double nightSoilTemperature;
    private Double nightSoilTemperatureMax;

    /**
     * Rebuilds a bean from a parcel produced by writeToParcel, reading fields in exactly the same
     * sequence. For each Double it first reads a marker byte: 0 yields null, and any other value
     * makes it read the following double. For example, a stream starting 1, 21.5, 0, 1, 18.0 sets
     * airMoisture to 21.5, airMoistureMax to null and airTemperature to 18.0.
     */
    protected EnvironmentBean(Parcel in)
    {
        // A 0 marker has no double after it, so the next read goes straight to the following
        // field's marker.
        if (in.readByte() == 0)
        {
            airMoisture = null;
        }
        else
        {
            // readDouble returns a primitive that autoboxes into the Double field, so a present
            // value is never null, even when it is 0.0.
            airMoisture = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            airMoistureMax = null;
        }
        else
        {
            airMoistureMax = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            airTemperature = null;
        }
        else
        {
            airTemperature = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            airTemperatureMax = null;
        }
        else
        {
            airTemperatureMax = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            co2Concentration = null;
        }
        else
        {
            co2Concentration = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            co2ConcentrationMax = null;
        }
        else
        {
            co2ConcentrationMax = in.readDouble();
        }
        // id is read bare, matching the plain writeInt in writeToParcel. Expecting a marker here
        // would shift every later field by one value.
        id = in.readInt();
        if (in.readByte() == 0)
        {
            lightIntensity = null;
        }
        else
        {
            lightIntensity = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            lightIntensityMax = null;
        }
        else
        {
            lightIntensityMax = in.readDouble();
        }
        // The night air group follows the light group, in the same place where writeToParcel
        // writes it.
        if (in.readByte() == 0)
        {
            nightAirMoisture = null;
        }
        else
        {
            nightAirMoisture = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            nightAirMoistureMax = null;
        }
        else
        {
            nightAirMoistureMax = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            nightAirTemperature = null;
        }
        else
        {
            nightAirTemperature = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            nightAirTemperatureMax = null;
        }
        else
        {
            nightAirTemperatureMax = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            soilEc = null;
        }
        else
        {
            soilEc = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            soilEcMax = null;
        }
        else
        {
            soilEcMax = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            soilMoisture = null;
        }
        else
        {
            soilMoisture = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            soilMoistureMax = null;
        }
        else
        {
            soilMoistureMax = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            soilPh = null;
        }
        else
        {
            soilPh = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            soilPhMax = null;
        }
        else
        {
            soilPhMax = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            soilTemperature = null;
        }
        else
        {
            soilTemperature = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            soilTemperatureMax = null;
        }
        else
        {
            soilTemperatureMax = in.readDouble();
        }
        if (in.readByte() == 0)
        {
            nightSoilTemperature = null;
        }
        else
        {
            nightSoilTemperature = in.readDouble();
        }
        // The final read. Afterwards the parcel position sits just past this bean's data, which
        // matters when further values are read from the same parcel.
        if (in.readByte() == 0)
        {
            nightSoilTemperatureMax = null;
        }
        else
        {
            nightSoilTemperatureMax = in.readDouble();
        }
    }

    /**
     * Writes every field in declaration order, and each Double becomes a marker byte: 0 for null,
     * or 1 followed by the value. A bean whose readings are all null therefore writes 22 zero
     * markers plus the id. The flags argument is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // The null check must come before any writeDouble, since passing a null Double would unbox
        // it and throw a NullPointerException.
        if (airMoisture == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            // Marker 1 tells the constructor that a double follows. The constructor accepts any
            // nonzero marker, but this method writes only 0 or 1.
            dest.writeByte((byte) 1);
            dest.writeDouble(airMoisture);
        }
        // The same pattern repeats for every remaining Double; each branch writes exactly one
        // marker and at most one double.
        if (airMoistureMax == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(airMoistureMax);
        }
        if (airTemperature == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(airTemperature);
        }
        if (airTemperatureMax == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(airTemperatureMax);
        }
        if (co2Concentration == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(co2Concentration);
        }
        if (co2ConcentrationMax == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(co2ConcentrationMax);
        }
        // Written bare between the co2 and light groups, matching the constructor's readInt at the
        // same point.
        dest.writeInt(id);
        if (lightIntensity == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(lightIntensity);
        }
        if (lightIntensityMax == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(lightIntensityMax);
        }
        if (nightAirMoisture == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(nightAirMoisture);
        }
        if (nightAirMoistureMax == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(nightAirMoistureMax);
        }
        if (nightAirTemperature == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(nightAirTemperature);
        }
        if (nightAirTemperatureMax == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(nightAirTemperatureMax);
        }
        if (soilEc == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(soilEc);
        }
        if (soilEcMax == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(soilEcMax);
        }
        if (soilMoisture == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(soilMoisture);
        }
        if (soilMoistureMax == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(soilMoistureMax);
        }
        if (soilPh == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(soilPh);
        }
        if (soilPhMax == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(soilPhMax);
        }
        if (soilTemperature == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(soilTemperature);
        }
        if (soilTemperatureMax == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(soilTemperatureMax);
        }
        if (nightSoilTemperature == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(nightSoilTemperature);
        }
        // The last pair written. The constructor also reads it last, so new fields appended after
        // it must be read after it as well.
        if (nightSoilTemperatureMax == null)
        {
            dest.writeByte((byte) 0);
        }
        else
        {
            dest.writeByte((byte) 1);
            dest.writeDouble(nightSoilTemperatureMax);
        }
    }

    /**
     * Returns 0 because the parcelled data holds only numbers and markers, with no file
     * descriptors to flag.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Android looks up this public static field by name when unparcelling, so its name and
     * modifiers must stay as they are.
     */
    public static final Creator<EnvironmentBean> CREATOR = new Creator<EnvironmentBean>()
    {
        @Override
        public EnvironmentBean createFromParcel(Parcel in)
        {
            // Delegates to the protected constructor, which CREATOR can call because it is nested
            // in this class.
            return new EnvironmentBean(in);
        }

        // Returns an array of the requested size with every slot null, for use when a parcel holds
        // an array of beans.
        @Override
        public EnvironmentBean[] newArray(int size)
        {
            return new EnvironmentBean[size];
        }
    };

    /**
     * Returns the stored value, which is null when no reading was set or the parcel carried a 0
     * marker; the other Double getters behave the same way.
     */
    public Double getAirMoisture()
    {
        return airMoisture;
    }

    /**
     * Accepts null, which writeToParcel then encodes as a 0 marker; the other Double setters
     * behave the same way.
     */
    public void setAirMoisture(Double airMoisture)
    {
        this.airMoisture = airMoisture;
    }

    public Double getAirMoistureMax()
    {
        return airMoistureMax;
    }

    public void setAirMoistureMax(Double airMoistureMax)
    {
        this.airMoistureMax = airMoistureMax;
    }

    public Double getAirTemperature()
    {
        return airTemperature;
    }

    public void setAirTemperature(Double airTemperature)
    {
        this.airTemperature = airTemperature;
    }

    public Double getAirTemperatureMax()
    {
        return airTemperatureMax;
    }

    public void setAirTemperatureMax(Double airTemperatureMax)
    {
        this.airTemperatureMax = airTemperatureMax;
    }

    public Double getCo2Concentration()
    {
        return co2Concentration;
    }

    public void setCo2Concentration(Double co2Concentration)
    {
        this.co2Concentration = co2Concentration;
    }

    public Double getCo2ConcentrationMax()
    {
        return co2ConcentrationMax;
    }

    public void setCo2ConcentrationMax(Double co2ConcentrationMax)
    {
        this.co2ConcentrationMax = co2ConcentrationMax;
    }

    /**
     * Returns the id read from the parcel, or the last value passed to setId.
     */
    public int getId()
    {
        return id;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public Double getLightIntensity()
    {
        return lightIntensity;
    }

    public void setLightIntensity(Double lightIntensity)
    {
        this.lightIntensity = lightIntensity;
    }

    public Double getLightIntensityMax()
    {
        return lightIntensityMax;
    }

    public void setLightIntensityMax(Double lightIntensityMax)
    {
        this.lightIntensityMax = lightIntensityMax;
    }

    public Double getNightAirMoisture()
    {
        return nightAirMoisture;
    }

    public void setNightAirMoisture(Double nightAirMoisture)
    {
        this.nightAirMoisture = nightAirMoisture;
    }

    public Double getNightAirMoistureMax()
    {
        return nightAirMoistureMax;
    }

    public void setNightAirMoistureMax(Double nightAirMoistureMax)
    {
        this.nightAirMoistureMax = nightAirMoistureMax;
    }

    public Double getNightAirTemperature()
    {
        return nightAirTemperature;
    }

    public void setNightAirTemperature(Double nightAirTemperature)
    {
        this.nightAirTemperature = nightAirTemperature;
    }

    public Double getNightAirTemperatureMax()
    {
        return nightAirTemperatureMax;
    }

    public void setNightAirTemperatureMax(Double nightAirTemperatureMax)
    {
        this.nightAirTemperatureMax = nightAirTemperatureMax;
    }

    public Double getSoilEc()
    {
        return soilEc;
    }

    public void setSoilEc(Double soilEc)
    {
        this.soilEc = soilEc;
    }

    public Double getSoilEcMax()
    {
        return soilEcMax;
    }

    public void setSoilEcMax(Double soilEcMax)
    {
        this.soilEcMax = soilEcMax;
    }

    public Double getSoilMoisture()
    {
        return soilMoisture;
    }

    public void setSoilMoisture(Double soilMoisture)
    {
        this.soilMoisture = soilMoisture;
    }

    public Double getSoilMoistureMax()
    {
        return soilMoistureMax;
    }

    public void setSoilMoistureMax(Double soilMoistureMax)
    {
        this.soilMoistureMax = soilMoistureMax;
    }

    public Double getSoilPh()
    {
        return soilPh;
    }

    public void setSoilPh(Double soilPh)
    {
        this.soilPh = soilPh;
    }

    public Double getSoilPhMax()
    {
        return soilPhMax;
    }

    public void setSoilPhMax(Double soilPhMax)
    {
        this.soilPhMax = soilPhMax;
    }

    public Double getSoilTemperature()
    {
        return soilTemperature;
    }

    public void setSoilTemperature(Double soilTemperature)
    {
        this.soilTemperature = soilTemperature;
    }

    public Double getSoilTemperatureMax()
    {
        return soilTemperatureMax;
    }

    public void setSoilTemperatureMax(Double soilTemperatureMax)
    {
        this.soilTemperatureMax = soilTemperatureMax;
    }

    public Double getNightSoilTemperature()
    {
        return nightSoilTemperature;
    }

    public void setNightSoilTemperature(Double nightSoilTemperature)
    {
        this.nightSoilTemperature = nightSoilTemperature;
    }

    public Double getNightSoilTemperatureMax()
    {
        return nightSoilTemperatureMax;
    }

    public void setNightSoilTemperatureMax(Double nightSoilTemperatureMax)
    {
        this.nightSoilTemperatureMax = nightSoilTemperatureMax;
    }

    /**
     * Lists every field in parcel order. A null reading appears as the text null, because string
     * concatenation converts null that way.
     */
    @Override
    public String toString()
    {
        return "EnvironmentBean{" +
                "airMoisture=" + airMoisture +
                ", airMoistureMax=" + airMoistureMax +
                ", airTemperature=" + airTemperature +
                ", airTemperatureMax=" + airTemperatureMax +
                ", co2Concentration=" + co2Concentration +
                ", co2ConcentrationMax=" + co2ConcentrationMax +
                ", id=" + id +
                ", lightIntensity=" + lightIntensity +
                ", lightIntensityMax=" + lightIntensityMax +
                ", nightAirMoisture=" + nightAirMoisture +
                ", nightAirMoistureMax=" + nightAirMoistureMax +
                ", nightAirTemperature=" + nightAirTemperature +
                ", nightAirTemperatureMax=" + nightAirTemperatureMax +
                ", soilEc=" + soilEc +
                ", soilEcMax=" + soilEcMax +
                ", soilMoisture=" + soilMoisture +
                ", soilMoistureMax=" + soilMoistureMax +
                ", soilPh=" + soilPh +
                ", soilPhMax=" + soilPhMax +
                ", soilTemperature=" + soilTemperature +
                ", soilTemperatureMax=" + soilTemperatureMax +
                ", nightSoilTemperature=" + nightSoilTemperature +
                ", nightSoilTemperatureMax=" + nightSoilTemperatureMax +
                '}';
    }
}
