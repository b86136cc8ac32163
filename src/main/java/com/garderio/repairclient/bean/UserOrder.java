/*
 * Wraps one order-row type, UserOrder.OrderInfo, which Gson fills from the order list reply; it
 * has nothing to do with bean.OrderInfo despite the shared name. A row keeps both the numeric id
 * and the order_no string because the order calls differ: refundOrder and refundOrderServerNodoor
 * take order_id, the others take order_no.
 */
package com.garderio.repairclient.bean;

/**
 * The user's orders; an OrderInfo is one order row.
 */
public class UserOrder {

    public static class OrderInfo {
        private int id;
        private String order_no;
        /**
         * order_status and status are separate fields, read from separate keys.
         */
        private String order_status;
        private String status;
        private String category;
        private String server_clean;
        private String type_name;
        private String add_time;
        private double time_price;
        private double material_price;
        private double order_price;
        private double real_price;
        private int grand_type_id;

        public int getId() {
            return id;
        }

        public String getOrder_no() {
            return order_no;
        }

        public String getOrder_status() {
            return order_status;
        }

        /**
         * The only setter, so a row's order_status can be changed in place and the row redrawn
         * through the adapter's updateItem without fetching the list again.
         */
        public void setOrder_status(String order_status) {
            this.order_status = order_status;
        }

        public String getStatus() {
            return status;
        }

        public String getCategory() {
            return category;
        }

        public String getServer_clean() {
            return server_clean;
        }

        public String getType_name() {
            return type_name;
        }

        public String getAdd_time() {
            return add_time;
        }

        public double getTime_price() {
            return time_price;
        }

        public double getMaterial_price() {
            return material_price;
        }

        public double getOrder_price() {
            return order_price;
        }

        public double getReal_price() {
            return real_price;
        }

        public int getGrand_type_id() {
            return grand_type_id;
        }
    }
}
