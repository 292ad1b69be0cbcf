// Stand-in for libGDX's group: an actor with children, drawn after its own draw event.
package com.badlogic.gdx.scenes.scene2d;

import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import java.util.ArrayList;

public class Group extends Actor {
	protected final ArrayList<Actor> children = new ArrayList<Actor>();

	public void addActor(Actor actor) {
		actor.remove();
		children.add(actor);
		actor.parent = this;
	}

	public boolean removeActor(Actor actor) {
		// Clears the parent even for a non-child, where libGDX changes nothing and returns false.
		actor.parent = null;
		return children.remove(actor);
	}

	public void clearChildren() {
		for (Actor a : children)
			a.parent = null;
		children.clear();
	}

	public ArrayList<Actor> getChildren() {
		return children;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor a : new ArrayList<Actor>(children))
			a.act(delta);
	}

	@Override
	public void draw(lgSpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		for (Actor a : new ArrayList<Actor>(children))
			if (a.getVisible())
				a.draw(batch, parentAlpha);
	}
}
