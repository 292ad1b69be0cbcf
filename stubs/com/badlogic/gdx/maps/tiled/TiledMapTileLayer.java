// Stand-in for libGDX's tile layer: cells by column and row, row 0 at the bottom.
package com.badlogic.gdx.maps.tiled;

import com.badlogic.gdx.maps.MapProperties;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;

public class TiledMapTileLayer {
	private final MapProperties properties = new MapProperties();
	private Cell[][] cells = new Cell[0][0];

	public static class Cell {
		private StaticTiledMapTile tile;

		public StaticTiledMapTile getTile() {
			return tile;
		}

		public Cell setTile(StaticTiledMapTile tile) {
			this.tile = tile;
			return this;
		}
	}

	public TiledMapTileLayer() {
	}

	public TiledMapTileLayer(int width, int height) {
		cells = new Cell[width][height];
	}

	public MapProperties getProperties() {
		return properties;
	}

	public Cell getCell(int x, int y) {
		if (x < 0 || y < 0 || x >= cells.length || y >= cells[x].length)
			return null;
		return cells[x][y];
	}

	/**
	 * Out-of-range indices throw here; libGDX ignores them.
	 */
	public void setCell(int x, int y, Cell cell) {
		cells[x][y] = cell;
	}
}
