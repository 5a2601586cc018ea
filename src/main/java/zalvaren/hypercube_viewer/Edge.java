/*
 * Pairs two Vertex3D endpoints, fixed once constructed.
 */
package zalvaren.hypercube_viewer;

public final class Edge {
    public final Vertex3D end;
    public final Vertex3D start;

    public Edge(Vertex3D v1, Vertex3D v2) {
        this.start = v1;
        this.end = v2;
    }
}
