// Stand-in for B4A's libGDX sprite drawable.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.libgdx.graphics.lgSprite;

public class lgSpriteDrawable {
	private lgSprite sprite;

	public void Initialize2(lgSprite sprite) {
		this.sprite = sprite;
	}

	public lgSprite getSprite() {
		return sprite;
	}
}
