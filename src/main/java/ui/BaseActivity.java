package ui;

import android.app.Activity;

/**
 * The base of the app's screens; they use only what Activity offers.
 */
public abstract class BaseActivity extends Activity {
}
