/*
 * Adapts the library's classic load-more footer: it fixes the spinner style, overrides the finish
 * hook and drives the arrow, the progress view and the title text from refresh-state changes on
 * its own.
 */
package com.renrilin.stepaward.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;

import unnamed.StringDecryptor;

public class CusLoadMoreLayout extends ClassicsFooter {

    public CusLoadMoreLayout(Context context) {
        this(context, null);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CusLoadMoreLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs);
        mTextNothing = StringDecryptor.decrypt("");
    }

    /**
     * Reports the Scale style to the refresh layout, which uses it to decide how the footer is
     * drawn while dragged.
     */
    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        SpinnerStyle style = SpinnerStyle.Scale;
        return style;
    }

    /**
     * Returning 0 asks for no extra delay before the footer closes. super.onFinish is not called,
     * so the parent's finish handling is skipped.
     */
    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        mTextNothing = StringDecryptor.decrypt("");
        return 0;
    }

    /**
     * Replaces the parent's state handling, since super is not called. While mNoMoreData is set
     * nothing changes, so the no-more-data display stays as it is.
     */
    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        View inf = this.mArrowView;
        if (!mNoMoreData) {
            switch (newState) {

                // There is no break here: going back to idle shows the arrow, then also applies
                // the pull-up text and rotation below.
                case None:
                    inf.setVisibility(View.VISIBLE);

                case PullUpToLoad:
                    mTitleText.setText(mTextPulling);
                    // rotation() sets an absolute angle, so the arrow switches between 180 and 0
                    // rather than adding up turns.
                    inf.animate().rotation(180);
                    break;

                case Loading:
                case LoadReleased:
                    inf.setVisibility(View.GONE);
                    mTitleText.setText(mTextLoading);
                    break;

                case ReleaseToLoad:
                    mTitleText.setText(mTextRelease);
                    inf.animate().rotation(0);
                    break;

                case Refreshing:
                    mTitleText.setText(mTextRefreshing);
                    inf.setVisibility(View.GONE);
                    break;

                // Only the progress view is hidden at finish. The arrow stays gone until a later
                // None state shows it again.
                case LoadFinish:
                    mProgressView.setVisibility(View.GONE);
                    break;
            }
        }
    }
}
