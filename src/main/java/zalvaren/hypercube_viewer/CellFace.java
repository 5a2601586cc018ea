/*
 * Holds the ordered vertices of one polygon face and builds the closed ring of segments joining
 * them, which the renderer intersects with the slicing hyperplane.
 */
package zalvaren.hypercube_viewer;

import java.util.ArrayList;
import java.util.List;

public final class CellFace {
	public final List vertices;
	public final ArrayList edges;

	public CellFace(ArrayList vertices) {
		if (vertices.size() < 3) {
			throw new IllegalArgumentException(
					"TwoDimensionalFace constructor called with " + vertices.size() + " vertices; we need at least three"
			);
		}
		this.vertices = vertices;
		this.edges = new ArrayList();
		// Starting from the last vertex closes the ring: [a, b, c] gives segments c→a, a→b and
		// b→c.
		Vec4 prevVertex = (Vec4) vertices.get(vertices.size() - 1);
		for (Vec4 vertex : (ArrayList<Vec4>) vertices) {
			Segment segment = new Segment();
			segment.start = prevVertex;
			segment.end = vertex;
			edges.add(segment);
			prevVertex = vertex;
		}
	}
}
