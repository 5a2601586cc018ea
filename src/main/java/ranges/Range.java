/*
 * Derives a range's last value when constructed.
 */
package ranges;

/**
 * The progression from start by a positive step; last is the last value that start + k * step
 * reaches without passing end, and end itself when start is not below it.
 */
public class Range extends Progression {
    public Range(int start, int end, int step) {
        // Example: start 1, end 10, step 4 gives 10 - floorMod(9, 4) = 9.
        super(start >= end ? end : end - Math.floorMod(end - start, step));
    }
}
