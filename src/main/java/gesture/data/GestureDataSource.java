/*
 * Contract for a source of one stored gesture, returning its points in drawing order.
 */
package gesture.data;

import android.graphics.PointF;

import java.util.List;

/**
 * Supplies a stored gesture: its points in drawing order.
 */
public interface GestureDataSource {
    List<PointF> getPoints();
}
