/*
 * Pins StringHelper's text helpers on short samples: wrapping, word and full capitalisation,
 * initials and case swapping.
 */
package text;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringHelperTest {
    @Test
    public void textIsWrappedCapitalizedAbbreviatedAndCaseSwapped() {
        // At width 9, "collect the" (11 characters) must break, while "the daily" (9 characters)
        // fits on one line.
        assertEquals("collect\nthe daily\nreward", StringHelper.wrapWithSeparator("collect the daily reward", 9, "\n", false));
        assertEquals("Collect The Daily Reward", StringHelper.capitalizeWords("collect the daily reward"));
        assertEquals("Gold Coins", StringHelper.capitalizeFully("gOLD cOINS"));
        assertEquals("CDR", StringHelper.initials("Collect Daily Reward"));
        assertEquals("hELLO wORLD", StringHelper.swapCase("Hello World"));
    }
}
