// Stand-in for B4A's runtime: reads a JSON array of objects with Android's org.json.
package anywheresoftware.b4a.objects.collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;

public class JSONParser {
	private String text;

	public void Initialize(String text) {
		this.text = text;
	}

	public List NextArray() throws JSONException {
		JSONArray array = new JSONArray(text);
		java.util.List<Object> rows = new ArrayList<Object>();
		for (int i = 0; i < array.length(); i++) {
			JSONObject o = array.getJSONObject(i);
			Map.MyMap row = new Map.MyMap();
			for (Iterator<String> keys = o.keys(); keys.hasNext();) {
				String key = keys.next();
				// Nested objects and arrays stay org.json values; B4A's parser makes Maps and
				// Lists.
				row.put(key, o.get(key));
			}
			rows.add(row);
		}
		List list = new List();
		list.setObject(rows);
		return list;
	}
}
