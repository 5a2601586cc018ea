/*
 * Sets up the main screen: a GL surface view and four sliders, each with its own ProgressListener
 * whose index 0 to 3 selects the renderer value it drives. The options menu opens ShowTextActivity
 * with a help or about title and text passed as intent extras, or resets the view. A reset clears
 * the renderer's drag rotation and moves every slider to 500, the position ProgressListener maps
 * to zero.
 */
package zalvaren.hypercube_viewer;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.SeekBar;
import ui.BaseActivity;

public class MainActivity extends BaseActivity {
    public SeekBar angle1SeekBar;
    public SeekBar angle2SeekBar;
    public SeekBar angle3SeekBar;
    public SeekBar angle4SeekBar;
    public MyGLSurfaceView glSurfaceView;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_main);
        this.glSurfaceView = findViewById(R.id.glSurfaceView);
        this.angle1SeekBar = findViewById(R.id.angle1seekBar);
        this.angle2SeekBar = findViewById(R.id.angle2seekBar);
        this.angle3SeekBar = findViewById(R.id.angle3seekBar);
        this.angle4SeekBar = findViewById(R.id.angle4seekBar);
        // The listener index selects the value set: 0 the slice position, 1 to 3 the X, Y and Z
        // angles.
        this.angle1SeekBar.setOnSeekBarChangeListener(new ProgressListener(this, 0));
        this.angle2SeekBar.setOnSeekBarChangeListener(new ProgressListener(this, 1));
        this.angle3SeekBar.setOnSeekBarChangeListener(new ProgressListener(this, 2));
        this.angle4SeekBar.setOnSeekBarChangeListener(new ProgressListener(this, 3));
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.action_help) {
            Intent intent = new Intent(this, ShowTextActivity.class);
            intent.putExtra(ShowTextActivity.TITLE, getString(R.string.title_activity_help));
            intent.putExtra(ShowTextActivity.TEXT, getString(R.string.help_text));
            startActivity(intent);
            return true;
        }
        if (itemId == R.id.action_about) {
            Intent intent2 = new Intent(this, ShowTextActivity.class);
            intent2.putExtra(ShowTextActivity.TITLE, getString(R.string.title_activity_about));
            intent2.putExtra(ShowTextActivity.TEXT, getString(R.string.about_full_html));
            startActivity(intent2);
            return true;
        }
        // Any item other than help, about or reset goes to the superclass handler.
        if (itemId != R.id.action_reset) {
            return super.onOptionsItemSelected(menuItem);
        }
        CubeRenderer cubeRenderer = this.glSurfaceView.renderer;
        // yaw and pitch come from touch drags in MyGLSurfaceView and have no slider, so they are
        // zeroed here directly.
        cubeRenderer.yaw = 0.0f;
        cubeRenderer.pitch = 0.0f;
        // Progress 500 maps to zero in ProgressListener ((500 - 500) / 500 = 0), so each slider's
        // renderer value returns to zero through its listener, which SeekBar calls when the
        // progress changes.
        this.angle1SeekBar.setProgress(500);
        this.angle2SeekBar.setProgress(500);
        this.angle3SeekBar.setProgress(500);
        this.angle4SeekBar.setProgress(500);
        return true;
    }
}
