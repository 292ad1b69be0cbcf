// Stand-in for libGDX's music: opens its asset; playing is silent.
package anywheresoftware.b4a.libgdx.audio;

import anywheresoftware.b4a.BA;

import java.io.IOException;

public class lgMusic extends lgSound {
	public void Initialize(BA ba, String path, String eventName) throws IOException {
		Initialize(path);
	}
}
