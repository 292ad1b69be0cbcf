// Stand-in for libGDX's sprite: a region with a size.
package anywheresoftware.b4a.libgdx.graphics;

public class lgSprite {
	public final lgTextureAtlasRegion region;
	private float width, height;

	/**
	 * Keeps just a size; libGDX's Sprite also keeps vertices.
	 */
	public lgSprite(lgTextureAtlasRegion region) {
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public float getWidth() {
		return width;
	}

	public float getHeight() {
		return height;
	}

	public void SetSize(float width, float height) {
		this.width = width;
		this.height = height;
	}
}
