/*
 * Tests the page-indicator parts separately. MeasureHelper sizes an IndicatorConfig and writes the
 * size back into it. IndicatorDrawer paints and hit-tests the dots from that same config.
 * AttributeReader fills a config from XML attributes and clamps values that are out of range. The
 * drawing test must call measure first, because the bitmap takes its width and height from the
 * config.
 */
package indicator;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.SystemClock;
import android.util.AttributeSet;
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

import indicator.animation.AnimationType;
import indicator.config.IndicatorConfig;
import indicator.config.Orientation;
import indicator.util.CoordinateUtils;
import indicator.view.AttributeReader;
import indicator.view.IndicatorDrawer;
import indicator.view.MeasureHelper;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IndicatorViewTest {
    private static final int UNSPECIFIED = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);

    /**
     * Five dots of radius 6, spaced by 8 px, in white and blue. All three positions agree on page
     * 1, and the drawing test expects only page 1 in the selected colour.
     */
    private static IndicatorConfig fivePages() {
        IndicatorConfig config = new IndicatorConfig();
        config.setCount(5);
        config.setRadius(6);
        config.setPadding(8);
        config.setSelectedPosition(1);
        config.setSelectingPosition(1);
        config.setLastSelectedPosition(1);
        config.setSelectedColor(Color.WHITE);
        config.setUnselectedColor(Color.BLUE);
        return config;
    }

    @Test
    public void measuredWidthCountsDiametersStrokesAndSpacing() {
        IndicatorConfig config = fivePages();
        MeasureHelper measure = new MeasureHelper();

        // 5 dots of 12 px with 4 gaps of 8 px.
        assertEquals(new Pair<>(92, 12), measure.measure(config, UNSPECIFIED, UNSPECIFIED));
        // measure also stores the width in the config, where the drawing test reads it back to
        // size its bitmap.
        assertEquals(92, config.getWidth());

        // With a 1 px stroke under FILL, each dot adds 2 px of width, giving 5 × 14 + 4 × 8 = 102.
        // The height grows by only 1, to 13.
        config.setStroke(1);
        config.setAnimationType(AnimationType.FILL);
        assertEquals(new Pair<>(102, 13), measure.measure(config, UNSPECIFIED, UNSPECIFIED));

        // DROP doubles the FILL height, from 13 to 26.
        config.setAnimationType(AnimationType.DROP);
        assertEquals(26, (int) measure.measure(config, UNSPECIFIED, UNSPECIFIED).second);

        // With NONE and vertical orientation, the result is FILL's size with the sides swapped: 13
        // wide, 102 tall.
        config.setAnimationType(AnimationType.NONE);
        config.setOrientation(Orientation.VERTICAL);
        assertEquals(new Pair<>(13, 102), measure.measure(config, UNSPECIFIED, UNSPECIFIED));

        config.setOrientation(Orientation.HORIZONTAL);
        // AT_MOST 50 clips the 102 px width. EXACTLY 200 replaces the 13 px height.
        int atMost = View.MeasureSpec.makeMeasureSpec(50, View.MeasureSpec.AT_MOST);
        int exactly = View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY);
        assertEquals(new Pair<>(50, 200), measure.measure(config, atMost, exactly));
        // A config with no pages measures as zero in both directions, even with a stroke and
        // padding set.
        config.setCount(0);
        assertEquals(new Pair<>(0, 0), measure.measure(config, UNSPECIFIED, UNSPECIFIED));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void drawsEveryPageWithTheSelectedOneHighlighted() {
        IndicatorConfig config = fivePages();
        new MeasureHelper().measure(config, UNSPECIFIED, UNSPECIFIED);
        // After measure, the config holds 92 by 12, the size of this bitmap.
        Bitmap bitmap = Bitmap.createBitmap(config.getWidth(), config.getHeight(), Bitmap.Config.ARGB_8888);

        new IndicatorDrawer(config).draw(new Canvas(bitmap));

        // Each dot's centre, taken from CoordinateUtils, is sampled for its colour. The first dot
        // covers x 0 to 12 and the second starts at 20, so the x = 16 checked after the loop lies
        // in the gap.
        for (int page = 0; page < 5; page++) {
            int x = CoordinateUtils.getXCoordinate(config, page);
            int y = CoordinateUtils.getYCoordinate(config, page);
            assertEquals("page " + page, page == 1 ? Color.WHITE : Color.BLUE, bitmap.getPixel(x, y));
        }
        // The gap between the first two dots stays empty.
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(16, 6));
    }

    @Test
    public void aTouchReleaseOverADotReportsItsPage() {
        IndicatorConfig config = fivePages();
        IndicatorDrawer drawer = new IndicatorDrawer(config);
        List<Integer> clicks = new ArrayList<>();
        drawer.setOnIndicatorClickListener(clicks::add);
        long now = SystemClock.uptimeMillis();

        // x = 66 is the centre of page 3: the first centre is at 6 and each dot plus its gap is 20
        // px, so 6 + 3 × 20 = 66.
        drawer.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 66, 6, 0));
        drawer.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 66, 6, 0));
        // A release at x 500 lies past the last dot, which ends at 92, so no page is reported for
        // it.
        drawer.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 500, 6, 0));

        assertEquals(List.of(3), clicks);
    }

    @Test
    public void attributesAreReadAndClamped() {
        // The values are strings, parsed as they would be from XML. Several are out of range on
        // purpose.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.indicator_count, "4")
                .addAttribute(R.attr.indicator_select, "9")
                .addAttribute(R.attr.indicator_radius, "5px")
                .addAttribute(R.attr.indicator_strokeWidth, "9px")
                .addAttribute(R.attr.indicator_scaleFactor, "0.1")
                .addAttribute(R.attr.indicator_animationType, "fill")
                .build();
        IndicatorConfig config = new IndicatorConfig();

        new AttributeReader(config).init(RuntimeEnvironment.getApplication(), attrs);

        assertEquals(4, config.getCount());
        // A selection of 9 is past the last of four pages, so it is clamped to 3, and the
        // last-selected position takes the same value.
        assertEquals(3, config.getSelectedPosition());
        assertEquals(3, config.getLastSelectedPosition());
        assertEquals(5, config.getRadius());
        // The 9 px stroke is larger than the 5 px radius, so it is clamped to 5.
        assertEquals(5, config.getStroke());
        // A scale factor of 0.1 is raised to 0.3.
        assertEquals(0.3f, config.getScaleFactor(), 0f);
        assertEquals(AnimationType.FILL, config.getAnimationType());
        // No duration attribute was given, so 350 is the default.
        assertEquals(350, config.getAnimationDuration());

        // An empty attribute set shows the defaults that AttributeReader applies.
        IndicatorConfig defaults = new IndicatorConfig();
        new AttributeReader(defaults).init(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        assertEquals(3, defaults.getCount());
        assertEquals(0, defaults.getStroke());
        assertEquals(Orientation.HORIZONTAL, defaults.getOrientation());
    }
}
