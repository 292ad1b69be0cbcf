// Stand-in for libGDX's map properties.
package com.badlogic.gdx.maps;

import java.util.HashMap;

public class MapProperties {
	private final HashMap<Object, Object> map = new HashMap<Object, Object>();

	public Object Get(Object key) {
		return map.get(key);
	}

	public void Put(Object key, Object value) {
		map.put(key, value);
	}
}
