// Stand-in for libGDX's and B4A's action factory: the actions the app builds.
package com.badlogic.gdx.scenes.scene2d.actions;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Actions {
	/** An action that is done in its first frame. */
	private abstract static class InstantAction extends Action {
		abstract void run();

		@Override
		public boolean act(float delta) {
			run();
			return true;
		}
	}

	public static MoveToAction MoveTo3(float x, float y, float duration, Interpolation interpolation) {
		MoveToAction a = new MoveToAction();
		a.endX = x;
		a.endY = y;
		a.duration = duration;
		a.interpolation = interpolation;
		return a;
	}

	public static Action MoveBy2(final float dx, final float dy, float duration) {
		TemporalAction a = new TemporalAction() {
			private float done;

			protected void begin() {
				done = 0;
			}

			protected void update(float percent) {
				target.setX(target.getX() + dx * (percent - done));
				target.setY(target.getY() + dy * (percent - done));
				done = percent;
			}
		};
		a.duration = duration;
		return a;
	}

	public static Action ScaleTo2(final float x, final float y, float duration) {
		TemporalAction a = new TemporalAction() {
			private float startX, startY;

			protected void begin() {
				startX = target.getScaleX();
				startY = target.getScaleY();
			}

			protected void update(float percent) {
				target.setScaleX(startX + (x - startX) * percent);
				target.setScaleY(startY + (y - startY) * percent);
			}
		};
		a.duration = duration;
		return a;
	}

	public static Action Show() {
		return new InstantAction() {
			void run() {
				target.setVisible(true);
			}
		};
	}

	public static Action Hide() {
		return new InstantAction() {
			void run() {
				target.setVisible(false);
			}
		};
	}

	public static Action removeActor() {
		return new InstantAction() {
			void run() {
				target.remove();
			}
		};
	}

	public static Action Delay(final float duration) {
		return new Action() {
			private float time;

			public boolean act(float delta) {
				time += delta;
				return time >= duration;
			}

			public void restart() {
				time = 0;
			}
		};
	}

	public static SequenceAction Sequence2(Action a, Action b) {
		return new SequenceAction(a, b);
	}

	public static SequenceAction Sequence4(Action a, Action b, Action c, Action d) {
		return new SequenceAction(a, b, c, d);
	}

	public static Action Forever(final Action action) {
		return new Action() {
			public void setActor(Actor actor) {
				super.setActor(actor);
				action.setActor(actor);
			}

			public boolean act(float delta) {
				if (action.act(delta))
					action.restart();
				return false;
			}
		};
	}

	/** Gives the action to another actor when the sequence reaches it. */
	public static Action AddActionToActor(final Action action, final Actor other) {
		return new InstantAction() {
			void run() {
				other.addAction(action);
			}
		};
	}

	/** Raises the sub with its one argument when the sequence reaches it. */
	public static Action CallSub(final BA ba, final String sub, final Object argument) {
		return new InstantAction() {
			void run() {
				ba.raiseEvent(target, sub, argument);
			}
		};
	}
}
