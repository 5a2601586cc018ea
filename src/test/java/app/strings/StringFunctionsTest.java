/*
 * Tests StringFunctions' period search on both String and StringBuilder, with and without
 * ignoreCase and from starts outside the text, and the substring after the last period, including
 * null input.
 */
package app.strings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringFunctionsTest {
    @Test
    public void indexOfPeriodOnEachPath() {
        assertEquals(3, StringFunctions.indexOfPeriod("abc.d.e", 0, false));
        // Starting at 4 skips the period at 3, so the next one, at 5, is found.
        assertEquals(5, StringFunctions.indexOfPeriod("abc.d.e", 4, true));
        assertEquals(5, StringFunctions.indexOfPeriod(new StringBuilder("abc.d.e"), 4, false));
    }

    @Test
    public void indexOfPeriodWithOddStartsOrNoPeriod() {
        for (boolean ignoreCase : new boolean[] {false, true}) {
            // A negative start is treated like 0 here, so the period at 1 is found.
            assertEquals(1, StringFunctions.indexOfPeriod("a.b", -5, ignoreCase));
            // A start past the end finds nothing rather than throwing.
            assertEquals(-1, StringFunctions.indexOfPeriod("a.b", 9, ignoreCase));
            assertEquals(-1, StringFunctions.indexOfPeriod("abc", 0, ignoreCase));
            // The search includes the start index itself, so a period sitting exactly at the start
            // is returned.
            assertEquals(2, StringFunctions.indexOfPeriod("ab.", 2, ignoreCase));
        }
        assertEquals(1, StringFunctions.indexOfPeriod(new StringBuilder("a.b"), -5, false));
        assertEquals(-1, StringFunctions.indexOfPeriod(new StringBuilder("a.b"), 9, true));
        assertEquals(-1, StringFunctions.indexOfPeriod(new StringBuilder("abc"), 0, true));
        assertEquals(2, StringFunctions.indexOfPeriod(new StringBuilder("ab."), 0, false));
    }

    @Test
    public void substringAfterLastPeriod() {
        assertEquals("c", StringFunctions.substringAfterLastPeriod("a.b.c"));
        // A trailing period leaves an empty string, and text with no period comes back whole.
        assertEquals("", StringFunctions.substringAfterLastPeriod("abc."));
        assertEquals("abc", StringFunctions.substringAfterLastPeriod("abc"));
        NullPointerException thrown = assertThrows(NullPointerException.class, () -> StringFunctions.substringAfterLastPeriod(null));
        // The exception message must name "<this>", the receiver that was null.
        assertTrue(thrown.getMessage().contains("<this>"));
    }
}
