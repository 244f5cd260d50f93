package unnamed;

import android.view.MotionEvent;

import com.github.mikephil.charting.listener.ChartTouchListener;

/** Told of a chart's gestures. */
public interface ChartGestureListener {
    void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastGesture);

    void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastGesture);

    void onChartLongPressed(MotionEvent me);

    void onChartSingleTapped(MotionEvent me);
}
