// Stand-in for libGDX's static tile: one object per tile id, shared by every cell that shows it.
package com.badlogic.gdx.maps.tiled.tiles;

public class StaticTiledMapTile {
}
