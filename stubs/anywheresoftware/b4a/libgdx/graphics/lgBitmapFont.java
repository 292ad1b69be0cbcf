// Stand-in for libGDX's bitmap font: it keeps its size, which measures text.
package anywheresoftware.b4a.libgdx.graphics;

import com.badlogic.gdx.graphics.Color;

public class lgBitmapFont {
	public int size;
	private final Color color = new Color();

	public Color getColor() {
		return color;
	}

	public void dispose() {
	}
}
