/*
 * Formats card numbers for display, either masking the middle digits or grouping all digits with
 * non-breaking spaces. Only 16- and 15-digit inputs are grouped: masking returns "" for any other
 * length, and grouping returns other lengths ungrouped.
 */
package app.card;

import android.text.TextUtils;

public final class CardNumberFormatter {

    // Keeps the first six and the last digits, masks the rest and groups the result with spaces
    public static String maskCardNumber(String orig){
        if (orig == null) {
            return "";
        }

        StringBuilder stringBuilder = null;
        // 16 digits keep two trailing digits. "1234567812345678" becomes "123456********78", and
        // the three inserts, each counted after the previous one, give "1234 56** **** **78".
        if (orig.length() == 16) {
            String start = orig.substring(0, 6);
            String end = orig.substring(orig.length()-2, orig.length());
            stringBuilder = new StringBuilder(start + "********" + end);
            stringBuilder.insert(4, " ");
            stringBuilder.insert(9, " ");
            stringBuilder.insert(14, " ");

        } else if (orig.length() == 15){
            String start = orig.substring(0, 6);
            String end = orig.substring(orig.length()-1, orig.length());
            stringBuilder = new StringBuilder(start + "********" + end);
            stringBuilder.insert(4, " ");
            stringBuilder.insert(11, " ");

        }
        if (stringBuilder == null){
            return "";
        }

        return stringBuilder.toString();

    }

    /**
     * Puts a non-breaking space before positions 4, 8 and 12 for 16 characters, or before 4 and 10
     * for 15 characters. Any other length is copied unchanged.
     */
    public static String groupCardDigits(CharSequence sequence) {
        if (TextUtils.isEmpty(sequence))
            return "";
        StringBuilder builder = new StringBuilder(20);
        int digitCount = sequence.length();
        char nbsp = '\u00a0';
        for(int i=0; i<digitCount; i++) {
            if (digitCount == 16 && i != 0 && i % 4 == 0) {
                builder.append(nbsp);
            } else if (digitCount == 15 && (i==4 || i==10)){
                builder.append(nbsp);
            }
            builder.append(sequence.charAt(i));
        }
        return builder.toString();
    }
}
