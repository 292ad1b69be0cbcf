// Stand-in for libGDX's tile sets: the tiles by their global id.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;

import java.util.HashMap;

public class TiledMapTileSets {
	public final HashMap<Integer, StaticTiledMapTile> tiles = new HashMap<Integer, StaticTiledMapTile>();

	public StaticTiledMapTile getTile(int id) {
		return tiles.get(id);
	}
}
