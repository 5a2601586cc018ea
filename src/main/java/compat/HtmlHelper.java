/*
 * Turns an HTML string into styled Spanned text, always using the legacy mode.
 */
package compat;

import android.text.Html;
import android.text.Spanned;

/**
 * Html.fromHtml for API 24 and later, where it takes a mode.
 */
public final class HtmlHelper {
    private HtmlHelper() {
    }

    public static Spanned fromHtml(String html) {
        return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
    }
}
