package unnamed;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.scwang.smartrefresh.layout.constant.RefreshState;

public interface RefreshController {
    @NonNull
    RefreshLayoutView getRefreshLayout();

    RefreshController setState(@NonNull RefreshState state);

    RefreshController setEnableLoadMore(boolean enabled);

    RefreshController setRefreshHeader(@NonNull HeaderSpec headerSpec, boolean isResetMeasureWidthFirst);

    RefreshController setRefreshFooter(@NonNull HeaderSpec headerSpec, int insetStart);

    RefreshController setFooterHeight(int height);

    RefreshController resetNoMoreData();

    RefreshController setHeaderInsetStart(int insetStart, boolean isResetMeasureHeightFirst);

    ValueAnimator animateOverScroll(int height);

}
