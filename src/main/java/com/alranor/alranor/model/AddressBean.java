/*
 * Holds one located place as separate parts from country down to street number, plus latitude and
 * longitude, and builds from them the single text that is displayed. Most parts are write-only
 * here; getAddressStr reads city, district, street and streetNumber.
 */
package com.alranor.alranor.model;

// Local only: built from a Baidu BDLocation by Utils.createAddress.
public class AddressBean {

    private String adcode;
    private String address;
    private String city;
    private String cityCode;
    private String country;
    private String countryCode;
    private String district;
    /**
     * Coordinates are primitive doubles, so a bean whose coordinates were never set reports 0.0
     * rather than null.
     */
    private double latitude;
    private double longitude;
    private String province;
    private String street;
    private String streetNumber;
    private String town;

    // Derived (never set): the place as shown and sent, from the city down, else Baidu's whole address.
    public String getAddressStr() {
        // The parts are joined with no separator; for example, city "A", district "B", street null
        // and streetNumber "7" give "AB7".
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{city, district, street, streetNumber}) {
            // Null parts are skipped, and empty strings add nothing, so all four parts being null
            // or empty leaves sb empty.
            if (part != null) {
                sb.append(part);
            }
        }
        // With nothing built, the result falls back to address, and to "" if that is null too, so
        // callers never get null.
        return sb.length() > 0 ? sb.toString() : (address == null ? "" : address);
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public void setStreetNumber(String streetNumber) {
        this.streetNumber = streetNumber;
    }

    public void setTown(String town) {
        this.town = town;
    }
}
