package com.garderio.repairclient.bean;

/**
 * An open city: its name, city code and province code.
 */
public class CityInfo {

    private String city_name;
    private String city_code;
    private String province_code;

    public String getCity_name() {
        return city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public String getProvince_code() {
        return province_code;
    }
}
