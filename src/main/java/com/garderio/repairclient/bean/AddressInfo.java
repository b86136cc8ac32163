package com.garderio.repairclient.bean;

import java.io.Serializable;

/**
 * One delivery address of the user; passed whole to the edit screen.
 */
public class AddressInfo implements Serializable {

    private int id;
    private String real_name;
    private String phone;
    private String street;
    private String doorplate;

    public int getId() {
        return id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getPhone() {
        return phone;
    }

    public String getStreet() {
        return street;
    }

    public String getDoorplate() {
        return doorplate;
    }
}
