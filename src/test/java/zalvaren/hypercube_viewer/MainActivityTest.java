/*
 * Launches the main activity under Robolectric and drives its sliders, touch drags and menu items,
 * then checks what reaches the renderer's fields and the text screen that opens. Sliders map
 * linearly onto sliceW and three turn angles, a drag turns yaw and pitch, Help and About start
 * ShowTextActivity with raw HTML that it renders as styled text, and reset returns everything to
 * the centre.
 */
package zalvaren.hypercube_viewer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity activity;
	private CubeRenderer renderer;
	private SeekBar[] sliders;

	@Before
	public void launch() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		renderer = activity.glSurfaceView.renderer;
		// The array order matches each listener's sliderIndex, which the first test checks.
		sliders = new SeekBar[] {activity.angle1SeekBar, activity.angle2SeekBar, activity.angle3SeekBar, activity.angle4SeekBar};
	}

	@Test
	public void startsWithGlViewAndFourSlidersEachJoinedToItsValue() {
		assertNotNull(activity.glSurfaceView);
		for (int i = 0; i < 4; i++) {
			// Every slider runs from 0 to 1000 and starts at the centre, 500.
			assertEquals(1000, sliders[i].getMax());
			assertEquals(500, sliders[i].getProgress());
			ProgressListener listener = (ProgressListener) shadowOf(sliders[i]).getOnSeekBarChangeListener();
			// Each listener carries its slider's position in this order and points back to the
			// activity it updates.
			assertEquals(i, listener.sliderIndex);
			assertSame(activity, listener.activity);
		}
	}

	@Test
	public void slidersSetSliceAndTurns() {
		sliders[0].setProgress(0);
		// sliceW = (progress - 500) / 250, so 0 gives -2, 1000 gives 2, and 500 gives 0.
		assertEquals(-2, renderer.sliceW, 1e-12);
		sliders[0].setProgress(1000);
		assertEquals(2, renderer.sliceW, 1e-12);
		sliders[0].setProgress(500);
		assertEquals(0, renderer.sliceW, 1e-12);
		sliders[1].setProgress(0);
		sliders[2].setProgress(1000);
		sliders[3].setProgress(0);
		// Angles follow (progress - 500) / 1000 times π: 0 gives -π/2 and 1000 gives π/2.
		assertEquals(-Math.PI / 2, renderer.angleX, 1e-12);
		assertEquals(Math.PI / 2, renderer.angleY, 1e-12);
		assertEquals(-Math.PI / 2, renderer.angleZ, 1e-12);
		// Moving the angle sliders leaves sliceW where the first slider put it.
		assertEquals(0, renderer.sliceW, 1e-12);
	}

	@Test
	public void dragTurnsYawAndPitchByPixelAngleTimesDistance() {
		drag(100, 100, 110, 130);
		// The drag moves 10 px across and 30 px down; each pixel turns by pixelAngle, with the
		// sign flipped.
		assertEquals(-10 * renderer.pixelAngle, renderer.yaw, 1e-6);
		assertEquals(-30 * renderer.pixelAngle, renderer.pitch, 1e-6);
	}

	@Test
	public void helpAndAboutShowTheirTitleAndRenderedHtml() {
		int[][] items = {
				{R.id.action_help, R.string.title_activity_help, R.string.help_text},
				{R.id.action_about, R.string.title_activity_about, R.string.about_full_html}};
		for (int[] item : items) {
			// clickMenuItem returns true only when the activity handled the item.
			assertTrue(shadowOf(activity).clickMenuItem(item[0]));
			Intent intent = shadowOf(activity).getNextStartedActivity();
			assertEquals(ShowTextActivity.class.getName(), intent.getComponent().getClassName());
			String html = activity.getString(item[2]);
			// Makes sure the string really contains markup, so the span check below proves that
			// HTML was rendered.
			assertTrue(html.contains("<b>") || html.contains("<i>"));
			// The intent carries the raw HTML; turning it into styled text is left to
			// ShowTextActivity.
			assertEquals(html, intent.getStringExtra(ShowTextActivity.TEXT));

			ShowTextActivity shown = Robolectric.buildActivity(ShowTextActivity.class, intent).setup().get();
			assertEquals(activity.getString(item[1]), shown.getTitle().toString());
			CharSequence text = ((TextView) shown.findViewById(R.id.text)).getText();
			// Rendered text keeps no tags but must keep bold or italic as StyleSpans.
			assertFalse(text.toString().contains("<"));
			assertTrue(text.length() > 0);
			assertTrue(((Spanned) text).getSpans(0, text.length(), StyleSpan.class).length > 0);
		}
	}

	@Test
	public void resetPutsViewAndSlidersBack() {
		drag(0, 0, 50, 20);
		int[] moved = {100, 900, 250, 750};
		for (int i = 0; i < 4; i++) {
			sliders[i].setProgress(moved[i]);
		}
		assertTrue(shadowOf(activity).clickMenuItem(R.id.action_reset));
		// A delta of 0 requires reset to give exact zeros, not nearly zero.
		assertEquals(0, renderer.yaw, 0);
		assertEquals(0, renderer.pitch, 0);
		for (SeekBar slider : sliders) {
			assertEquals(500, slider.getProgress());
		}
		assertEquals(0, renderer.sliceW, 0);
		assertEquals(0, renderer.angleX, 0);
		assertEquals(0, renderer.angleY, 0);
		assertEquals(0, renderer.angleZ, 0);
	}

	private void drag(float fromX, float fromY, float toX, float toY) {
		long now = SystemClock.uptimeMillis();
		// Only DOWN and MOVE are sent, with no UP, so the turn has to happen on the move itself.
		activity.glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		activity.glSurfaceView.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, toX, toY, 0));
	}
}
