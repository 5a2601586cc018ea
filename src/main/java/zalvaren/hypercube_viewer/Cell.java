/*
 * Builds one cubic cell from eight vertices and a color number, and derives its six square faces
 * as CellFace objects. Each face is four of the local corners 0–7 that share one bit of their
 * index: for example 0–3, 4–7, or the evens 0, 2, 4, 6.
 */
package zalvaren.hypercube_viewer;

import java.util.ArrayList;
import java.util.List;

import geometry.FaceUtil;

public final class Cell {
	public final List vertices;
	public final int color;
	public final ArrayList faces;

	public Cell(ArrayList vertices, int color) {
		this.vertices = vertices;
		this.color = color;

		this.faces = new ArrayList();
		this.faces.add(new CellFace(FaceUtil.select(vertices, reorderIndices(0, 1, 2, 3))));
		this.faces.add(new CellFace(FaceUtil.select(vertices, reorderIndices(4, 5, 6, 7))));
		this.faces.add(new CellFace(FaceUtil.select(vertices, reorderIndices(0, 1, 4, 5))));
		this.faces.add(new CellFace(FaceUtil.select(vertices, reorderIndices(2, 3, 6, 7))));
		this.faces.add(new CellFace(FaceUtil.select(vertices, reorderIndices(0, 2, 4, 6))));
		this.faces.add(new CellFace(FaceUtil.select(vertices, reorderIndices(1, 3, 5, 7))));
	}

	// puts the corners of a square in order around its edge
	public static int[] reorderIndices(int... indices) {
		// Example: (0, 1, 2, 3) becomes (0, 2, 3, 1), so the first and last inputs, and the middle
		// two, end up at opposite corners.
		return new int[] { indices[0], indices[2], indices[3], indices[1] };
	}
}
