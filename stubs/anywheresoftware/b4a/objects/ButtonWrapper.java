// Stand-in for B4A's runtime: a button that raises <event>_click.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.widget.Button;

import anywheresoftware.b4a.BA;

public class ButtonWrapper extends ViewWrapper<Button> {
	/**
	 * Raises only _click; B4A's Button also raises LongClick, Down and Up.
	 */
	public void Initialize(final BA ba, final String eventName) {
		view = new Button(ba.context);
		view.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ba.raiseEvent(v, eventName + "_click");
			}
		});
	}

	public void setText(String text) {
		view.setText(text);
	}

	public void setTextColor(int color) {
		view.setTextColor(color);
	}
}
