// Stand-in for libGDX's actor: position, scale, origin, visibility, parent and actions; one initialized with an
// event name raises <name>_Draw(batch, parentAlpha) when drawn.
package com.badlogic.gdx.scenes.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import java.util.ArrayList;

public class Actor {
	protected BA ba;
	protected String eventName = "";
	protected Group parent;
	private final ArrayList<Action> actions = new ArrayList<Action>();
	private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1;
	private boolean visible = true;
	private String name;

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
	}

	public void act(float delta) {
		// A finished action is dropped but keeps its actor, whereas libGDX sets it to null;
		// looping over a copy and checking contains lets an action clear or remove this actor's
		// actions mid-loop.
		for (Action action : new ArrayList<Action>(actions)) {
			if (actions.contains(action) && action.act(delta))
				actions.remove(action);
		}
	}

	public void draw(lgSpriteBatch batch, float parentAlpha) {
		if (eventName.length() > 0)
			ba.raiseEvent(this, eventName + "_Draw", batch, parentAlpha);
	}

	public void addAction(Action action) {
		action.setActor(this);
		actions.add(action);
	}

	public void clearActions() {
		actions.clear();
	}

	public boolean getHasActions() {
		return !actions.isEmpty();
	}

	public boolean hasParent() {
		return parent != null;
	}

	public boolean remove() {
		if (parent == null)
			return false;
		return parent.removeActor(this);
	}

	public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getWidth() {
		return width;
	}

	public void setWidth(float width) {
		this.width = width;
	}

	public float getHeight() {
		return height;
	}

	public void setHeight(float height) {
		this.height = height;
	}

	public float getScaleX() {
		return scaleX;
	}

	public void setScaleX(float scaleX) {
		this.scaleX = scaleX;
	}

	public float getScaleY() {
		return scaleY;
	}

	public void setScaleY(float scaleY) {
		this.scaleY = scaleY;
	}

	public float getOriginX() {
		return originX;
	}

	public void setOriginX(float originX) {
		this.originX = originX;
	}

	public float getOriginY() {
		return originY;
	}

	public void setOriginY(float originY) {
		this.originY = originY;
	}

	public boolean getVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public void setName(String name) {
		this.name = name;
	}
}
