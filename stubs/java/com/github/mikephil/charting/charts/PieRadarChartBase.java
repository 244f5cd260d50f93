// Stand-in for MPAndroidChart's PieRadarChartBase (not served): a round chart view that keeps its rotation and answers the angle of a point from its centre.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;
import android.view.ViewParent;

import com.github.mikephil.charting.highlight.Highlight;

import unnamed.ChartGestureListener;

public class PieRadarChartBase<T> extends View {
    private float rawRotationAngle = 270f;
    private float rotationAngle = 270f;
    private boolean rotationEnabled = true;
    private boolean highlightPerTapEnabled = true;
    private boolean dragDecelerationEnabled = true;
    private float dragDecelerationFrictionCoef = 0.9f;
    private ChartGestureListener gestureListener; // the app sets none
    private Highlight highlighted;

    public PieRadarChartBase(Context context) {
        super(context);
    }

    /** Degrees (0-360) of the point from the centre, clockwise from the right. */
    public float getAngleForPoint(float x, float y) {
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        return (float) (angle < 0 ? angle + 360 : angle);
    }

    /** Keeps the angle as given (raw) and its 0-360 form. */
    public void setRotationAngle(float angle) {
        rawRotationAngle = angle;
        rotationAngle = (angle % 360f + 360f) % 360f;
    }

    public float getRotationAngle() {
        return rotationAngle;
    }

    public float getRawRotationAngle() {
        return rawRotationAngle;
    }

    public boolean isRotationEnabled() {
        return rotationEnabled;
    }

    public boolean isHighlightPerTapEnabled() {
        return highlightPerTapEnabled;
    }

    public boolean isDragDecelerationEnabled() {
        return dragDecelerationEnabled;
    }

    public float getDragDecelerationFrictionCoef() {
        return dragDecelerationFrictionCoef;
    }

    public ChartGestureListener getOnChartGestureListener() {
        return gestureListener;
    }

    /** The chart angle under the point, counted from the current rotation. */
    public Highlight getHighlightByTouchPoint(float x, float y) {
        return new Highlight(((getAngleForPoint(x, y) - rotationAngle) % 360f + 360f) % 360f);
    }

    public void highlightValue(Highlight highlight) {
        highlighted = highlight;
        invalidate();
    }

    /** Keeps the parents from taking the touch (a drag rotates the chart instead of scrolling). */
    public void disableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(true);
        }
    }

    public void enableScroll() {
        ViewParent parent = getParent();
        if (parent != null) {
            parent.requestDisallowInterceptTouchEvent(false);
        }
    }
}
