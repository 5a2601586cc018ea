/*
 * An immutable 4D point with a dot product, weighted interpolation, and projection to a Vertex3D
 * through a Projection's basis.
 */
package zalvaren.hypercube_viewer;

public final class Vec4 {
    public final double w;
    public final double x;
    public final double y;
    public final double z;

    public Vec4(double x, double y, double z, double w) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.w = w;
    }

    /** Weighted average of two points. */
    public static Vec4 interpolate(Vec4 first, double firstWeight, Vec4 second, double secondWeight) {
        // The weights need not sum to 1 because their total divides out: weights 1 and 3 give the
        // point a quarter of the way from first to second. A zero total gives NaN or infinite
        // coordinates.
        double totalWeight = firstWeight + secondWeight;
        return new Vec4(((first.x * firstWeight) + (second.x * secondWeight)) / totalWeight, ((first.y * firstWeight) + (second.y * secondWeight)) / totalWeight, ((first.z * firstWeight) + (second.z * secondWeight)) / totalWeight, ((first.w * firstWeight) + (second.w * secondWeight)) / totalWeight);
    }

    /**
     * Each 3D coordinate is the dot product of this point with one of the three vectors held by
     * projection.basis.
     */
    public final Vertex3D project(Projection projection) {
        Basis basis = projection.basis;
        double coordX = dot(basis.xAxis);
        double coordY = dot(basis.yAxis);
        double coordZ = dot(basis.zAxis);
        // The fourth coordinate counts only through the three dot products; the result keeps three
        // coordinates.
        Vertex3D vertex3D = new Vertex3D();
        vertex3D.coordX = coordX;
        vertex3D.coordY = coordY;
        vertex3D.coordZ = coordZ;
        return vertex3D;
    }

    public final double dot(Vec4 vector4) {
        return this.x * vector4.x + this.y * vector4.y + this.z * vector4.z + this.w * vector4.w;
    }
}
