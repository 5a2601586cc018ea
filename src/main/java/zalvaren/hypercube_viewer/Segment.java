/*
 * A 4D segment: two mutable Vec4 endpoints that callers set directly.
 */
package zalvaren.hypercube_viewer;

public final class Segment {
    public Vec4 end;
    public Vec4 start;
}
