// Stand-in for the Dialogs library's input dialog: a modal dialog with a text field.
package anywheresoftware.b4a.agraham.dialogs;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.widget.EditText;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;

public class InputDialog {
	private String input = "";

	/**
	 * The icon is ignored here, unlike the Dialogs library, which shows it.
	 */
	public int Show(String message, String title, String positive, String cancel, String negative, BA ba,
			Bitmap icon) {
		EditText field = new EditText(ba.context);
		field.setText(input);
		int res = Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message).setView(field),
				positive, cancel, negative);
		input = field.getText().toString();
		return res;
	}

	public String getInput() {
		return input;
	}
}
