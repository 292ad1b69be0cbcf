// Stand-in for B4A's runtime: a map.
package anywheresoftware.b4a.objects.collections;

import java.util.HashMap;

public class Map {
	/**
	 * Usable unset; B4A's Map needs Initialize.
	 */
	private MyMap map = new MyMap();

	public static class MyMap extends HashMap<Object, Object> {
	}

	public void setObject(MyMap map) {
		this.map = map;
	}

	public Object Get(Object key) {
		return map.get(key);
	}
}
