/*
 * Serializable wrapper around a list of WeatherDayBean; each element type must also be
 * Serializable for the list to serialize.
 */
package com.cyletor.agr.model;

import java.io.Serializable;
import java.util.List;

public class WeatherBean implements Serializable {
    private List<WeatherDayBean> data;

    public List<WeatherDayBean> getData() {
        return data;
    }

    public void setData(List<WeatherDayBean> data) {
        this.data = data;
    }
}
