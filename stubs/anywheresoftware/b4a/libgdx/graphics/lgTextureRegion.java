// Stand-in for libGDX's texture region: a rectangle of a texture.
package anywheresoftware.b4a.libgdx.graphics;

public class lgTextureRegion {
	public int width, height;
	public boolean flipX, flipY;

	public int getRegionWidth() {
		return width;
	}

	public int getRegionHeight() {
		return height;
	}

	public void Flip(boolean x, boolean y) {
		flipX ^= x;
		flipY ^= y;
	}
}
