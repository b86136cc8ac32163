/*
 * Record of one recharge entry: int ids and flags, two double amounts, and String times, phone and
 * order number, each read and replaced through a plain getter and setter.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

public class RechargeSuBean implements Serializable{

    private int id;
    /**
     * balance and in_money are independent doubles defaulting to 0.0; nothing here derives the
     * balance from the incoming amount, so it only changes through setBalance.
     */
    private double balance;
    private double in_money;
    private String update_time;
    private String user_phone;
    private int cus_id;
    /**
     * is_delete is an int, unlike the String del_flag fields in other beans here, so a check on it
     * compares numbers, not text.
     */
    private int is_delete;
    private String add_time;
    /**
     * recharge_type is a bare int with no constants or checks; 0 is both its default and a
     * settable value.
     */
    private int recharge_type;
    private String order_no;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getIn_money() {
        return in_money;
    }

    public void setIn_money(double in_money) {
        this.in_money = in_money;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getUser_phone() {
        return user_phone;
    }

    public void setUser_phone(String user_phone) {
        this.user_phone = user_phone;
    }

    public int getCus_id() {
        return cus_id;
    }

    public void setCus_id(int cus_id) {
        this.cus_id = cus_id;
    }

    public int getIs_delete() {
        return is_delete;
    }

    public void setIs_delete(int is_delete) {
        this.is_delete = is_delete;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getRecharge_type() {
        return recharge_type;
    }

    public void setRecharge_type(int recharge_type) {
        this.recharge_type = recharge_type;
    }

    public String getOrder_no() {
        return order_no;
    }

    public void setOrder_no(String order_no) {
        this.order_no = order_no;
    }
}
