/*
 * Mutable holder of four Vec4 columns, with no checks or behaviour.
 */
package zalvaren.hypercube_viewer;

/**
 * The columns of the 4D rotation: normal is the slicing hyperplane's normal, and xAxis, yAxis
 * and zAxis are the three axes that a point is projected on.
 */
public final class Basis {
    public Vec4 normal;
    public Vec4 xAxis;
    public Vec4 yAxis;
    public Vec4 zAxis;
}
