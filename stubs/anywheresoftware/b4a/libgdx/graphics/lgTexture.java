// Plain stand-in for libGDX's texture: filters do nothing.
package anywheresoftware.b4a.libgdx.graphics;

public class lgTexture {
	public static final int FILTER_Linear = 1;

	public void SetFilter(int minFilter, int magFilter) {
	}
}
