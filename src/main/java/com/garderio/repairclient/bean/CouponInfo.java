/*
 * Holds a list of coupon types, each a CouponDetail with header text, a numeric threshold, point
 * cost and value, an id and type labels; accessors store and return values as given, without
 * checks. CouponDetail is a non-static inner class, so creating one in Java code needs an
 * enclosing CouponInfo instance.
 */
package com.garderio.repairclient.bean;

import java.util.List;

public class CouponInfo {
    /**
     * Null until setDiscountTics is called; the getter hands back the same list reference, so
     * changes made through it affect this object.
     */
    private List<CouponDetail> discountTics;

    public List<CouponDetail> getDiscountTics() {
        return discountTics;
    }

    public void setDiscountTics(List<CouponDetail> discountTics) {
        this.discountTics = discountTics;
    }

    /**
     * 优惠券的类别
     */
    public class CouponDetail {
        private String tic_head;

        /**
         * These amounts are doubles, unlike the int worth and condition of CouponList, and default
         * to 0.0 when never set.
         */
        private double condition, need_score, worth;

        private int id;
        private String preferential_type, typeName;

        public String getPreferential_type() {
            return preferential_type;
        }

        public void setPreferential_type(String preferential_type) {
            this.preferential_type = preferential_type;
        }

        public String getTypeName() {
            return typeName;
        }

        public void setTypeName(String typeName) {
            this.typeName = typeName;
        }

        public double getCondition() {
            return condition;
        }

        public void setCondition(double condition) {
            this.condition = condition;
        }

        public double getNeed_score() {
            return need_score;
        }

        public void setNeed_score(double need_score) {
            this.need_score = need_score;
        }

        public double getWorth() {
            return worth;
        }

        public void setWorth(double worth) {
            this.worth = worth;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTic_head() {
            return tic_head;
        }

        public void setTic_head(String tic_head) {
            this.tic_head = tic_head;
        }
    }
}
