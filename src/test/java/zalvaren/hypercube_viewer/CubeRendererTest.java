/*
 * Renders the hypercube under Robolectric with RecordingGLES20 standing in for GLES20, so draw
 * counts and vertex positions can be checked. drawWith sets the four sliders, then calls the
 * renderer's create, resize and draw steps by hand. The tests check how many vertices a slice
 * draws, that the triangles cover whole squares, and that cut corners land on the hypercube's
 * surface.
 */
package zalvaren.hypercube_viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingGLES20.class)
public class CubeRendererTest {
	private MainActivity activity;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The recorder's fields are static and outlive each test; -1 and null make a frame that
		// never drew show up as a failure.
		RecordingGLES20.drawnCount = -1;
		RecordingGLES20.positions = null;
	}

	/** Sets the sliders, then runs the renderer as the GL thread would, and returns the vertex count drawn. */
	private int drawWith(int... progress) {
		activity.angle1SeekBar.setProgress(progress[0]);
		activity.angle2SeekBar.setProgress(progress[1]);
		activity.angle3SeekBar.setProgress(progress[2]);
		activity.angle4SeekBar.setProgress(progress[3]);
		CubeRenderer renderer = activity.glSurfaceView.renderer;
		// Same order as the GL thread: create, then size, then draw; the vertex data is only
		// recorded by the draw.
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 800, 600);
		renderer.onDrawFrame(null);
		return RecordingGLES20.drawnCount;
	}

	@Test
	public void wSliceCutsSixCellsMissesAllOrDrawsTheCellInIt() {
		// Slider 500 gives sliceW 0 and 36 vertices, six squares of two triangles; 1000 gives
		// sliceW 2, outside the hypercube, so nothing is drawn.
		assertEquals(36, drawWith(500, 500, 500, 500));
		assertEquals(0, drawWith(1000, 500, 500, 500));
		assertEquals(36, drawWith(750, 500, 500, 500));
	}

	@Test
	public void turnsTiltTheSlice() {
		// A tilted slice cuts more cells: 60 vertices is 20 triangles.
		assertEquals(60, drawWith(500, 750, 750, 750));
	}

	/** The triangles of a cut square or a whole cell's faces cover six 2x2 squares only when their corners go round in order. */
	@Test
	public void facesAreDrawnAsWholeSquares() {
		drawWith(500, 500, 500, 500);
		assertEquals(24, area(RecordingGLES20.positions), 1e-9);
		drawWith(750, 500, 500, 500);
		assertEquals(24, area(RecordingGLES20.positions), 1e-9);
	}

	/**
	 * With slider 2 at 750 the normal is (cos, sin, 0, 0) of π/4 and the first projected axis
	 * (-sin, cos, 0, 0); at sliceW 0.5 each cut edge is weighted unevenly, and a wrong weighting
	 * puts a corner off the hypercube's surface.
	 */
	@Test
	public void cutCornersLieOnTheHypercube() {
		drawWith(625, 750, 500, 500);
		float[] p = RecordingGLES20.positions;
		assertTrue(p.length > 0);
		double s = Math.sqrt(0.5);
		for (int i = 0; i < p.length; i += 3) {
			// Rebuilds the 4D point as 0.5 times the normal plus p[i] times the first axis (s =
			// sin π/4); y and z fill the last two coordinates unchanged.
			double[] point = {0.5 * s - p[i] * s, 0.5 * s + p[i] * s, p[i + 1], p[i + 2]};
			double largest = 0;
			for (double coordinate : point) {
				largest = Math.max(largest, Math.abs(coordinate));
			}
			// A point on the boundary of the hypercube has largest absolute coordinate exactly 1.
			assertEquals(1, largest, 1e-6);
		}
	}

	private static double area(float[] p) {
		double sum = 0;
		// Every 9 floats are one triangle: three vertices of x, y, z.
		for (int i = 0; i < p.length; i += 9) {
			double[] u = {p[i + 3] - p[i], p[i + 4] - p[i + 1], p[i + 5] - p[i + 2]};
			double[] v = {p[i + 6] - p[i], p[i + 7] - p[i + 1], p[i + 8] - p[i + 2]};
			double x = u[1] * v[2] - u[2] * v[1], y = u[2] * v[0] - u[0] * v[2], z = u[0] * v[1] - u[1] * v[0];
			// Half the length of the cross product of two edges is the triangle's area.
			sum += Math.sqrt(x * x + y * y + z * z) / 2;
		}
		return sum;
	}
}
