/*
 * Holds a text field ext and a money amount, each with plain accessors.
 */
package com.valreria.o2o.model;

public class HuiHong {

	/**
	 * 	order_goods.all_goodsprice 移入到user_money.ext”, 操作为按订单付款;
	 * If order_goods.money>user_money.money，则移动user_money.money
	 * 到”user_money.ext”，操作为按订单付款; 
																		order_goods.money到user_money.ext”, 操作为按订单付款
	 */
	private String ext;
	
	/**
	 * All_goodsprice
	 * User_money.money
	 * Order_goods.money
	 */
	private Double money;

	public String getExt() {
		return ext;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	/**
	 * money is a boxed Double, so this returns null when it was never set, and unboxing that
	 * result into a double throws NullPointerException.
	 */
	public Double getMoney() {
		return money;
	}

	public void setMoney(Double money) {
		this.money = money;
	}
	

}
