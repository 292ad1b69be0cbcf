// Plain stand-in for libGDX's input listener: the engine sends no touches.
package com.badlogic.gdx.scenes.scene2d;

import anywheresoftware.b4a.BA;

public class InputListener {
	public void Initialize(BA ba, String eventName) {
	}
}
