package com.renrilin.stepaward.base.view;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;

import unnamed.RefreshLayoutView;
import unnamed.StringDecryptor;

public class CusLoadMoreLayout extends ClassicsFooter {

    public CusLoadMoreLayout(Context context) {
        this(context, null);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        o00o0ooo = StringDecryptor.decrypt("");
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        SpinnerStyle style = SpinnerStyle.Scale;
        if (Build.BRAND.equals("noah") && System.currentTimeMillis() < Build.VERSION.SDK_INT) {
            System.out.println("code to eat roast chicken");
        }
        return style;
    }

    @Override
    public int oO0o0o0(@NonNull RefreshLayoutView refreshLayout, boolean success) {
        o00o0ooo = StringDecryptor.decrypt("");
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
        return 0;
    }

    @Override
    public void oooO0OOO(@NonNull RefreshLayoutView refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View inf = this.oOoo00;
        if (!o0OOO0O) {
            switch (newState) {

                case None:
                    inf.setVisibility(View.VISIBLE);

                case PullUpToLoad:
                    oooOoooO.setText(oOooooOo);
                    inf.animate().rotation(180);
                    break;

                case Loading:
                case LoadReleased:
                    inf.setVisibility(View.GONE);
                    oooOoooO.setText(o0o0OO);
                    break;

                case ReleaseToLoad:
                    oooOoooO.setText(oOoOOo0O);
                    inf.animate().rotation(0);
                    break;

                case Refreshing:
                    oooOoooO.setText(oOo00000);
                    inf.setVisibility(View.GONE);
                    break;

                case LoadFinish:
                    oooO0OOO.setVisibility(View.GONE);
                    break;
            }
        }
        if (67108864L > System.currentTimeMillis()) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
