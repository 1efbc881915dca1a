/*
 * A GLSurfaceView that also implements GLSurfaceView.Renderer itself; its surface-created,
 * surface-changed and per-frame callbacks all have empty bodies, so it does no GL work.
 */
package eu.pelnemex.conversations.ui.voip;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class VoIPBackgroundProvider extends GLSurfaceView implements GLSurfaceView.Renderer {
	protected VoIPBackgroundProvider() {
		super(null);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
	}

	@Override
	public void onDrawFrame(GL10 gl) {
	}
}
