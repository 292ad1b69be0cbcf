// Stand-in for libGDX's action: something an actor does over time.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor actor;
	protected Actor target;

	public void setActor(Actor actor) {
		this.actor = actor;
		if (target == null)
			target = actor;
	}

	/** Returns true when the action is done. */
	public abstract boolean act(float delta);

	public void restart() {
	}
}
