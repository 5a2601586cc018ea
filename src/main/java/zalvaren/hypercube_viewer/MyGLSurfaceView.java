/*
 * Hosts the OpenGL ES 2.0 drawing surface and its CubeRenderer, which it creates with the slice
 * position and angles at zero and a pixel-to-angle factor of 1. Rendering happens only on request,
 * so touch drags and slider changes update the renderer and then call requestRender.
 */
package zalvaren.hypercube_viewer;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.util.AttributeSet;
import android.view.MotionEvent;

class MyGLSurfaceView extends GLSurfaceView {
    public final CubeRenderer renderer;
    public float lastTouchX, lastTouchY;

    public MyGLSurfaceView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setEGLContextClientVersion(2);
        CubeRenderer cubeRenderer = new CubeRenderer();
        cubeRenderer.sliceW = 0.0d;
        cubeRenderer.angleX = 0.0d;
        cubeRenderer.angleY = 0.0d;
        cubeRenderer.angleZ = 0.0d;
        cubeRenderer.yaw = 0.0f;
        cubeRenderer.pitch = 0.0f;
        cubeRenderer.pixelAngle = 1.0f;
        cubeRenderer.projection = new float[16];
        this.renderer = cubeRenderer;
        setRenderer(this.renderer);
        // Render only when requestRender() is called.
        setRenderMode(RENDERMODE_WHEN_DIRTY);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // ACTION_MOVE: turn the view by the dragged distance.
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = x - this.lastTouchX;
            float dy = y - this.lastTouchY;
            // Dragging 10 pixels right lowers yaw by 10 at pixelAngle 1; dragging down lowers
            // pitch the same way.
            this.renderer.yaw -= this.renderer.pixelAngle * dx;
            this.renderer.pitch -= this.renderer.pixelAngle * dy;
            requestRender();
        }
        // The position is stored on every event, including the initial down, so the first move is
        // measured from where the finger landed.
        this.lastTouchX = x;
        this.lastTouchY = y;
        return true;
    }
}
