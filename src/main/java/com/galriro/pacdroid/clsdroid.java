/*
 * Moves one animated sprite through a tile maze. _initialize loads the right and down frames from
 * a texture atlas, builds the left and up frames as flipped copies, and scales the actor so one
 * frame spans two tiles. On each move call, _horizontalmove and _verticalmove ask _nextmove for
 * the pixel target on their axis, switch to the animation for the heading, and step toward that
 * target without overshooting; once the target is reached, the direction is cleared. Frame delta,
 * direction constants and maze geometry all come from the shared _main object.
 */
package com.galriro.pacdroid;

import anywheresoftware.b4a.B4AClass;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.libgdx.graphics.lgAnimation;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;
import anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas;
import anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion;
import anywheresoftware.b4a.samples.httputils2.httputils2service;

import b4a.example.dateutils;

import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Method;
import java.util.HashMap;

public class clsdroid extends B4AClass.ImplB4AClass implements BA.SubDelegator {
    /**
     * Static, so it is shared by all instances; the first instance fills it through loadHtSubs and
     * later ones reuse it.
     */
    private static HashMap<String, Method> htSubs;
    public Common __c = null;
    public Actor _actor = null;
    public lgAnimation _anim = null;
    public lgTextureAtlasRegion[] _argrightanim = null;
    public lgTextureAtlasRegion[] _argleftanim = null;
    public lgTextureAtlasRegion[] _argdownanim = null;
    public lgTextureAtlasRegion[] _argupanim = null;
    public float _frameduration = 0.0f;
    public float _statetime = 0.0f;
    public byte _directionx = 0;
    public byte _directiony = 0;
    public int _speed = 0;
    public dateutils _dateutils = null;
    public httputils2service _httputils2service = null;
    public main _main = null;
    public utils _utils = null;
    public statemanager _statemanager = null;

    private void innerInitialize(BA ba) throws Exception {
        if (this.ba == null) {
            this.ba = new BA(ba, this, htSubs, "com.galriro.pacdroid.clsdroid");
            if (htSubs == null) {
                this.ba.loadHtSubs(getClass());
                htSubs = this.ba.htSubs;
            }
            // In shell mode this raises CREATE and returns before class_globals is raised.
            if (BA.isShellModeRuntimeCheck(this.ba)) {
                this.ba.raiseEvent2(null, true, "CREATE", true, "com.galriro.pacdroid.clsdroid", this.ba);
                return;
            }
        }
        this.ba.raiseEvent2(null, true, "class_globals", false);
    }

    @Override
    public Object callSub(String sub, Object sender, Object[] args) throws Exception {
        // The sender is recorded, but every sub name gets SubNotFound, so nothing is dispatched
        // here.
        this.ba.sharedProcessBA.sender = sender;
        return BA.SubDelegator.SubNotFound;
    }

    /**
     * Creates the two regions in each direction array that _initialize later fills in place for
     * left and up. The frame duration of 0.3 is in the units of _main._deltatime.
     */
    public String _class_globals() throws Exception {
        this._actor = new Actor();
        this._anim = new lgAnimation();
        this._argrightanim = new lgTextureAtlasRegion[2];
        int length = this._argrightanim.length;
        for (int i = 0; i < length; i++) {
            this._argrightanim[i] = new lgTextureAtlasRegion();
        }
        this._argleftanim = new lgTextureAtlasRegion[2];
        int length2 = this._argleftanim.length;
        for (int i2 = 0; i2 < length2; i2++) {
            this._argleftanim[i2] = new lgTextureAtlasRegion();
        }
        this._argdownanim = new lgTextureAtlasRegion[2];
        int length3 = this._argdownanim.length;
        for (int i3 = 0; i3 < length3; i3++) {
            this._argdownanim[i3] = new lgTextureAtlasRegion();
        }
        this._argupanim = new lgTextureAtlasRegion[2];
        int length4 = this._argupanim.length;
        for (int i4 = 0; i4 < length4; i4++) {
            this._argupanim[i4] = new lgTextureAtlasRegion();
        }
        this._frameduration = 0.3f;
        this._statetime = 0.0f;
        this._directionx = (byte) 0;
        this._directiony = (byte) 0;
        this._speed = 0;
        return "";
    }

    public String _horizontalmove() throws Exception {
        int _newx;
        if (this._directionx == this._main._direction_right) {
            _newx = _nextmove((int) this._main._maze._tilesize, 0);
            // An unchanged x means the probed tile was blocked or the actor already sits on the
            // target, so the move stops.
            if (this._actor.getX() == _newx) {
                this._directionx = this._main._direction_none;
            } else {
                // The frame at time zero is compared with the first frame of the heading, so the
                // animation is rebuilt only when the heading changes and not on every call.
                if (!this._anim.GetKeyFrame(0.0f).equals(this._argrightanim[0])) {
                    this._anim.Initialize(this._frameduration, this._argrightanim);
                }
                // Example: x 100, speed 60, delta 0.5 gives 130, but target 116 wins through Min,
                // so the actor never passes the tile edge.
                this._actor.setX((float) this.__c.Min(this._actor.getX() + (this._speed * this._main._deltatime), _newx));
            }
        } else if (this._directionx == this._main._direction_left) {
            // A negative tile size probes the neighbouring tile to the left, and Max below clamps
            // the leftward step.
            _newx = _nextmove((int) (-this._main._maze._tilesize), 0);
            if (this._actor.getX() == _newx) {
                this._directionx = this._main._direction_none;
            } else {
                if (!this._anim.GetKeyFrame(0.0f).equals(this._argleftanim[0])) {
                    this._anim.Initialize(this._frameduration, this._argleftanim);
                }
                this._actor.setX((float) this.__c.Max(this._actor.getX() - (this._speed * this._main._deltatime), _newx));
            }
        }
        return "";
    }

    public String _initialize(BA ba, lgTextureAtlas _atlas) throws Exception {
        innerInitialize(ba);
        this._actor.Initialize(this.ba, "PacDroid");
        // Both atlas lookups replace the arrays from _class_globals. The loop below reads indexes
        // 0 and 1, so each lookup must return at least two regions.
        this._argrightanim = _atlas.FindRegions2("right");
        this._argdownanim = _atlas.FindRegions2("down");
        int i = 0;
        while (i <= 1) {
            // Left frames are copies of right frames flipped horizontally, and up frames are
            // copies of down frames flipped vertically.
            this._argleftanim[i].Initialize(this._argrightanim[i]);
            this._argleftanim[i].Flip(true, false);
            this._argupanim[i].Initialize(this._argdownanim[i]);
            this._argupanim[i].Flip(false, true);
            i++;
        }
        // Scale is tilesize divided by the original frame size, times 2. Example: tilesize 16 and
        // width 32 give 1.0, so the 32-pixel frame covers two tiles.
        this._actor.setScaleX((float) (((double) this._main._maze._tilesize / this._argrightanim[0].getOriginalWidth()) * 2.0d));
        this._actor.setScaleY((float) (((double) this._main._maze._tilesize / this._argrightanim[0].getOriginalHeight()) * 2.0d));
        // The origin is the centre of the unscaled frame, and _pacdroid_draw subtracts it when
        // placing the sprite.
        this._actor.setOriginX((float) (this._argrightanim[0].getOriginalWidth() / 2.0d));
        this._actor.setOriginY((float) (this._argrightanim[0].getOriginalHeight() / 2.0d));
        return "";
    }

    // Returns the pixel coordinate the actor may move to along the requested axis
    public int _nextmove(int _dx, int _dy) throws Exception {
        // Probes the pixel one step of (dx, dy) away from the actor and converts it to tile
        // indexes on each axis.
        int _tilex = this._main._maze._frompixeltotile_x((int) (this._actor.getX() + _dx));
        int _tiley = this._main._maze._frompixeltotile_y((int) (this._actor.getY() + _dy));
        StaticTiledMapTile _tile = this._main._maze._gettile(_tilex, _tiley);
        // If the probed tile is passable, the target is the pixel position of that tile on the
        // axis being moved.
        if (this._main._maze._canmoveto(_tile)) {
            if (_dx != 0) {
                return this._main._maze._fromtiletopixel_x(_tilex);
            }
            if (_dy != 0) {
                return this._main._maze._fromtiletopixel_y(_tiley);
            }
        } else {
            // If it is blocked, the target is the actor's own tile, so the actor first aligns to
            // that tile and the caller then sees no change and stops.
            if (_dx != 0) {
                return this._main._maze._fromtiletopixel_x(this._main._maze._frompixeltotile_x((int) this._actor.getX()));
            }
            if (_dy != 0) {
                return this._main._maze._fromtiletopixel_y(this._main._maze._frompixeltotile_y((int) this._actor.getY()));
            }
        }
        // This is reached only when dx and dy are both zero; the move methods always pass one
        // nonzero value.
        return 0;
    }

    public String _pacdroid_draw(lgSpriteBatch _sp, float _parentalpha) throws Exception {
        // The key frame is taken with looping at the current state time before that time advances,
        // so the first draw after _reset shows the frame at time zero.
        lgTextureAtlasRegion _region = (lgTextureAtlasRegion) this._anim.GetKeyFrame2(this._statetime, true);
        this._statetime += this._main._deltatime;
        _sp.SetColorRGBA(1.0f, 1.0f, 1.0f, _parentalpha);
        // Screen position is the actor position plus the scaled region offset, minus the origin,
        // shifted by one tile on each axis; rotation is always 0.
        _sp.DrawRegion3(_region, ((this._actor.getX() + (_region.getOffsetX() * this._actor.getScaleX())) - this._actor.getOriginX()) + this._main._maze._tilesize, ((this._actor.getY() + (_region.getOffsetY() * this._actor.getScaleY())) - this._actor.getOriginY()) + this._main._maze._tilesize, this._actor.getOriginX(), this._actor.getOriginY(), _region.getRegionWidth(), _region.getRegionHeight(), this._actor.getScaleX(), this._actor.getScaleY(), 0.0f);
        return "";
    }

    public String _reset() throws Exception {
        // Restores the right-facing animation, zeroes the time, clears both directions and
        // recomputes the scale. The actor's position is left unchanged.
        this._anim.Initialize(this._frameduration, this._argrightanim);
        this._statetime = 0.0f;
        this._directionx = this._main._direction_none;
        this._directiony = this._main._direction_none;
        this._actor.setScaleX((float) (((double) this._main._maze._tilesize / this._argrightanim[0].getOriginalWidth()) * 2.0d));
        this._actor.setScaleY((float) (((double) this._main._maze._tilesize / this._argrightanim[0].getOriginalHeight()) * 2.0d));
        return "";
    }

    public String _verticalmove() throws Exception {
        int _newy;
        // Mirrors _horizontalmove on the y axis: top adds to y and is capped by Min.
        if (this._directiony == this._main._direction_top) {
            _newy = _nextmove(0, (int) this._main._maze._tilesize);
            if (this._actor.getY() == _newy) {
                this._directiony = this._main._direction_none;
            } else {
                if (!this._anim.GetKeyFrame(0.0f).equals(this._argupanim[0])) {
                    this._anim.Initialize(this._frameduration, this._argupanim);
                }
                this._actor.setY((float) this.__c.Min(this._actor.getY() + (this._speed * this._main._deltatime), _newy));
            }
        } else if (this._directiony == this._main._direction_bottom) {
            // Bottom probes one tile of negative y and is capped by Max, so the step never goes
            // below the target.
            _newy = _nextmove(0, (int) (-this._main._maze._tilesize));
            if (this._actor.getY() == _newy) {
                this._directiony = this._main._direction_none;
            } else {
                if (!this._anim.GetKeyFrame(0.0f).equals(this._argdownanim[0])) {
                    this._anim.Initialize(this._frameduration, this._argdownanim);
                }
                this._actor.setY((float) this.__c.Max(this._actor.getY() - (this._speed * this._main._deltatime), _newy));
            }
        }
        return "";
    }
}
