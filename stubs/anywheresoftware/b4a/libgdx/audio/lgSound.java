// Stand-in for libGDX's sound: opens its asset; playing is silent.
package anywheresoftware.b4a.libgdx.audio;

import anywheresoftware.b4a.BA;

import java.io.IOException;

public class lgSound {
	public int plays;

	public void Initialize(String path) throws IOException {
		BA.applicationContext.getAssets().open(path).close();
	}

	public void Play() {
		plays++;
	}

	public void dispose() {
	}
}
