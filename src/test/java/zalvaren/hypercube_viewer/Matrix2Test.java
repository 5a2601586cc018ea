/*
 * Checks Matrix2's rotation entries, its index bounds, how subMatrix places a 2x2 turn in a 4x4
 * matrix, and the operand order of multiply.
 */
package zalvaren.hypercube_viewer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Test;

public class Matrix2Test {
	@Test
	public void rotationTurnsCounterClockwiseAndChecksItsSize() {
		// A quarter turn gives rows (0, -1) and (1, 0): cos and -sin on top, sin and cos below.
		Matrix2 quarter = Matrix2.rotation(Math.PI / 2);
		assertEquals(0, quarter.get(0, 0), 1e-12);
		assertEquals(-1, quarter.get(0, 1), 1e-12);
		assertEquals(1, quarter.get(1, 0), 1e-12);
		// A rotation is 2x2, so row 2 is out of bounds; the embedded matrix is 4x4, so column 4 is
		// too.
		assertThrows(IllegalArgumentException.class, () -> quarter.get(2, 0));
		assertThrows(IllegalArgumentException.class, () -> Matrix2.subMatrix(quarter, 0, 1).get(0, 4));
	}

	@Test
	public void subMatrixPutsTheTurnOnTheFreeAxes() {
		Matrix2 embedded = Matrix2.subMatrix(Matrix2.rotation(Math.PI / 2), 1, 3);
		// Axes 1 and 3 stay identity while the quarter turn lands on axes 0 and 2.
		assertRows(new double[][] {{0, 0, -1, 0}, {0, 1, 0, 0}, {1, 0, 0, 0}, {0, 0, 0, 1}}, embedded);
	}

	@Test
	public void multiplyPutsThisMatrixOnTheLeft() {
		Matrix2 left = new Matrix2(new double[][] {{1, 2, 0, 0}, {0, 1, 0, 0}, {0, 0, 1, 0}, {0, 0, 0, 1}});
		Matrix2 right = new Matrix2(new double[][] {{1, 0, 0, 0}, {3, 1, 0, 0}, {0, 0, 2, 0}, {0, 0, 0, 1}});
		// Row 0 of left times column 0 of right is 1·1 + 2·3 = 7, so the product is left · right.
		assertRows(new double[][] {{7, 2, 0, 0}, {3, 1, 0, 0}, {0, 0, 2, 0}, {0, 0, 0, 1}}, left.multiply(right));
	}

	private static void assertRows(double[][] expected, Matrix2 actual) {
		for (int row = 0; row < 4; row++) {
			assertArrayEquals(expected[row], actual.elements[row], 1e-12);
		}
	}
}
