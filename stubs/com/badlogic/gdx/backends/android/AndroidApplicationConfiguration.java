// Plain stand-in for libGDX's Android configuration: the settings the app fills in.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
	public boolean useGL20, useAccelerometer, useCompass, useWakelock;
	public int maxSimultaneousSounds;
}
