// Stand-in for libGDX's TMX loader: reads a TMX asset (XML with CSV layer data); row 0 of a layer is the bottom.
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class lgTmxMapLoader {
	public TiledMap Initialize2(String path) throws Exception {
		InputStream in = BA.applicationContext.getAssets().open(path);
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
		in.close();
		TiledMap map = new TiledMap();
		for (String key : new String[] { "width", "height", "tilewidth", "tileheight" })
			map.getProperties().Put(key, Integer.parseInt(root.getAttribute(key)));
		NodeList sets = root.getElementsByTagName("tileset");
		for (int i = 0; i < sets.getLength(); i++) {
			Element set = (Element) sets.item(i);
			int first = Integer.parseInt(set.getAttribute("firstgid"));
			int count = Integer.parseInt(set.getAttribute("tilecount"));
			// Tiles carry no image here, unlike libGDX, which cuts each tile's region from the
			// tileset's image.
			for (int id = first; id < first + count; id++)
				map.getTileSets().tiles.put(id, new StaticTiledMapTile());
		}
		int width = (Integer) map.getProperties().Get("width"), height = (Integer) map.getProperties().Get("height");
		NodeList layers = root.getElementsByTagName("layer");
		for (int i = 0; i < layers.getLength(); i++) {
			Element e = (Element) layers.item(i);
			TiledMapTileLayer layer = new TiledMapTileLayer(width, height);
			readProperties(e, layer.getProperties());
			String[] gids = e.getElementsByTagName("data").item(0).getTextContent().trim().split("\\s*,\\s*");
			for (int n = 0; n < gids.length; n++) {
				StaticTiledMapTile tile = map.getTileSets().getTile(Integer.parseInt(gids[n]));
				if (tile != null)
					layer.setCell(n % width, height - 1 - n / width, new TiledMapTileLayer.Cell().setTile(tile));
			}
			map.getLayers().Add(layer);
		}
		return map;
	}

	private static void readProperties(Element owner, MapProperties properties) {
		NodeList list = owner.getElementsByTagName("property");
		for (int i = 0; i < list.getLength(); i++) {
			Element p = (Element) list.item(i);
			properties.Put(p.getAttribute("name"), p.getAttribute("value"));
		}
	}
}
