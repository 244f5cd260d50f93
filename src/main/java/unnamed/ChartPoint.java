package unnamed;

/** A point on a chart. */
public class ChartPoint {
    public float x;
    public float y;

    private ChartPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public static ChartPoint getInstance(float x, float y) {
        return new ChartPoint(x, y);
    }
}
