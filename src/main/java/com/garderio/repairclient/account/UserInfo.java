/*
 * Holds the parsed login answer: a token, the customer record and the points record. The nested
 * classes and the outer one have private fields, getters only and no constructors, so only
 * reflection-based deserialization can fill them. Otherwise the fields keep their defaults: null,
 * or 0 for the id and the score.
 */
package com.garderio.repairclient.account;

/**
 * The login answer: the session token, the signed-in customer and the customer's points.
 */
public class UserInfo {

    private String token;
    private LoginCus loginCus;
    private CusScore cusScore;

    public String getToken() {
        return token;
    }

    public LoginCus getLoginCus() {
        return loginCus;
    }

    public CusScore getCusScore() {
        return cusScore;
    }

    public static class LoginCus {
        private int id;
        private String nick_name;
        private String head;
        /**
         * Kept as a String, while the customer id is an int.
         */
        private String def_addr_id;
        private String tmp;

        public int getId() {
            return id;
        }

        public String getNick_name() {
            return nick_name;
        }

        public String getHead() {
            return head;
        }

        public String getDef_addr_id() {
            return def_addr_id;
        }

        public String getTmp() {
            return tmp;
        }
    }

    public static class CusScore {
        private int score;

        public int getScore() {
            return score;
        }
    }
}
