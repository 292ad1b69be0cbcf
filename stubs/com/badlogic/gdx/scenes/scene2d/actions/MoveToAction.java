// Stand-in for libGDX's move-to action.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveToAction extends TemporalAction {
	float endX, endY;
	private float startX, startY;

	@Override
	protected void begin() {
		startX = target.getX();
		startY = target.getY();
	}

	@Override
	protected void update(float percent) {
		target.setX(startX + (endX - startX) * percent);
		target.setY(startY + (endY - startY) * percent);
	}
}
