package unnamed;

import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.PieRadarChartBase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PieRotationTouchListenerTest {
    private final PieRadarChartBase<Object> chart = new PieRadarChartBase<>(RuntimeEnvironment.getApplication());
    private final PieRotationTouchListener listener = new PieRotationTouchListener(chart);

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        listener.onTouch(chart, MotionEvent.obtain(now, now, action, x, y, 0));
    }

    @Test
    public void dragRotatesByTheAngleMoved() {
        chart.layout(0, 0, 200, 200);
        float start = chart.getRawRotationAngle();
        touch(MotionEvent.ACTION_DOWN, 200, 100);  // 0° from the centre
        touch(MotionEvent.ACTION_MOVE, 180, 160);  // past the slop: rotation mode
        touch(MotionEvent.ACTION_MOVE, 100, 200);  // 90°
        assertEquals(start + 90, chart.getRawRotationAngle(), 0.01f);
        touch(MotionEvent.ACTION_UP, 100, 200);
    }

    @Test
    public void velocityTakesTheSignOfTheDirectionAndTheWrap() {
        assertEquals(60f, velocity(10, 40), 0.01f);
        assertEquals(-60f, velocity(40, 10), 0.01f);
        assertEquals(40f, velocity(350, 10), 0.01f);   // 350° → 10° across 0 is clockwise
        assertEquals(-40f, velocity(10, 350), 0.01f);
    }

    private float velocity(float from, float to) {
        listener.clearSamples();
        listener.velocitySamples.add(listener.new VelocitySample(1000, from));
        listener.velocitySamples.add(listener.new VelocitySample(1500, to));
        return listener.calculateVelocity();
    }

    @Test
    public void decelerationSlowsAndStops() {
        chart.setRotationAngle(0);
        listener.angularVelocity = 100f;
        listener.lastFlingTime = AnimationUtils.currentAnimationTimeMillis();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        listener.decelerate();
        assertEquals(90f, listener.angularVelocity, 0.01f);  // friction 0.9
        assertEquals(9f, chart.getRotationAngle(), 0.01f);   // 90°/s for 0.1 s

        listener.angularVelocity = 0.001f;
        listener.decelerate();
        assertEquals(0f, listener.angularVelocity, 0f);
    }
}
