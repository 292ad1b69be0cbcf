// Stand-in for B4A's libGDX image: keeps its drawable or region and its colour.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgTextureRegion;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class lgImage extends Actor {
	public final Color color = new Color(1, 1, 1, 1);
	private Object drawable;

	/**
	 * Keeps the region itself; libGDX's Image wraps it in a TextureRegionDrawable.
	 */
	public void Initialize3(BA ba, lgTextureRegion region, String eventName) {
		this.ba = ba;
		drawable = region;
	}

	public void InitializeWithDrawable(BA ba, lgSpriteDrawable drawable, String eventName) {
		this.ba = ba;
		this.drawable = drawable;
	}

	public Object getDrawable() {
		return drawable;
	}

	public void setDrawable(lgSpriteDrawable drawable) {
		this.drawable = drawable;
	}

	public void SetColorRGBA(float r, float g, float b, float a) {
		color.set(new Color(r, g, b, a));
	}
}
