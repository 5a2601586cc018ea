/*
 * Turns slider progress into renderer parameters and asks the surface to redraw after each change.
 * Progress p is centred on 500 as (p - 500) / 500. Index 0 scales that by 2 for the slice
 * position, and the other indices scale it by π/2 radians, so progress 1000 gives 2 or π/2. The
 * touch-tracking callbacks return without effect for every index.
 */
package zalvaren.hypercube_viewer;

import android.widget.SeekBar;

/**
 * There is one listener per slider. sliderIndex selects the renderer value it sets, and any index
 * above 2 falls through to angleZ.
 */
public final class ProgressListener implements SeekBar.OnSeekBarChangeListener {
    /**
     * The activity is kept rather than the renderer, so each change reaches the renderer through
     * activity.glSurfaceView, which must already be set when progress events arrive.
     */
    public final MainActivity activity;
    public final int sliderIndex;

    public ProgressListener(MainActivity mainActivity, int sliderIndex) {
        this.sliderIndex = sliderIndex;
        this.activity = mainActivity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        switch (this.sliderIndex) {
            case 0:
                // At progress 750, (750 - 500) / 500 = 0.5, and times 2 gives sliceW 1.0.
                this.activity.glSurfaceView.renderer.sliceW = ((progress - 500.0d) / 500.0d) * 2.0d;
                // The surface renders only when asked, so every change needs this call to show.
                this.activity.glSurfaceView.requestRender();
                return;
            case 1:
                // At progress 250, (250 - 500) / 500 = -0.5, so angleX is -π/4 radians.
                this.activity.glSurfaceView.renderer.angleX = ((progress - 500.0d) / 500.0d) * (Math.PI / 2);
                this.activity.glSurfaceView.requestRender();
                return;
            case 2:
                this.activity.glSurfaceView.renderer.angleY = ((progress - 500.0d) / 500.0d) * (Math.PI / 2);
                this.activity.glSurfaceView.requestRender();
                return;
            default:
                this.activity.glSurfaceView.renderer.angleZ = ((progress - 500.0d) / 500.0d) * (Math.PI / 2);
                this.activity.glSurfaceView.requestRender();
                return;
        }
    }

    private final void startTrackingSliceW(SeekBar seekBar) {
    }

    private final void stopTrackingSliceW(SeekBar seekBar) {
    }

    private final void startTrackingAngleX(SeekBar seekBar) {
    }

    private final void stopTrackingAngleX(SeekBar seekBar) {
    }

    private final void startTrackingAngleY(SeekBar seekBar) {
    }

    private final void stopTrackingAngleY(SeekBar seekBar) {
    }

    private final void startTrackingAngleZ(SeekBar seekBar) {
    }

    private final void stopTrackingAngleZ(SeekBar seekBar) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.sliderIndex) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.sliderIndex) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
