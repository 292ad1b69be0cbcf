// Stand-in for B4A's runtime: modal dialogs that run the main looper's messages until a button closes them.
package anywheresoftware.b4a;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;

import java.lang.reflect.Method;

public class Msgbox {
	public static boolean isDismissing;
	private static AlertDialog current;
	private static int result;

	/** Shows the dialog with the buttons whose texts are not empty and waits for one; returns its DialogResponse. */
	public static int show(AlertDialog.Builder builder, String positive, String cancel, String negative) {
		DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
			public void onClick(DialogInterface d, int which) {
				result = which;
				current = null;
			}
		};
		if (positive.length() > 0)
			builder.setPositiveButton(positive, listener);
		if (cancel.length() > 0)
			builder.setNeutralButton(cancel, listener);
		if (negative.length() > 0)
			builder.setNegativeButton(negative, listener);
		AlertDialog dialog = builder.setCancelable(false).create();
		AlertDialog outer = current;
		current = dialog;
		result = DialogInterface.BUTTON_NEUTRAL;
		dialog.show();
		try {
			Method next = MessageQueue.class.getDeclaredMethod("next");
			next.setAccessible(true);
			MessageQueue queue = Looper.myQueue();
			while (current == dialog) {
				Message msg = (Message) next.invoke(queue);
				if (msg == null)
					break;
				msg.getTarget().dispatchMessage(msg);
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		dialog.dismiss();
		current = outer;
		return result;
	}

	public static void dismiss(boolean addToCurrentQueue) {
		if (current != null) {
			isDismissing = true;
			current.dismiss();
			current = null;
		}
	}
}
