/*
 * Drives the activity under Robolectric for the tests. start resets the process-wide state, writes
 * the given settings to the file statemanager reads, adds an accelerometer and builds main through
 * its lifecycle. frames advances the main looper's clock, tilt sends accelerometer readings, and
 * answer with clickShowingDialog clicks the app's dialogs from a background thread. stop must run
 * after each test, because the queued answers, the answering thread and the lists are static and
 * would otherwise carry into the next test.
 */
package com.galriro.pacdroid;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Properties;

/** Starts main the way a new process of the app starts it, with an accelerometer, and answers its dialogs. */
public class AppRunner {
	public static ActivityController<main> controller;
	/** The titles of the dialogs answered so far, in order. */
	public static final ArrayList<String> answered = new ArrayList<String>();
	private static final ArrayDeque<Object[]> answers = new ArrayDeque<Object[]>();
	private static final ArrayList<Dialog> clicked = new ArrayList<Dialog>();
	private static Thread answerer;

	/** Settings are key and value pairs, saved before the start; with none, this is the app's first run. */
	public static main start(String serverUrl, String... settings) throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		// The private flag is cleared by reflection so that initializeProcessGlobals below runs
		// the globals again, as it would in a fresh process, instead of keeping the values left by
		// the previous test.
		Field run = main.class.getDeclaredField("processGlobalsRun");
		run.setAccessible(true);
		run.set(null, false);
		main.isFirst = true;
		if (settings.length > 0) {
			Properties p = new Properties();
			// The pairs are read two at a time, so an odd count fails with
			// ArrayIndexOutOfBoundsException at the last key.
			for (int i = 0; i < settings.length; i += 2)
				p.setProperty(settings[i], settings[i + 1]);
			// Same file name and directory as statemanager uses, so the app finds these values as
			// its saved settings.
			FileOutputStream out = new FileOutputStream(new File(app.getFilesDir(), "settings.properties"));
			p.store(out, "");
			out.close();
		}
		// Registered before the activity is built, so the activity finds an accelerometer when it
		// looks one up.
		sensors().addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
		main.initializeProcessGlobals();
		// Set after the globals are initialized, so the test URL is the value in place when the
		// activity is created.
		main._serverurl = serverUrl;
		controller = Robolectric.buildActivity(main.class).setup();
		frames(100);
		return controller.get();
	}

	public static void frames(int ms) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	public static void tilt(float x, float y) {
		SensorManager sm = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		// Only x and y vary between calls; z stays at about the pull of gravity.
		shadowOf(sm).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
				.setSensor(sm.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)).setValues(new float[] { x, y, 9.8f }).build());
	}

	private static ShadowSensorManager sensors() {
		return shadowOf((SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE));
	}

	/**
	 * Queues an answer for the next dialog the app shows: the text typed into its field (null for none) and the
	 * button clicked (AlertDialog.BUTTON_*). A background thread answers, as the user would, while the dialog waits.
	 */
	public static synchronized void answer(String text, int button) {
		answers.add(new Object[] { text, button });
		// One thread serves every queued answer, so later calls only add to the queue.
		if (answerer != null)
			return;
		final Handler main = new Handler(Looper.getMainLooper());
		answerer = new Thread(new Runnable() {
			public void run() {
				while (true) {
					try {
						Thread.sleep(50);
					} catch (InterruptedException e) {
						return;
					}
					// The thread only posts every 50 ms; the click itself runs on the main looper,
					// where the dialogs live.
					main.post(new Runnable() {
						public void run() {
							clickShowingDialog();
						}
					});
				}
			}
		});
		answerer.setDaemon(true);
		answerer.start();
	}

	private static synchronized void clickShowingDialog() {
		AlertDialog d = null;
		// Takes the last shown dialog that is still on screen and not yet clicked, so a dialog
		// that was answered but has not closed yet is never clicked twice.
		for (Dialog shown : ShadowDialog.getShownDialogs())
			if (shown.isShowing() && !clicked.contains(shown))
				d = (AlertDialog) shown;
		if (d == null || answers.isEmpty())
			return;
		Object[] a = answers.poll();
		clicked.add(d);
		answered.add(String.valueOf(shadowOf(d).getTitle()));
		EditText field = findEditText(d.getWindow().getDecorView());
		// A null text, or a dialog without a field, leaves the field as it is.
		if (a[0] != null && field != null)
			field.setText((String) a[0]);
		d.getButton((Integer) a[1]).performClick();
	}

	private static EditText findEditText(View v) {
		if (v instanceof EditText)
			return (EditText) v;
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				EditText e = findEditText(((ViewGroup) v).getChildAt(i));
				if (e != null)
					return e;
			}
		return null;
	}

	public static void stop() {
		if (answerer != null)
			answerer.interrupt();
		answerer = null;
		answers.clear();
		answered.clear();
		clicked.clear();
	}
}
