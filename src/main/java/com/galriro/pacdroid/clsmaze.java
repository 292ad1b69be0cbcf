/*
 * Loads a Tiled maze map chosen by the game level, scales it to fit the screen, and renders one
 * tile layer through a libGDX camera. _initialize must run first: it loads the map, reads its size
 * in tiles, picks the smaller of the two screen-to-map ratios, selects layer 0 and captures the
 * reference tiles. After that, the coordinate helpers and _canmoveto read the shared _tilesize,
 * _mapheight, current layer and reference tiles. _reload swaps in a new map but keeps the existing
 * scale.
 */
package com.galriro.pacdroid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsmaze extends B4AClass.ImplB4AClass implements BA.SubDelegator{
	private static HashMap<String, Method> htSubs;
    /**
     * Builds the BA only while ba is null; the static htSubs map is filled from the class on first
     * use and shared by later instances. In shell mode it raises CREATE and returns before
     * class_globals is raised.
     */
    private void innerInitialize(BA _ba) throws Exception {
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.galriro.pacdroid.clsmaze");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.galriro.pacdroid.clsmaze", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

/**
 * Every sub name reports SubNotFound here; only the sender is recorded.
 */
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
 ba.sharedProcessBA.sender = sender;
 return BA.SubDelegator.SubNotFound;
 }

public anywheresoftware.b4a.keywords.Common __c = null;
public com.badlogic.gdx.maps.tiled.TiledMap _maps = null;
public anywheresoftware.b4a.libgdx.maps.lgOrthogonalTiledMapRenderer _maprenderer = null;
public com.badlogic.gdx.maps.tiled.TiledMapTileLayer _currentlayer = null;
/**
 * Map size in tiles, read from the map's width and height properties in _initialize.
 */
public int _mapwidth = 0;
public int _mapheight = 0;
/**
 * Scaled tile edge in screen pixels; it stays zero until _initialize, so the conversion helpers
 * need that call first.
 */
public float _tilesize = 0f;
/**
 * Reference tiles that maze cells are compared against with equals; _getreftiles sets them.
 */
public com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile _reffoodtile = null;
public com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile _refenergizertile = null;
public com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile _refemptytile = null;
public com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile _refteleporttile = null;
public com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile _refhousetile = null;
public com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile _refdoortile = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.galriro.pacdroid.main _main = null;
public com.galriro.pacdroid.utils _utils = null;
public com.galriro.pacdroid.statemanager _statemanager = null;
/**
 * House and door tiles return false. The argument must not be null because equals is called on it,
 * and _gettile returns null for a missing cell.
 */
public boolean  _canmoveto(com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile _tiletocheck) throws Exception{
 // walkable tiles: food, energizer, empty and teleport
if (true) return _tiletocheck.equals(_reffoodtile) || _tiletocheck.equals(_refenergizertile) || _tiletocheck.equals(_refemptytile) || _tiletocheck.equals(_refteleporttile);
return false;
}
public String  _class_globals() throws Exception{
// Placeholder objects keep the fields non-null before _initialize; _loadmazes and _getreftiles
// later replace the map and reference tiles.
_maps = new com.badlogic.gdx.maps.tiled.TiledMap();
_maprenderer = new anywheresoftware.b4a.libgdx.maps.lgOrthogonalTiledMapRenderer();
_currentlayer = new com.badlogic.gdx.maps.tiled.TiledMapTileLayer();
_mapwidth = 0;
_mapheight = 0;
_tilesize = 0f;
_reffoodtile = new com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile();
_refenergizertile = new com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile();
_refemptytile = new com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile();
_refteleporttile = new com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile();
_refhousetile = new com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile();
_refdoortile = new com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile();
return "";
}
/**
 * Frees the map and renderer, which must not be used afterwards.
 */
public String  _dispose() throws Exception{
_maps.dispose();
_maprenderer.dispose();
return "";
}
public String  _draw(anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera _c) throws Exception{
// The camera view is set before rendering so the layer is drawn for the camera's current position.
_maprenderer.SetCameraView(_c);
_maprenderer.renderTileLayer(_currentlayer);
return "";
}
public int  _frompixeltotile_x(int _pixels) throws Exception{
// Adds half a tile before rounding, as the inverse of _fromtiletopixel_x: with _tilesize 20, pixel
// 90 gives 4.5 + 0.5 = 5.
if (true) return (int) (__c.Round((_pixels/(double)_tilesize)+0.5));
return 0;
}
public int  _frompixeltotile_y(int _pixels) throws Exception{
if (true) return (int) (__c.Round((_pixels/(double)_tilesize)+0.5));
return 0;
}
public int  _fromtiletopixel_invertedy(int _tile) throws Exception{
// Counts rows from the opposite edge: with _mapheight 31, tile 5 and _tilesize 20, (31 - 1.5 - 5)
// * 20 = 490.
if (true) return (int) (__c.Round((_mapheight-1.5-_tile)*_tilesize));
return 0;
}
public int  _fromtiletopixel_x(int _tile) throws Exception{
// Shifts back half a tile: tile 5 with _tilesize 20 gives 4.5 * 20 = 90, which _frompixeltotile_x
// maps back to 5.
if (true) return (int) (__c.Round((_tile-0.5)*_tilesize));
return 0;
}
public int  _fromtiletopixel_y(int _tile) throws Exception{
// Uses the same formula as the x version and does not flip the row order.
if (true) return (int) (__c.Round((_tile-0.5)*_tilesize));
return 0;
}
public String  _getreftiles() throws Exception{
 // reference tiles taken by their ids in the map's tile sets
_refemptytile = (com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile)(_maps.getTileSets().getTile((int) (29)));
_reffoodtile = (com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile)(_maps.getTileSets().getTile((int) (33)));
_refdoortile = (com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile)(_maps.getTileSets().getTile((int) (283)));
_refhousetile = (com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile)(_maps.getTileSets().getTile((int) (308)));
_refteleporttile = (com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile)(_maps.getTileSets().getTile((int) (399)));
_refenergizertile = (com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile)(_maps.getTileSets().getTile((int) (426)));
return "";
}
public com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile  _gettile(int _column,int _row) throws Exception{
com.badlogic.gdx.maps.tiled.TiledMapTileLayer.Cell _targetcell = null;
// A null cell, meaning nothing at this column and row, yields null; otherwise the cell's tile is
// cast to StaticTiledMapTile.
_targetcell = _currentlayer.getCell(_column,_row);
if (_targetcell==null) { 
if (true) return (com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile) (__c.Null);}
else {
if (true) return (com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile) (_targetcell.getTile());};
return null;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,int _screenwidth,int _screenheight,float _ypaddingandsplittershift,anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _lgbatch) throws Exception{
innerInitialize(_ba);
int _tilewidth = 0;
int _tileheight = 0;
float _ratiox = 0f;
float _ratioy = 0f;
_loadmazes();
// The map must be loaded before its width, height and tile size properties can be read.
_mapwidth = (int) (BA.ObjectToNumber(_maps.getProperties().Get((Object)("width"))));
_mapheight = (int) (BA.ObjectToNumber(_maps.getProperties().Get((Object)("height"))));
_tilewidth = 0;
_tileheight = 0;
_tilewidth = (int) (BA.ObjectToNumber(_maps.getProperties().Get((Object)("tilewidth"))));
_tileheight = (int) (BA.ObjectToNumber(_maps.getProperties().Get((Object)("tileheight"))));
_ratiox = 0f;
_ratioy = 0f;
// Example: an 800-pixel screen and a 28-tile map of 16-pixel tiles give 800 / 448 ≈ 1.79; a
// 1280-pixel screen with padding 100 and 31 rows gives 1080 / 496 ≈ 2.18, so the x ratio is used.
_ratiox = (float) (_screenwidth/(double)(_mapwidth*_tilewidth));
_ratioy = (float) ((_screenheight-2*_ypaddingandsplittershift)/(double)(_mapheight*_tileheight));
 // scale by the smaller ratio so the whole map fits the screen
if (_ratiox<_ratioy) { 
_maprenderer.Initialize4(_maps,_ratiox,_lgbatch);
// _tilesize is the renderer's unit scale times the tile's pixel size, about 1.79 * 16 ≈ 28.6 in
// that example.
_tilesize = (float) (_maprenderer.getUnitScale()*_tilewidth);
 }else {
_maprenderer.Initialize4(_maps,_ratioy,_lgbatch);
_tilesize = (float) (_maprenderer.getUnitScale()*_tileheight);
 };
// Layer 0 is drawn and queried until _selectlayer is called again.
_selectlayer((int) (0));
_getreftiles();
return "";
}
public String  _loadmazes() throws Exception{
anywheresoftware.b4a.libgdx.maps.lgTmxMapLoader _l = null;
_l = new anywheresoftware.b4a.libgdx.maps.lgTmxMapLoader();
__c.Log("loadmaze"+BA.NumberToString(_main._level));
// Levels up to 2 use one map file; every higher level uses the other.
if (_main._level<=2) { 
_maps = _l.Initialize2("maps/Pacdroid.tmx");}
else {
_maps = _l.Initialize2("maps/Pacdroid_red.tmx");};
return "";
}
public String  _reload() throws Exception{
_maps.dispose();
_loadmazes();
// Reuses the earlier unit scale and sprite batch; _tilesize and the map size fields are not
// recomputed here.
_maprenderer.Initialize4(_maps,_maprenderer.getUnitScale(),_maprenderer.getSpriteBatch());
 // reference tiles must be taken again from the newly loaded maze
_getreftiles();
return "";
}
public String  _selectlayer(int _layerindex) throws Exception{
// The layer at this index is cast to a tile layer, which _draw and _gettile then use.
_currentlayer = (com.badlogic.gdx.maps.tiled.TiledMapTileLayer)(_maps.getLayers().Get(_layerindex));
return "";
}
}
