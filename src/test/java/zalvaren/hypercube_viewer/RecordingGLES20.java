/*
 * The recorded values are static and shared by all tests in the JVM, so tests reset them before
 * drawing.
 */
package zalvaren.hypercube_viewer;

import android.opengl.GLES20;

import java.nio.Buffer;
import java.nio.FloatBuffer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadow of GLES20 that keeps what the renderer hands the GPU: the count of the last
 * glDrawArrays and the coordinates of the last "vPosition" glVertexAttribPointer.
 */
@Implements(GLES20.class)
public class RecordingGLES20 {
	static final int POSITION = 1;
	static int drawnCount;
	static float[] positions;

	@Implementation
	protected static int glGetAttribLocation(int program, String name) {
		// Giving "vPosition" its own index lets glVertexAttribPointer pick out position data;
		// every other attribute gets 2.
		return "vPosition".equals(name) ? POSITION : 2;
	}

	@Implementation
	protected static void glVertexAttribPointer(int index, int size, int type, boolean normalized, int stride, Buffer buffer) {
		if (index == POSITION) {
			// Reads a duplicate so the renderer's buffer position is not moved; the copy starts at
			// that buffer's current position.
			FloatBuffer floats = ((FloatBuffer) buffer).duplicate();
			positions = new float[floats.remaining()];
			floats.get(positions);
		}
	}

	@Implementation
	protected static void glDrawArrays(int mode, int first, int count) {
		// Each call overwrites the last, so only the final draw's vertex count is kept.
		drawnCount = count;
	}
}
