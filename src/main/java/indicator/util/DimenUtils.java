/*
 * Converts dp to pixels with the system display density, dropping the fraction: 3 dp at density
 * 2.625 gives 7.
 */
package indicator.util;

import android.content.res.Resources;

public final class DimenUtils {

    /** Converts density-independent pixels to whole pixels of the current display. */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
