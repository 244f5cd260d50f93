package unnamed;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationUtils;

import com.github.mikephil.charting.charts.PieRadarChartBase;
import com.github.mikephil.charting.listener.ChartTouchListener;

import java.util.ArrayList;

/**
 * 饼图触摸旋转监听器
 * 功能：处理用户在饼图上的滑动旋转手势，以及松手后的惯性减速旋转
 */
public class PieRotationTouchListener extends ChartTouchListener<PieRadarChartBase<?>> {


    // 手势起始触摸点及起始角度
    public ChartPoint touchStart = ChartPoint.getInstance(0f, 0f);
    public float startAngle = 0f;

    // 速度采样与惯性旋转状态
    public ArrayList<VelocitySample> velocitySamples = new ArrayList<>();
    public long lastFlingTime = 0;
    public float angularVelocity = 0f;

    public PieRotationTouchListener(PieRadarChartBase<?> chart) {
        super(chart);
    }

    public void updateRotation(float x, float y) {
        // Calculate the change in rotation of the finger based on the start
        // angle of the gesture
        float currentAngle = ((PieRadarChartBase<?>) this.mChart).getAngleForPoint(x, y);
        float angleChange = currentAngle - startAngle;

        ((PieRadarChartBase<?>) this.mChart).setRotationAngle(angleChange);
    }

    /**
     * 方法：清除速度样本数据
     * 作用：清空velocitySamples集合，在ACTION_DOWN时调用，确保每次新触摸开始时速度计算是干净的
     */
    public final void clearSamples() {
        velocitySamples.clear();
    }

    /**
     * 方法：捕获起始角度
     * 作用：记录触摸点角度与饼图当前原始旋转角度的差值，用于后续旋转计算
     *
     * 参数说明：
     * - x, y：触摸点的屏幕坐标
     */
    public void captureStartAngle(float x, float y) {
        startAngle = ((PieRadarChartBase<?>) mChart).getAngleForPoint(
                x, y) - ((PieRadarChartBase<?>) mChart).getRawRotationAngle();
    }

    @Override
    public void onLongPress(MotionEvent event) {
        mLastGesture = ChartTouchListener.ChartGesture.LONG_PRESS;
        ChartGestureListener gestureListener = ((PieRadarChartBase<?>) mChart).getOnChartGestureListener();
        if (gestureListener != null) {
            gestureListener.onChartLongPressed(event);
        }
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // 返回 true，表示完全拦截
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        mLastGesture = ChartTouchListener.ChartGesture.SINGLE_TAP;
        // notify listener
        ChartGestureListener gestureListener = ((PieRadarChartBase<?>) mChart).getOnChartGestureListener();
        if (gestureListener != null) {
            gestureListener.onChartSingleTapped(event);
        }

        // 未启用点击高亮时不处理
        if (!mChart.isHighlightPerTapEnabled()) {
            return false;
        }
        performHighlight(mChart.getHighlightByTouchPoint(event.getX(), event.getY()), event);
        return true;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        //让GestureDetector处理事件
        if (mGestureDetector.onTouchEvent(event)) {
            return true;
        }
        //判断饼图是否可转动，如果不可转动，则直接消费当前触摸事件
        if (!mChart.isRotationEnabled())
        {
            return true;
        }

        float touchX = event.getX();
        float touchY = event.getY();

        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN: {
                startAction(event);
                stopFling();
                clearSamples();

                if (mChart.isDragDecelerationEnabled()) {
                    addSample(touchX, touchY);
                }

                captureStartAngle(touchX, touchY);

                touchStart.x = touchX;
                touchStart.y = touchY;
                break;
            }

            case MotionEvent.ACTION_MOVE: {
                if (mChart.isDragDecelerationEnabled()) {
                    addSample(touchX, touchY);
                }

                if (mTouchMode == ChartTouchListener.NONE
                        && ChartTouchListener.distance(touchX, touchStart.x, touchY,
                        touchStart.y) > ChartUtils.convertDpToPixel(8f)) {

                    mLastGesture = ChartTouchListener.ChartGesture.ROTATE;
                    mTouchMode = ChartTouchListener.ROTATE;
                    mChart.disableScroll();
                } else if (mTouchMode == ChartTouchListener.ROTATE) {
                    updateRotation(touchX, touchY);
                    mChart.invalidate();
                }

                endAction(event);
                break;
            }

            case MotionEvent.ACTION_UP: {
                if (mChart.isDragDecelerationEnabled()) {
                    stopFling();
                    addSample(touchX, touchY);
                    angularVelocity = calculateVelocity();
                    //判断角速度，为0时不滑动，否则界面则会出现滑动、刷新动画
                    if (angularVelocity != 0) {
                        lastFlingTime = AnimationUtils.currentAnimationTimeMillis();
                        ChartUtils.postInvalidateOnAnimation(mChart);
                    }
                }

                // finger up, so we're not dragging, rotating or pinching anymore
                mChart.enableScroll();
                mTouchMode = ChartTouchListener.NONE;
                endAction(event);
                break;
            }
        }
        return true;
    }

    // 速度采样对象，记录采样时的角度和时间
    public class VelocitySample {
        public float angle;
        public long timeMillis;

        public VelocitySample(long time, float angle) {
            this.timeMillis = time;
            this.angle = angle;
        }
    }

    /**
     * 方法：计算当前旋转角速度
     * 作用：基于历史(angle, time)样本计算角速度，作为惯性滚动的初始速度
     *
     * 核心逻辑：
     * 1. 无采样数据时返回0
     * 2. 根据最新样本与最近一个不同角度样本判断旋转方向
     * 3. 处理0度穿越问题（如从359度到0度）
     * 4. 角度变化/时间变化作为速度，按方向决定符号
     *
     * 时间窗口：使用最近1秒内的数据（由addSample控制）
     */
    public final float calculateVelocity() {
        if (velocitySamples.isEmpty()) {
            return 0f;
        }

        VelocitySample sample = velocitySamples.get(0);
        VelocitySample sample2 = velocitySamples.get(velocitySamples.size() - 1);

        // Look for a sample that's closest to the latest sample, but not the same,
        // so we can deduce the direction and thereby the velocity
        VelocitySample sample3 = sample;
        for (int i = velocitySamples.size() - 1; i >= 0; i--) {
            sample3 = velocitySamples.get(i);
            if (sample3.angle != sample2.angle) {
                break;
            }
        }

        float timeDelta = (sample2.timeMillis - sample.timeMillis) / 1000f;
        if (timeDelta == 0f) {
            timeDelta = 0.1f;
        }

        // Determine the direction of the change
        boolean clockwise;
        float sampleAngle = sample2.angle;
        float compareAngle = sample3.angle;
        if (sampleAngle >= compareAngle) {
            clockwise = true;
        } else {
            clockwise = false;
        }
        //兼容360度跨越幅度太大
        if (Math.abs(sampleAngle - compareAngle) > 270) {
            clockwise = !clockwise;
        }

        // If it goes from e.g. 359° to 0°, correct it to 360°
        if (sample2.angle - sample.angle > 180) {
            sample.angle = (float) (sample.angle + 360.0);
        } else if (sample.angle - sample2.angle > 180) {
            sample2.angle = (float) (sample2.angle + 360.0);
        }

        float velocity = Math.abs((sample2.angle - sample.angle) / timeDelta);

        // 按方向确定速度符号（顺时针为正，逆时针为负）
        if (!clockwise) {
            velocity = -velocity;
        }

        return velocity;
    }

    public void stopFling() {
        angularVelocity = 0f;
    }

    /**
     * 将一次速度采样数据保存至集合velocitySamples中
     *
     * @param x 触摸点x坐标
     * @param y 触摸点y坐标
     */
    public final void addSample(float x, float y) {
        long now = AnimationUtils.currentAnimationTimeMillis();
        velocitySamples.add(new VelocitySample(now, ((PieRadarChartBase<?>) mChart).getAngleForPoint(x, y)));

        // 只保留最近1秒的速度采样点，多的就踢掉
        int i = velocitySamples.size();
        while (i - 2 > 0 && now - velocitySamples.get(0).timeMillis > 1000) {
            velocitySamples.remove(0);
            i--;
        }
    }

    public void decelerate() {
        //角速度等于0，即不滚动时，惯性减速结束，方法直接返回，不做后续处理
        if (angularVelocity == 0.f) {
            return; // There's no velocity
        }

        long timeInterval = AnimationUtils.currentAnimationTimeMillis();

        //步骤1：将当前速度乘以减速摩擦系数
        angularVelocity *= ((PieRadarChartBase<?>) mChart).getDragDecelerationFrictionCoef();

        //步骤2：计算时间差
        //当前时间 - 上次滑动时间 = 帧间隔
        float timeInterval2 = (timeInterval - lastFlingTime) / 1000f;
        //步骤3：应用旋转
        //每次旋转量 = 当前速度 × 时间间隔
        //由于速度在逐帧减小，旋转量也逐帧减小，实现了惯性效果
        ((PieRadarChartBase<?>) mChart).setRotationAngle(
                ((PieRadarChartBase<?>) mChart).getRotationAngle() + angularVelocity * timeInterval2);
        //步骤4：记录时间戳
        lastFlingTime = timeInterval;

        // 角速度>=0.001时，请求在下一帧动画时刷新图表，否则停止惯性滑动逻辑
        if (Math.abs(angularVelocity) >= 0.001) {
            ChartUtils.postInvalidateOnAnimation(mChart);
        } else {
            stopFling();
        }
    }
}
