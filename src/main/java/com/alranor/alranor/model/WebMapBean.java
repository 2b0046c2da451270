/*
 * Read-only place with a full address string, nested city, district and province names, and a
 * point. Coordinates here are doubles, while ProductVO, PurchaseDemandVO and VideoVO take lat and
 * lng as strings, so they need converting, for example with String.valueOf, when copied across.
 */
package com.alranor.alranor.model;

// Picked place sent by the map web page (Baidu JS geocoder shape).
public class WebMapBean {

    private String address;
    /**
     * Null when absent, as is point, so check both before reading their fields.
     */
    private AddressComponentsBean addressComponents;
    private PointBean point;

    public String getAddress() {
        return address;
    }

    public AddressComponentsBean getAddressComponents() {
        return addressComponents;
    }

    public PointBean getPoint() {
        return point;
    }

    public static class AddressComponentsBean {

        private String city;
        private String district;
        private String province;

        public String getCity() {
            return city;
        }

        public String getDistrict() {
            return district;
        }

        public String getProvince() {
            return province;
        }
    }

    public static class PointBean {

        private double lat;
        private double lng;

        public double getLat() {
            return lat;
        }

        public double getLng() {
            return lng;
        }
    }
}
