// Stand-in for the Baidu location SDK's Address (not served by any registry): the parts of a located address, "" when unknown.
package com.baidu.location;

public class Address {
    public String adcode = "", address = "", city = "", cityCode = "", country = "", countryCode = "",
            district = "", province = "", street = "", streetNumber = "", town = "";
}
