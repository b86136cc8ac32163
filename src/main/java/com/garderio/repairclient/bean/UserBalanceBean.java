/*
 * Serializable holder for one customer balance, exposed through a single getter and setter pair.
 */
package com.garderio.repairclient.bean;

import java.io.Serializable;

public class UserBalanceBean implements Serializable {

	private double cusBalance;
	
	public double getCusBalance() {
		return cusBalance;
	}
	
	public void setCusBalance(double cusBalance) {
		this.cusBalance = cusBalance;
	}
}
