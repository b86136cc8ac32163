package com.garderio.repairclient.bean;

/**
 * Recharge offers; a BalanceBean is one package (credit received, price paid).
 */
public class RechargeBean {

    public static class BalanceBean {
        private int total_money;
        private int in_money;
        private boolean selected;

        public int getTotal_money() {
            return total_money;
        }

        public int getIn_money() {
            return in_money;
        }

        public boolean isSelected() {
            return selected;
        }
    }
}
