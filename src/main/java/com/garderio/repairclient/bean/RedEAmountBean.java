/*
 * Holds one String, ordershare, which stays null until setOrdershare is called.
 */
package com.garderio.repairclient.bean;

public class RedEAmountBean {

    private String ordershare;

    public String getOrdershare() {
        return ordershare;
    }

    public void setOrdershare(String ordershare) {
        this.ordershare = ordershare;
    }
}
