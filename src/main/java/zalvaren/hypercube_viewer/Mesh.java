package zalvaren.hypercube_viewer;

import java.util.ArrayList;

public final class Mesh {
    /**
     * SIGNS holds the two values -1 and 1; edges and vertices are untyped lists.
     */
    public static final int[] SIGNS = {-1, 1};
    public ArrayList edges;
    public ArrayList vertices;
}
