/*
 * Loads the OCR-A font from app assets once and shares the same Typeface across callers.
 */
package app.card;

import android.content.Context;
import android.graphics.Typeface;

public final class OcrFontLoader {

    private static volatile Typeface ocrTypeface;

    /**
     * Double-checked locking on the volatile field creates the font once. Only the first caller's
     * context is used, and later contexts are ignored.
     */
    public static Typeface loadOcrTypeface(Context context){
        if (ocrTypeface == null){
            synchronized (OcrFontLoader.class)
            {
                if (ocrTypeface == null)
                    ocrTypeface = Typeface.createFromAsset(context.getAssets(), "cardrecognizer/fonts/OCRAStd.otf");
            }
        }
        return ocrTypeface;
    }
}
