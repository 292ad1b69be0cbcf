// Stand-in for libGDX's texture atlas: reads the atlas text format from the assets.
package anywheresoftware.b4a.libgdx.graphics;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class lgTextureAtlas {
	private final ArrayList<lgTextureAtlasRegion> regions = new ArrayList<lgTextureAtlasRegion>();
	private final java.util.List<Object> textures = new ArrayList<Object>();

	public void InitializeWithFile(String path) throws IOException {
		BufferedReader r = new BufferedReader(new InputStreamReader(BA.applicationContext.getAssets().open(path)));
		lgTextureAtlasRegion region = null;
		for (String line; (line = r.readLine()) != null;) {
			if (line.trim().length() == 0)
				continue;
			int colon = line.indexOf(':');
			if (colon < 0) {
				if (line.endsWith(".png")) {
					// Each page gets an empty texture here, unlike libGDX, which loads the page's
					// image.
					textures.add(new lgTexture());
				} else {
					region = new lgTextureAtlasRegion();
					region.name = line.trim();
					region.index = -1;
					regions.add(region);
				}
				continue;
			}
			String key = line.substring(0, colon).trim();
			// The rotate flag is skipped, and the xy position is parsed but not kept, unlike
			// libGDX, which keeps both for the region.
			if (region == null || key.equals("rotate"))
				continue;
			String[] v = line.substring(colon + 1).split(",");
			int a = Integer.parseInt(v[0].trim()), b = v.length > 1 ? Integer.parseInt(v[1].trim()) : 0;
			if (key.equals("size")) {
				region.width = a;
				region.height = b;
			} else if (key.equals("orig")) {
				region.originalWidth = a;
				region.originalHeight = b;
			} else if (key.equals("offset")) {
				region.offsetX = a;
				region.offsetY = b;
			} else if (key.equals("index")) {
				region.index = a;
			}
		}
		r.close();
	}

	public List GetAllTextures() {
		List l = new List();
		l.setObject(textures);
		return l;
	}

	public lgTextureAtlasRegion FindRegion2(String name, int index) {
		for (lgTextureAtlasRegion region : regions)
			if (region.name.equals(name) && region.index == index)
				return region;
		return null;
	}

	public lgTextureAtlasRegion[] FindRegions2(String name) {
		ArrayList<lgTextureAtlasRegion> found = new ArrayList<lgTextureAtlasRegion>();
		for (lgTextureAtlasRegion region : regions)
			if (region.name.equals(name))
				found.add(region);
		found.sort((x, y) -> x.index - y.index);
		return found.toArray(new lgTextureAtlasRegion[0]);
	}

	public lgSprite CreateSprite(String name) {
		for (lgTextureAtlasRegion region : regions)
			if (region.name.equals(name))
				return new lgSprite(region);
		return null;
	}

	public void dispose() {
	}
}
