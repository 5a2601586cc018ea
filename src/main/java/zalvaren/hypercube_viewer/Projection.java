package zalvaren.hypercube_viewer;

/**
 * basis supplies the three vectors that Vec4.project takes dot products with, and the normal
 * of the slicing hyperplane, which lies at offset along it.
 */
public final class Projection {
    public Basis basis;
    public double offset;
}
