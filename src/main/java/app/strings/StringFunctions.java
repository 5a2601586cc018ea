/*
 * Finds a '.' in character sequences and strips a string up to its last '.'. For a case-sensitive
 * search in a String, indexOfPeriod hands the work to String.indexOf. Otherwise it scans index by
 * index, using String.regionMatches when the input is a String and a hand-written character
 * comparison for any other CharSequence. substringAfterLastPeriod uses String.lastIndexOf and
 * substring, and returns the input unchanged when it holds no '.'.
 */
package app.strings;

import checks.NullCheck;
import ranges.Progression;
import ranges.Range;

public abstract class StringFunctions extends TextBase {
    /** Returns the index of the first '.' at or after startIndex, or -1 if there is none. */
    public static final int indexOfPeriod(CharSequence charSequence, int startIndex, boolean ignoreCase) {
        // Only a case-sensitive search in a String skips this block and goes to String.indexOf
        // below; ignoreCase, or any non-String sequence, takes the manual scan.
        if (ignoreCase || !(charSequence instanceof String)) {
            int length = charSequence.length();
            // A negative start is moved to 0, so the scan never reads before the first character.
            if (startIndex < 0) {
                startIndex = 0;
            }
            Progression progression = new Range(startIndex, length > charSequence.length() ? charSequence.length() : length, 1);
            if (charSequence instanceof String) {
                // Each index from startIndex up to progression.last is tested, and the loop stops
                // after testing last; if startIndex already exceeds last, control falls through to
                // return -1.
                int last = progression.last;
                if (startIndex <= last) {
                    while (true) {
                        String string = (String) charSequence;
                        // regionMatches compares the one-character pattern with the character at
                        // startIndex; the ignoreCase overload also accepts characters that are
                        // equal after case conversion.
                        if (!ignoreCase ? ".".regionMatches(0, string, startIndex, 1) : ".".regionMatches(ignoreCase, 0, string, startIndex, 1)) {
                            return startIndex;
                        }
                        if (startIndex == last) {
                            break;
                        }
                        startIndex++;
                    }
                }
            } else {
                int last = progression.last;
                if (startIndex <= last) {
                    while (true) {
                        int length2 = ".".length();
                        boolean matches = false;
                        // The bounds test keeps startIndex + offset inside the sequence, so charAt
                        // cannot throw; when fewer than length2 characters remain, matches stays
                        // false.
                        if (startIndex >= 0 && ".".length() - length2 >= 0 && startIndex <= charSequence.length() - length2) {
                            int offset = 0;
                            while (true) {
                                if (offset >= length2) {
                                    matches = true;
                                    break;
                                }
                                if (!(".".charAt(offset) == charSequence.charAt(startIndex + offset))) {
                                    // Under ignoreCase a mismatch is still accepted if the
                                    // upper-case forms agree, or else if the lower-case forms of
                                    // those upper-case characters agree; otherwise the inner loop
                                    // breaks with matches false.
                                    if (ignoreCase) {
                                        char upper = Character.toUpperCase(".".charAt(offset));
                                        char otherUpper = Character.toUpperCase(charSequence.charAt(startIndex + offset));
                                        if (!(upper == otherUpper)) {
                                            if (!(Character.toLowerCase(upper) == Character.toLowerCase(otherUpper))) {
                                                break;
                                            }
                                        }
                                    } else {
                                        break;
                                    }
                                }
                                offset++;
                            }
                        }
                        if (matches) {
                            return startIndex;
                        }
                        if (startIndex == last) {
                            break;
                        }
                        startIndex++;
                    }
                }
            }
        } else {
            // String.indexOf treats a negative start as 0 and returns -1 when nothing is found.
            return ((String) charSequence).indexOf(".", startIndex);
        }
        return -1;
    }

    /** Returns the part after the last '.', or the whole string if it has none. */
    public static String substringAfterLastPeriod(String str) {
        NullCheck.checkParameterNotNull(str, "<this>");
        NullCheck.checkParameterNotNull(str, "missingDelimiterValue");
        // Searching backwards from the last index finds the rightmost '.': for "a.b.c" lastIndex
        // is 3 and the result is "c", and for "abc." the result is the empty string.
        int lastIndex = str.lastIndexOf('.', str.length() - 1);
        if (lastIndex == -1) {
            return str;
        }
        String substring = str.substring(lastIndex + 1, str.length());
        NullCheck.checkExpressionNotNull(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
        return substring;
    }
}
