// Stand-in for libGDX's list of map layers.
package com.badlogic.gdx.maps;

import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

import java.util.ArrayList;

public class MapLayers {
	private final ArrayList<TiledMapTileLayer> layers = new ArrayList<TiledMapTileLayer>();

	public TiledMapTileLayer Get(int index) {
		return layers.get(index);
	}

	public void Add(TiledMapTileLayer layer) {
		layers.add(layer);
	}
}
