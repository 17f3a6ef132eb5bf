/*
 * Sizes the canvas from the shared CanvasState: the largest point coordinates plus one stroke
 * width, resolved against the parent's measure specs.
 */
package gesture.engine;

import android.graphics.PointF;
import android.util.Pair;
import android.view.View;

import gesture.state.CanvasState;

/**
 * Sizes the canvas to hold every point of the gesture plus one stroke width, within the parent's
 * limits.
 */
public class CanvasMeasurer {

    public Pair<Integer, Integer> measure(CanvasState state, int widthMeasureSpec, int heightMeasureSpec) {
        // Starting at zero keeps the origin inside the canvas, so an empty gesture measures just
        // one stroke width, e.g. 4 by 4.
        float maxX = 0;
        float maxY = 0;
        for (PointF point : state.getPoints()) {
            maxX = Math.max(maxX, point.x);
            maxY = Math.max(maxY, point.y);
        }
        // Example: a largest x of 100.2 with stroke 4 asks for ceil(104.2) = 105; resolveSize
        // returns the spec size for EXACTLY and caps the request for AT_MOST.
        int width = View.resolveSize((int) Math.ceil(maxX + state.getStrokeWidth()), widthMeasureSpec);
        int height = View.resolveSize((int) Math.ceil(maxY + state.getStrokeWidth()), heightMeasureSpec);
        return new Pair<>(width, height);
    }
}
