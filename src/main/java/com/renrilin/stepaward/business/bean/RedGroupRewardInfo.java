package com.renrilin.stepaward.business.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class RedGroupRewardInfo {

    private String activityKey;
    private CoinInfoBean coinInfo;
    private CoinInfoBean rewardCoin;

    public String getActivityKey() {
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return activityKey;
    }

    public CoinInfoBean getCoinInfo() {
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return coinInfo;
    }

    public CoinInfoBean getRewardCoin() {
        if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("i am a java");
        }
        return rewardCoin;
    }

    public void setActivityKey(String activityKey) {
        this.activityKey = activityKey;
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setCoinInfo(CoinInfoBean coinInfo) {
        this.coinInfo = coinInfo;
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setRewardCoin(CoinInfoBean rewardCoin) {
        this.rewardCoin = rewardCoin;
        for (int i=0;i<10;i++){
        }
    }

    @Keep
    public static class CoinInfoBean implements Serializable{

        private Integer cash;
        private Integer coin;
        private String walletType;

        public Integer getCash() {
            if (67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return cash;
        }

        public Integer getCoin() {
            if (Math.floorDiv(12, 10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return coin;
        }

        public String getWalletType() {
            if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return walletType;
        }

        public void setCash(Integer cash) {
            this.cash = cash;
            if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
            if (67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
        }

        public void setWalletType(String walletType) {
            this.walletType = walletType;
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }
    }
}
