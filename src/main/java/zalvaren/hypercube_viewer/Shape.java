package zalvaren.hypercube_viewer;

import java.util.List;

/**
 * A polygon in one cell color: callers set and read color and entries directly.
 */
public final class Shape {
    public int color;
    public List entries;
}
