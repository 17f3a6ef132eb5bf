/*
 * Checks card-number masking and digit grouping for 16- and 15-digit numbers and for inputs of
 * other lengths.
 */
package app.card;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CardNumberFormatterTest {

    @Test
    public void masksSixteenAndFifteenDigitNumbers() {
        // A 16-digit number keeps its first six and last two digits in groups of 4-4-4-4. A
        // 15-digit number keeps its first six and last one digit in groups of 4-6-5.
        assertEquals("1234 56** **** **78", CardNumberFormatter.maskCardNumber("1234567890123478"));
        assertEquals("3782 82**** ****5", CardNumberFormatter.maskCardNumber("378282246310005"));
        // An input too short to mask, or null, gives an empty string.
        assertEquals("", CardNumberFormatter.maskCardNumber("1234"));
        assertEquals("", CardNumberFormatter.maskCardNumber(null));
    }

    @Test
    public void groupsDigitsByCardLength() {
        // Groups are separated by non-breaking spaces, so a number never wraps mid-way. Lengths
        // other than 16 and 15 come back unchanged, as 12345 shows.
        assertEquals("4111\u00a01111\u00a01111\u00a01111", CardNumberFormatter.groupCardDigits("4111111111111111"));
        assertEquals("3782\u00a0822463\u00a010005", CardNumberFormatter.groupCardDigits("378282246310005"));
        assertEquals("12345", CardNumberFormatter.groupCardDigits("12345"));
    }
}
