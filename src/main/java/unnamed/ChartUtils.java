package unnamed;

import android.content.res.Resources;
import android.view.View;

/** Chart helpers: dp to pixels, redraw on the next animation frame. */
public final class ChartUtils {
    private ChartUtils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static void postInvalidateOnAnimation(View view) {
        view.postInvalidateOnAnimation();
    }
}
