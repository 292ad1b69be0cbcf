// Stand-in for libGDX's tiled map: properties, tile sets and layers.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapLayers;
import com.badlogic.gdx.maps.MapProperties;

public class TiledMap {
	private final MapProperties properties = new MapProperties();
	private final TiledMapTileSets tileSets = new TiledMapTileSets();
	private final MapLayers layers = new MapLayers();

	public MapProperties getProperties() {
		return properties;
	}

	public TiledMapTileSets getTileSets() {
		return tileSets;
	}

	public MapLayers getLayers() {
		return layers;
	}

	/**
	 * Does nothing; libGDX's TiledMap disposes the resources it owns.
	 */
	public void dispose() {
	}
}
