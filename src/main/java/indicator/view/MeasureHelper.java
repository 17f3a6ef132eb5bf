/*
 * Measures the indicator from its config and the parent's measure specs, then stores the width and
 * height in the config and returns them. The length along the row comes from item diameters,
 * strokes and the gaps between items, and the cross size from one diameter plus one stroke; the
 * two are swapped for vertical orientation. DROP doubles the cross size, then the view padding is
 * added. The result is fitted to each spec's mode and kept at 0 or above.
 */
package indicator.view;

import android.util.Pair;
import android.view.View;

import indicator.animation.AnimationType;
import indicator.config.IndicatorConfig;
import indicator.config.Orientation;

public class MeasureHelper {

    public MeasureHelper() {

    }

    public Pair<Integer, Integer> measure(IndicatorConfig config, int widthMeasureSpec,
                                          int heightMeasureSpec) {

        int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
        int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = View.MeasureSpec.getSize(heightMeasureSpec);

        int count = config.getCount();
        int padding = config.getPadding();
        int radius = config.getRadius();
        int stroke = config.getStroke();
        int diameter = radius * 2;

        int measureLength = 0;
        int measureWidth = 0;
        Orientation orientation = config.getOrientation();

        // Tính toán chiều dài và rộng của chỉ số
        if (count != 0) {
            // Example, horizontal with count 3, radius 6, stroke 1 and padding 8: 36 + 6 + 16
            // gives a length of 58, and the cross size is 12 + 1 = 13.
            int length = (diameter * count);
            int spaceLength = (stroke * 2 * count);
            int paddingLength = padding * (count - 1);
            measureLength = length + spaceLength + paddingLength;

            measureWidth = diameter + stroke;

            // For a vertical indicator the row runs down the view, so the two measures trade
            // places.
            if (orientation != Orientation.HORIZONTAL) {
                int temp = measureLength;
                measureLength = measureWidth;
                measureWidth = temp;
            }
        }

        // tăng gấp đôi chiều cao (hoặc chiều rộng) nếu animation là drop
        if (config.getAnimationType() == AnimationType.DROP) {
            // DROP doubles the size across the row: the height when horizontal, the width when
            // vertical.
            if (orientation == Orientation.HORIZONTAL) {
                measureWidth *= 2;
            } else {
                measureLength *= 2;
            }
        }

        int paddingTop = config.getPaddingTop();
        int paddingRight = config.getPaddingRight();
        int paddingBottom = config.getPaddingBottom();
        int paddingLeft = config.getPaddingLeft();

        // View padding is added after the DROP doubling, so the padding itself is never doubled.
        measureLength += (paddingLeft + paddingRight);
        measureWidth += (paddingTop + paddingBottom);

        // EXACTLY keeps the spec size, AT_MOST takes the smaller of the measured size and the
        // limit, and UNSPECIFIED takes the measured size. With a count of 0, only the padding is
        // measured.
        if (widthMode != View.MeasureSpec.EXACTLY) {
            if (widthMode == View.MeasureSpec.AT_MOST) {
                widthSize = Math.min(measureLength, widthSize);
            } else {
                widthSize = measureLength;
            }
        }

        if (heightMode != View.MeasureSpec.EXACTLY) {
            if (heightMode == View.MeasureSpec.AT_MOST) {
                heightSize = Math.min(measureWidth, heightSize);
            } else {
                heightSize = measureWidth;
            }
        }

        // Negative results are raised to 0.
        widthSize = (widthSize >= 0) ? widthSize : 0;
        heightSize = (heightSize >= 0) ? heightSize : 0;

        // The config keeps the final size, so code that reads the config later sees the measured
        // width and height.
        config.setWidth(widthSize);
        config.setHeight(heightSize);

        return new Pair<>(widthSize, heightSize);
    }
}
