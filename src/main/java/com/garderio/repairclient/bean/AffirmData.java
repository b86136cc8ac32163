/*
 * Carries an order number and three prices; being Serializable, the whole object can go into an
 * Intent or Bundle as one extra.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

/**
 * What an order costs, handed to the pay screen.
 */
public class AffirmData implements Serializable {

    /**
     * Field names keep the server's underscore spelling.
     */
    private String order_no;
    private double real_price;
    private double material_price;
    private double time_price;

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }

    public void setReal_price(double real_price) {
        this.real_price = real_price;
    }

    public void setMaterial_price(double material_price) {
        this.material_price = material_price;
    }

    public void setTime_price(double time_price) {
        this.time_price = time_price;
    }
}
