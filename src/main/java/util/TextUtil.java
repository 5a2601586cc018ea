package util;

/**
 * The base of the string library's classes; it has no members.
 */
public abstract class TextUtil {
}
