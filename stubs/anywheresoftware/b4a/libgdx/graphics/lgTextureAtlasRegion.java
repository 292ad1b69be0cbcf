// Stand-in for libGDX's atlas region: a region with its name, index, original size and offset.
package anywheresoftware.b4a.libgdx.graphics;

public class lgTextureAtlasRegion extends lgTextureRegion {
	public String name;
	public int index, originalWidth, originalHeight;
	public float offsetX, offsetY;

	/**
	 * Copies only these fields; libGDX's copy also takes the texture and coordinates.
	 */
	public void Initialize(lgTextureAtlasRegion other) {
		name = other.name;
		index = other.index;
		width = other.width;
		height = other.height;
		flipX = other.flipX;
		flipY = other.flipY;
		originalWidth = other.originalWidth;
		originalHeight = other.originalHeight;
		offsetX = other.offsetX;
		offsetY = other.offsetY;
	}

	public int getOriginalWidth() {
		return originalWidth;
	}

	public int getOriginalHeight() {
		return originalHeight;
	}

	public float getOffsetX() {
		return offsetX;
	}

	public float getOffsetY() {
		return offsetY;
	}
}
