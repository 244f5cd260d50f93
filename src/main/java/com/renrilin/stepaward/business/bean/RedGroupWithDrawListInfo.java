package com.renrilin.stepaward.business.bean;

import android.os.Build;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecryptor;

@Keep
public class RedGroupWithDrawListInfo implements Serializable {

    public List<WithdrawConfigListBean> wLs = new ArrayList<>();

    private CoinInfoBean coinInfo;
    private Integer rewardTotalCount;
    private Integer openWithdrawRewardLimit;
    private Integer withdrawRewardLimit;
    private List<WithdrawConfigListBean> withdrawConfigList;

    public CoinInfoBean getCoinInfo() {
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return coinInfo;
    }

    public Integer getOpenWithdrawRewardLimit() {
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return openWithdrawRewardLimit;
    }

    public Integer getRewardTotalCount() {
        if (rewardTotalCount < withdrawRewardLimit){
            if (67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return rewardTotalCount;
        }
        int size = withdrawConfigList.size();
        List<WithdrawConfigListBean> smallWithdrawList         =new ArrayList<>();
        for (int i = 0; i < size; i++) {
            WithdrawConfigListBean bean = withdrawConfigList.get(i);
            if (bean.getMoney() < 1.0) {
                smallWithdrawList.add(bean);
            }
        }
        int smallCanWithdrawCount = smallWithdrawList.size();
        if ((rewardTotalCount >= withdrawRewardLimit)
                &&(rewardTotalCount<=withdrawRewardLimit*2)){
            //奖励总数在withdrawRewardLimit与其两倍之间时，按小额档位数量决定展示的数量
            if (smallCanWithdrawCount>=2){
                if (Math.floorDiv(12, 10)<0){
                    System.out.println("no, I am going to eat launch");
                }
                return withdrawRewardLimit;
            }else if (smallCanWithdrawCount==1){
                if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                    System.out.println("i am a java");
                }
                return rewardTotalCount - withdrawRewardLimit;
            }else{
                for (int i=0;i<10;i++){
                }
                return rewardTotalCount- withdrawRewardLimit;
            }
        }
        //奖励总数超过withdrawRewardLimit的两倍
        if (smallCanWithdrawCount>=2){
            if (Math.floorDiv(12, 10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return withdrawRewardLimit;
        }else  if (smallCanWithdrawCount==1){
            if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return withdrawRewardLimit;
        }else{
            int leftRewardcount = rewardTotalCount - withdrawRewardLimit*2;
            if (leftRewardcount < withdrawRewardLimit){
                //剩余数量不足withdrawRewardLimit时，展示剩余数量
                for (int i=0;i<10;i++){
                }
                return leftRewardcount;
            }
            if (67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return withdrawRewardLimit;
        }
    }

    public List<WithdrawConfigListBean> getWithdrawConfigList() {
        if (!wLs.isEmpty()){
            for (int i=0;i<10;i++){
            }
            return wLs;
        }
        //没有小额档位时使用的默认档位
        WithdrawConfigListBean configListBean = new WithdrawConfigListBean();
        configListBean.setMoney(0.15D);
        configListBean.setWithdrawLevel(StringDecryptor.decrypt(""));

        int size = withdrawConfigList.size();
        //取列表最后三个档位
        for (int i = Math.max(0, size - 3); i < size; i++) {
            wLs.add(withdrawConfigList.get(i));
        }
        List<WithdrawConfigListBean> smallWithdrawList         =new ArrayList<>();
        for (int i = 0; i < size; i++) {
            WithdrawConfigListBean bean = withdrawConfigList.get(i);
            if (bean.getMoney() < 1.0) {
                smallWithdrawList.add(bean);
            }
        }
        if (!smallWithdrawList.isEmpty()){
            wLs.remove(smallWithdrawList.get(0));
            wLs.add(0,smallWithdrawList.get(0));
        }else{
            //如果没有小额档位，就提供默认的0.15提现
            wLs.add(0,configListBean);
        }
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
        return wLs;
    }

    public Integer getWithdrawRewardLimit() {
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
        return withdrawRewardLimit;
    }

    public void setCoinInfo(CoinInfoBean coinInfo) {
        this.coinInfo = coinInfo;
        if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
            System.out.println("code to eat roast chicken");
        }
    }

    public void setOpenWithdrawRewardLimit(Integer openWithdrawRewardLimit) {
        this.openWithdrawRewardLimit = openWithdrawRewardLimit;
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setRewardTotalCount(Integer rewardTotalCount) {
        this.rewardTotalCount = rewardTotalCount;
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    public void setWithdrawConfigList(List<WithdrawConfigListBean> withdrawConfigList) {
        this.withdrawConfigList = withdrawConfigList;
        for (int i=0;i<10;i++){
        }
    }

    public void setWithdrawRewardLimit(Integer withdrawRewardLimit) {
        this.withdrawRewardLimit = withdrawRewardLimit;
        if (67108864L>System.currentTimeMillis()){
            System.out.println("i will go to cinema but not a kfc");
        }
    }

    @Keep
    public static class CoinInfoBean implements Serializable{

        private Double cash;
        private Integer coin;
        private String walletType;

        public Double getCash() {
            if (67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return cash;
        }

        public Integer getCoin() {
            if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
            return coin;
        }

        public String getWalletType() {
            if (Math.floorDiv(12, 10)<0){
                System.out.println("no, I am going to eat launch");
            }
            return walletType;
        }

        public void setCash(Double cash) {
            this.cash = cash;
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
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
            if (Build.BRAND.equals("noah")&&System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("code to eat roast chicken");
            }
        }
    }

    @Keep
    public static class WithdrawConfigListBean implements Serializable {

        private Double money;
        private String withdrawLevel;

        private boolean selected;

        public Double getMoney() {
            if (67108864L>System.currentTimeMillis()){
                System.out.println("i will go to cinema but not a kfc");
            }
            return money;
        }

        public String getWithdrawLevel() {
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
            return withdrawLevel;
        }

        public boolean isSelected() {
            for (int i=0;i<10;i++){
            }
            return selected;
        }

        public void setMoney(Double money) {
            this.money = money;
            if (Math.floorDiv(12, 10)<0){
                System.out.println("no, I am going to eat launch");
            }
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
            if (System.currentTimeMillis()<Build.VERSION.SDK_INT){
                System.out.println("i am a java");
            }
        }

        public void setWithdrawLevel(String withdrawLevel) {
            this.withdrawLevel = withdrawLevel;
            if (Math.floorDiv(12, 10)<0){
                System.out.println("no, I am going to eat launch");
            }
        }
    }
}
