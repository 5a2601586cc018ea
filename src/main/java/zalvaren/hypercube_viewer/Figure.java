/*
 * Mutable holder with no behaviour; fields stay 0 or null until assigned.
 */
package zalvaren.hypercube_viewer;

/**
 * The hypercube's mesh with the GL program that draws it and the program's two attribute
 * handles, all set directly by callers.
 */
public final class Figure {
    public int program;
    public int positionHandle;
    public int colorHandle;
    public Mesh mesh;
}
