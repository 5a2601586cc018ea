package zalvaren.hypercube_viewer;

/**
 * Holds three int indices and a Mesh reference, all set directly by callers.
 */
public final class Vertex {
    public int index1;
    public int index2;
    public int index3;
    public Mesh mesh;
}
