/*
 * Serializable data holder for one suggestion entry: a city flag, a category, parent and top-level
 * ids with their names, an image string, a count and a customer id. Getters and setters store and
 * return each value unchanged; the int ids and count default to 0 and the strings to null when not
 * set.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

public class GuessLikeBean implements Serializable{

    private String city_flag;
    private String category;
    /**
     * Each id is kept apart from its matching name field (touch_parent_id with touch_parent_name,
     * touch_top_id with touch_top_name), with no check that the two agree.
     */
    private int touch_parent_id;
    private String touch_top_name;
    /**
     * Holds the image reference as a plain string; nothing here checks that it is a loadable path
     * or URL.
     */
    private String touch_type_img;
    private int cnts;
    private int touch_top_id;
    private String touch_parent_name;
    private int touch_cus_id;

    public String getCity_flag() {
        return city_flag;
    }

    public void setCity_flag(String city_flag) {
        this.city_flag = city_flag;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getTouch_parent_id() {
        return touch_parent_id;
    }

    public void setTouch_parent_id(int touch_parent_id) {
        this.touch_parent_id = touch_parent_id;
    }

    public String getTouch_top_name() {
        return touch_top_name;
    }

    public void setTouch_top_name(String touch_top_name) {
        this.touch_top_name = touch_top_name;
    }

    public String getTouch_type_img() {
        return touch_type_img;
    }

    public void setTouch_type_img(String touch_type_img) {
        this.touch_type_img = touch_type_img;
    }

    public int getCnts() {
        return cnts;
    }

    public void setCnts(int cnts) {
        this.cnts = cnts;
    }

    public int getTouch_top_id() {
        return touch_top_id;
    }

    public void setTouch_top_id(int touch_top_id) {
        this.touch_top_id = touch_top_id;
    }

    public String getTouch_parent_name() {
        return touch_parent_name;
    }

    public void setTouch_parent_name(String touch_parent_name) {
        this.touch_parent_name = touch_parent_name;
    }

    public int getTouch_cus_id() {
        return touch_cus_id;
    }

    public void setTouch_cus_id(int touch_cus_id) {
        this.touch_cus_id = touch_cus_id;
    }
}
