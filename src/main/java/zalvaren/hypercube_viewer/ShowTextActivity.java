/*
 * Displays a title and HTML text received as intent extras under the TITLE and TEXT keys, which is
 * how MainActivity passes its help and about text.
 */
package zalvaren.hypercube_viewer;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.widget.TextView;
import compat.HtmlHelper;
import ui.BaseActivity;

public class ShowTextActivity extends BaseActivity {
    public static final String TEXT = "example_dev.hypercube_viewer.TEXT";
    public static final String TITLE = "example_dev.hypercube_viewer.TITLE";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_show_text);
        Intent intent = getIntent();
        String title = intent.getStringExtra(TITLE);
        String text = intent.getStringExtra(TEXT);
        setTitle(title);
        TextView textView = findViewById(R.id.text);
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        // This call replaces the scrolling method set just before; LinkMovementMethod extends
        // ScrollingMovementMethod, so the text still scrolls and its links become clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        // API level 24 and above use HtmlHelper.fromHtml; older versions use the one-argument
        // Html.fromHtml.
        if (Build.VERSION.SDK_INT >= 24) {
            textView.setText(HtmlHelper.fromHtml(text));
        } else {
            textView.setText(Html.fromHtml(text));
        }
    }
}
