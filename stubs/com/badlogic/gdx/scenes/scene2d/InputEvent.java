// Plain stand-in for libGDX's input event.
package com.badlogic.gdx.scenes.scene2d;

public class InputEvent {
}
