/*
 * Builds one CanvasState in the constructor and hands it to the renderer and the attribute reader,
 * while the measurer receives it on each measure call. Because all three helpers work on that one
 * state, loaded attributes, touches, measuring and drawing see the same values. Each public method
 * forwards to exactly one helper.
 */
package gesture.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.MotionEvent;

import gesture.data.GestureDataSource;
import gesture.engine.AttributeReader;
import gesture.engine.CanvasMeasurer;
import gesture.engine.CanvasRenderer;
import gesture.state.CanvasState;

/** Delegates drawing, measuring, touch handling and attribute loading to helpers sharing one state. */
public class GestureCanvasController {

    private CanvasRenderer renderer;

    private CanvasMeasurer measurer;

    private AttributeReader attributeReader;

    private CanvasState state;

    public GestureCanvasController() {
        state = new CanvasState();
        renderer = new CanvasRenderer(state);
        measurer = new CanvasMeasurer();
        attributeReader = new AttributeReader(state);
    }

    public void setDataSource(GestureDataSource p) {
        renderer.setDataSource(p);
    }

    public void draw(Canvas canvas) {
        renderer.draw (canvas);
    }

    /**
     * The constructor always sets state, so the null branch only runs if state is cleared
     * elsewhere, and a state made there would not be the one the renderer and reader still hold.
     */
    public CanvasState getState() {
        if (state == null) {
            state = new CanvasState();
        }
        return state;
    }

    public Pair<Integer, Integer> measure(int widthMeasureSpec, int heightMeasureSpec) {
        return measurer.measure (state, widthMeasureSpec, heightMeasureSpec);
    }

    public void setListener(CanvasRenderer.Listener listener) {
        renderer.setListener (listener);
    }

    public void onTouchEvent(MotionEvent event) {
        renderer.onTouchEvent (event);
    }

    public void loadAttributes(Context context, AttributeSet attrs) {
        attributeReader.loadAttributes (context, attrs);
    }

}
