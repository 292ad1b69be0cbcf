// Plain stand-in for B4A's libGDX button: the app only declares one.
package anywheresoftware.b4a.libgdx.scene2d;

public class lgButton {
	public static class lgButtonStyle {
	}
}
