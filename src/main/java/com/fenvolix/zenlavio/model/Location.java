/*
 * Holds one location sample tied to an alert status. It copies an Android fix into string
 * coordinates and a whole-number accuracy, and the setters can change any field afterwards.
 */
package com.fenvolix.zenlavio.model;

import N3.a_2;
import N3.c_2;

import com.fenvolix.zenlavio.util.AlertStatus;

public class Location {

    @a_2
    private AlertStatus status;
    @a_2
    private String lat;
    @a_2
    @c_2("lon")
    private String lng;
    @a_2
    private Integer accuracy;

    /**
     * Coordinates go through Double.toString, so a latitude of 0.0001 becomes "1.0E-4". Accuracy
     * is rounded half up, so 12.5 becomes 13.
     */
    public Location(AlertStatus status, android.location.Location location) {
        this.status = status;
        this.lat = Double.toString(location.getLatitude());
        this.lng = Double.toString(location.getLongitude());
        this.accuracy = Math.round(location.getAccuracy());
    }

    public Integer getAccuracy() {
        return this.accuracy;
    }

    public String getLat() {
        return this.lat;
    }

    public String getLng() {
        return this.lng;
    }

    public AlertStatus getStatus() {
        return this.status;
    }
    public void setAccuracy(Integer accuracy) {
        this.accuracy = accuracy;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setStatus(AlertStatus status) {
        this.status = status;
    }

}
