// Plain stand-in for libGDX's GL: clearing the screen does nothing.
package anywheresoftware.b4a.libgdx.graphics;

public class lgGL {
	public final int GL_COLOR_BUFFER_BIT = 0x4000;

	public void glClearColor(float r, float g, float b, float a) {
	}

	public void glClear(int mask) {
	}
}
