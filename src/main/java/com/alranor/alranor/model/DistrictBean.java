/*
 * Read-only district record with a numeric id, short and full names, and coordinates; no setters,
 * so nothing here fills the fields.
 */
package com.alranor.alranor.model;

public class DistrictBean {

    private String fullName;
    private int id;
    /**
     * Latitude and longitude are held as text and must be parsed before any arithmetic.
     */
    private String lat;
    private String lng;
    private String name;

    public String getFullName() {
        return fullName;
    }

    public int getId() {
        return id;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public String getName() {
        return name;
    }
}
