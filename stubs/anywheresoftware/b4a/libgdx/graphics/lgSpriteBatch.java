// Plain stand-in for libGDX's sprite batch: drawing does nothing.
package anywheresoftware.b4a.libgdx.graphics;

public class lgSpriteBatch {
	public void DisableBlending() {
	}

	public void EnableBlending() {
	}

	public void SetColorRGBA(float r, float g, float b, float a) {
	}

	public void DrawRegion3(lgTextureRegion region, float x, float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY, float rotation) {
	}
}
