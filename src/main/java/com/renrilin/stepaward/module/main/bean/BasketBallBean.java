package com.renrilin.stepaward.module.main.bean;

import android.content.Context;

import com.renrilin.stepaward.R;

import java.util.ArrayList;
import java.util.List;

/** One game length the scoreboard's edit dialog offers: its minutes and the text shown for it. */
public class BasketBallBean {
    private static final int[] GAME_MINUTES = {10, 12, 20, 24, 40, 48};

    private final int minutes;
    private final String text;

    public BasketBallBean(int minutes, String text) {
        this.minutes = minutes;
        this.text = text;
    }

    public int getMinutes() {
        return minutes;
    }

    public String getText() {
        return text;
    }

    public static List<BasketBallBean> getList(Context context) {
        List<BasketBallBean> list = new ArrayList<>();
        for (int m : GAME_MINUTES) {
            list.add(new BasketBallBean(m, context.getString(R.string.frags_game_minutes, m)));
        }
        return list;
    }
}
