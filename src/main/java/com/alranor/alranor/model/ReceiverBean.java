/*
 * Read-only delivery address: province, city, county, street address, consignee, phone, zip code,
 * an id and a default flag. It is Serializable so it can be put into an Intent extra. The getter
 * isIsDefault follows the field name isDefault, which doubles the is prefix.
 */
package com.alranor.alranor.model;

import java.io.Serializable;

public class ReceiverBean implements Serializable {

    private String address;
    private String city;
    private String consignee;
    private String county;
    private int id;
    private boolean isDefault;
    private String phone;
    private String province;
    private String zipCode;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getConsignee() {
        return consignee;
    }

    public String getCounty() {
        return county;
    }

    public int getId() {
        return id;
    }

    public boolean isIsDefault() {
        return isDefault;
    }

    public String getPhone() {
        return phone;
    }

    public String getProvince() {
        return province;
    }

    public String getZipCode() {
        return zipCode;
    }
}
