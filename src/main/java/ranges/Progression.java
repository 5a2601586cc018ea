/*
 * Holds a progression's final value, fixed when constructed.
 */
package ranges;

/**
 * Integers from a start, step by step, up to last.
 */
public class Progression {
    public final int last;

    protected Progression(int last) {
        this.last = last;
    }
}
