// Stand-in for MPAndroidChart's Highlight (not served): the chart angle (0-360, from the rotation start) a tap chose.
package com.github.mikephil.charting.highlight;

public class Highlight {
    private final float angle;

    public Highlight(float angle) {
        this.angle = angle;
    }

    public float getAngle() {
        return angle;
    }
}
