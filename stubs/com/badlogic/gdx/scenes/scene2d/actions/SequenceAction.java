// Stand-in for libGDX's sequence action: its actions one after another.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class SequenceAction extends Action {
	private final Action[] actions;
	private int index;

	SequenceAction(Action... actions) {
		this.actions = actions;
	}

	@Override
	public void setActor(Actor actor) {
		super.setActor(actor);
		for (Action a : actions)
			a.setActor(actor);
	}

	@Override
	public boolean act(float delta) {
		// Goes past finished actions within one frame; libGDX advances one per frame.
		while (index < actions.length) {
			if (!actions[index].act(delta))
				return false;
			index++;
		}
		return true;
	}

	@Override
	public void restart() {
		index = 0;
		for (Action a : actions)
			a.restart();
	}
}
