/*
 * Encodes text as a Data Matrix symbol and returns it as a BitMatrix. The hinted encode checks its
 * input and reads the shape and size hints. It then turns the text into codewords, picks a symbol
 * size that holds them, appends error-correction codewords and lets DefaultPlacement lay the bits
 * out over the data area. buildMatrix wraps each data region in its solid and alternating border
 * lines, and scaleMatrix enlarges the result by a whole-number factor and centers it in the
 * requested size. The class keeps no state between calls.
 */
package app.datamatrix;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Dimension;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.encoder.DefaultPlacement;
import com.google.zxing.datamatrix.encoder.ErrorCorrection;
import com.google.zxing.datamatrix.encoder.HighLevelEncoder;
import com.google.zxing.datamatrix.encoder.SymbolInfo;
import com.google.zxing.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import java.util.Map;

public final class DataMatrixWriter implements Writer {

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
        // Passing null hints means no forced shape and no size limits.
        return encode(contents, format, width, height, null);
    }

    private static BitMatrix scaleMatrix(ByteMatrix input, int outputWidth, int outputHeight) {
        int inputWidth = input.getWidth();
        int inputHeight = input.getHeight();
        // Add padding if required
        int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
        int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
        int topPadding = (outputHeight - (inputHeight * multiple)) / 2;
        BitMatrix output;

        // remove padding if the original size is larger than the output size
        if (outputHeight < inputHeight || outputWidth < inputWidth) {
            multiple = 1;
            leftPadding = 0;
            topPadding = 0;
            output = new BitMatrix(inputWidth, inputHeight);
        } else {
            //cary the padding if the output rect is large enough
            output = new BitMatrix(outputWidth, outputHeight);
        }
        output.clear();
        // Each set input module becomes a multiple-by-multiple square whose corner is shifted by
        // the padding.
        for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
            // Write the contents of this row of the matrix multiple times.
            for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
                if (input.get(inputX, inputY) == 1) {
                    output.setRegion(outputX, outputY, multiple, multiple);
                }
            }
        }
        return output;
    }

    /**
     * Builds the full symbol by interleaving border modules with the placed data bits, then scales
     * it. Each region of matrixHeight data rows yields matrixHeight + 2 output rows, and each
     * region of matrixWidth data columns yields matrixWidth + 2 output columns; for a single 8x8
     * region the output is 10x10.
     */
    private static BitMatrix buildMatrix(DefaultPlacement placement, SymbolInfo symbolInfo, int width, int height) {
        int symbolWidth = symbolInfo.getSymbolDataWidth();
        int symbolHeight = symbolInfo.getSymbolDataHeight();
        ByteMatrix matrixOutput = new ByteMatrix(symbolInfo.getSymbolWidth(), symbolInfo.getSymbolHeight());
        int row = 0;
        // Split data into blocks and write to the output matrix.
        for (int matrixY = 0; matrixY < symbolHeight; matrixY++) {
            // At the start of each region row, the top border is written with modules alternating,
            // set on even columns.
            if (matrixY % symbolInfo.matrixHeight == 0) {
                int column = 0;
                for (int matrixX = 0; matrixX < symbolInfo.getSymbolWidth(); matrixX++) {
                    matrixOutput.set(column, row, matrixX % 2 == 0);
                    column++;
                }
                row++;
            }
            int columnOut = 0;
            for (int matrixX = 0; matrixX < symbolWidth; matrixX++) {
                // The left border column of each region is always set.
                if (matrixX % symbolInfo.matrixWidth == 0) {
                    matrixOutput.set(columnOut, row, true);
                    columnOut++;
                }
                matrixOutput.set(columnOut, row, placement.getBit(matrixX, matrixY));
                columnOut++;

                // After a region's last data column, the right border alternates down the rows,
                // set on even data rows.
                if (matrixX % symbolInfo.matrixWidth == symbolInfo.matrixWidth - 1) {
                    matrixOutput.set(columnOut, row, matrixY % 2 == 0);
                    columnOut++;
                }
            }
            row++;

            // After a region's last data row, a fully set bottom border row closes it.
            if (matrixY % symbolInfo.matrixHeight == symbolInfo.matrixHeight - 1) {
                int column = 0;
                for (int matrixX = 0; matrixX < symbolInfo.getSymbolWidth(); matrixX++) {
                    matrixOutput.set(column, row, true);
                    column++;
                }
                row++;
            }
        }
        return scaleMatrix(matrixOutput, width, height);
    }

    @Override
    public BitMatrix encode(String contents, BarcodeFormat format,
                                        int width, int height,
                                        Map<EncodeHintType, ?> hints) {
        if (contents.isEmpty()) {
            throw new IllegalArgumentException("Found empty contents");
        }

        if (format != BarcodeFormat.DATA_MATRIX) {
            throw new IllegalArgumentException("Can only encode DATA_MATRIX, but got " + format);
        }

        // Zero is allowed here; scaleMatrix then falls back to the unscaled symbol size.
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("Requested dimensions can't be negative: " + width + 'x' + height);
        }

        // Try to get force shape & min / max size
        SymbolShapeHint shape = SymbolShapeHint.FORCE_NONE;
        Dimension minSize = null;
        Dimension maxSize = null;
        if (hints != null) {
            // A hint value of the wrong type fails these casts with ClassCastException.
            SymbolShapeHint requestedShape = (SymbolShapeHint) hints.get(EncodeHintType.DATA_MATRIX_SHAPE);
            if (requestedShape != null) {
                shape = requestedShape;
            }

            Dimension requestedMinSize = (Dimension) hints.get(EncodeHintType.MIN_SIZE);
            if (requestedMinSize != null) {
                minSize = requestedMinSize;
            }

            Dimension requestedMaxSize = (Dimension) hints.get(EncodeHintType.MAX_SIZE);
            if (requestedMaxSize != null) {
                maxSize = requestedMaxSize;
            }
        }

        String encoded = HighLevelEncoder.encodeHighLevel(contents, shape, minSize, maxSize);

        // The final true makes the lookup throw rather than return null when no symbol within the
        // shape and size limits holds the codewords.
        SymbolInfo symbolInfo = SymbolInfo.lookup(encoded.length(),
                shape, minSize, maxSize, true);

        String codewords = ErrorCorrection.encodeECC200(encoded, symbolInfo);

        DefaultPlacement placement = new DefaultPlacement(
                codewords, symbolInfo.getSymbolDataWidth(), symbolInfo.getSymbolDataHeight());
        // place() must run before buildMatrix reads bits from the placement.
        placement.place();

        return buildMatrix(placement, symbolInfo, width, height);

    }
}
