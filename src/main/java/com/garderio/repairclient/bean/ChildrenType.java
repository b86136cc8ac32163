package com.garderio.repairclient.bean;

/**
 * A child service category: name and icon path.
 */
public class ChildrenType {

    private String type_name;
    private String type_img;

    public String getType_name() {
        return type_name;
    }

    public String getType_img() {
        return type_img;
    }
}
