package app.strings;

import util.TextUtil;

/**
 * Declares no members of its own; everything comes from TextUtil.
 */
public abstract class TextBase extends TextUtil {
}
