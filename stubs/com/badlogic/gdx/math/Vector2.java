// Stand-in for libGDX's 2D vector.
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y;

	public Vector2 Set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public float dst2(Vector2 v) {
		float dx = v.x - x, dy = v.y - y;
		return dx * dx + dy * dy;
	}
}
