/*
 * Exercises GestureCanvasController without any view around it. Touch events build a point list
 * that goes to the listener when the finger lifts. measure sizes the controller from the data
 * source's points plus the stroke width, and draw paints those points with a stroke read from XML
 * attributes.
 */
package gesture;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.View;

import com.evrivo.elixir.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import gesture.view.GestureCanvasController;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GestureCanvasControllerTest {
    /**
     * A spec with mode UNSPECIFIED and size 0, so measure falls back to the content size.
     */
    private static final int UNSPECIFIED = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    private static MotionEvent touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are the same and the metastate is 0, because only the
        // action and the coordinates matter to these tests.
        return MotionEvent.obtain(now, now, action, x, y, 0);
    }

    @Test
    public void aTouchGestureIsRecordedAndReportedOnLift() {
        GestureCanvasController controller = new GestureCanvasController();
        List<List<PointF>> gestures = new ArrayList<>();
        controller.setListener(gestures::add);

        controller.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        controller.onTouchEvent(touch(MotionEvent.ACTION_MOVE, 40, 20));
        controller.onTouchEvent(touch(MotionEvent.ACTION_UP, 60, 30));
        // A second down starts a fresh point list, so the first gesture still holds exactly three
        // points.
        controller.onTouchEvent(touch(MotionEvent.ACTION_DOWN, 5, 5));
        controller.onTouchEvent(touch(MotionEvent.ACTION_UP, 6, 6));

        assertEquals(2, gestures.size());
        assertEquals(3, gestures.get(0).size());
        assertEquals(new PointF(60, 30), gestures.get(0).get(2));
        // The state holds only the latest gesture, here the two points of the second down/up pair.
        assertEquals(2, controller.getState().getPoints().size());
    }

    @Test
    public void measuresToHoldTheStoredGestureAndItsStroke() {
        GestureCanvasController controller = new GestureCanvasController();
        // The points reach x 96 and y 40. Adding the 4 px stroke gives 100 by 44 when nothing
        // constrains the size.
        controller.setDataSource(() -> List.of(new PointF(10, 5), new PointF(96, 40)));

        // The default stroke is 4 px wide.
        assertEquals(new Pair<>(100, 44), controller.measure(UNSPECIFIED, UNSPECIFIED));
        // AT_MOST 50 caps the 100 px content width at 50. EXACTLY 300 forces the height to 300
        // although the content needs only 44.
        int atMost = View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST);
        int exactly = View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY);
        assertEquals(new Pair<>(50, 300), controller.measure(atMost, exactly));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsTheGestureWithTheStrokeFromItsAttributes() {
        GestureCanvasController controller = new GestureCanvasController();
        controller.loadAttributes(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet()
                .addAttribute(R.attr.gesture_strokeColor, "#ff0000")
                .addAttribute(R.attr.gesture_strokeWidth, "6px")
                .build());
        controller.setDataSource(() -> List.of(new PointF(0, 10), new PointF(40, 10)));
        // The bitmap is exactly 40 px wide, so the line from x 0 to x 40 runs edge to edge along y
        // = 10.
        Bitmap bitmap = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);

        controller.draw(new Canvas(bitmap));

        // The 6px attribute replaces the default 4 px width.
        assertEquals(6f, controller.getState().getStrokeWidth(), 0f);
        // A 6 px stroke centred on y = 10 covers about y 7 to 13. So y 12 must be red and y 16
        // must stay transparent.
        assertEquals(Color.RED, bitmap.getPixel(20, 10));
        assertEquals(Color.RED, bitmap.getPixel(20, 12));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(20, 16));
    }
}
