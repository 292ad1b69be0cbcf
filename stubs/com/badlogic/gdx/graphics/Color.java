// Stand-in for libGDX's colour: red, green, blue and alpha from 0 to 1.
package com.badlogic.gdx.graphics;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color YELLOW = new Color(1, 1, 0, 1);
	public static final Color GREEN = new Color(0, 1, 0, 1);
	public float r, g, b, a;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public Color set(Color c) {
		r = c.r;
		g = c.g;
		b = c.b;
		a = c.a;
		return this;
	}
}
