package zalvaren.hypercube_viewer;

import androidx.emoji2.text.u_2;

/**
 * vertex supplies the three vectors that Vec4.project takes dot products with.
 */
public final class Projection {
    public u_2 vertex;
    public double weight;
}
