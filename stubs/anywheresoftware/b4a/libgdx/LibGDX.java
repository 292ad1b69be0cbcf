// Plain stand-in for the libGDX engine: a view that raises LG_Create, LG_Resize and then LG_Render about every 16 ms
// through the main looper; it draws nothing.
package anywheresoftware.b4a.libgdx;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;

public class LibGDX {
	/** Seconds between the last two frames. */
	public static float deltaTime;
	private BA ba;
	private String eventName;
	private View view;
	private boolean created, paused;
	private long lastFrame;
	private final float[] accelerometer = new float[3];

	/**
	 * Frames run on the main looper here, unlike libGDX, which renders on its own GL thread, so
	 * here the render sub and CallSubUI's posted subs share one thread.
	 */
	private final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			deltaTime = (now - lastFrame) / 1000f;
			lastFrame = now;
			ba.raiseEvent(null, eventName + "_Render");
			if (!paused)
				BA.handler.postDelayed(this, 16);
		}
	};

	/**
	 * useGL20 is ignored here, unlike libGDX, which picks the GL version with it.
	 */
	public ConcreteViewWrapper InitializeView(BA ba, boolean useGL20, String eventName) {
		this.ba = ba;
		this.eventName = eventName;
		view = new View(ba.context);
		view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
			public void onLayoutChange(View v, int l, int t, int r, int b, int ol, int ot, int or, int ob) {
				if (r - l == or - ol && b - t == ob - ot)
					return;
				BA.handler.post(new Runnable() {
					public void run() {
						boolean first = !created;
						created = true;
						if (first)
							LibGDX.this.ba.raiseEvent(null, LibGDX.this.eventName + "_Create");
						LibGDX.this.ba.raiseEvent(null, LibGDX.this.eventName + "_Resize", view.getWidth(),
								view.getHeight());
						if (first)
							startFrames();
					}
				});
			}
		});
		SensorManager sm = (SensorManager) ba.context.getSystemService(Context.SENSOR_SERVICE);
		Sensor sensor = sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		if (sensor != null)
			sm.registerListener(new SensorEventListener() {
				public void onSensorChanged(SensorEvent event) {
					System.arraycopy(event.values, 0, accelerometer, 0, 3);
				}

				public void onAccuracyChanged(Sensor s, int accuracy) {
				}
			}, sensor, SensorManager.SENSOR_DELAY_GAME);
		ConcreteViewWrapper w = new ConcreteViewWrapper();
		w.setObject(view);
		return w;
	}

	private void startFrames() {
		if (paused)
			return;
		lastFrame = SystemClock.uptimeMillis();
		BA.handler.postDelayed(frame, 16);
	}

	public boolean IsInitialized() {
		return view != null;
	}

	public void Pause() {
		if (paused)
			return;
		paused = true;
		BA.handler.removeCallbacks(frame);
		ba.raiseEvent(null, eventName + "_Pause");
		if (ba.activity.isFinishing())
			ba.raiseEvent(null, eventName + "_Dispose");
	}

	public void Resume() {
		if (!paused)
			return;
		paused = false;
		ba.raiseEvent(null, eventName + "_Resume");
		if (created)
			startFrames();
	}

	/** Posts the sub, with its one argument, to the main thread. */
	public void CallSubUI(final BA ba, final String sub, final Object argument) {
		BA.handler.post(new Runnable() {
			public void run() {
				ba.raiseEvent(null, sub, argument);
			}
		});
	}

	public lgGraphics Graphics() {
		return new lgGraphics();
	}

	public lgInput Input() {
		return new lgInput();
	}

	public class lgGraphics {
		public int getWidth() {
			return view.getWidth();
		}

		public int getHeight() {
			return view.getHeight();
		}

		public float getDeltaTime() {
			return deltaTime;
		}
	}

	public class lgInput {
		public float getAccelerometerX() {
			return accelerometer[0];
		}

		public float getAccelerometerY() {
			return accelerometer[1];
		}
	}
}
