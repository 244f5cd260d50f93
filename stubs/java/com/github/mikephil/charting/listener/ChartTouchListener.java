// Stand-in for MPAndroidChart's ChartTouchListener (not served): a chart's touch listener with its gesture detector, touch mode, last gesture and tap highlight.
package com.github.mikephil.charting.listener;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.highlight.Highlight;

import unnamed.ChartGestureListener;

public abstract class ChartTouchListener<T extends PieRadarChartBase<?>> extends GestureDetector.SimpleOnGestureListener
        implements View.OnTouchListener {

    public enum ChartGesture {
        NONE, ROTATE, SINGLE_TAP, LONG_PRESS
    }

    public static final int NONE = 0;
    public static final int ROTATE = 6;

    protected ChartGesture mLastGesture = ChartGesture.NONE;
    protected int mTouchMode = NONE;
    protected Highlight mLastHighlighted;
    protected final T mChart;
    protected final GestureDetector mGestureDetector;

    public ChartTouchListener(T chart) {
        mChart = chart;
        mGestureDetector = new GestureDetector(chart.getContext(), this);
    }

    /** Tells the chart's gesture listener a gesture starts. */
    public void startAction(MotionEvent me) {
        ChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureStart(me, mLastGesture);
        }
    }

    /** Tells the chart's gesture listener a gesture ends. */
    public void endAction(MotionEvent me) {
        ChartGestureListener l = mChart.getOnChartGestureListener();
        if (l != null) {
            l.onChartGestureEnd(me, mLastGesture);
        }
    }

    /** Highlights [h] on the chart; a second tap on the same angle clears it. */
    protected void performHighlight(Highlight h, MotionEvent e) {
        if (h == null || (mLastHighlighted != null && mLastHighlighted.getAngle() == h.getAngle())) {
            mLastHighlighted = null;
        } else {
            mLastHighlighted = h;
        }
        mChart.highlightValue(mLastHighlighted);
    }

    protected static float distance(float eventX, float startX, float eventY, float startY) {
        float dx = eventX - startX;
        float dy = eventY - startY;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
