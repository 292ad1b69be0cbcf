// Stand-in for libGDX's interpolation: linear, and swingOut that overshoots the end and comes back.
package com.badlogic.gdx.math;

public class Interpolation {
	public static final Interpolation swingOut = new Interpolation() {
		@Override
		public float apply(float a) {
			a--;
			return a * a * (3 * a + 2) + 1;
		}
	};

	public float apply(float a) {
		return a;
	}
}
