/*
 * Moves one ghost actor through a tile maze, one step per call, under the mode held in _mode:
 * chase steers toward the player's actor, scatter toward the pixel set by _setscattertarget,
 * return toward the house door, and frightened away from the player. Each mode method first calls
 * _continuemove, which slides the actor toward the pixel target in _targetx/_targety. Only once
 * the actor arrives does _findpossiblemoves list the legal neighbour tiles, and a squared-distance
 * comparison picks the next one. Maze queries, direction and mode constants, speed, frame delta
 * and the array of all ghosts come from _main; _isnotoccupied scans that array to keep ghosts
 * apart. _initialize must run before any move, since it builds the actor.
 */
package com.galriro.pacdroid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

public class clsghost extends B4AClass.ImplB4AClass implements BA.SubDelegator{
    /**
     * A sub lookup table held in a static field, so every instance shares it; the first instance
     * to initialize fills it.
     */
    private static java.util.HashMap<String, java.lang.reflect.Method> htSubs;
	private void innerInitialize(BA _ba) throws Exception {
        // Only the first call builds ba. Later calls skip to class_globals, which resets every
        // field below.
        if (ba == null) {
            ba = new BA(_ba, this, htSubs, "com.galriro.pacdroid.clsghost");
            if (htSubs == null) {
                ba.loadHtSubs(this.getClass());
                htSubs = ba.htSubs;
            }
            // In shell mode the CREATE event is raised and the method returns before class_globals
            // runs.
            if (BA.isShellModeRuntimeCheck(ba)) {
                ba.raiseEvent2(null, true, "CREATE", true, "com.galriro.pacdroid.clsghost", ba);
                return;
            }
        }
        ba.raiseEvent2(null, true, "class_globals", false);
    }

 public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.libgdx.scene2d.lgImage _actor = null;
public anywheresoftware.b4a.libgdx.scene2d.lgSpriteDrawable _drawable = null;
/**
 * The position of this ghost in _main._ghosts, so that _isnotoccupied can skip the ghost itself.
 */
public int _index = 0;
/**
 * Written only when entering frightened mode, and restored when frightened or return mode is left.
 */
public byte _mode = (byte)0;
public byte _previousmode = (byte)0;
/**
 * Set to 0 when a mode is entered, and saved or restored together with the mode.
 */
public float _modetime = 0f;
public float _previousmodetime = 0f;
public byte _scattercount = (byte)0;
/**
 * Scatter target in pixels; _setscattertarget converts tile coordinates to pixels before storing
 * them.
 */
public int _scattertargetx = 0;
public int _scattertargety = 0;
/**
 * Pixel position the actor is sliding toward; -1 on either axis means there is no target.
 */
public int _targetx = 0;
public int _targety = 0;
/**
 * Used as an index into the four-entry moves array, or set to _main._direction_none when the ghost
 * is stuck or reset.
 */
public byte _movingdirection = (byte)0;
/**
 * Refreshed by every _findpossiblemoves call; callers read it right after that call.
 */
public com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile _currenttile = null;
public b4a.example.dateutils _dateutils = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.galriro.pacdroid.main _main = null;
public com.galriro.pacdroid.utils _utils = null;
public com.galriro.pacdroid.statemanager _statemanager = null;
/**
 * One candidate step. Coordinates holds tile units when _findpossiblemoves fills it, and pixel
 * units after a chooser converts it; Distance is a squared pixel distance.
 */
public static class _typmove{
public boolean IsInitialized;
public boolean Possible;
public com.badlogic.gdx.math.Vector2 Coordinates;
public float Distance;
public void Initialize() {
IsInitialized = true;
Possible = false;
Coordinates = new com.badlogic.gdx.math.Vector2();
Distance = 0f;
}
@Override
		public String toString() {
			return BA.TypeToString(this, false);
		}}
public boolean  _canmoveto(com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile _tile,boolean _ishousemove) throws Exception{
// Null stands for a tile outside the maze, which is never enterable.
if (_tile== null) { 
if (true) return Common.False;};
if (Common.Not(_main._maze._canmoveto(_tile))) { 
 // a blocked tile is only passable through the ghost house, when leaving it or returning to it
if ((_ishousemove==false) && (Common.Not(_mode==_main._mode_return))) { 
if (true) return Common.False;};
if ((Common.Not(_tile.equals(_main._maze._refdoortile))) && (Common.Not(_tile.equals(_main._maze._refhousetile)))) { 
if (true) return Common.False;};
 };
return Common.True;
}
/**
 * A call with the current mode does nothing. The frightened and return branches fall through to
 * set the new mode with _modetime zeroed.
 */
public String  _changemode(byte _newmode) throws Exception{
if ((Common.Not(_mode==_newmode))) { 
_actor.clearActions();
if (_newmode==_main._mode_frightened) { 
_previousmode = _mode;
_previousmodetime = _modetime;
_actor.setDrawable(_main._scaredghost);
 }else if(_newmode==_main._mode_return) { 
// Return mode does not overwrite _previousmode. Example: scatter to frightened saves scatter,
// frightened to return keeps it, and leaving return then restores scatter.
_actor.SetColorRGBA((float) (0.5),(float) (0.5),(float) (0.5),(float) (0.75));
 }else if((_mode==_main._mode_frightened) || (_mode==_main._mode_return)) { 
 // leaving the frightened or return mode restores the look and the mode from before
_actor.setDrawable(_drawable);
_actor.SetColorRGBA((float) (1),(float) (1),(float) (1),(float) (1));
_mode = _previousmode;
_modetime = _previousmodetime;
// The early return stops the restored _modetime from being zeroed, and _newmode itself is dropped
// for the restored mode.
if (true) return "";
 };
_mode = _newmode;
_modetime = (float) (0);
 };
return "";
}
public String  _class_globals() throws Exception{
_actor = new anywheresoftware.b4a.libgdx.scene2d.lgImage();
_drawable = new anywheresoftware.b4a.libgdx.scene2d.lgSpriteDrawable();
_index = 0;
_mode = (byte) (0);
_previousmode = (byte) (0);
_modetime = 0f;
_previousmodetime = 0f;
_scattercount = (byte) (0);
_scattertargetx = 0;
_scattertargety = 0;
_targetx = 0;
_targety = 0;
_movingdirection = (byte) (0);
_currenttile = new com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile();
return "";
}
public boolean  _continuemove() throws Exception{
// The target counts as reached only when both pixel coordinates match it exactly; _move clamps the
// actor so that it lands on the target and does not overshoot.
if (_targetx!=-1 && _targety!=-1 && (_actor.getX()!=_targetx || _actor.getY()!=_targety)) { 
_move();
return Common.True;
 }else {
return Common.False;
 }
}
public com.galriro.pacdroid.clsghost._typmove[]  _findpossiblemoves() throws Exception{
com.galriro.pacdroid.clsghost._typmove[] _moves = null;
int _tilex = 0;
int _tiley = 0;
boolean _ishousetile = false;
// The array is indexed by the _main direction constants, which must therefore lie in 0..3.
_moves = new com.galriro.pacdroid.clsghost._typmove[(int) (4)];
{
int d0 = _moves.length;
for (int i0 = 0;i0 < d0;i0++) {
_moves[i0] = new com.galriro.pacdroid.clsghost._typmove();
}
}
;
_tilex = _main._maze._frompixeltotile_x((int) (_actor.getX()));
_tiley = _main._maze._frompixeltotile_y((int) (_actor.getY()));
_currenttile = _main._maze._gettile(_tilex,_tiley);
// Standing on the house tile lets _canmoveto accept the door and house tiles even though the maze
// blocks them.
_ishousetile = _currenttile.equals(_main._maze._refhousetile);
 // a ghost never reverses its moving direction
_moves[_main._direction_right].Initialize();
if ((Common.Not(_movingdirection==_main._direction_left)) && _canmoveto(_main._maze._gettile((int) (_tilex+1),_tiley),_ishousetile) && _isnotoccupied((int) (_tilex+1),_tiley)) { 
_moves[_main._direction_right].Possible = anywheresoftware.b4a.keywords.Common.True;
_moves[_main._direction_right].Coordinates.Set((float) (_tilex+1),(float) (_tiley));
 };
_moves[_main._direction_left].Initialize();
if ((Common.Not(_movingdirection==_main._direction_right)) && _canmoveto(_main._maze._gettile((int) (_tilex-1),_tiley),_ishousetile) && _isnotoccupied((int) (_tilex-1),_tiley)) { 
_moves[_main._direction_left].Possible = anywheresoftware.b4a.keywords.Common.True;
_moves[_main._direction_left].Coordinates.Set((float) (_tilex-1),(float) (_tiley));
 };
_moves[_main._direction_top].Initialize();
// Tile rows count upward here: top is row +1 and bottom is row -1.
if ((Common.Not(_movingdirection==_main._direction_bottom)) && _canmoveto(_main._maze._gettile(_tilex,(int) (_tiley+1)),_ishousetile) && _isnotoccupied(_tilex,(int) (_tiley+1))) { 
_moves[_main._direction_top].Possible = anywheresoftware.b4a.keywords.Common.True;
_moves[_main._direction_top].Coordinates.Set((float) (_tilex),(float) (_tiley+1));
 };
_moves[_main._direction_bottom].Initialize();
if ((Common.Not(_movingdirection==_main._direction_top)) && _canmoveto(_main._maze._gettile(_tilex,(int) (_tiley-1)),_ishousetile) && _isnotoccupied(_tilex,(int) (_tiley-1))) { 
_moves[_main._direction_bottom].Possible = anywheresoftware.b4a.keywords.Common.True;
_moves[_main._direction_bottom].Coordinates.Set((float) (_tilex),(float) (_tiley-1));
 };
return _moves;
}
public String  _initialize(anywheresoftware.b4a.BA _ba,anywheresoftware.b4a.libgdx.graphics.lgSprite _sprite,int _index1) throws Exception{
// The actor is built from the sprite here, so every movement method depends on this call having
// run.
innerInitialize(_ba);
anywheresoftware.b4a.libgdx.scene2d.lgSpriteDrawable _d = null;
_d = new anywheresoftware.b4a.libgdx.scene2d.lgSpriteDrawable();
_d.Initialize2(_sprite);
_actor.InitializeWithDrawable(ba,_d,"");
_drawable = _d;
_index = _index1;
return "";
}
public boolean  _isnotoccupied(int _tilex,int _tiley) throws Exception{
int _i = 0;
int _tx = 0;
int _ty = 0;
 // returning ghosts ignore the other ghosts
if (_mode==_main._mode_return) { 
if (true) return anywheresoftware.b4a.keywords.Common.True;};
{
final int step3 = 1;
final int limit3 = (int) (_main._ghosts.length-1);
_i = (int) (0) ;
for (;(step3 > 0 && _i <= limit3) || (step3 < 0 && _i >= limit3) ;_i = ((int)(0 + _i + step3))  ) {
// Ghosts in return mode neither block nor are blocked.
if ((Common.Not(_i==_index)) && (Common.Not(_main._ghosts[_i]._mode==_main._mode_return))) { 
_tx = 0;
_ty = 0;
 // a ghost occupies the tile it is heading to, or else the tile it stands on
if ((Common.Not(_main._ghosts[_i]._targetx==-1)) && (Common.Not(_main._ghosts[_i]._targety==-1))) { 
// Targets are stored in pixels, so they are converted to tile coordinates before the comparison.
_tx = _main._maze._frompixeltotile_x(_main._ghosts[_i]._targetx);
_ty = _main._maze._frompixeltotile_y(_main._ghosts[_i]._targety);
 }else {
_tx = _main._maze._frompixeltotile_x((int) (_main._ghosts[_i]._actor.getX()));
_ty = _main._maze._frompixeltotile_y((int) (_main._ghosts[_i]._actor.getY()));
 };
if (_tx==_tilex && _ty==_tiley) { 
if (true) return anywheresoftware.b4a.keywords.Common.False;};
 };
 }
};
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Each axis is clamped to the target. Example: x=100, target 96, speed*delta=10 gives
 * Max(90,96)=96, landing exactly on the target.
 */
public String  _move() throws Exception{
if (_movingdirection==_main._direction_left) { 
_actor.setX((float) (anywheresoftware.b4a.keywords.Common.Max(_actor.getX()-_main._ghostspeed*_main._deltatime,_targetx)));
 }else if(_movingdirection==_main._direction_right) { 
_actor.setX((float) (anywheresoftware.b4a.keywords.Common.Min(_actor.getX()+_main._ghostspeed*_main._deltatime,_targetx)));
 }else if(_movingdirection==_main._direction_bottom) { 
_actor.setY((float) (anywheresoftware.b4a.keywords.Common.Max(_actor.getY()-_main._ghostspeed*_main._deltatime,_targety)));
 }else if(_movingdirection==_main._direction_top) { 
_actor.setY((float) (anywheresoftware.b4a.keywords.Common.Min(_actor.getY()+_main._ghostspeed*_main._deltatime,_targety)));
 };
return "";
}
/**
 * Inside the house this overwrites the caller's _target vector with the door exit.
 */
public String  _movecloserto(com.badlogic.gdx.math.Vector2 _target) throws Exception{
int _tx = 0;
int _ty = 0;
int _extiletx = 0;
int _direction = 0;
int _i = 0;
com.galriro.pacdroid.clsghost._typmove[] _moves = null;
if ((Common.Not(_continuemove()))) { 
_moves = _findpossiblemoves();
// This relies on _currenttile having just been refreshed by _findpossiblemoves.
if (_currenttile.equals(_main._maze._refhousetile)) { 
 // inside the house the ghost heads for the door
_tx = (int) (BA.ObjectToNumber(_main._maze._currentlayer.getProperties().Get("doorX")));
_ty = (int) (BA.ObjectToNumber(_main._maze._currentlayer.getProperties().Get("doorY")));
_extiletx = _tx;
// The ghost exits through column doorX, or doorX+1 when it stands right of that column.
if (_main._maze._frompixeltotile_x((int) (_actor.getX()))>_tx) { 
_extiletx = (int) (_tx+1);};
// The row is doorY-1 through the inverted-y conversion, while _moveinreturnmode aims at doorY+1.
_target.Set(_main._maze._fromtiletopixel_x(_extiletx),_main._maze._fromtiletopixel_invertedy(_ty-1));
 }else {
if (_currenttile.equals(_main._maze._refteleporttile)) { 
 // teleport to the other side of the maze
_direction = _main._maze._frompixeltotile_x((int) (_actor.getX()));
if (_movingdirection==_main._direction_left) { 
// The actor jumps 26 columns, and the target is placed one tile further in the moving direction,
// so the next frames keep sliding the same way.
_direction = (int) (_direction+26);
_targetx = _main._maze._fromtiletopixel_x((int) (_direction-1));
 }else {
_direction = (int) (_direction-26);
_targetx = _main._maze._fromtiletopixel_x((int) (_direction+1));
 };
// Only x jumps; _targety keeps its last value, so the actor continues along its row.
_actor.setX(_main._maze._fromtiletopixel_x(_direction));
_move();
if (true) return "";
 };
 };
 // pick the possible move closest to the target
_direction = (int) (-1);
{
final int step17 = 1;
final int limit17 = (int) (3);
_i = (int) (0) ;
for (;(step17 > 0 && _i <= limit17) || (step17 < 0 && _i >= limit17) ;_i = ((int)(0 + _i + step17))  ) {
if (_moves[_i].Possible) { 
// Tile units are converted to pixels in place, so the distances compare with the pixel target.
_moves[_i].Coordinates.x = _main._maze._fromtiletopixel_x((int) (_moves[_i].Coordinates.x));
_moves[_i].Coordinates.y = _main._maze._fromtiletopixel_y((int) (_moves[_i].Coordinates.y));
// The squared distance keeps the same order as the true distance without a square root.
_moves[_i].Distance = _target.dst2(_moves[_i].Coordinates);
if (_direction==-1) { 
_direction = _i;
 }else if(_moves[_i].Distance<_moves[_direction].Distance) { 
_direction = _i;
 };
 };
 }
};
if (_direction>-1) { 
_movingdirection = (byte) (_direction);
_targetx = (int) (_moves[_direction].Coordinates.x);
_targety = (int) (_moves[_direction].Coordinates.y);
_move();
 }else {
// The targets still equal the actor position, so _continuemove returns false next frame and the
// search repeats.
_movingdirection = _main._direction_none;
 };
 };
return "";
}
public String  _moveinchasemode() throws Exception{
com.badlogic.gdx.math.Vector2 _target = null;
_target = new com.badlogic.gdx.math.Vector2();
// The chase target is the player's current pixel position.
_target.Set(_main._pacdroid._actor.getX(),_main._pacdroid._actor.getY());
_movecloserto(_target);
return "";
}
public String  _moveinfrightenedmode() throws Exception{
int _tilex = 0;
com.badlogic.gdx.math.Vector2 _target = null;
int _direction = 0;
int _i = 0;
com.galriro.pacdroid.clsghost._typmove[] _moves = null;
if ((Common.Not(_continuemove()))) { 
_moves = _findpossiblemoves();
// Unlike _movecloserto, frightened mode has no special case for the house tile.
if (_currenttile.equals(_main._maze._refteleporttile)) { 
 // teleport to the other side of the maze
_tilex = _main._maze._frompixeltotile_x((int) (_actor.getX()));
if (_movingdirection==_main._direction_left) { 
_tilex = (int) (_tilex+26);
_targetx = _main._maze._fromtiletopixel_x((int) (_tilex-1));
 }else {
_tilex = (int) (_tilex-26);
_targetx = _main._maze._fromtiletopixel_x((int) (_tilex+1));
 };
_actor.setX(_main._maze._fromtiletopixel_x(_tilex));
_move();
 }else {
_target = new com.badlogic.gdx.math.Vector2();
_target.Set(_main._pacdroid._actor.getX(),_main._pacdroid._actor.getY());
 // pick the possible move farthest from the player
_direction = (int) (-1);
{
final int step25 = 1;
final int limit25 = (int) (3);
_i = (int) (0) ;
for (;(step25 > 0 && _i <= limit25) || (step25 < 0 && _i >= limit25) ;_i = ((int)(0 + _i + step25))  ) {
if (_moves[_i].Possible) { 
_moves[_i].Coordinates.x = _main._maze._fromtiletopixel_x((int) (_moves[_i].Coordinates.x));
_moves[_i].Coordinates.y = _main._maze._fromtiletopixel_y((int) (_moves[_i].Coordinates.y));
_moves[_i].Distance = _target.dst2(_moves[_i].Coordinates);
if (_direction==-1) { 
_direction = _i;
 }else if(_moves[_i].Distance>_moves[_direction].Distance) { 
_direction = _i;
 };
 };
 }
};
if (_direction>-1) { 
_movingdirection = (byte) (_direction);
_targetx = (int) (_moves[_direction].Coordinates.x);
_targety = (int) (_moves[_direction].Coordinates.y);
_move();
 }else {
_movingdirection = _main._direction_none;
 };
 };
 };
return "";
}
public String  _moveinreturnmode() throws Exception{
int _tx = 0;
int _ty = 0;
int _extiletx = 0;
com.badlogic.gdx.math.Vector2 _target = null;
// The door tile coordinates come from the properties doorX and doorY of the current map layer.
_tx = (int) (BA.ObjectToNumber(_main._maze._currentlayer.getProperties().Get("doorX")));
_ty = (int) (BA.ObjectToNumber(_main._maze._currentlayer.getProperties().Get("doorY")));
_extiletx = _tx;
if (_main._maze._frompixeltotile_x((int) (_actor.getX()))>_tx) { 
_extiletx = (int) (_tx+1);};
_target = new com.badlogic.gdx.math.Vector2();
// The target row is doorY+1, so _movecloserto leads the ghost to the door and then through it via
// _canmoveto's return-mode rule.
_target.Set(_main._maze._fromtiletopixel_x(_extiletx),_main._maze._fromtiletopixel_invertedy((int) (_ty+1)));
_movecloserto(_target);
return "";
}
public String  _moveinscattermode() throws Exception{
com.badlogic.gdx.math.Vector2 _target = null;
_target = new com.badlogic.gdx.math.Vector2();
// The scatter target is already in pixels, so it is used directly.
_target.Set(_scattertargetx,_scattertargety);
_movecloserto(_target);
return "";
}
public String  _resetmode() throws Exception{
// _modetime is zeroed again here because _changemode does nothing when the mode is already
// scatter, and restores the saved time when frightened or return mode is left.
_changemode(_main._mode_scatter);
_modetime = (float) (0);
_scattercount = (byte) (3);
return "";
}
public String  _resettarget() throws Exception{
// The -1 values make _continuemove fail, so the next move call searches afresh with no reversal
// restriction.
_movingdirection = _main._direction_none;
_targetx = (int) (-1);
_targety = (int) (-1);
return "";
}
public String  _setscattertarget(int _tile_x,int _tile_y) throws Exception{
// Stored in pixels so the choosers can compare it directly with pixel move coordinates.
_scattertargetx = _main._maze._fromtiletopixel_x(_tile_x);
_scattertargety = _main._maze._fromtiletopixel_y(_tile_y);
return "";
}
@Override
public Object callSub(String sub, Object sender, Object[] args) throws Exception {
// Only the sender is recorded; every sub name is reported as not found.
ba.sharedProcessBA.sender = sender;
return BA.SubDelegator.SubNotFound;
}
}
