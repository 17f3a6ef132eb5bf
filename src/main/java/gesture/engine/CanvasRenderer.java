/*
 * Keeps a gesture in the shared CanvasState: touch events append points, a stored source can
 * replace them, and draw strokes them as one path in the state's current colour and width. The
 * listener gets a copy of the points when the finger lifts.
 */
package gesture.engine;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import gesture.data.GestureDataSource;
import gesture.state.CanvasState;

/**
 * Records a touch gesture into the state and strokes the state's points as one path.
 */
public class CanvasRenderer {

    /** Told when a finger lifts, with the points of the finished gesture. */
    public interface Listener {
        void onGestureCompleted(List<PointF> points);
    }

    private final CanvasState state;
    /**
     * One paint is reused for every draw; its colour and width are set from the state each time.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Listener listener;

    public CanvasRenderer(CanvasState state) {
        this.state = state;
        // Round caps and joins smooth the ends and the corners between segments.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
    }

    /** Replaces the state's points with the stored gesture of the source. */
    public void setDataSource(GestureDataSource dataSource) {
        // Clears first so the stored gesture replaces, rather than extends, whatever was drawn.
        state.getPoints().clear();
        state.getPoints().addAll(dataSource.getPoints());
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void draw(Canvas canvas) {
        List<PointF> points = state.getPoints();
        if (points.isEmpty()) {
            return;
        }
        Path path = new Path();
        path.moveTo(points.get(0).x, points.get(0).y);
        for (PointF point : points) {
            path.lineTo(point.x, point.y);
        }
        // Read at every draw, so a changed stroke colour or width shows on the next draw.
        paint.setColor(state.getStrokeColor());
        paint.setStrokeWidth(state.getStrokeWidth());
        canvas.drawPath(path, paint);
    }

    /** A press starts a new gesture, moves extend it, and the lift ends it and tells the listener. */
    public void onTouchEvent(MotionEvent event) {
        List<PointF> points = state.getPoints();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Only a press clears, so every later event, including the lift, adds its own point.
            points.clear();
        }
        points.add(new PointF(event.getX(), event.getY()));
        if (event.getActionMasked() == MotionEvent.ACTION_UP && listener != null) {
            // A copy, so the listener keeps these points after the next press clears the shared
            // list.
            listener.onGestureCompleted(new ArrayList<>(points));
        }
    }
}
