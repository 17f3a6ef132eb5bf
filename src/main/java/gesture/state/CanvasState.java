/*
 * Holds the gesture's points and stroke settings shared by CanvasRenderer and CanvasMeasurer;
 * getPoints hands out the live list, which both change or read in place.
 */
package gesture.state;

import android.graphics.Color;
import android.graphics.PointF;

import java.util.ArrayList;
import java.util.List;

/**
 * What the gesture canvas shows: the points of the current gesture and the stroke they are drawn
 * with.
 */
public class CanvasState {
    private final List<PointF> points = new ArrayList<>();
    private int strokeColor = Color.BLACK;
    /**
     * Defaults to black at 4 pixels until set.
     */
    private float strokeWidth = 4f;

    public List<PointF> getPoints() {
        return points;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public void setStrokeColor(int strokeColor) {
        this.strokeColor = strokeColor;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    public void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
