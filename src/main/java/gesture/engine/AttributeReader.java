/*
 * Reads stroke colour and width from a view's XML attributes into a shared CanvasState, using the
 * state's current values as defaults.
 */
package gesture.engine;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.evrivo.elixir.R;

import gesture.state.CanvasState;

/**
 * Copies the stroke colour and width from XML attributes into the state; absent ones keep the
 * state's values.
 */
public class AttributeReader {
    private final CanvasState state;

    public AttributeReader(CanvasState state) {
        this.state = state;
    }

    public void loadAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.GestureCanvas);
        state.setStrokeColor(typedArray.getColor(R.styleable.GestureCanvas_gesture_strokeColor, state.getStrokeColor()));
        // getDimension returns pixels, already scaled from dp or sp by the display metrics.
        state.setStrokeWidth(typedArray.getDimension(R.styleable.GestureCanvas_gesture_strokeWidth, state.getStrokeWidth()));
        // recycle must come after both reads, since the TypedArray is not to be used once
        // recycled.
        typedArray.recycle();
    }
}
