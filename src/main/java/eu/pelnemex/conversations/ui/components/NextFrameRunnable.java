/*
 * Drives playback of its owning RLottieDrawable: each run advances the frame index with
 * wraparound, renders the frame, redraws, and reposts itself while the owner is running.
 */
package eu.pelnemex.conversations.ui.components;

class NextFrameRunnable implements Runnable {
	RLottieDrawable owner;
	@Override
	public void run() {
		if (!owner.isRunning) {
			return;
		}
		owner.currentFrame = (owner.currentFrame + 1) % owner.frameCount;
		owner.updateFrame();
		owner.invalidateSelf();
		owner.handler.postDelayed(this, 1000 / owner.fps);
	}
}
