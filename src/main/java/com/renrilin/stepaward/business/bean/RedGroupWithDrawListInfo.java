/*
 * Carries withdrawal-page data: a coin balance, reward counts and limits, and the withdrawal tiers
 * in withdrawConfigList. getRewardTotalCount turns the raw reward total into the count to display,
 * based on withdrawRewardLimit and on how many tiers have money under 1.0. getWithdrawConfigList
 * builds a display list from the last three tiers, with the first small tier or a default 0.15
 * tier at the front, and caches it in shownWithdrawList. Both getters read fields that only the
 * setters fill, so the setters are expected to run first.
 */
package com.renrilin.stepaward.business.bean;

import androidx.annotation.Keep;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import unnamed.StringDecryptor;

@Keep
public class RedGroupWithDrawListInfo implements Serializable {

    /**
     * Cache for getWithdrawConfigList. Once it is non-empty it is returned as is, so later calls
     * to setWithdrawConfigList do not change what is shown. The field is public and mutable.
     */
    public List<WithdrawConfigListBean> shownWithdrawList = new ArrayList<>();

    private CoinInfoBean coinInfo;
    private Integer rewardTotalCount;
    private Integer openWithdrawRewardLimit;
    private Integer withdrawRewardLimit;
    private List<WithdrawConfigListBean> withdrawConfigList;

    public CoinInfoBean getCoinInfo() {
        return coinInfo;
    }

    public Integer getOpenWithdrawRewardLimit() {
        return openWithdrawRewardLimit;
    }

    public Integer getRewardTotalCount() {
        // Below the limit the raw total is returned unchanged; for example, total 3 with limit 5
        // returns 3.
        if (rewardTotalCount < withdrawRewardLimit){
            return rewardTotalCount;
        }
        int size = withdrawConfigList.size();
        List<WithdrawConfigListBean> smallWithdrawList         =new ArrayList<>();
        for (int i = 0; i < size; i++) {
            WithdrawConfigListBean bean = withdrawConfigList.get(i);
            // A tier counts as small when its money is under 1.0.
            if (bean.getMoney() < 1.0) {
                smallWithdrawList.add(bean);
            }
        }
        int smallCanWithdrawCount = smallWithdrawList.size();
        // For example, with limit 5 and total 8, two or more small tiers return 5, and otherwise 8
        // - 5 = 3 is returned.
        if ((rewardTotalCount >= withdrawRewardLimit)
                &&(rewardTotalCount<=withdrawRewardLimit*2)){
            //奖励总数在withdrawRewardLimit与其两倍之间时，按小额档位数量决定展示的数量
            if (smallCanWithdrawCount>=2){
                return withdrawRewardLimit;
            }else if (smallCanWithdrawCount==1){
                return rewardTotalCount - withdrawRewardLimit;
            }else{
                return rewardTotalCount- withdrawRewardLimit;
            }
        }
        //奖励总数超过withdrawRewardLimit的两倍
        if (smallCanWithdrawCount>=2){
            return withdrawRewardLimit;
        }else  if (smallCanWithdrawCount==1){
            return withdrawRewardLimit;
        }else{
            // With no small tiers, the amount past twice the limit is shown, capped at the limit.
            // With limit 5, total 12 gives 2, and total 20 gives 10, which is capped to 5.
            int leftRewardcount = rewardTotalCount - withdrawRewardLimit*2;
            if (leftRewardcount < withdrawRewardLimit){
                //剩余数量不足withdrawRewardLimit时，展示剩余数量
                return leftRewardcount;
            }
            return withdrawRewardLimit;
        }
    }

    public List<WithdrawConfigListBean> getWithdrawConfigList() {
        if (!shownWithdrawList.isEmpty()){
            return shownWithdrawList;
        }
        //没有小额档位时使用的默认档位
        WithdrawConfigListBean configListBean = new WithdrawConfigListBean();
        configListBean.setMoney(0.15D);
        configListBean.setWithdrawLevel(StringDecryptor.decrypt(""));

        // The start index clamps at 0, so a list of fewer than three tiers is taken whole; with
        // five tiers, indices 2, 3 and 4 are taken.
        int size = withdrawConfigList.size();
        //取列表最后三个档位
        for (int i = Math.max(0, size - 3); i < size; i++) {
            shownWithdrawList.add(withdrawConfigList.get(i));
        }
        List<WithdrawConfigListBean> smallWithdrawList         =new ArrayList<>();
        for (int i = 0; i < size; i++) {
            WithdrawConfigListBean bean = withdrawConfigList.get(i);
            if (bean.getMoney() < 1.0) {
                smallWithdrawList.add(bean);
            }
        }
        // When no tier is under 1.0, the default 0.15 tier built above is placed at the front, so
        // four entries are shown when at least three tiers exist.
        if (!smallWithdrawList.isEmpty()){
            // The first small tier in list order is removed if it is among the last three, then
            // inserted at index 0, so it appears once. The bean does not override equals, so
            // remove matches by identity. For tiers 0.3, 1, 5, 10 and 20, the result is 0.3, 10
            // and 20 plus 5 in between, giving four entries.
            shownWithdrawList.remove(smallWithdrawList.get(0));
            shownWithdrawList.add(0,smallWithdrawList.get(0));
        }else{
            //如果没有小额档位，就提供默认的0.15提现
            shownWithdrawList.add(0,configListBean);
        }
        return shownWithdrawList;
    }

    public Integer getWithdrawRewardLimit() {
        return withdrawRewardLimit;
    }

    public void setCoinInfo(CoinInfoBean coinInfo) {
        this.coinInfo = coinInfo;
    }

    public void setOpenWithdrawRewardLimit(Integer openWithdrawRewardLimit) {
        this.openWithdrawRewardLimit = openWithdrawRewardLimit;
    }

    public void setRewardTotalCount(Integer rewardTotalCount) {
        this.rewardTotalCount = rewardTotalCount;
    }

    public void setWithdrawConfigList(List<WithdrawConfigListBean> withdrawConfigList) {
        this.withdrawConfigList = withdrawConfigList;
    }

    public void setWithdrawRewardLimit(Integer withdrawRewardLimit) {
        this.withdrawRewardLimit = withdrawRewardLimit;
    }

    /**
     * Here cash is a Double, unlike the Integer cash in RedGroupRewardInfo.CoinInfoBean.
     */
    @Keep
    public static class CoinInfoBean implements Serializable{

        private Double cash;
        private Integer coin;
        private String walletType;

        public Double getCash() {
            return cash;
        }

        public Integer getCoin() {
            return coin;
        }

        public String getWalletType() {
            return walletType;
        }

        public void setCash(Double cash) {
            this.cash = cash;
        }

        public void setCoin(Integer coin) {
            this.coin = coin;
        }

        public void setWalletType(String walletType) {
            this.walletType = walletType;
        }
    }

    @Keep
    public static class WithdrawConfigListBean implements Serializable {

        private Double money;
        private String withdrawLevel;

        /**
         * Defaults to false and changes only through setSelected.
         */
        private boolean selected;

        public Double getMoney() {
            return money;
        }

        public String getWithdrawLevel() {
            return withdrawLevel;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setMoney(Double money) {
            this.money = money;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public void setWithdrawLevel(String withdrawLevel) {
            this.withdrawLevel = withdrawLevel;
        }
    }
}
