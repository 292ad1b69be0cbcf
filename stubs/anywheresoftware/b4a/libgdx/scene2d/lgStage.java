// Stand-in for B4A's libGDX stage: a root group that acts with the frame's delta time and draws the visible actors.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;

public class lgStage {
	public final Group root = new Group();
	private final lgSpriteBatch batch = new lgSpriteBatch();
	private final lgOrthographicCamera camera = new lgOrthographicCamera();
	public float viewportWidth, viewportHeight;

	public void Initialize(BA ba, String eventName) {
		root.clearChildren();
	}

	/**
	 * The listener is dropped, where libGDX adds it to the stage.
	 */
	public void AddCaptureListener(InputListener listener) {
	}

	public void AddActor(Actor actor) {
		root.addActor(actor);
	}

	public lgSpriteBatch getSpriteBatch() {
		return batch;
	}

	public lgOrthographicCamera getCamera() {
		return camera;
	}

	/**
	 * Only stored; libGDX also resizes the camera.
	 */
	public void SetViewport(float width, float height, boolean keepAspectRatio) {
		viewportWidth = width;
		viewportHeight = height;
	}

	public void Act() {
		root.act(LibGDX.deltaTime);
	}

	public void Draw() {
		root.draw(batch, 1);
	}

	public void dispose() {
		root.clearChildren();
	}
}
