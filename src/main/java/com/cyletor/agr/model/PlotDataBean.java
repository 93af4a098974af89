/*
 * Describes a plot by id, two separate name fields, province and city, area and position, with
 * plain getters and setters and no validation.
 */
package com.cyletor.agr.model;

public class PlotDataBean {
    /**
     * The id is a primitive int, so an unset id reads as 0 and cannot be told apart from a real id
     * of 0.
     */
    private int id;
    private String name;
    private String plotName;
    private String province;
    private String city;
    /**
     * Area, latitude and longitude are kept as text; nothing here parses them, so callers must
     * convert them to numbers themselves.
     */
    private String area;
    private String latitude;
    private String longitude;
    /**
     * The whole enclosure outline is one String, and this class does not read or check its format.
     */
    private String enclosureCoordinates;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPlotName() {
        return plotName;
    }

    public void setPlotName(String plotName) {
        this.plotName = plotName;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getEnclosureCoordinates() {
        return enclosureCoordinates;
    }

    public void setEnclosureCoordinates(String enclosureCoordinates) {
        this.enclosureCoordinates = enclosureCoordinates;
    }
}
