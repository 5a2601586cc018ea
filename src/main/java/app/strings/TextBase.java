package app.strings;

import util.FaceUtil;

/**
 * Declares no members of its own; everything comes from FaceUtil.
 */
public abstract class TextBase extends FaceUtil {
}
