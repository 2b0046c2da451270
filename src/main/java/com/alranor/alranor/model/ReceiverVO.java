/*
 * Outgoing counterpart of ReceiverBean with the same nine field names and only setters. Copying an
 * address means calling each setter with the matching ReceiverBean getter. id defaults to 0 and
 * isDefault to false when left unset.
 */
package com.alranor.alranor.model;

public class ReceiverVO {

    private String address;
    private String city;
    private String consignee;
    private String county;
    private int id;
    private boolean isDefault;
    private String phone;
    private String province;
    private String zipCode;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIsDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }
}
