/*
 * Holds only two nested types: Pic, a single picture path, and Details, one line item with its
 * name, icon path, count and subtotal. It is separate from UserOrder.OrderInfo, which has the same
 * simple name, so a file's imports decide which one it uses.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

/**
 * Parts of an order's details: its pictures and its line items.
 */
public class OrderInfo {

    public static class Pic implements Serializable {
        private String pic_path;

        public String getPic_path() {
            return pic_path;
        }
    }

    public static class Details {
        private String type_name;
        private double subTotal;
        private int detail_count;
        private String type_img;

        public String getType_name() {
            return type_name;
        }

        public double getSubTotal() {
            return subTotal;
        }

        public int getDetail_count() {
            return detail_count;
        }

        public String getType_img() {
            return type_img;
        }
    }
}
