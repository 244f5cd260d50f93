/*
 * Holds the outcome of a withdrawal request: order number, title, amount and money, a result code
 * and message, a daily limit, a time and a remaining amount. It is exposed only through getters
 * and setters. Every field uses a wrapper type, so each getter returns null until its setter has
 * been called, and callers that unbox the value must check for null first.
 */
package com.renrilin.stepaward.business.bean;

import androidx.annotation.Keep;

@Keep
public class RedGroupWithDrawResultInfo {

    private String orderNo;
    private String title;
    private Double amount;
    private Double money;
    private Integer code;
    private String msg;
    private Integer everydayLimit;
    private Long time;
    /**
     * This value is an Integer, while amount and money are Double, so it holds only whole values.
     */
    private Integer surplusMoney;

    public Double getAmount() {
        return amount;
    }

    public Integer getCode() {
        return code;
    }

    public Integer getEverydayLimit() {
        return everydayLimit;
    }

    public Double getMoney() {
        return money;
    }

    public String getMsg() {
        return msg;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public Integer getSurplusMoney() {
        return surplusMoney;
    }

    public Long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setEverydayLimit(Integer everydayLimit) {
        this.everydayLimit = everydayLimit;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setSurplusMoney(Integer surplusMoney) {
        this.surplusMoney = surplusMoney;
    }

    public void setTime(Long time) {
        this.time = time;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
