/*
 * Declares a chainable control surface over a RefreshLayout: the setters return the controller so
 * calls can be chained, and animateOverScroll returns a ValueAnimator for an over-scroll to the
 * given height.
 */
package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshComponent;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

public interface RefreshController {
    @NonNull
    RefreshLayout getRefreshLayout();

    RefreshController setState(@NonNull RefreshState state);

    RefreshController setEnableLoadMore(boolean enabled);

    RefreshController setRefreshHeader(@NonNull RefreshComponent headerSpec, boolean isResetMeasureWidthFirst);

    RefreshController setRefreshFooter(@NonNull RefreshComponent headerSpec, int insetStart);

    RefreshController setFooterHeight(int height);

    RefreshController resetNoMoreData();

    RefreshController setHeaderInsetStart(int insetStart, boolean isResetMeasureHeightFirst);

    ValueAnimator animateOverScroll(int height);

}
