// Stand-in for libGDX's animation: picks the key frame for a state time.
package anywheresoftware.b4a.libgdx.graphics;

public class lgAnimation {
	private float frameDuration;
	private lgTextureRegion[] frames;

	public void Initialize(float frameDuration, lgTextureRegion[] frames) {
		this.frameDuration = frameDuration;
		this.frames = frames;
	}

	public lgTextureRegion GetKeyFrame(float stateTime) {
		return GetKeyFrame2(stateTime, false);
	}

	public lgTextureRegion GetKeyFrame2(float stateTime, boolean looping) {
		int n = (int) (stateTime / frameDuration);
		return frames[looping ? n % frames.length : Math.min(n, frames.length - 1)];
	}
}
