package com.renrilin.stepaward.base.view;

import android.content.Context;

import com.scwang.smart.refresh.header.ClassicsHeader;

/** The pull-to-refresh header of the app's lists (beside the footer CusLoadMoreLayout). */
public class CusRefreshLayout extends ClassicsHeader {

    public CusRefreshLayout(Context context) {
        super(context);
    }
}
