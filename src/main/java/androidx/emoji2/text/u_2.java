package androidx.emoji2.text;

/**
 * Four untyped slots that the hypercube viewer fills with Vec4s and casts on reading: a is the
 * slicing hyperplane's normal, and b, c and d are the three axes that a point is projected on.
 */
public final class u_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
}
