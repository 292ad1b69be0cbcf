// Stand-in for B4A's libGDX label: keeps its text, measured from the font's size and the text's lines.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.libgdx.graphics.lgBitmapFont;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class lgLabel extends Actor {
	private String text;
	private lgLabelStyle style;
	public final Color color = new Color();

	public static class lgLabelStyle {
		public lgBitmapFont font;

		public void Initialize(lgBitmapFont font, Color color) {
			this.font = font;
		}
	}

	public static class TextBounds {
		public float Width, Height;
	}

	public void Initialize(BA ba, String text, lgLabelStyle style, String eventName) {
		this.ba = ba;
		this.text = text;
		this.style = style;
	}

	public String getText() {
		return text;
	}

	public void setText(String text) {
		this.text = text;
	}

	/**
	 * Each character and line counts as one font size, not libGDX's glyph measures: "ab\nc" at
	 * size 10 gives 20 by 20.
	 */
	public TextBounds getTextBounds() {
		TextBounds b = new TextBounds();
		String[] lines = text.split("\n", -1);
		for (String line : lines)
			b.Width = Math.max(b.Width, line.length() * style.font.size);
		b.Height = lines.length * style.font.size;
		return b;
	}

	public void setAutoPack(boolean autoPack) {
	}

	public void setAlignment(int labelAlign, int lineAlign) {
	}

	public void setColor(Color c) {
		color.set(c);
	}
}
