// Stand-in for B4A's libGDX font generator: opens the font asset and gives a font of that size.
package anywheresoftware.b4a.libgdx.utils;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;

import java.io.IOException;

public class lgFontGenerator {
	public lgBitmapFont CreateFont(String path, int size, String characters) throws IOException {
		BA.applicationContext.getAssets().open(path).close();
		lgBitmapFont font = new lgBitmapFont();
		font.size = size;
		return font;
	}
}
