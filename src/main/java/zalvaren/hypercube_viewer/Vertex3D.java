/*
 * A projected point with tolerant comparison, which flattens itself into float arrays for OpenGL.
 */
package zalvaren.hypercube_viewer;

public final class Vertex3D {
	public double coordX, coordY, coordZ;

	public final boolean isNear(Vertex3D other) {
		// Each axis must differ by less than 1e-8; null is never near.
		return (this == other)
				|| (other != null
				&& Math.abs(other.coordX - coordX) < 1e-8
				&& Math.abs(other.coordY - coordY) < 1e-8
				&& Math.abs(other.coordZ - coordZ) < 1e-8);
	}

	public final int writeTo(float[] array, int offset) {
		array[offset++] = (float) coordX;
		array[offset++] = (float) coordY;
		array[offset++] = (float) coordZ;
		return offset;
	}
}
