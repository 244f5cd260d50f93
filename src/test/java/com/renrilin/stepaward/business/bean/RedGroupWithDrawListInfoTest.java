package com.renrilin.stepaward.business.bean;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RedGroupWithDrawListInfoTest {

    /** A list with the given reward count and limit whose levels L0, L1, ... hold these amounts. */
    public static RedGroupWithDrawListInfo info(int total, int limit, double... moneys) {
        List<RedGroupWithDrawListInfo.WithdrawConfigListBean> levels = new ArrayList<>();
        for (int i = 0; i < moneys.length; i++) {
            RedGroupWithDrawListInfo.WithdrawConfigListBean bean = new RedGroupWithDrawListInfo.WithdrawConfigListBean();
            bean.setMoney(moneys[i]);
            bean.setWithdrawLevel("L" + i);
            levels.add(bean);
        }
        RedGroupWithDrawListInfo info = new RedGroupWithDrawListInfo();
        info.setRewardTotalCount(total);
        info.setWithdrawRewardLimit(limit);
        info.setWithdrawConfigList(levels);
        return info;
    }

    @Test
    public void rewardCountFollowsTheLimitsAndTheSmallLevelsLeft() {
        // under the limit: the count itself
        assertEquals(3, (int) info(3, 10, 0.3, 0.5, 5).getRewardTotalCount());
        // between one and two limits: 2 small levels → full, 1 or none (the 0.15 default stands in) → past the first limit
        assertEquals(10, (int) info(15, 10, 0.3, 0.5, 5, 10).getRewardTotalCount());
        assertEquals(5, (int) info(15, 10, 0.3, 5, 10).getRewardTotalCount());
        assertEquals(5, (int) info(15, 10, 5, 10, 20).getRewardTotalCount());
        // above two limits: full with small levels left, else what is left past two limits, at most the limit
        assertEquals(10, (int) info(35, 10, 0.3, 0.5, 5).getRewardTotalCount());
        assertEquals(10, (int) info(35, 10, 0.3, 5).getRewardTotalCount());
        assertEquals(5, (int) info(25, 10, 5, 10).getRewardTotalCount());
        assertEquals(10, (int) info(35, 10, 5, 10).getRewardTotalCount());
    }

    @Test
    public void levelListIsTheFirstSmallLevelThenTheLastThree() {
        List<RedGroupWithDrawListInfo.WithdrawConfigListBean> list = info(0, 10, 0.3, 0.5, 5, 10, 20, 50).getWithdrawConfigList();
        assertEquals(4, list.size());
        assertEquals("L0", list.get(0).getWithdrawLevel());
        assertEquals("L3", list.get(1).getWithdrawLevel());
        assertEquals("L5", list.get(3).getWithdrawLevel());

        // no small level: the 0.15 default goes first
        list = info(0, 10, 5, 10).getWithdrawConfigList();
        assertEquals(3, list.size());
        assertEquals(0.15, list.get(0).getMoney(), 0);
        assertEquals("L0", list.get(1).getWithdrawLevel());
        assertEquals("L1", list.get(2).getWithdrawLevel());

        // the small level is already among the last three: it goes first, once
        list = info(0, 10, 0.3, 5, 10).getWithdrawConfigList();
        assertEquals(3, list.size());
        assertEquals("L0", list.get(0).getWithdrawLevel());
        assertEquals("L1", list.get(1).getWithdrawLevel());
        assertEquals("L2", list.get(2).getWithdrawLevel());
    }
}
