package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/** Paints a mosaic of squares over its bounds: 8dp squares in two alternating greys. */
public class MosaicDrawable extends Drawable {
    private static final int LIGHT = 0xFFFFFFFF;
    private static final int DARK = 0xFFCCCCCC;

    private final Paint paint = new Paint();
    private final int squareSize;
    private int alpha = 255;

    public MosaicDrawable(Context context) {
        squareSize = Math.max(1, Math.round(8 * context.getResources().getDisplayMetrics().density));
    }

    @Override
    public void draw(Canvas canvas) {
        Rect b = getBounds();
        for (int top = b.top, row = 0; top < b.bottom; top += squareSize, row++) {
            for (int left = b.left, col = 0; left < b.right; left += squareSize, col++) {
                paint.setColor((row + col) % 2 == 0 ? LIGHT : DARK);
                paint.setAlpha(alpha);
                canvas.drawRect(left, top, Math.min(left + squareSize, b.right),
                        Math.min(top + squareSize, b.bottom), paint);
            }
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return alpha == 255 ? PixelFormat.OPAQUE : PixelFormat.TRANSLUCENT;
    }
}
