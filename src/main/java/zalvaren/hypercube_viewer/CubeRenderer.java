/*
 * Draws a three-dimensional slice of a hypercube with OpenGL ES 2.0. onSurfaceCreated compiles the
 * shaders and builds the 16-vertex, 8-cell mesh into a new Figure, and onSurfaceChanged sets the
 * viewport and the perspective matrix. onDrawFrame needs both to have run first; it combines that
 * matrix with two view matrices and calls drawCube. drawCube rotates a 4D basis, cuts every cell
 * with the hyperplane, splits the resulting polygons into triangles and uploads fresh position and
 * color arrays every frame. The public angle, slice and pitch/yaw fields are only read, so changes
 * to them show on the next frame.
 */
package zalvaren.hypercube_viewer;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import geometry.FaceUtil;

public final class CubeRenderer implements GLSurfaceView.Renderer {

	/**
	 * Read in onDrawFrame to aim the second look-at matrix.
	 */
	public float pitch, yaw;
	/**
	 * Read by drawCube to build the 4D rotation.
	 */
	public double angleX, angleY, angleZ;
	/**
	 * Position of the slicing hyperplane along the rotated normal, copied into the Projection each
	 * frame.
	 */
	public double sliceW;
	/**
	 * Set in onSurfaceChanged to π/2 divided by the shorter side; for a 1080×1920 surface that is
	 * about 0.00145.
	 */
	public float pixelAngle;

	/**
	 * Replaced on each onSurfaceCreated; holds the GL program, the mesh and the attribute handles.
	 */
	public Figure figure;
	/**
	 * Null until onSurfaceChanged runs.
	 */
	public float[] projection;

	@Override
	public final void onDrawFrame(GL10 gl) {
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);

		// Set the camera position (View matrix)
		float[] view = new float[16];
		// Fixed camera at (4, 3, 5) looking at the origin with y up.
		Matrix.setLookAtM(view, 0, 4, 3, 5, 0, 0, 0, 0, 1, 0);

		float yaw = this.yaw;

		float lookAtDistance = 10;
		// A point at distance 10 in the direction given by pitch and yaw; pitch 0 and yaw 0 give
		// (0, 0, 10).
		float[] lookAt = {
				(float) (lookAtDistance * Math.sin(pitch) * Math.cos(yaw)),
				(float) (lookAtDistance * Math.sin(yaw)),
				(float) (lookAtDistance * Math.cos(pitch) * Math.cos(yaw))
		};
		// Horizontal vector turned a quarter turn from pitch; pitch 0 gives (−1, 0, 0).
		float[] upVector = {
				(float) (Math.sin(pitch - Math.PI / 2)),
				0,
				(float) (Math.cos(pitch - Math.PI / 2))
		};
		// Cross product upVector × lookAt. With pitch 0 and yaw 0: (0·10 − 0·0, 0·0 − (−1)·10,
		// (−1)·0 − 0·0) = (0, 10, 0), so up is +y.
		float[] upVector2 = {
				upVector[1] * lookAt[2] - upVector[2] * lookAt[1],
				upVector[2] * lookAt[0] - upVector[0] * lookAt[2],
				upVector[0] * lookAt[1] - upVector[1] * lookAt[0]
		};
		float[] view2 = new float[16];
		// Eye at the origin looking toward lookAt, so this matrix only turns the scene.
		Matrix.setLookAtM(view2, 0,
				0, 0, 0,
				lookAt[0], lookAt[1], lookAt[2],
				upVector2[0], upVector2[1], upVector2[2]
		);

		float[] view3 = new float[16];
		Matrix.multiplyMM(view3, 0, projection, 0, view, 0);

		// Calculate the projection and view transformation
		float[] viewProjection = new float[16];
		// Result is projection × view × view2, so view2 acts on vertices first, then the fixed
		// camera, then the perspective.
		Matrix.multiplyMM(viewProjection, 0, view3, 0, view2, 0);

		drawCube(viewProjection);
	}

	@Override
	public final void onSurfaceCreated(GL10 gl, EGLConfig config) {
		// Set the background frame color
		GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
		// With GL_LESS the nearer fragment wins where cells overlap on screen.
		GLES20.glEnable(GLES20.GL_DEPTH_TEST);
		GLES20.glDepthFunc(GLES20.GL_LESS);

		// A new Figure per surface, because a recreated surface needs a new program.
		figure = new Figure();

		// prepare shaders and OpenGL program
		figure.program = GLES20.glCreateProgram();             // create empty OpenGL Program

		// The vertex shader multiplies each position by uMVPMatrix and passes vColor to the
		// fragment shader unchanged.
		int vertexShader = GLES20.glCreateShader(GLES20.GL_VERTEX_SHADER);
		GLES20.glShaderSource(vertexShader,
				"uniform mat4 uMVPMatrix;" +
				"attribute vec4 vPosition;" +
				"attribute vec4 vColor;" +
				"varying vec4 fragmentColor;" +
				"void main() {" +
				"    gl_Position = uMVPMatrix * vPosition;" +
				"    fragmentColor = vColor;" +
				"}"
		);
		GLES20.glCompileShader(vertexShader);
		GLES20.glAttachShader(figure.program, vertexShader);

		int fragmentShader = GLES20.glCreateShader(GLES20.GL_FRAGMENT_SHADER);
		GLES20.glShaderSource(fragmentShader,
				"precision mediump float;" +
				"varying vec4 fragmentColor;" +
				"void main() {" +
				"    gl_FragColor = fragmentColor;" +
				"}"
		);
		GLES20.glCompileShader(fragmentShader);
		GLES20.glAttachShader(figure.program, fragmentShader);

		// Linking must come after both shaders are attached; drawCube looks up attributes by name
		// in the linked program.
		GLES20.glLinkProgram(figure.program);                  // create OpenGL program executable


		// the hypercube: 16 vertices and 8 cubic cells, each with its own color
		Mesh mesh = new Mesh();
		mesh.vertices = new ArrayList<>();
		int[] coordinateValues = Mesh.COORDINATE_VALUES;
		// x varies slowest and w fastest, so the vertex index is 8x + 4y + 2z + w; index 5 is (x,
		// y, z, w) = (0, 1, 0, 1).
		for (int x = 0; x < 2; x++) {
			for (int y = 0; y < 2; y++) {
				for (int z = 0; z < 2; z++) {
					for (int w = 0; w < 2; w++) {
						mesh.vertices.add(new Vec4(coordinateValues[x], coordinateValues[y], coordinateValues[z], coordinateValues[w]));
					}
				}
			}
		}
		mesh.cells = new ArrayList<>();
		// Each cell is the eight vertices with one coordinate fixed: 0–7 have x = 0, 8–15 x = 1,
		// evens w = 0, odds w = 1, and so on. Ascending order keeps the other three bits as the
		// local index Cell uses to build faces. Colors must be 1–8 or the color functions throw.
		mesh.cells.add(new Cell(FaceUtil.select(mesh.vertices, 0, 1, 2, 3, 4, 5, 6, 7), 1));
		mesh.cells.add(new Cell(FaceUtil.select(mesh.vertices, 8, 9, 10, 11, 12, 13, 14, 15), 2));
		mesh.cells.add(new Cell(FaceUtil.select(mesh.vertices, 0, 1, 2, 3, 8, 9, 10, 11), 3));
		mesh.cells.add(new Cell(FaceUtil.select(mesh.vertices, 4, 5, 6, 7, 12, 13, 14, 15), 4));
		mesh.cells.add(new Cell(FaceUtil.select(mesh.vertices, 0, 1, 4, 5, 8, 9, 12, 13), 6));
		mesh.cells.add(new Cell(FaceUtil.select(mesh.vertices, 2, 3, 6, 7, 10, 11, 14, 15), 5));
		mesh.cells.add(new Cell(FaceUtil.select(mesh.vertices, 0, 2, 4, 6, 8, 10, 12, 14), 7));
		mesh.cells.add(new Cell(FaceUtil.select(mesh.vertices, 1, 3, 5, 7, 9, 11, 13, 15), 8));
		figure.mesh = mesh;
	}

	@Override
	public final void onSurfaceChanged(GL10 gl, final int width, final int height) {
		GLES20.glViewport(0, 0, width, height);

		// calculate the angle represented by the width of a pixel
		pixelAngle = (float) ((Math.PI / 2) / Math.min(width, height));

		// Generate the projection matrix for the figure
		final float[] projection = new float[16];
		// 45° vertical field of view, aspect width/height, near plane 0.1 and far plane 100.
		Matrix.perspectiveM(projection, 0, 45, (float) width / height, 0.1f, 100f);
		this.projection = projection;
	}

	private void drawCube(float[] mvpMatrix) {
		// angleX, angleY and angleZ turn the x-y, x-z and x-w planes.
		// Rotations don't commute, so the product order decides the orientation.
		Matrix2 rotation = Matrix2.rotation(angleX);
		// The three rotations are multiplied in the order X, Y, Z.
		rotation = Matrix2.subMatrix(rotation, 2, 3);
		rotation = rotation.multiply(Matrix2.subMatrix(Matrix2.rotation(angleY), 1, 3));
		rotation = rotation.multiply(Matrix2.subMatrix(Matrix2.rotation(angleZ), 1, 2));

		Basis basis = new Basis();
		// Each Vec4 holds one column of the matrix. The first column is read by intersect as the
		// hyperplane normal, with sliceW as its offset.
		basis.normal = new Vec4(rotation.get(0, 0), rotation.get(1, 0), rotation.get(2, 0), rotation.get(3, 0));
		// The other three columns give the in-slice axes stored in the basis.
		basis.xAxis = new Vec4(rotation.get(0, 1), rotation.get(1, 1), rotation.get(2, 1), rotation.get(3, 1));
		basis.yAxis = new Vec4(rotation.get(0, 2), rotation.get(1, 2), rotation.get(2, 2), rotation.get(3, 2));
		basis.zAxis = new Vec4(rotation.get(0, 3), rotation.get(1, 3), rotation.get(2, 3), rotation.get(3, 3));

		Projection projection2 = new Projection();
		projection2.basis = basis;
		// A new Projection each frame picks up the current angles and sliceW.
		projection2.offset = sliceW;

		GLES20.glUseProgram(figure.program);

		// The slice is recomputed from the mesh on every frame; nothing is cached.
		List<Shape> tesselation = new ArrayList<>();
		for (Cell cell : (ArrayList<Cell>) figure.mesh.cells) {
			tesselation.addAll(tesselateCell(cell, projection2));
		}

		int trianglesCount = 0;
		for (Shape tesselationElement : tesselation) {
			// A polygon with n corners splits into n − 2 triangles. For example, a square
			// cross-section gives 2 triangles, 6 vertices and 18 floats.
			trianglesCount += tesselationElement.entries.size() - 2;
		}
		int vertexCount = 3 * trianglesCount;

		// Three floats (x, y, z) per vertex.
		float[] coords = new float[3 * vertexCount];
		int offset = 0;
		for (Shape tesselationElement : tesselation) {
			for (int i = 0; i < tesselationElement.entries.size() - 2; ++i) {
				// Fan from the first corner: triangles (0, 1, 2), (0, 2, 3), and so on, which
				// covers convex polygons such as squares and slices of a cube.
				Vertex3D[] vertexes = {
						(Vertex3D) tesselationElement.entries.get(0),
						(Vertex3D) tesselationElement.entries.get(i + 1),
						(Vertex3D) tesselationElement.entries.get(i + 2)
				};
				for (Vertex3D vertex : vertexes) {
					// writeTo returns the advanced offset, so after both loops offset equals
					// coords.length.
					offset = vertex.writeTo(coords, offset);
				}
			}
		}

		// Four bytes per float in a direct buffer in native order, which GL reads straight from
		// memory.
		ByteBuffer bb = ByteBuffer.allocateDirect(coords.length * 4);
		bb.order(ByteOrder.nativeOrder());

		FloatBuffer coordBuffer = bb.asFloatBuffer();
		coordBuffer.put(coords);
		((Buffer) coordBuffer).position(0);

		figure.positionHandle = GLES20.glGetAttribLocation(figure.program, "vPosition");
		GLES20.glEnableVertexAttribArray(figure.positionHandle);
		// Stride 12 bytes, tightly packed. The attribute is vec4, so the missing w is filled with
		// 1.
		GLES20.glVertexAttribPointer(figure.positionHandle, 3, GLES20.GL_FLOAT, false, 3 * 4, coordBuffer);

		// Walks the shapes in the same order as the position loop, so the k-th color matches the
		// k-th vertex; all three corners of a triangle share the shape's color.
		float[] color = new float[3 * vertexCount];
		int index = 0;
		for (Shape tesselationElement : tesselation) {
			for (int i = 0; i < tesselationElement.entries.size() - 2; ++i) {
				for (int j = 0; j < 3; ++j) {
					color[index++] = colorRed(tesselationElement.color);
					color[index++] = colorGreen(tesselationElement.color);
					color[index++] = colorBlue(tesselationElement.color);
				}
			}
		}

		bb = ByteBuffer.allocateDirect(color.length * 4);
		bb.order(ByteOrder.nativeOrder());

		FloatBuffer colorBuffer = bb.asFloatBuffer();
		colorBuffer.put(color);
		((Buffer) colorBuffer).position(0);

		figure.colorHandle = GLES20.glGetAttribLocation(figure.program, "vColor");
		GLES20.glEnableVertexAttribArray(figure.colorHandle);
		// Same layout as the positions: three floats per vertex, stride 12.
		GLES20.glVertexAttribPointer(figure.colorHandle, 3, GLES20.GL_FLOAT, false, 3 * 4, colorBuffer);

		// get handle to shape's transformation matrix
		int uMVPMatrixHandle = GLES20.glGetUniformLocation(figure.program, "uMVPMatrix");

		// Apply the projection and view transformation
		GLES20.glUniformMatrix4fv(uMVPMatrixHandle, 1, false, mvpMatrix, 0);

		// Draw the triangles
		GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, vertexCount);

		// Disable vertex array
		GLES20.glDisableVertexAttribArray(figure.positionHandle);
		// Both arrays point at buffers local to this call, so they are disabled once the draw is
		// done.
		GLES20.glDisableVertexAttribArray(figure.colorHandle);
	}

	// A cell lying in the slice is drawn with all its faces; otherwise its cross-section is drawn.
	private static List<Shape> tesselateCell(Cell cell, Projection projection) {
		int cellColor = cell.color;
		if (FaceUtil.liesInSlice((ArrayList) cell.vertices, projection)) {
			List<Shape> shapes = new ArrayList<>();
			for (CellFace face : (ArrayList<CellFace>) cell.faces) {
				// Each face becomes its own shape, projected into the 3D basis and colored with
				// the cell color.
				ArrayList<Vertex3D> projected = new ArrayList<>();
				for (Vec4 vertex : (List<Vec4>) face.vertices) {
					projected.add(vertex.project(projection));
				}
				Shape shape = new Shape();
				if (projected.size() < 3) {
					throw new IllegalArgumentException(
							"Face constructor called with " + projected.size() + " vertices; we need at least three");
				}
				shape.entries = projected;
				shape.color = cellColor;
				shapes.add(shape);
			}
			return shapes;
		}

		// Otherwise the cross-section is built from the edge where each face meets the hyperplane.
		ArrayList<Edge> edges = new ArrayList<>();
		for (CellFace face : (ArrayList<CellFace>) cell.faces) {
			// A face in the slice would give four intersection points, which sliceFace discards,
			// so its edges would be missing from the cross-section.
			if (FaceUtil.liesInSlice((ArrayList) face.vertices, projection)) {
				return Collections.emptyList();
			}
			edges.addAll(sliceFace(face, projection));
		}
		// Fewer than three edges cannot close a polygon, for example when the slice only grazes a
		// corner. Returning nothing here avoids the exception in joinEdges.
		if (edges.size() < 3) {
			return Collections.emptyList();
		}
		return Collections.singletonList(joinEdges(edges, cellColor));
	}

	// The edge where a face crosses the slicing hyperplane, if it has one
	private static List<Edge> sliceFace(CellFace face, Projection projection) {
		ArrayList<Vec4> intersections = new ArrayList<>();
		for (Segment segment : (ArrayList<Segment>) face.edges) {
			intersections.addAll(intersect(segment, projection));
		}
		// Exactly two points form an edge. Zero means the face misses the slice; other counts give
		// nothing.
		if (intersections.size() == 2) {
			Vertex3D start = intersections.get(0).project(projection);
			Vertex3D end = intersections.get(1).project(projection);
			return Collections.singletonList(new Edge(start, end));
		}
		return Collections.emptyList();
	}

	// The point where a segment crosses the slicing hyperplane, if any
	private static List<Vec4> intersect(Segment segment, Projection projection) {
		Vec4 normal = projection.basis.normal;
		Vec4 start = segment.start;
		// Signed distances of both ends along the hyperplane normal.
		double startDistance = start.dot(normal);
		double endDistance = segment.end.dot(normal);
		double offset = projection.offset;
		// Together with the strict comparisons below, this counts a vertex on the plane only as
		// the start of its outgoing segment, not twice.
		if (startDistance == offset) {
			return Collections.singletonList(start);
		}
		// Each end is weighted by the other end's distance from the plane. For example, distances
		// 0 and 1 with offset 0.25 give 0.75 for start and 0.25 for end.
		if (startDistance < offset && endDistance > offset) {
			return Collections.singletonList(
					Vec4.interpolate(segment.start, endDistance - offset, segment.end, offset - startDistance));
		} else if (!(startDistance > offset) || !(endDistance < offset)) {
			return Collections.emptyList();
		} else {
			// Downward crossing: the weights are swapped so both stay positive. Distances 1 and 0
			// with offset 0.25 give 0.25 for start and 0.75 for end.
			return Collections.singletonList(
					Vec4.interpolate(segment.start, offset - endDistance, segment.end, startDistance - offset));
		}
	}

	// Chains the edges into a closed polygon, reversing edges where needed
	private static Shape joinEdges(ArrayList<Edge> edges, int color) {
		Shape shape = new Shape();
		if (edges.size() < 3) {
			throw new IllegalArgumentException(
					"Face constructor called with " + edges.size() + " edges; we need at least three");
		}
		// Works on a copy, so the caller's list is not changed.
		ArrayList<Edge> remaining = new ArrayList<>(edges);
		ArrayList<Edge> ordered = new ArrayList<>();
		Edge current = remaining.get(0);
		ordered.add(current);
		remaining.remove(0);
		while (!remaining.isEmpty()) {
			int next = -1;
			for (int i = 0; i < remaining.size(); i++) {
				// Neighbouring faces can compute the same crossing point from a segment run in
				// opposite directions, so points are matched within a tolerance rather than
				// exactly.
				if (remaining.get(i).start.isNear(current.end)) {
					next = i;
					break;
				}
			}
			if (next != -1) {
				current = remaining.get(next);
				ordered.add(current);
				remaining.remove(next);
				continue;
			}
			// No edge starts at the current end; one that ends there is flipped, since each edge's
			// direction follows its face's winding.
			int reversed = -1;
			for (int i = 0; i < remaining.size(); i++) {
				if (remaining.get(i).end.isNear(current.end)) {
					reversed = i;
					break;
				}
			}
			// No edge continues the chain, so the remaining edges are left out.
			if (reversed == -1) {
				break;
			}
			Edge edge = remaining.get(reversed);
			current = new Edge(edge.end, edge.start);
			ordered.add(current);
			remaining.remove(reversed);
		}
		if (ordered.size() < 3) {
			throw new IllegalArgumentException("Face constructor called with " + edges.size()
					+ " edges which don't join up (found " + ordered.size() + " consecutive edges only)");
		}
		// Each edge's end is the next edge's start, so the starts alone list every corner once.
		shape.entries = new ArrayList<>();
		for (Edge edge : ordered) {
			shape.entries.add(edge.start);
		}
		shape.color = color;
		return shape;
	}

	/**
	 * Maps cell colors 1–8 to RGB, for example 1 → (1, 0, 0) and 8 → (0, 0.5, 1). colorGreen and
	 * colorBlue follow the same numbering, and any other value throws.
	 */
	private static float colorRed(int cellColor) {
		switch (cellColor) {
			case 1:
			case 4:
			case 5:
			case 7:
				return 1.0f;
			case 2:
			case 3:
			case 6:
			case 8:
				return 0.0f;
			default:
				throw new NullPointerException();
		}
	}

	private static float colorGreen(int cellColor) {
		switch (cellColor) {
			case 1:
			case 3:
			case 5:
				return 0.0f;
			case 2:
			case 4:
			case 6:
				return 1.0f;
			case 7:
			case 8:
				return 0.5f;
			default:
				throw new NullPointerException();
		}
	}

	private static float colorBlue(int cellColor) {
		switch (cellColor) {
			case 1:
			case 2:
			case 4:
			case 7:
				return 0.0f;
			case 3:
			case 5:
			case 6:
			case 8:
				return 1.0f;
			default:
				throw new NullPointerException();
		}
	}
}
