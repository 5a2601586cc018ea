package zalvaren.hypercube_viewer;

import java.util.ArrayList;

public final class Mesh {
    /**
     * COORDINATE_VALUES holds the two values -1 and 1; cells and vertices are untyped lists.
     */
    public static final int[] COORDINATE_VALUES = {-1, 1};
    public ArrayList cells;
    public ArrayList vertices;
}
