/*
 * Null guards that throw NullPointerException with a message naming what was null; they return
 * normally otherwise.
 */
package checks;

public final class NullCheck {
    private NullCheck() {
    }

    /** Throws NullPointerException naming the parameter when value is null. */
    public static void checkParameterNotNull(Object value, String name) {
        if (value == null) {
            // The message ends with the name given, so a caller passing "text" gets "Parameter
            // specified as non-null is null: text".
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    /** Throws NullPointerException naming the expression when value is null. */
    public static void checkExpressionNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }
}
