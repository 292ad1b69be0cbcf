// Stand-in for B4A's runtime: a list.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;

public class List {
	/**
	 * Usable without Initialize, unlike B4A's List, which needs it.
	 */
	private java.util.List<Object> list = new ArrayList<Object>();

	public void setObject(java.util.List<Object> list) {
		this.list = list;
	}

	public Object Get(int index) {
		return list.get(index);
	}

	public int getSize() {
		return list.size();
	}
}
