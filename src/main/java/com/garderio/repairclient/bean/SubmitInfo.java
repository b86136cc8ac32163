/*
 * Holds only the nested UserTic, one coupon as Gson reads it from the server; the outer class has
 * no fields.
 */
package com.garderio.repairclient.bean;

/**
 * Order submission data; a UserTic is one of the user's coupons.
 */
public class SubmitInfo {

    public static class UserTic {
        private String tic_type;
        /**
         * is_percent is a String, not a boolean, so callers test its text; percent and worth are
         * separate ints beside it.
         */
        private String is_percent;
        private int percent;
        private int worth;
        private int condition;
        private String add_time;
        /**
         * endTime is camel case while add_time uses an underscore; each must match its JSON key
         * exactly.
         */
        private String endTime;
        private String preferential_type;
        private String type_name;

        public String getTic_type() {
            return tic_type;
        }

        public String getIs_percent() {
            return is_percent;
        }

        public int getPercent() {
            return percent;
        }

        public int getWorth() {
            return worth;
        }

        public int getCondition() {
            return condition;
        }

        public String getAdd_time() {
            return add_time;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getPreferential_type() {
            return preferential_type;
        }

        public String getType_name() {
            return type_name;
        }
    }
}
