// Stand-in for the QuickSDK channel SDK (not served): an order handed to Payment.
package com.quicksdk.entity;

public class OrderInfo {
	private String cpOrderID, goodsName, goodsID, extrasParams;
	private int count;
	private double amount;

	public void setCpOrderID(String value) { cpOrderID = value; }
	public void setGoodsName(String value) { goodsName = value; }
	public void setCount(int value) { count = value; }
	public void setAmount(double value) { amount = value; }
	public void setGoodsID(String value) { goodsID = value; }
	public void setExtrasParams(String value) { extrasParams = value; }

	public String getCpOrderID() { return cpOrderID; }
	public String getGoodsName() { return goodsName; }
	public int getCount() { return count; }
	public double getAmount() { return amount; }
}
