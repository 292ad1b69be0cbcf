// Stand-in for libGDX's bitmap font: it keeps its size, which measures text.
package anywheresoftware.b4a.libgdx.graphics;

public class lgBitmapFont {
	public int size;

	public void dispose() {
	}
}
