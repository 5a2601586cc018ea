package zalvaren.hypercube_viewer;

import java.util.List;

/**
 * Plain holder: callers set and read count and entries directly.
 */
public final class Shape {
    public int count;
    public List entries;
}
