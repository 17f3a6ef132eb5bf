/*
 * Checks that the OCR typeface is loaded from the assets and then cached, and how Size orders,
 * compares and prints.
 */
package app.card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.graphics.Typeface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardSupportTest {

    @Test
    public void ocrTypefaceIsLoadedOnceFromTheAssets() {
        Typeface typeface = OcrFontLoader.loadOcrTypeface(RuntimeEnvironment.getApplication());
        assertNotNull(typeface);
        // assertSame shows that the second call returns the same cached Typeface instead of
        // loading it again.
        assertSame(typeface, OcrFontLoader.loadOcrTypeface(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void sizesSortLargestFirstOnlyWhenBothSidesAreLarger() {
        // compareTo returns -1 only when both sides are larger and 1 only when both are smaller,
        // so larger sizes sort first. Anything else, such as wider but shorter, compares as 0.
        assertEquals(-1, new Size(1920, 1080).compareTo(new Size(1280, 720)));
        assertEquals(1, new Size(720, 1280).compareTo(new Size(1080, 1920)));
        assertEquals(0, new Size(1920, 1080).compareTo(new Size(1600, 1200)));
        assertEquals(0, new Size(1920, 1080).compareTo(new Size(1080, 1920)));
        // equals is stricter than compareTo: swapped dimensions compare as 0 yet are not equal.
        assertNotEquals(new Size(1920, 1080), new Size(1080, 1920));
        assertEquals("1920x1080", new Size(1920, 1080).toString());
    }
}
