// Stand-in for B4A's runtime: the base of the view wrappers, around a real Android view.
package anywheresoftware.b4a.objects;

import android.view.View;

public class ViewWrapper<T extends View> {
	public static int lastId;
	protected T view;

	public T getObject() {
		return view;
	}

	public void setObject(T view) {
		this.view = view;
	}

	public void setColor(int color) {
		view.setBackgroundColor(color);
	}

	public void BringToFront() {
		view.bringToFront();
	}

	public void setEnabled(boolean enabled) {
		view.setEnabled(enabled);
	}

	public int getHeight() {
		return view.getHeight();
	}

	public boolean IsInitialized() {
		return view != null;
	}
}
