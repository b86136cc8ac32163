/*
 * Holds an order number, a type name, an order price, a real price and a message, each with a
 * plain getter and setter and no logic.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

public class SubmitData implements Serializable {

    private String order_no;
    private String type_name;
    /**
     * order_price is a double while real_price is a String, so comparing them first needs
     * Double.parseDouble(real_price), which throws NullPointerException while real_price is unset.
     */
    private double order_price;
    private String real_price;
    private String msg;

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public double getOrder_price() {
        return order_price;
    }

    public void setOrder_price(double order_price) {
        this.order_price = order_price;
    }

    public String getReal_price() {
        return real_price;
    }

    public void setReal_price(String real_price) {
        this.real_price = real_price;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
