// Plain stand-in for libGDX's camera.
package anywheresoftware.b4a.libgdx.graphics;

public class lgOrthographicCamera {
}
