/*
 * Picks vertices out of a list by index and tests whether a set of Vec4 vertices all sit on a
 * projection's slicing hyperplane.
 */
package geometry;

import java.util.ArrayList;
import java.util.List;

import zalvaren.hypercube_viewer.Projection;
import zalvaren.hypercube_viewer.Vec4;

public final class FaceUtil {
	private FaceUtil() {
	}

	/** A new list of the elements at the given indices, in that order. */
	public static ArrayList select(List list, int... indices) {
		// Indices may repeat and come in any order; an index outside the list fails in list.get.
		ArrayList selected = new ArrayList(indices.length);
		for (int index : indices) {
			selected.add(list.get(index));
		}
		return selected;
	}

	/** True when every vertex lies on the slicing hyperplane, compared exactly. */
	public static boolean liesInSlice(ArrayList vertices, Projection projection) {
		Vec4 normal = projection.basis.normal;
		for (Vec4 vertex : (ArrayList<Vec4>) vertices) {
			// A vertex counts as off the slice when vertex.dot(normal) differs from
			// projection.offset at all; rounding error alone makes this return false.
			if (vertex.dot(normal) != projection.offset) {
				return false;
			}
		}
		return true;
	}
}
