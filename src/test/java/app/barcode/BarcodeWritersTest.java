/*
 * Checks the Aztec and Data Matrix writers. The tests cover symbol sizes chosen from the payload
 * length and the hints, scaling by whole modules with centring padding, fixed border patterns, and
 * rejection of a wrong format or empty contents. A requested width and height of 0 returns the
 * bare symbol at one pixel per module.
 */
package app.barcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.barcode.aztec.AztecWriter;
import app.datamatrix.DataMatrixWriter;

/**
 * Running with a plain Application keeps the app's own application class out of these tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BarcodeWritersTest {

    @Test
    public void aztecSymbolSizeFollowsThePayload() {
        AztecWriter writer = new AztecWriter();
        // HELLO fits a 15-module symbol, and the longer text grows the symbol to 19 modules.
        assertEquals(15, writer.encode("HELLO", BarcodeFormat.AZTEC, 0, 0).getWidth());
        assertEquals(19, writer.encode("HELLO AZTEC SYMBOL WITH MORE TEXT", BarcodeFormat.AZTEC, 0, 0).getWidth());
        // A fixed layer count from the hints overrides the size the payload alone would get.
        assertEquals(27, writer.encode("HELLO", BarcodeFormat.AZTEC, 0, 0,
                Collections.singletonMap(EncodeHintType.AZTEC_LAYERS, 3)).getWidth());
    }

    @Test
    public void aztecIsScaledByWholeModulesAndCentred() {
        AztecWriter writer = new AztecWriter();
        BitMatrix symbol = writer.encode("HELLO", BarcodeFormat.AZTEC, 0, 0);
        // The 100x80 target is not square, so centring gives different horizontal and vertical
        // padding.
        BitMatrix scaled = writer.encode("HELLO", BarcodeFormat.AZTEC, 100, 80);
        assertEquals(100, scaled.getWidth());
        assertEquals(80, scaled.getHeight());
        // 15 modules fit 5 times into 80: 75 pixels, padding 12 left and 2 top.
        for (int y = 0; y < 15; y++) {
            for (int x = 0; x < 15; x++) {
                // Both the first pixel and the pixel four further on in each module must match,
                // which shows that every module fills a whole 5x5 block.
                assertEquals(symbol.get(x, y), scaled.get(12 + x * 5, 2 + y * 5));
                assertEquals(symbol.get(x, y), scaled.get(16 + x * 5, 6 + y * 5));
            }
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void aztecRejectsOtherFormats() {
        // Asking for QR_CODE must throw instead of producing an Aztec symbol.
        new AztecWriter().encode("HELLO", BarcodeFormat.QR_CODE, 0, 0);
    }

    @Test
    public void dataMatrixSymbolSizeFollowsThePayload() {
        DataMatrixWriter writer = new DataMatrixWriter();
        // HELLO needs a 12x12 square, and the 15-character text needs 16x16.
        assertEquals(12, writer.encode("HELLO", BarcodeFormat.DATA_MATRIX, 0, 0).getWidth());
        assertEquals(16, writer.encode("HELLO WORLD 123", BarcodeFormat.DATA_MATRIX, 0, 0).getWidth());
        // Without a shape hint a rectangle is chosen where it is the smallest fit: 10 codewords in 32x8.
        BitMatrix digits = writer.encode("12345678901234567890", BarcodeFormat.DATA_MATRIX, 0, 0);
        assertEquals(32, digits.getWidth());
        assertEquals(8, digits.getHeight());
        BitMatrix rectangle = writer.encode("HELLO", BarcodeFormat.DATA_MATRIX, 0, 0,
                Collections.singletonMap(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_RECTANGLE));
        // With the rectangle forced, HELLO fits an 18x8 symbol.
        assertEquals(18, rectangle.getWidth());
        assertEquals(8, rectangle.getHeight());
    }

    @Test
    public void dataMatrixDrawsItsFinderAndTimingBorders() {
        BitMatrix symbol = new DataMatrixWriter().encode("HELLO", BarcodeFormat.DATA_MATRIX, 0, 0);
        // In the 12-module symbol, the left column and bottom row are all dark. The top row is
        // dark at even x, and the right column is dark at odd y, so the top-right corner is light.
        for (int i = 0; i < 12; i++) {
            assertTrue("left border", symbol.get(0, i));
            assertTrue("bottom border", symbol.get(i, 11));
            assertEquals("top timing", i % 2 == 0, symbol.get(i, 0));
            assertEquals("right timing", i % 2 == 1, symbol.get(11, i));
        }
        BitMatrix scaled = new DataMatrixWriter().encode("HELLO", BarcodeFormat.DATA_MATRIX, 40, 40);
        assertEquals(40, scaled.getWidth());
        // 12 modules scale by 3 to 36 pixels, padded by 2.
        assertEquals(symbol.get(3, 4), scaled.get(2 + 3 * 3, 2 + 4 * 3));
    }

    @Test(expected = IllegalArgumentException.class)
    public void dataMatrixRejectsEmptyContents() {
        // Empty contents must throw IllegalArgumentException.
        new DataMatrixWriter().encode("", BarcodeFormat.DATA_MATRIX, 0, 0);
    }
}
