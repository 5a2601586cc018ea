/*
 * Holds either a 2x2 or a 4x4 matrix of doubles, told apart by size: the no-argument constructor
 * marks 2x2 (size 1) and the array constructor marks 4x4 (size 0). rotation builds a 2x2 plane
 * rotation. subMatrix embeds it in a 4x4 that turns two axes and leaves the other two fixed, and
 * multiply composes 4x4 matrices. get bounds-checks indices against the size, and toString formats
 * only the 4x4 form.
 */
package zalvaren.hypercube_viewer;

public final class Matrix2 {
    public double[][] elements;
    /** 0 for a 4x4 matrix, 1 for a 2x2 matrix. */
    public final int size;

    public Matrix2() {
        this.size = 1;
    }

    public static Matrix2 rotation(double angle) {
        // Rotation by angle radians: for angle π/2 the rows are [0, -1] and [1, 0], up to
        // rounding.
        double[][] values = {{Math.cos(angle), -Math.sin(angle)}, {Math.sin(angle), Math.cos(angle)}};
        // The no-argument constructor leaves elements null and sets size 1, so the array is
        // assigned afterwards.
        Matrix2 matrix2 = new Matrix2();
        matrix2.elements = values;
        return matrix2;
    }

    /** Embeds a 2x2 matrix into a 4x4 one, leaving the two given axes unchanged. */
    public static Matrix2 subMatrix(Matrix2 matrix2, int fixedAxis1, int fixedAxis2) {
        double[][] values = new double[4][];
        for (int i = 0; i < 4; i++) {
            values[i] = new double[4];
        }
        // Axes that are not fixed receive the 2x2 entries, the first at position 0 and the next at
        // position 1. With fixed axes 2 and 3, axes 0 and 1 get [[cos, -sin], [sin, cos]] in the
        // top-left, with 1 at [2][2] and [3][3].
        int firstAxis = -1;
        for (int axis = 0; axis < 4; axis++) {
            if (axis == fixedAxis1 || axis == fixedAxis2) {
                values[axis][axis] = 1.0d;
            } else if (firstAxis == -1) {
                values[axis][axis] = matrix2.get(0, 0);
                firstAxis = axis;
            } else {
                // The off-diagonal entries couple the second free axis to the first, placing the
                // rotation's sine terms.
                values[firstAxis][axis] = matrix2.get(0, 1);
                values[axis][firstAxis] = matrix2.get(1, 0);
                values[axis][axis] = matrix2.get(1, 1);
            }
        }
        return new Matrix2(values);
    }

    public final double get(int row, int column) {
        switch (this.size) {
            case 0:
                // A 4x4 matrix accepts indices 0 to 3; anything else throws
                // IllegalArgumentException.
                if (row < 0 || row >= 4 || column < 0 || column >= 4) {
                    throw new IllegalArgumentException("Coordinates out of range in FourMatrix#get: (" + row + ", " + column + ")");
                }
                return this.elements[row][column];
            default:
                if (row < 0 || row >= 2 || column < 0 || column >= 2) {
                    throw new IllegalArgumentException("Coordinates out of range in TwoMatrix#get: (" + row + ", " + column + ")");
                }
                return this.elements[row][column];
        }
    }

    public Matrix2 multiply(Matrix2 other) {
        double[][] values = new double[4][];
        for (int i = 0; i < 4; i++) {
            values[i] = new double[4];
        }
        // Entry [row][column] accumulates the sum over k of this[row][k] times other[k][column],
        // starting from the zeros of the new array; both operands must hold 4x4 arrays, since
        // every index runs to 3.
        for (int row = 0; row < 4; row++) {
            for (int column = 0; column < 4; column++) {
                for (int k = 0; k < 4; k++) {
                    double[] rowValues = values[row];
                    rowValues[column] = ((this.elements[row][k] * other.elements[k][column]) + rowValues[column]);
                }
            }
        }
        return new Matrix2(values);
    }

    @Override
    public String toString() {
        switch (this.size) {
            case 0:
                StringBuilder sb = new StringBuilder("[");
                for (int row = 0; row < 4; row++) {
                    if (row > 0) {
                        sb.append(", ");
                    }
                    sb.append("[");
                    for (int column = 0; column < 4; column++) {
                        if (column > 0) {
                            sb.append(", ");
                        }
                        sb.append(this.elements[row][column]);
                    }
                    sb.append("]");
                }
                sb.append("]");
                return sb.toString();
            default:
                // A 2x2 matrix falls back to Object's default text.
                return super.toString();
        }
    }

    public Matrix2(double[][] elements) {
        this.size = 0;
        this.elements = elements;
    }
}
