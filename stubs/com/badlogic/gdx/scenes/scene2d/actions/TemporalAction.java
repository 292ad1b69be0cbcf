// Stand-in for libGDX's temporal action: runs over a duration through an interpolation.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TemporalAction extends Action {
	float duration, time;
	Interpolation interpolation = new Interpolation();
	private boolean began;

	protected abstract void begin();

	protected abstract void update(float percent);

	/**
	 * Once done, later calls still run update(1); libGDX's returns true at once.
	 */
	@Override
	public boolean act(float delta) {
		if (!began) {
			begin();
			began = true;
		}
		time += delta;
		boolean done = time >= duration;
		update(done ? 1 : interpolation.apply(time / duration));
		return done;
	}

	@Override
	public void restart() {
		time = 0;
		began = false;
	}
}
