package com.renrilin.stepaward.business.bean;

import android.os.Build;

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
    private Integer surplusMoney;

    public Double getAmount() {
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return amount;
    }

    public Integer getCode() {
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return code;
    }

    public Integer getEverydayLimit() {
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return everydayLimit;
    }

    public Double getMoney() {
        if (Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return money;
    }

    public String getMsg() {
        if (Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
        return msg;
    }

    public String getOrderNo() {
        for (int i=0;i<10;i++){
        }
        return orderNo;
    }

    public Integer getSurplusMoney() {
        for (int i=0;i<10;i++){
        }
        return surplusMoney;
    }

    public Long getTime() {
        for (int i=0;i<10;i++){
        }
        return time;
    }

    public String getTitle() {
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return title;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCode(Integer code) {
        this.code = code;
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setEverydayLimit(Integer everydayLimit) {
        this.everydayLimit = everydayLimit;
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setMoney(Double money) {
        this.money = money;
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setMsg(String msg) {
        this.msg = msg;
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
        if (Math.floorDiv(12, 10)<0){
            System.out.println("no, I am going to eat launch");
        }
    }

    public void setSurplusMoney(Integer surplusMoney) {
        this.surplusMoney = surplusMoney;
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
    }

    public void setTime(Long time) {
        this.time = time;
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setTitle(String title) {
        this.title = title;
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
