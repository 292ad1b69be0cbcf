/*
 * Runs an accelerometer-steered maze game inside an Android activity: a LibGDX view fills the top
 * 92% of the screen, and a bottom panel holds the Play button and a banner ad. Android callbacks
 * become named events raised through processBA, which reach the underscore subs below, such as
 * activity_create, LG_Render or share_click. Game state lives in static fields (state code, score,
 * lives, level, maze, droid, ghost array), while views and assets hang off mostCurrent, the
 * instance in the foreground. While running, each frame LG_Render calls LG_Update, which moves the
 * droid, eats tiles, handles ghost contact and advances the ghost mode timers. Scores persist
 * through statemanager settings and are sent to a remote server as query strings; the replies
 * arrive in JobDone.
 */
package com.galriro.pacdroid;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.admobwrapper.AdViewWrapper;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.libgdx.LibGDX;
import anywheresoftware.b4a.libgdx.graphics.lgSprite;
import anywheresoftware.b4a.libgdx.graphics.lgTexture;
import anywheresoftware.b4a.libgdx.scene2d.lgImage;
import anywheresoftware.b4a.libgdx.scene2d.lgLabel;
import anywheresoftware.b4a.libgdx.utils.lgFontGenerator;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.ConcreteViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.phone.Phone;

import b4a.example.dateutils;

import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.maps.tiled.tiles.StaticTiledMapTile;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.SequenceAction;
import com.esotericsoftware.tablelayout.Cell;
import com.leadbolt.b4a.LeadBoltB4A;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class main extends Activity implements B4AActivity {
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing. onPause sets it and onDestroy
     * clears it; onCreate uses it to finish that older instance when a new one starts.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * The foreground instance, set in onCreate and onResume and nulled in onPause after
     * activity_pause has been raised. The static subs reach views and assets through it, so they
     * expect it to be non-null while they run.
     */
    public static main mostCurrent;
	/**
	 * False from each onCreate until WaitForLayout sees a measured layout. It stops WaitForLayout
	 * from running afterFirstLayout twice.
	 */
	static boolean afterFirstLayout;
    /**
     * Process-wide event hub, built in the first onCreate. Event names raised on it map to the
     * underscore subs of this class.
     */
    public static BA processBA;
    /**
     * True until the first activity_create of the process has been raised; activity_create
     * receives it as its firsttime flag.
     */
    static boolean isFirst = true;
    /**
     * Guards initializeProcessGlobals, so static game state is set up once per process rather than
     * on each activity recreation.
     */
    private static boolean processGlobalsRun = false;
    BALayout layout;
    /**
     * Created in afterFirstLayout, so it is null from onCreate until the layout has been measured;
     * onResume relies on this to skip its resume event.
     */
    BA activityBA;
    ArrayList<B4AMenuItem> menuItems;
    ActivityWrapper _activity;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The first creation in the process builds processBA, registers this class's subs for
		// lookup by name, and sets the device scale used in layout arithmetic.
		if (isFirst) {
			processBA = new BA(this.getApplicationContext(), null, null, "com.galriro.pacdroid", "com.galriro.pacdroid.main");
			processBA.loadHtSubs(this.getClass());
			BALayout.setDeviceScale(getApplicationContext().getResources().getDisplayMetrics().density);
		} else if (previousOne != null) {
			Activity previous = previousOne.get();
			if (previous != null && previous != this) {
				BA.LogInfo("Killing previous instance (main).");
				previous.finish();
			}
		}
		// requestFeature must run before setContentView, so the window is configured at this
		// point.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mostCurrent = this;
		// Clears the shared activity BA until afterFirstLayout installs the one for this instance.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
		// The layout has zero width until Android measures it, so WaitForLayout polls every 5 ms
		// before activity_create can run.
		BA.handler.postDelayed(new WaitForLayout(), 5);
	}

/**
 * Builds the views once the layout exists: the LibGDX view, the bottom panel with the Play button
 * and the options menu. It then loads the nick and the personal best from settings. Example for a
 * 1920-pixel-tall activity: the game view is 1766 pixels high, and the panel starts at y 1766 with
 * a height of 153.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
AndroidApplicationConfiguration _config = null;
ConcreteViewWrapper _lgview = null;
PanelWrapper _panel = null;
_config = new AndroidApplicationConfiguration();
_config.useGL20 = true;
_config.useAccelerometer = true;
_config.useCompass = false;
_config.useWakelock = true;
_config.maxSimultaneousSounds = 6;
mostCurrent._activity.setColor(Common.Colors.Black);
_lgview = new ConcreteViewWrapper();
// The "LG" prefix routes the LibGDX callbacks to the LG_Create, LG_Render, LG_Resize, LG_Pause,
// LG_Resume and LG_Dispose subs below.
_lgview = mostCurrent._lgdx.InitializeView(mostCurrent.activityBA, true, "LG");
mostCurrent._activity.AddView(_lgview.getObject(), 0, 0, Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(92.0F, mostCurrent.activityBA));
_panel = new PanelWrapper();
_panel.Initialize(mostCurrent.activityBA, "");
_panel.setColor(Common.Colors.Black);
mostCurrent._activity.AddView(_panel.getObject(), 0, Common.PerYToCurrent(92.0F, mostCurrent.activityBA), Common.PerXToCurrent(100.0F, mostCurrent.activityBA), Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
mostCurrent._btplay.Initialize(mostCurrent.activityBA, "btPlay");
mostCurrent._btplay.setTextColor(Common.Colors.White);
mostCurrent._btplay.setColor(Common.Colors.Blue);
mostCurrent._btplay.setText("Play");
// The button sits at the panel's left edge, 68 dip wide and as tall as the panel; the banner added
// in LG_SetupAds starts at 70 dip, beside it.
_panel.AddView(mostCurrent._btplay.getObject(), 0, Common.PerYToCurrent(0.0F, mostCurrent.activityBA), Common.DipToCurrent(68), Common.PerYToCurrent(8.0F, mostCurrent.activityBA));
// Each item's second argument is its event name; onCreateOptionsMenu lowercases it, so "Share"
// reaches share_click.
mostCurrent._activity.AddMenuItem("Share PacDroid", "Share");
mostCurrent._activity.AddMenuItem("Rate 5 stars", "Rate");
mostCurrent._activity.AddMenuItem("Eagle Bird", "EagleBird");
mostCurrent._activity.AddMenuItem("Change name", "Name");
mostCurrent._activity.AddMenuItem("Buy full game for 2$", "Buy");
// An empty nick is accepted here; _getnick at the end opens the name dialog in that case.
_nick = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA, "nick", "");
Common.Log("Nick: " + _nick);
// The personal best is stored as text. Parsing it as a double and then truncating accepts both
// "1200" and "1200.0", and a missing setting gives 0.
_myscore = (int) (Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA, "myscore", "0")));
if (_free) {
_lg_setupads(Common.Null);
}
if (_firsttime) {
// firstrun is written only while it is still "0", as the current time; LG_rateMsg later counts
// whole days from it.
if (mostCurrent._statemanager._getsetting2(mostCurrent.activityBA, "firstrun", "0").equals("0")) {
mostCurrent._statemanager._setsetting(mostCurrent.activityBA, "firstrun", BA.NumberToString(DateTime.getNow()));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
}
// The controls tip appears on a first start until LG_msg stores "msg" as "true".
if (!mostCurrent._statemanager._getsetting2(mostCurrent.activityBA, "msg", "").equals("true")) {
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA, "LG_msg", Common.Null);
}
}
_getnick();
return "";
}
 /**
  * Back is handled in two presses. The first sets _back, loads a LeadBolt ad when _free is set,
  * and returns true so the activity stays; a later Back press calls ExitApplication. Other keys
  * return false, which lets HandleKeyDelayed pass them on to the default handling.
  */
 public static boolean  _activity_keypress(int _keycode) throws Exception{
 boolean _b = false;
 if (_keycode==KeyEvent.KEYCODE_BACK) { 
 if (_back) { 
anywheresoftware.b4a.keywords.Common.ExitApplication();
 };
 if (_free) { 
mostCurrent._lbad.loadAd();
 };
_back = anywheresoftware.b4a.keywords.Common.True;
_b = anywheresoftware.b4a.keywords.Common.True;
 };
return _b;
}
/**
 * Pauses the render loop, disables the banner and saves settings. If the personal best has reached
 * the known leader score, the player becomes the leader and the score is uploaded. The test is >=,
 * so a tie also uploads, for example 1200 against 1200.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
if (mostCurrent._lgdx.IsInitialized()) {
mostCurrent._lgdx.Pause();};
if (_free) { 
mostCurrent._adview1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
_savesettings();
if ((_myscore>=_leaderscore)) { 
_leaderscore = _myscore;
_leader = _nick;
_sethigh();
 };
return "";
}
public static String  _activity_resume() throws Exception{
if (mostCurrent._lgdx.IsInitialized()) {
mostCurrent._lgdx.Resume();};
if (_free) { 
mostCurrent._adview1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
 };
return "";
}
/**
 * Puts the droid on the layer's startX/startY tile and places the ghosts around the doorX/doorY
 * tile. It runs after a death, queued as Actors_Reset at the end of the shrink animation, and on a
 * level change. It does nothing once lives are below zero, so the game-over screen stays as it is.
 * Example with the door at (13, 11): the ghosts go to tiles (11,13), (13,14), (15,13) and (14,10).
 */
public static String  _actors_reset(Object _sender) throws Exception{
int _doorx = 0;
int _doory = 0;
int _i = 0;
if (_lives>=0) { 
_pacdroid._actor.setX((float)(_maze._fromtiletopixel_x((int)(BA.ObjectToNumber(_maze._currentlayer.getProperties().Get((Object)("startX")))))));
_pacdroid._actor.setY((float)(_maze._fromtiletopixel_invertedy((int)(BA.ObjectToNumber(_maze._currentlayer.getProperties().Get((Object)("startY")))))));
_doorx = (int)(BA.ObjectToNumber(_maze._currentlayer.getProperties().Get((Object)("doorX"))));
_doory = (int)(BA.ObjectToNumber(_maze._currentlayer.getProperties().Get((Object)("doorY"))));
_ghosts[(int)(0)]._actor.setX((float)(_maze._fromtiletopixel_x(_doorx-2)));
_ghosts[(int)(0)]._actor.setY((float)(_maze._fromtiletopixel_invertedy(_doory+2)));
_ghosts[(int)(1)]._actor.setX((float)(_maze._fromtiletopixel_x(_doorx)));
_ghosts[(int)(1)]._actor.setY((float)(_maze._fromtiletopixel_invertedy(_doory+3)));
_ghosts[(int)(2)]._actor.setX((float)(_maze._fromtiletopixel_x(_doorx+2)));
_ghosts[(int)(2)]._actor.setY((float)(_maze._fromtiletopixel_invertedy(_doory+2)));
_ghosts[(int)(3)]._actor.setX((float)(_maze._fromtiletopixel_x(_doorx+1)));
_ghosts[(int)(3)]._actor.setY((float)(_maze._fromtiletopixel_invertedy(_doory-1)));
{
final int step43 = 1;
final int limit43 = (int) (_ghosts.length-1);
_i = (int) (0) ;
for (;_i <= limit43 ;_i = _i + step43 ) {
// A ghost with scatter rounds left restarts in scatter; the others go straight to chase.
if (_ghosts[_i]._scattercount>0) { 
_ghosts[_i]._changemode(_mode_scatter);
 }else {
_ghosts[_i]._changemode(_mode_chase);
 };
_ghosts[_i]._resettarget();
 }
};
_pacdroid._reset();
// After NextLevel the title already shows "LEVEL n" and keeps it. After a death, LG_Play has
// removed it, so it becomes "READY ?". It is centred by its text width, for example (720 - 300) /
// 2 = 210.
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._lbltitle.hasParent())) { 
mostCurrent._lbltitle.setText("READY ?");
mostCurrent._lbltitle.setX((float)((mostCurrent._lgdx.Graphics().getWidth()-mostCurrent._lbltitle.getTextBounds().Width)/(double)2));
mostCurrent._stage.AddActor(mostCurrent._lbltitle);
 };
// The subtitle is added again each time; LG_Play removes both labels when the player resumes from
// the waiting state.
mostCurrent._stage.AddActor(mostCurrent._lblsubtitle);
 };
return "";
}
public static String  _ad_failedtoreceivead(String _errormessage) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("admob failed: "+_errormessage);
return "";
}
public static String  _ad_receivead() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("received admob");
// The banner view is added after the Play button, so the button is raised again whenever an ad
// arrives.
mostCurrent._btplay.BringToFront();
return "";
}
public static String  _btplay_click() throws Exception{
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"LG_Play",anywheresoftware.b4a.keywords.Common.Null);
return "";
}
public static String  _buy_click() throws Exception{
mostCurrent._utils._buy_click(mostCurrent.activityBA);
return "";
}
/**
 * Returns the index of the first ghost whose actor lies within one tile of the droid, or -1 if
 * none does. Example with 24-pixel tiles: the limit is 576, and a droid at (100,100) with a ghost
 * at (120,110) gives 400 + 100 = 500, which is a hit. When two ghosts touch at once, the lower
 * index wins.
 */
public static int  _collidewithghost() throws Exception{
Vector2 _droidpos = null;
Vector2 _ghostpos = null;
float _d = 0f;
int _i = 0;
_droidpos = new Vector2();
_droidpos.Set(_pacdroid._actor.getX(), _pacdroid._actor.getY());
// squared distance below which the droid touches a ghost
_d = _maze._tilesize*_maze._tilesize;
{
final int step10 = 1;
final int limit10 = (int) (_ghosts.length-1);
_i = (int) (0) ;
for (;_i <= limit10 ;_i = _i + step10 ) {
_ghostpos = new Vector2();
_ghostpos.Set(_ghosts[_i]._actor.getX(), _ghosts[_i]._actor.getY());
if (_droidpos.dst2(_ghostpos)<_d) { 
return _i;
 };
 }
};
return (int) (-1);
}
/**
 * Estimates the screen diagonal in inches: pixels divided by the scale give dip, and 160 dip make
 * an inch. Example: 1280x720 at scale 2 gives 640/160 = 4 and 360/160 = 2.25, so sqrt(16 + 5.06) ≈
 * 4.59. LG_SetupAds uses the result to pick the banner height.
 */
public static float  _devicesize() throws Exception{
anywheresoftware.b4a.keywords.LayoutValues _lv = null;
_lv = new anywheresoftware.b4a.keywords.LayoutValues();
_lv = anywheresoftware.b4a.keywords.Common.GetDeviceLayoutValues(mostCurrent.activityBA);
return (float)(anywheresoftware.b4a.keywords.Common.Sqrt(anywheresoftware.b4a.keywords.Common.Power((double)(_lv.Height/(double)_lv.Scale/(double)160),2)+anywheresoftware.b4a.keywords.Common.Power((double)(_lv.Width/(double)_lv.Scale/(double)160),2)));
}
public static String  _eaglebird_click() throws Exception{
mostCurrent._utils._eaglebird_click(mostCurrent.activityBA);
return "";
}
/**
 * Switches to the game-over state and drops the title from the top edge to the middle in 0.7 s
 * with a swing-out ease; the target y is half the height, minus the text height, plus 12 dip. The
 * upload branch runs when this round's score has reached _leaderscore, which score_update raises
 * as the score climbs past it.
 */
public static String  _gameover() throws Exception{
int _y = 0;
MoveToAction _move = null;
_gamestate = _gamestate_gameover;
mostCurrent._lbltitle.setText("GAME OVER");
mostCurrent._lbltitle.setX((float)((mostCurrent._lgdx.Graphics().getWidth()-mostCurrent._lbltitle.getTextBounds().Width)/(double)2));
mostCurrent._lbltitle.setY((float)(mostCurrent._lgdx.Graphics().getHeight()));
_y = (int) ((mostCurrent._lgdx.Graphics().getHeight()/(double)2)-mostCurrent._lbltitle.getTextBounds().Height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12)));
_move = Actions.MoveTo3(mostCurrent._lbltitle.getX(), _y, 0.7F, Interpolation.swingOut);
mostCurrent._lbltitle.addAction(_move);
mostCurrent._stage.AddActor(mostCurrent._lbltitle);
if (_score>=_leaderscore) { 
_lg_updhighscore();
_sethigh();
};
// The rating prompt goes through CallSubUI because a modal message box needs the UI thread, while
// this code runs inside LG_Update.
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"LG_rateMsg","");
return "";
}
/**
 * Asks the server for the top score; the answer arrives later in JobDone under "getLeader".
 * Without a connection, _remotedb returns false and the cached leader and score from settings are
 * shown instead.
 */
public static String  _getleader() throws Exception{
if (anywheresoftware.b4a.keywords.Common.Not(_remotedb("Select TOP 1 * FROM "+_pacdroidtbl+" order by score desc","getLeader"))) { 
_leader = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"leader","");
_leaderscore = (int)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"leaderscore","0")));
_lg_updhighscore();
anywheresoftware.b4a.keywords.Common.Log(_leader+BA.NumberToString(_leaderscore));
 };
return "";
}
/**
 * Reloads the nick and, if it is empty, asks for one through LG_get.
 */
public static String  _getnick() throws Exception{
_nick = mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"nick","");
anywheresoftware.b4a.keywords.Common.Log("Nick: "+_nick);
if (_nick.equals("")) { 
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"LG_get",anywheresoftware.b4a.keywords.Common.Null);
};
return "";
}
/**
 * Sets up the static state of this class and of the helper modules in the order shown. Checked
 * exceptions are rethrown unchecked, so a failure surfaces immediately.
 */
public static void initializeProcessGlobals() {
	if (!processGlobalsRun) {
		processGlobalsRun = true;
		try {
			dateutils._process_globals();
			anywheresoftware.b4a.samples.httputils2.httputils2service._process_globals();
			_process_globals();
			utils._process_globals();
			statemanager._process_globals();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}
}
/**
 * Creates the per-activity objects. It runs as the "globals" event from afterFirstLayout before
 * activity_create, so each recreated activity gets fresh views, fonts, sounds and labels. Score,
 * lives, the eat counter and the high-score sound flag are static but are reset here too, and
 * _free is set, which makes activity_create set up ads.
 */
public static String  _globals() throws Exception{
mostCurrent._lgdx = new LibGDX();
mostCurrent._gl = new anywheresoftware.b4a.libgdx.graphics.lgGL();
mostCurrent._atlas = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas();
mostCurrent._normalfont = new anywheresoftware.b4a.libgdx.graphics.lgBitmapFont();
mostCurrent._bigfont = new anywheresoftware.b4a.libgdx.graphics.lgBitmapFont();
mostCurrent._interpolator = new Interpolation();
_accel_threshold = (float) (0.3);
_score = 0;
_lives = 0;
_toeat = 0;
mostCurrent._liferegion = new anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion();
_frightenedduration = (float) (0);
mostCurrent._stage = new anywheresoftware.b4a.libgdx.scene2d.lgStage();
mostCurrent._table = new anywheresoftware.b4a.libgdx.scene2d.lgTable();
mostCurrent._actions = new Actions();
mostCurrent._lblscore = new anywheresoftware.b4a.libgdx.scene2d.lgLabel();
mostCurrent._lblhighscore = new anywheresoftware.b4a.libgdx.scene2d.lgLabel();
mostCurrent._grpmain = new Group();
mostCurrent._tbllives = new anywheresoftware.b4a.libgdx.scene2d.lgTable();
mostCurrent._lbltitle = new anywheresoftware.b4a.libgdx.scene2d.lgLabel();
mostCurrent._lblsubtitle = new anywheresoftware.b4a.libgdx.scene2d.lgLabel();
mostCurrent._lblstart = new anywheresoftware.b4a.libgdx.scene2d.lgLabel();
// One floating "200" label per ghost, indexed like _ghosts, so each eaten ghost gets its own
// popup.
mostCurrent._lblextrapoints = new anywheresoftware.b4a.libgdx.scene2d.lgLabel[(int) (4)];
{
int d0 = mostCurrent._lblextrapoints.length;
for (int i0 = 0;i0 < d0;i0++) {
mostCurrent._lblextrapoints[i0] = new anywheresoftware.b4a.libgdx.scene2d.lgLabel();
}
}
;
mostCurrent._musintro = new anywheresoftware.b4a.libgdx.audio.lgMusic();
mostCurrent._musnextlevel = new anywheresoftware.b4a.libgdx.audio.lgMusic();
mostCurrent._snddeath = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._sndeatfruit = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._sndeatghost = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._sndextralife = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._sndhighscore = new anywheresoftware.b4a.libgdx.audio.lgSound();
mostCurrent._btncheckbox = new anywheresoftware.b4a.libgdx.scene2d.lgButton();
mostCurrent._stylbutton = new anywheresoftware.b4a.libgdx.scene2d.lgButton.lgButtonStyle();
mostCurrent._styllabel = new anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle();
mostCurrent._btplay = new anywheresoftware.b4a.objects.ButtonWrapper();
_pacdroidtbl = "pacdroid";
_nick = "";
_sndplayed = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._lbad = new LeadBoltB4A();
mostCurrent._adview1 = new AdViewWrapper();
_margin = 0;
_free = true;
return "";
}
/**
 * The interstitial callbacks only log their event.
 */
public static String  _interstitial_mopub_interstitial_clicked() throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("Interstitial Clicked",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
public static String  _interstitial_mopub_interstitial_dismissed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("Interstitial Dismissed",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
public static String  _interstitial_mopub_interstitial_failed() throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("Interstitial Failed",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
public static String  _interstitial_mopub_interstitial_loaded() throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("Interstitial Loaded",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
public static String  _interstitial_mopub_interstitial_shown() throws Exception{
anywheresoftware.b4a.keywords.Common.LogColor("Interstitial Shown",anywheresoftware.b4a.keywords.Common.Colors.Blue);
return "";
}
/**
 * Counts down the tiles still to eat and reports completion, so it must be called once per eaten
 * tile. Example with a goal of 3: the calls leave 2, 1 and 0, and only the third returns true.
 */
public static boolean  _islevelcompleted() throws Exception{
boolean _b = false;
_b = false;
_toeat = (int) (_toeat-1);
if (_toeat<=0) { 
_b = anywheresoftware.b4a.keywords.Common.True;};
return _b;
}
/**
 * Handles replies to _remotedb jobs: the body is parsed as a JSON array of rows, and the job name
 * picks the action. For "getLeader", the first row's Nick and Score become the leader, are cached
 * in settings and are shown; for example, [{"Nick":"abc","Score":5000}] makes abc the leader at
 * 5000.
 */
public static String  _jobdone(anywheresoftware.b4a.samples.httputils2.httpjob _job) throws Exception{
anywheresoftware.b4a.objects.collections.JSONParser _json = null;
anywheresoftware.b4a.objects.collections.List _results = null;
anywheresoftware.b4a.objects.collections.Map _info = null;
if (_job._success==anywheresoftware.b4a.keywords.Common.True) { 
anywheresoftware.b4a.keywords.Common.Log("jobsuccess:"+_job._getstring());
_json = new anywheresoftware.b4a.objects.collections.JSONParser();
_json.Initialize(_job._getstring());
_results = new anywheresoftware.b4a.objects.collections.List();
_results = _json.NextArray();
_info = new anywheresoftware.b4a.objects.collections.Map();
// switchObjectToInt returns the job name's position in the list: "setHigh" is 0, "getLeader" is 1,
// and anything else falls to default.
switch (BA.switchObjectToInt(_job._jobname,"setHigh","getLeader")) {
case 0: {
anywheresoftware.b4a.keywords.Common.Log("Podaci poslani");
 break; }
case 1: {
// An empty result set leaves the current leader as it is.
if (_results.getSize()>0) { 
_info.setObject((anywheresoftware.b4a.objects.collections.Map.MyMap)(_results.Get((int) (0))));
_leader = BA.ObjectToString(_info.Get((Object)("Nick")));
_leaderscore = (int)(BA.ObjectToNumber(_info.Get((Object)("Score"))));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"leader",_leader);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"leaderscore",BA.NumberToString(_leaderscore));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
_lg_updhighscore();
 };
 break; }
default: {
 break; }
}
;
 }else {
anywheresoftware.b4a.keywords.Common.Log("error :"+_job._errormessage);
 };
// The job is released whether it succeeded or failed.
_job._release();
return "";
}
/**
 * The LeadBolt callbacks only log their event.
 */
public static String  _leadbolt_adcached() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("cached LBad");
return "";
}
public static String  _leadbolt_adcompleted() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("completed LBad");
return "";
}
public static String  _leadbolt_adfailed() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed LBad");
return "";
}
public static String  _leadbolt_adloaded() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("loaded LBad");
return "";
}
/**
 * Builds the scene when the GL surface is created. A full-size table holds the score and
 * high-score labels on its first row, the maze group spanning both columns on the second, and the
 * lives table on the third. It then loads sprites, labels, sounds and music, starts the intro,
 * enters the starting state and requests the leader from the server.
 */
public static String  _lg_create() throws Exception{
InputListener _il = null;
lgFontGenerator _fg = null;
lgLabel.lgLabelStyle _s = null;
lgLabel.lgLabelStyle _s2 = null;
Cell _maincell = null;
Cell _livescell = null;
lgSprite _ghostsprite = null;
MoveToAction _move = null;
SequenceAction _sa = null;
int _i = 0;
int _titlex = 0;
mostCurrent._stage.Initialize(processBA,"");
_il = new InputListener();
// Touch events on the stage are captured under the "ST" prefix, which reaches ST_TouchDown.
_il.Initialize(processBA,"ST");
mostCurrent._stage.AddCaptureListener(_il);
mostCurrent._table.Initialize(processBA,"");
mostCurrent._table.setFillParent(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._stage.AddActor(mostCurrent._table);
_fg = new lgFontGenerator();
// Font sizes follow the screen width: on a 720-pixel screen the normal font is 27 px and the big
// one 64 px. The big font holds only the listed glyphs, so big titles must stay within those
// letters, the digits, space and "?".
mostCurrent._normalfont = _fg.CreateFont("font/emulogic.ttf",(int) ((mostCurrent._lgdx.Graphics().getWidth()*0.038)),_ascii);
mostCurrent._bigfont = _fg.CreateFont("font/emulogic.ttf",(int) ((mostCurrent._lgdx.Graphics().getWidth()*0.09)),"PACDROI NEXTLVGMY?0123456789");
_s = new lgLabel.lgLabelStyle();
_s.Initialize(mostCurrent._normalfont,Color.WHITE);
mostCurrent._lblscore.Initialize(processBA,"Score\n000000",_s,"");
mostCurrent._table.AddActor(mostCurrent._lblscore).AlignLeft();
mostCurrent._lblhighscore.Initialize(processBA,"\n",_s,"highScore");
mostCurrent._lblhighscore.setName("highscore");
// Expanding this cell horizontally pushes the high-score label to the right edge.
mostCurrent._table.AddActor(mostCurrent._lblhighscore).AlignRight().setExpandX((int) (1));
mostCurrent._table.NewRow();
// The maze receives the screen size, the space taken above it (twice the score label's text
// height) and the stage's sprite batch.
_maze._initialize(processBA,mostCurrent._lgdx.Graphics().getWidth(),mostCurrent._lgdx.Graphics().getHeight(),mostCurrent._lblscore.getTextBounds().Height*2.0F,mostCurrent._stage.getSpriteBatch());
mostCurrent._grpmain.Initialize(processBA,"Main");
// The main group covers the maze in pixels; for example, 28 by 31 tiles of 24 pixels give 672 by
// 744.
mostCurrent._grpmain.setHeight((float) (_maze._tilesize*_maze._mapheight));
mostCurrent._grpmain.setWidth((float) (_maze._tilesize*_maze._mapwidth));
_maincell = mostCurrent._table.AddCell();
_maincell.setWidget(mostCurrent._grpmain);
_maincell.setColspan((int) (2));
_maincell.Expand();
mostCurrent._table.NewRow();
mostCurrent._tbllives.Initialize(processBA,"");
// An empty first cell as tall as the score text keeps the row height when no life icons are
// present; Lives_UpdateTable rebuilds the row the same way.
mostCurrent._tbllives.AddCell().setHeight((float) (mostCurrent._lblscore.getTextBounds().Height));
_livescell = mostCurrent._table.AddCell();
_livescell.setColspan((int) (2));
_livescell.setWidget(mostCurrent._tbllives);
// After loading, the atlas's first texture gets linear filtering so scaled sprites stay smooth.
mostCurrent._atlas.InitializeWithFile("atlas/sprites.pack");
((lgTexture) mostCurrent._atlas.GetAllTextures().Get((int) (0))).SetFilter(lgTexture.FILTER_Linear,lgTexture.FILTER_Linear);
mostCurrent._liferegion = mostCurrent._atlas.FindRegion2("right",(int) (1));
// The droid is initialised first because the ghost and scared-ghost sprites copy its actor scale.
_pacdroid._initialize(processBA,mostCurrent._atlas);
{
final int step57 = 1;
final int limit57 = (int) (_ghosts.length-1);
_i = (int) (0) ;
for (;_i <= limit57 ;_i = _i + step57 ) {
_ghostsprite = mostCurrent._atlas.CreateSprite("ghost"+BA.NumberToString(_i));
_ghostsprite.SetSize((float) (_ghostsprite.getWidth()*_pacdroid._actor.getScaleX()),(float) (_ghostsprite.getHeight()*_pacdroid._actor.getScaleY()));
_ghosts[_i]._initialize(processBA,_ghostsprite,_i);
 }
};
// Each ghost gets its own scatter corner, one tile inside the map border.
_ghosts[(int)(0)]._setscattertarget((int) (1),(int) (1));
_ghosts[(int)(1)]._setscattertarget((int) (1),(int) (_maze._mapheight-2));
_ghosts[(int)(2)]._setscattertarget((int) (_maze._mapwidth-2),(int) (1));
_ghosts[(int)(3)]._setscattertarget((int) (_maze._mapwidth-2),(int) (_maze._mapheight-2));
_scaredghost.Initialize2(mostCurrent._atlas.CreateSprite("ghost_scared"));
_scaredghost.getSprite().SetSize((float) (_scaredghost.getSprite().getWidth()*_pacdroid._actor.getScaleX()),(float) (_scaredghost.getSprite().getHeight()*_pacdroid._actor.getScaleY()));
{
final int step69 = 1;
final int limit69 = (int) (_ghosts.length-1);
_i = (int) (0) ;
for (;_i <= limit69 ;_i = _i + step69 ) {
mostCurrent._lblextrapoints[_i].Initialize(processBA,"",_s,"");
mostCurrent._lblextrapoints[_i].setAutoPack(anywheresoftware.b4a.keywords.Common.True);
 }
};
_s2 = new lgLabel.lgLabelStyle();
_s2.Initialize(mostCurrent._bigfont,Color.YELLOW);
mostCurrent._lbltitle.Initialize(processBA,"PAC DROID",_s2,"");
// The title starts at x equal to the screen width, just off the right edge, and the action built
// below slides it in.
mostCurrent._lbltitle.setX((float) (mostCurrent._lgdx.Graphics().getWidth()));
mostCurrent._lbltitle.setY((float) ((mostCurrent._lgdx.Graphics().getHeight()/(double)2)-mostCurrent._lbltitle.getTextBounds().Height+anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (12))));
mostCurrent._lbltitle.setAutoPack(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._stage.AddActor(mostCurrent._lbltitle);
mostCurrent._lblsubtitle.Initialize(processBA,"Press Play to start",_s,"");
mostCurrent._lblsubtitle.setX((float) ((mostCurrent._lgdx.Graphics().getWidth()-mostCurrent._lblsubtitle.getTextBounds().Width)/(double)2));
// The subtitle sits 9 dip below the title and stays hidden until the title's slide finishes.
mostCurrent._lblsubtitle.setY((float) (mostCurrent._lbltitle.getY()-mostCurrent._lblsubtitle.getTextBounds().Height-anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (9))));
mostCurrent._lblsubtitle.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._stage.AddActor(mostCurrent._lblsubtitle);
// slide the title to the centre, then show the subtitle
_titlex = (int) ((mostCurrent._lgdx.Graphics().getWidth()-mostCurrent._lbltitle.getTextBounds().Width)/(double)2);
_move = Actions.MoveTo3(_titlex,mostCurrent._lbltitle.getY(),0.7F,Interpolation.swingOut);
// The sequence first runs the 0.7 s move on the title, then a Show action aimed at the subtitle.
_sa = Actions.Sequence2(_move,Actions.AddActionToActor(Actions.Show(),mostCurrent._lblsubtitle));
mostCurrent._lbltitle.addAction(_sa);
mostCurrent._musintro.Initialize(processBA,"audio/intro.ogg","");
mostCurrent._snddeath.Initialize("audio/death.ogg");
mostCurrent._sndeatfruit.Initialize("audio/eat.ogg");
mostCurrent._sndeatghost.Initialize("audio/eatghost.wav");
mostCurrent._sndextralife.Initialize("audio/extralife.mp3");
mostCurrent._sndhighscore.Initialize("audio/highscore.ogg");
mostCurrent._musnextlevel.Initialize(processBA,"audio/nextlevel.ogg","");
mostCurrent._musintro.Play();
// The starting state makes the first Play press run the full game setup in LG_Play.
_gamestate = _gamestate_starting;
_getleader();
return "";
}
/**
 * Frees the atlas, fonts, maze, music, sounds and stage created in LG_Create.
 */
public static String  _lg_dispose() throws Exception{
mostCurrent._atlas.dispose();
mostCurrent._bigfont.dispose();
mostCurrent._normalfont.dispose();
_maze._dispose();
mostCurrent._musintro.dispose();
mostCurrent._musnextlevel.dispose();
mostCurrent._snddeath.dispose();
mostCurrent._sndeatfruit.dispose();
mostCurrent._sndeatghost.dispose();
mostCurrent._sndhighscore.dispose();
mostCurrent._sndextralife.dispose();
mostCurrent._stage.dispose();
return "";
}
/**
 * Asks for a player name in a modal dialog. A name of 1 to 10 characters is stored and saved. An
 * empty or longer name shows a toast and reopens the dialog through CallSubUI, and Cancel keeps
 * the old nick. Example: "abcdefghij" (10 characters) is accepted, "abcdefghijk" (11) is not.
 */
public static String  _lg_get(Object _sender) throws Exception{
int _res = 0;
anywheresoftware.b4a.agraham.dialogs.InputDialog _i = null;
_res = 0;
_i = new anywheresoftware.b4a.agraham.dialogs.InputDialog();
_res = _i.Show("","Input your player name","OK","Cancel","",mostCurrent.activityBA,(Bitmap)(anywheresoftware.b4a.keywords.Common.Null));
anywheresoftware.b4a.keywords.Common.Log("LG_get res:"+BA.NumberToString(_res));
if (_res==anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE) { 
anywheresoftware.b4a.keywords.Common.Log("len"+BA.NumberToString(_i.getInput().length()));
if (_i.getInput().length()>10 || _i.getInput().length()==0) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow("Nick shold be less than 10 characters.",anywheresoftware.b4a.keywords.Common.True);
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"LG_get",anywheresoftware.b4a.keywords.Common.Null);
 }else {
_nick = _i.getInput();
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"nick",_nick);
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 };
 };
return "";
}
/**
 * Shows the tilt-control tip and records "msg" as "true", so activity_create skips the tip from
 * then on.
 */
public static String  _lg_msg(Object _sender) throws Exception{
anywheresoftware.b4a.keywords.Common.Msgbox("Simply use your accelerometer (tilt the device up/down, left/right) to play the game.","Pacdroid",mostCurrent.activityBA);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"msg","true");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
public static String  _lg_pause() throws Exception{
return "";
}
/**
 * Runs from the Play button and acts by game state. From game over, it resets the level, reloads
 * the maze, restarts the intro and reloads the banner, then falls into the starting branch because
 * the state is now starting. Starting does the full setup and ends in the running state; waiting
 * only removes the labels and resumes; running does nothing.
 */
public static String  _lg_play(Object _sender) throws Exception{
int _i = 0;
int _doorx = 0;
int _doory = 0;
if (_gamestate==_gamestate_gameover) { 
_level = (int) (0);
_maze._reload();
mostCurrent._musintro.Play();
_gamestate = _gamestate_starting;
if (_free) { 
// Ad errors are logged and swallowed, so the new game still starts.
try { 
if (mostCurrent._adview1.IsInitialized()) { 
mostCurrent._adview1.LoadAd();
}else {
anywheresoftware.b4a.keywords.Common.Log("admob not initialized");
_lg_setupads(anywheresoftware.b4a.keywords.Common.Null);
};
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
};
 };
if (_gamestate==_gamestate_starting) { 
mostCurrent._lbltitle.remove();
mostCurrent._lblsubtitle.remove();
_score_update((int) (0));
_pacdroid._reset();
// _level still holds its old value here. At levels 0 to 2 the droid's speed is 4 tile sizes (96
// with 24-pixel tiles), and from level 3 it is 5.
if (_level<=2) { 
_pacdroid._speed = (int) (_maze._tilesize*4);
 }else {
_pacdroid._speed = (int) (_maze._tilesize*5);
 };
_level = (int) (0);
_maze._selectlayer(_level);
_pacdroid._actor.setX((float)(_maze._fromtiletopixel_x((int)(BA.ObjectToNumber(_maze._currentlayer.getProperties().Get((Object)("startX")))))));
_pacdroid._actor.setY((float)(_maze._fromtiletopixel_invertedy((int)(BA.ObjectToNumber(_maze._currentlayer.getProperties().Get((Object)("startY")))))));
// The layer's goal property is the number of food and energizer tiles to eat before the level is
// complete.
_toeat = (int) (BA.ObjectToNumber(_maze._currentlayer.getProperties().Get((Object)("goal"))));
// Lives are rebuilt from zero with three increases so the icon table is redrawn; the extra-life
// sound stays silent because _level is 0.
_lives = (int) (0);
{
final int step319 = 1;
final int limit319 = (int) (3);
_i = (int) (1) ;
for (;_i <= limit319 ;_i = _i + step319 ) {
_lives_increase();
}
};
if (anywheresoftware.b4a.keywords.Common.Not(_pacdroid._actor.hasParent())) { 
mostCurrent._grpmain.addActor(_pacdroid._actor);};
{
final int step324 = 1;
final int limit324 = (int) (_ghosts.length-1);
_i = (int) (0) ;
for (;_i <= limit324 ;_i = _i + step324 ) {
_ghosts[_i]._resetmode();
_ghosts[_i]._resettarget();
 }
};
// Ghost speed is two thirds of the droid's; for example, 96 gives 64.
_ghostspeed = (int) (_pacdroid._speed/(double)1.5);
// Frightened mode lasts 7 seconds on the first level; NextLevel shortens it by 0.5 each level.
_frightenedduration = (float) (7);
_doorx = (int)(BA.ObjectToNumber(_maze._currentlayer.getProperties().Get((Object)("doorX"))));
_doory = (int)(BA.ObjectToNumber(_maze._currentlayer.getProperties().Get((Object)("doorY"))));
// The same start places around the door as in Actors_Reset.
_ghosts[(int)(0)]._actor.setX((float)(_maze._fromtiletopixel_x(_doorx-2)));
_ghosts[(int)(0)]._actor.setY((float)(_maze._fromtiletopixel_invertedy(_doory+2)));
_ghosts[(int)(1)]._actor.setX((float)(_maze._fromtiletopixel_x(_doorx)));
_ghosts[(int)(1)]._actor.setY((float)(_maze._fromtiletopixel_invertedy(_doory+3)));
_ghosts[(int)(2)]._actor.setX((float)(_maze._fromtiletopixel_x(_doorx+2)));
_ghosts[(int)(2)]._actor.setY((float)(_maze._fromtiletopixel_invertedy(_doory+2)));
_ghosts[(int)(3)]._actor.setX((float)(_maze._fromtiletopixel_x(_doorx+1)));
_ghosts[(int)(3)]._actor.setY((float)(_maze._fromtiletopixel_invertedy(_doory-1)));
{
final int step345 = 1;
final int limit345 = (int) (_ghosts.length-1);
_i = (int) (0) ;
for (;_i <= limit345 ;_i = _i + step345 ) {
if (anywheresoftware.b4a.keywords.Common.Not(_ghosts[_i]._actor.hasParent())) { 
mostCurrent._grpmain.addActor(_ghosts[_i]._actor);};
 }
};
_gamestate = _gamestate_running;
return "";
 };
// Waiting is entered after a death or a completed level; Play clears the title and subtitle and
// restarts the frame updates.
if (_gamestate==_gamestate_waiting) { 
mostCurrent._lbltitle.remove();
mostCurrent._lblsubtitle.remove();
_gamestate = _gamestate_running;
 };
return "";
}
/**
 * After a game over, asks for a rating unless "rated" is true, provided at least one whole day has
 * passed since firstrun. Never (NEGATIVE) marks the game as rated; Share (CANCEL) shares and
 * leaves the prompt to appear again; the rating button (POSITIVE) opens the rating and marks it as
 * rated. Example: 30 hours after the first run the period is 1 day, so the box appears.
 */
public static String  _lg_ratemsg(Object _sender) throws Exception{
int _res = 0;
if (anywheresoftware.b4a.keywords.Common.Not(BA.ObjectToBoolean(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"rated","false")))) { 
if (mostCurrent._dateutils._periodbetweenindays(mostCurrent.activityBA,(long)(Double.parseDouble(mostCurrent._statemanager._getsetting2(mostCurrent.activityBA,"firstrun","0"))),DateTime.getNow()).Days>=1) { 
_res = 0;
_res = anywheresoftware.b4a.keywords.Common.Msgbox2("Please take a moment to help development of this game.","Pacdroid","Give * * * * *","Share","Never",(Bitmap)(anywheresoftware.b4a.keywords.Common.Null),mostCurrent.activityBA);
switch (BA.switchObjectToInt(_res,anywheresoftware.b4a.keywords.Common.DialogResponse.NEGATIVE,anywheresoftware.b4a.keywords.Common.DialogResponse.CANCEL,anywheresoftware.b4a.keywords.Common.DialogResponse.POSITIVE)) {
case 0: {
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"rated","true");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 break; }
case 1: {
_share_click();
 break; }
case 2: {
_rate_click();
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"rated","true");
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
 break; }
default: {
 break; }
}
;
 };
 };
return "";
}
/**
 * Per-frame callback. It clears to opaque black and steps the game only in the running state. The
 * stage still acts and draws afterwards, so title slides and the death shrink keep animating while
 * waiting or after game over.
 */
public static String  _lg_render() throws Exception{
mostCurrent._gl.glClearColor((float) (0),(float) (0),(float) (0),(float) (1));
mostCurrent._gl.glClear(mostCurrent._gl.GL_COLOR_BUFFER_BIT);
// cap the frame time
_deltatime = (float) (anywheresoftware.b4a.keywords.Common.Min(0.05,mostCurrent._lgdx.Graphics().getDeltaTime()));
// A long frame, for example a 0.3 s stall, adds at most 0.05 s to the ghost mode timers.
if (_gamestate==_gamestate_running) { 
_lg_update();};
mostCurrent._stage.Act();
mostCurrent._stage.Draw();
return "";
}
public static String  _lg_resize(int _width,int _height) throws Exception{
// The viewport follows the surface size and keeps the aspect ratio.
mostCurrent._stage.SetViewport((float) (_width),(float) (_height),anywheresoftware.b4a.keywords.Common.True);
return "";
}
public static String  _lg_resume() throws Exception{
return "";
}
/**
 * Places the banner at the bottom of the activity, 70 dip from the left and 320 dip wide. Its
 * height is 50 dip on screens up to 6 inches and 90 dip on larger ones; utils._iif returns the
 * chosen number as text, which is parsed back. Example at scale 2 on a 5-inch phone: the margin is
 * 100 px. The method also caches a LeadBolt ad for the Back key.
 */
public static String  _lg_setupads(Object _sender) throws Exception{
mostCurrent._adview1.Initialize(mostCurrent.activityBA,"ad","YOUR_ADMOB_UNIT_ID");
_margin = (int) (Double.parseDouble(mostCurrent._utils._iif(mostCurrent.activityBA,(boolean)(_devicesize()<=6),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (50))),BA.NumberToString(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (90))))));
mostCurrent._activity.AddView(mostCurrent._adview1.getObject(),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (70)),(int) (mostCurrent._activity.getHeight()-_margin),anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (320)),_margin);
anywheresoftware.b4a.keywords.Common.Log("adView1.loadad ");
mostCurrent._adview1.LoadAd();
mostCurrent._btplay.BringToFront();
mostCurrent._lbad.Initialize(mostCurrent.activityBA,"YOUR_LEADBOLT_SECTION_ID");
mostCurrent._lbad.loadAdToCache();
return "";
}
/**
 * One game step: reads the accelerometer into a direction, moves the droid, handles the tile under
 * it, checks ghost contact, then advances each ghost according to its mode.
 */
public static String  _lg_update() throws Exception{
float _ax = 0f;
float _ay = 0f;
int _x = 0;
int _y = 0;
StaticTiledMapTile _tile = null;
int _i = 0;
int _i2 = 0;
_ax = (float) (mostCurrent._lgdx.Input().getAccelerometerX());
_ay = (float) (mostCurrent._lgdx.Input().getAccelerometerY());
// The stronger tilt axis wins, and its value must pass 0.3 to change direction. Only one axis is
// updated per frame; the other keeps its last value. Example: ax = -1.2 and ay = 0.5 make X
// dominant, and -1.2 <= -0.3, so the droid turns right.
if (anywheresoftware.b4a.keywords.Common.Abs(_ax)>anywheresoftware.b4a.keywords.Common.Abs(_ay)) { 
if (_ax<=-_accel_threshold) { 
_pacdroid._directionx = _direction_right;
 }else if(_ax>=_accel_threshold) { 
_pacdroid._directionx = _direction_left;
 };
 }else {
if (_ay>=_accel_threshold) { 
_pacdroid._directiony = _direction_bottom;
 }else if(_ay<=-_accel_threshold) { 
_pacdroid._directiony = _direction_top;
 };
 };
_pacdroid._horizontalmove();
_pacdroid._verticalmove();
// The droid's pixel position is mapped back to its tile before that tile is tested.
_x = _maze._frompixeltotile_x((int)(_pacdroid._actor.getX()));
_y = _maze._frompixeltotile_y((int)(_pacdroid._actor.getY()));
_tile = _maze._gettile(_x,_y);
// A teleport tile moves the droid 26 tiles to the other side: from column 1 on the left half to
// column 27, or from 27 on the right half to 1.
if (_tile.equals(_maze._refteleporttile)) { 
if ((_x<_maze._mapwidth/(double)2)) { 
_pacdroid._actor.setX((float)(_maze._fromtiletopixel_x(_x+26)));
 }else {
_pacdroid._actor.setX((float)(_maze._fromtiletopixel_x(_x-26)));
 };
 }else if(_tile.equals(_maze._reffoodtile)) { 
// Food becomes an empty tile so it counts once. After a level change the frame ends at once, so
// collisions are not checked against the repositioned actors.
_maze._currentlayer.getCell(_x,_y).setTile(_maze._refemptytile);
_score_add((int) (5));
if (_islevelcompleted()) { 
_nextlevel();
return "";
 };
 }else if(_tile.equals(_maze._refenergizertile)) { 
// An energizer scores 50 and frightens each ghost that is not returning to the house.
_maze._currentlayer.getCell(_x,_y).setTile(_maze._refemptytile);
_score_add((int) (50));
if (_islevelcompleted()) { 
_nextlevel();
return "";
 };
{
final int step52 = 1;
final int limit52 = (int) (_ghosts.length-1);
_i = (int) (0) ;
for (;_i <= limit52 ;_i = _i + step52 ) {
if (_ghosts[_i]._mode!=_mode_return) { 
_ghosts[_i]._changemode(_mode_frightened);};
 }
};
 };
_i2 = 0;
_i2 = _collidewithghost();
// A frightened ghost gets eaten: it switches to return mode, scores 200 and shows a "200" label
// that rises 1.5 tiles over 1 s and then removes itself. Touching a returning ghost does nothing.
if (_i2>-1) { 
if (_ghosts[_i2]._mode==_mode_frightened) { 
_ghosts[_i2]._changemode(_mode_return);
_score_add((int) (200));
mostCurrent._sndeatghost.Play();
mostCurrent._lblextrapoints[_i2].setText("200");
mostCurrent._lblextrapoints[_i2].setX(_ghosts[_i2]._actor.getX());
mostCurrent._lblextrapoints[_i2].setY((float) (_ghosts[_i2]._actor.getY()+_maze._tilesize));
mostCurrent._lblextrapoints[_i2].addAction(Actions.Sequence2(Actions.MoveBy2(0.0F,(float) (_maze._tilesize*1.5),1.0F),Actions.removeActor()));
mostCurrent._grpmain.addActor(mostCurrent._lblextrapoints[_i2]);
 }else if(_ghosts[_i2]._mode!=_mode_return) { 
// Any other contact kills the droid. The game waits, the droid shrinks before Actors_Reset runs,
// the phone vibrates for 500 ms and a life is lost. Going from 0 lives to -1 ends the game.
_gamestate = _gamestate_waiting;
// shrink the droid, then put everyone back in place
_pacdroid._actor.addAction(Actions.Sequence2(Actions.ScaleTo2(0.0F,0.0F,1.0F),Actions.CallSub(processBA,"Actors_Reset",anywheresoftware.b4a.keywords.Common.Null)));
mostCurrent._snddeath.Play();
Phone.PhoneVibrate.Vibrate(processBA,500L);
_lives_decrease();
if (_lives<0) { 
_gameover();
return "";};
 };
 };
{
// Mode timers advance by the capped frame time. Chase switches to scatter after 20 s while scatter
// rounds remain, and scatter returns to chase after 7 s. Frightened reverts to the previous mode
// after _frightenedduration, and return mode ends on the house tile.
final int step96 = 1;
final int limit96 = (int) (_ghosts.length-1);
_i = (int) (0) ;
for (;_i <= limit96 ;_i = _i + step96 ) {
_ghosts[_i]._modetime = (float) (_ghosts[_i]._modetime+_deltatime);
switch (BA.switchObjectToInt(_ghosts[_i]._mode,_mode_chase,_mode_scatter,_mode_frightened,_mode_return)) {
case 0: {
// The frightened blink can leave the actor hidden, so chase, scatter and return make it visible
// again.
if (anywheresoftware.b4a.keywords.Common.Not(_ghosts[_i]._actor.getVisible())) { 
_ghosts[_i]._actor.setVisible(anywheresoftware.b4a.keywords.Common.True);};
_ghosts[_i]._moveinchasemode();
if (_ghosts[_i]._scattercount>0) { 
if (_ghosts[_i]._modetime>20) { 
_ghosts[_i]._scattercount = (byte) (_ghosts[_i]._scattercount-1);
_ghosts[_i]._changemode(_mode_scatter);
 };
 };
 break; }
case 1: {
if (anywheresoftware.b4a.keywords.Common.Not(_ghosts[_i]._actor.getVisible())) { 
_ghosts[_i]._actor.setVisible(anywheresoftware.b4a.keywords.Common.True);};
_ghosts[_i]._moveinscattermode();
if (_ghosts[_i]._modetime>7) { 
_ghosts[_i]._changemode(_mode_chase);
 };
 break; }
case 2: {
_ghosts[_i]._moveinfrightenedmode();
if (_ghosts[_i]._modetime>_frightenedduration) { 
_ghosts[_i]._changemode(_ghosts[_i]._previousmode);
 }else {
// blink during the last moments of the frightened mode
if ((_ghosts[_i]._modetime>_frightenedduration-1.5) && anywheresoftware.b4a.keywords.Common.Not(_ghosts[_i]._actor.getHasActions())) { 
// Adding the loop only while the actor has no actions keeps a single blink with a 0.08 s period.
// With 7 s of frightened time, the blinking starts after 5.5 s.
_ghosts[_i]._actor.addAction(Actions.Forever(Actions.Sequence4(Actions.Hide(),Actions.Delay(0.04F),Actions.Show(),Actions.Delay(0.04F))));
 };
 };
 break; }
case 3: {
if (anywheresoftware.b4a.keywords.Common.Not(_ghosts[_i]._actor.getVisible())) { 
_ghosts[_i]._actor.setVisible(anywheresoftware.b4a.keywords.Common.True);};
_ghosts[_i]._moveinreturnmode();
_x = _maze._frompixeltotile_x((int)(_ghosts[_i]._actor.getX()));
_y = _maze._frompixeltotile_y((int)(_ghosts[_i]._actor.getY()));
// Return mode ends once the ghost stands on the house tile, restoring the mode it had before.
if (_maze._gettile(_x,_y).equals(_maze._refhousetile)) { 
_ghosts[_i]._changemode(_ghosts[_i]._previousmode);};
 break; }
default: {
 break; }
}
;
 }
};
return "";
}
/**
 * Fills the high-score label with four lines: "1st" and the leader, the leader score, the nick and
 * the personal best. Scores are zero-padded to six digits, so 4250 shows as 004250. Errors are
 * logged and swallowed, leaving the old text in place.
 */
public static String  _lg_updhighscore() throws Exception{
String _text = "";
try { 
_text = "1st "+_leader+"\n"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_leaderscore,(int) (6),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False)+"\n";
_text = _text+_nick+"\n"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_myscore,(int) (6),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._lblhighscore.setAlignment(16,16);
mostCurrent._lblhighscore.setText(_text);
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA).getMessage());
 };
return "";
}
/**
 * Life changes go through Lives_UpdateTable so the icons match _lives.
 */
public static String  _lives_decrease() throws Exception{
_lives = (int) (_lives-1);
_lives_updatetable();
return "";
}
/**
 * The extra-life sound plays only after level 0, so the three lives given at game start are
 * silent.
 */
public static String  _lives_increase() throws Exception{
_lives = (int) (_lives+1);
_lives_updatetable();
if (_level>0) { 
mostCurrent._sndextralife.Play();};
return "";
}
/**
 * Rebuilds the lives row from scratch: a spacer cell as tall as the score text, then one icon per
 * life with 5 dip gaps. Zero or negative lives leave only the spacer.
 */
public static String  _lives_updatetable() throws Exception{
int _l = 0;
int _i = 0;
lgImage _li = null;
_l = _lives;
_i = 0;
mostCurrent._tbllives.clearChildren();
mostCurrent._tbllives.AddCell().setHeight((float) (mostCurrent._lblscore.getTextBounds().Height));
{
final int step649 = 1;
final int limit649 = _l;
_i = (int) (1) ;
for (;_i <= limit649 ;_i = _i + step649 ) {
_li = new lgImage();
_li.Initialize3(processBA,mostCurrent._liferegion,"");
mostCurrent._tbllives.AddActor(_li).setSpaceRight(anywheresoftware.b4a.keywords.Common.DipToCurrent((int) (5)));
 }
};
return "";
}
/**
 * Draw event of the main group. The maze is drawn with blending off and an untinted white colour,
 * then blending is turned back on so actors drawn afterwards keep their transparency.
 */
public static String  _main_draw(anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch _batch,float _parentalpha) throws Exception{
_batch.DisableBlending();
_batch.SetColorRGBA((float) (1),(float) (1),(float) (1),(float) (1));
_maze._draw(mostCurrent._stage.getCamera());
_batch.EnableBlending();
return "";
}
/**
 * These ad callbacks only log.
 */
public static String  _mwadi_adfailedtoload(String _errormessage) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("failed to load ad: "+_errormessage);
return "";
}
public static String  _mwadi_adloaded() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("ad loaded");
return "";
}
/**
 * The "Change name" menu item reopens the name dialog.
 */
public static String  _name_click() throws Exception{
mostCurrent._lgdx.CallSubUI(mostCurrent.activityBA,"LG_get",anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Moves to the next level. It pauses play in the waiting state, shows "LEVEL n", picks the next
 * maze layer and eat goal, awards a bonus, speeds the droid up, shortens frightened time and
 * repositions the actors. The shown number is _level + 2 taken before the increment, so finishing
 * level 0 shows "LEVEL 2".
 */
public static String  _nextlevel() throws Exception{
int _i = 0;
_gamestate = _gamestate_waiting;
mostCurrent._musnextlevel.Play();
// From level 3 on, the maze is reloaded before each new level.
if (_level>2) { 
_maze._reload();};
mostCurrent._lbltitle.setText("LEVEL "+BA.NumberToString((_level+2)));
mostCurrent._lbltitle.setX((float) ((mostCurrent._lgdx.Graphics().getWidth()-mostCurrent._lbltitle.getTextBounds().Width)/(double)2));
mostCurrent._stage.AddActor(mostCurrent._lbltitle);
_level = (int) (_level+1);
// Every third level grants a life and reloads the maze. Every sixth level uses layer 3, and the
// others use layer _level mod 3, giving the sequence 1→1, 2→2, 3→0, 4→1, 5→2, 6→3, 7→1.
if (_level%3==0) { 
_lives_increase();
_maze._reload();};
if (_level%6==0) { 
_maze._selectlayer((int) (3));}
else {
_maze._selectlayer(_level%3);};
_toeat = (int) (BA.ObjectToNumber(_maze._currentlayer.getProperties().Get((Object)("goal"))));
// The bonus grows with the level; for example, reaching level 3 adds 1500.
_score_add((int) (500*_level));
{
final int step49 = 1;
final int limit49 = (int) (_ghosts.length-1);
_i = (int) (0) ;
for (;_i <= limit49 ;_i = _i + step49 ) {
_ghosts[_i]._resetmode();
_ghosts[_i]._resettarget();
 }
};
// Droid speed grows by 10% while it is under 270, and ghost speed follows at two thirds. With
// truncation, 96 becomes 105 and then 115.
if (_pacdroid._speed<270) { 
_pacdroid._speed = (int) (_pacdroid._speed*1.1);
_ghostspeed = (int) (_pacdroid._speed/(double)1.5);
 };
anywheresoftware.b4a.keywords.Common.Log("pacdroid.Speed"+BA.NumberToString(_pacdroid._speed));
// Frightened time drops by 0.5 s per level: 7, then 6.5, then 6.
_frightenedduration = (float) (_frightenedduration-0.5);
_actors_reset(anywheresoftware.b4a.keywords.Common.Null);
return "";
}
/**
 * Sets the process-wide values: the game-state, direction and ghost-mode codes, the maze, the
 * droid and four ghosts, the score fields, the server address and the glyph set for the normal
 * font.
 */
public static String  _process_globals() throws Exception{
_deltatime = (float) (0);
// _quotes closes one SQL text literal, adds a comma and opens the next; SetHigh uses it to join
// the INSERT values.
_quotes = "','";
_gamestate = (byte) (0);
_gamestate_starting = (byte) (0);
_gamestate_running = (byte) (1);
_gamestate_waiting = (byte) (2);
_gamestate_gameover = (byte) (3);
_direction_none = (byte) (-1);
_direction_left = (byte) (0);
_direction_right = (byte) (1);
_direction_top = (byte) (2);
_direction_bottom = (byte) (3);
_mode_chase = (byte) (0);
_mode_scatter = (byte) (1);
_mode_frightened = (byte) (2);
_mode_return = (byte) (3);
_maze = new clsmaze();
_pacdroid = new clsdroid();
_ghosts = new clsghost[(int) (4)];
{
int d0 = _ghosts.length;
for (int i0 = 0;i0 < d0;i0++) {
_ghosts[i0] = new clsghost();
}
}
;
_scaredghost = new anywheresoftware.b4a.libgdx.scene2d.lgSpriteDrawable();
_ghostspeed = 0;
_t = new anywheresoftware.b4a.objects.Timer();
_t1 = 0L;
_level = 0;
_highscore = (int) (0);
_myscore = (int) (0);
_leaderscore = (int) (0);
_leader = "";
_serverurl = "http://scores.example/default1.aspx";
// The glyph set passed to the normal font in LG_Create; text drawn with that font must use
// characters from this list.
_ascii = "0123456789"+"abcdefghijklmnopqrstuvwxyz"+"ABCDEFGHIJKLMNOPQRSTUVWXYZ"+"!@#$%^&*()_+-=,./?<>[]\\{}|~`"+" ";
_back = anywheresoftware.b4a.keywords.Common.False;
return "";
}
public static String  _rate_click() throws Exception{
mostCurrent._utils._rate_click(mostCurrent.activityBA);
return "";
}
/**
 * Posts a query string as the request body to the server under the given job name, with this class
 * as the target for JobDone. It returns false when there is no connection. True means only that
 * the request was started; the reply arrives later.
 */
public static boolean  _remotedb(String _query,String _jobname) throws Exception{
anywheresoftware.b4a.samples.httputils2.httpjob _j = null;
if (anywheresoftware.b4a.keywords.Common.Not(mostCurrent._utils._conlan(mostCurrent.activityBA))) { 
return anywheresoftware.b4a.keywords.Common.False;};
anywheresoftware.b4a.keywords.Common.Log("Query:"+_query);
_j = new anywheresoftware.b4a.samples.httputils2.httpjob();
_j._initialize(processBA,_jobname,getObject());
_j._poststring(_serverurl,_query);
return anywheresoftware.b4a.keywords.Common.True;
}
/**
 * Writes the nick, the personal best and the cached leader into settings and saves them.
 */
public static String  _savesettings() throws Exception{
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"nick",_nick);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"myscore",BA.NumberToString(_myscore));
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"leader",_leader);
mostCurrent._statemanager._setsetting(mostCurrent.activityBA,"leaderscore",BA.NumberToString(_leaderscore));
mostCurrent._statemanager._savesettings(mostCurrent.activityBA);
return "";
}
public static String  _score_add(int _points) throws Exception{
_score_update((int) (_score+_points));
return "";
}
/**
 * Sets the round score, shows it zero-padded to six digits and plays the eat sound, including on
 * the reset to 0 at game start. When the score passes the personal best, the best follows it, and
 * if the best then beats the leader score, the player becomes the leader locally. The first time
 * this happens in an activity, the label turns green and the high-score sound plays. Example: with
 * a best of 1000 and a leader of 3000, reaching 1005 raises the best and 3005 makes the nick the
 * leader.
 */
public static String  _score_update(int _score1) throws Exception{
Color _color = null;
_score = _score1;
mostCurrent._lblscore.setText("Score\n"+anywheresoftware.b4a.keywords.Common.NumberFormat2(_score,(int) (6),(int) (0),(int) (0),anywheresoftware.b4a.keywords.Common.False));
mostCurrent._sndeatfruit.Play();
if (_score>_myscore) { 
_myscore = _score;
if (_myscore>_leaderscore) { 
_leaderscore = _myscore;
_leader = _nick;
 };
_lg_updhighscore();
if (anywheresoftware.b4a.keywords.Common.Not(_sndplayed)) { 
_color = new Color();
_color.set(Color.GREEN);
mostCurrent._lblhighscore.setColor(_color);
mostCurrent._sndhighscore.Play();
_sndplayed = anywheresoftware.b4a.keywords.Common.True;
 };
};
return "";
}
/**
 * Uploads the current leader name and score as one SQL batch keyed on this device's ID: an
 * existing row is updated with nick, score and date, and otherwise a new row is inserted.
 * Activity_Pause sets _leader and _leaderscore from the player just before calling. The values are
 * also saved to local settings.
 */
public static String  _sethigh() throws Exception{
String _query = "";
// the nick goes into an SQL string literal, so its quotes are doubled
String _safeleader = _leader.replace("'", "''");
_query = "IF EXISTS (Select * FROM "+_pacdroidtbl+" WHERE DeviceID='"+mostCurrent._utils._getdeviceid(mostCurrent.activityBA)+"')";
_query = _query+" UPDATE "+_pacdroidtbl+"  SET Nick='"+_safeleader+"',DeviceID='"+mostCurrent._utils._getdeviceid(mostCurrent.activityBA)+"',Score='"+BA.NumberToString(_leaderscore)+"',Updated='"+DateTime.Date(DateTime.getNow())+"' WHERE DeviceID='"+mostCurrent._utils._getdeviceid(mostCurrent.activityBA)+"'";
// With _quotes, the VALUES part reads like ('abc','device','5000','date').
_query = _query+" Else INSERT INTO "+_pacdroidtbl+" (Nick,DeviceID,Score,Updated)"+" VALUES ('"+_safeleader+_quotes+mostCurrent._utils._getdeviceid(mostCurrent.activityBA)+_quotes+BA.NumberToString(_leaderscore)+_quotes+DateTime.Date(DateTime.getNow())+"')";
anywheresoftware.b4a.keywords.Common.Log("setHigh : "+_leader+BA.NumberToString(_leaderscore));
_remotedb(_query,"setHigh");
_savesettings();
return "";
}
public static String  _share_click() throws Exception{
mostCurrent._utils._share_click(mostCurrent.activityBA);
return "";
}
/**
 * Stage touch-down events arrive here and are ignored.
 */
public static String  _st_touchdown(com.badlogic.gdx.scenes.scene2d.InputEvent _event,float _x,float _y,int _pointer) throws Exception{
return "";
}

/**
 * Polls until the root layout has a width, then pins its layout params to the measured size and
 * runs afterFirstLayout once. Polling stops if the activity paused in the meantime, because
 * mostCurrent is then null.
 */
private static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout || mostCurrent == null)
				return;
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Finishes creation for the current instance. It builds the instance's BA and wraps the
	 * activity, sets up process and activity globals in that order, and raises activity_create,
	 * then activity_resume. Globals must come before activity_create because create uses the views
	 * and objects made in _globals.
	 */
	private void afterFirstLayout() {
		if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "com.galriro.pacdroid", "com.galriro.pacdroid.main");
		processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "com.galriro.pacdroid.main", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
        isFirst = false;
		// If another instance became current during activity_create, this one stops before raising
		// resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // On API 11 and later, the menu is invalidated through reflection so items added during
        // activity_create appear.
        if (android.os.Build.VERSION.SDK_INT >= 11) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
/**
 * Collects menu items lazily; onCreateOptionsMenu turns them into Android menu entries.
 */
@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        // With no items, returning false keeps the options menu from showing.
        if (menuItems == null)
            return false;
        for (final B4AMenuItem bmi : menuItems) {
            MenuItem mi = menu.add(bmi.title);
            if (bmi.drawable != null)
                mi.setIcon(bmi.drawable);
            if (Build.VERSION.SDK_INT >= 11) {
				try {
                    if (bmi.addToBar) {
		                MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, 1);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
            }
            // Event names are lowercased with BA.cul, so the item registered as "Share" raises
            // share_click.
            mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
        }
		return true;
	}   
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Focus changes are forwarded only when an activity_windowfocuschanged sub exists.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Raises "<event>_click" with the item's title as the sender.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEvent(item.getTitle(), eventName + "_click");
			return true;
		}
	}
	/**
	 * Passed as the event target when _remotedb creates its http jobs.
	 */
	public static Class<?> getObject() {
		return main.class;
	}
    /**
     * These cache whether the key subs exist, so each lookup runs once per instance.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
    /**
     * On API 18 and later, Back is consumed at once and the sub runs from the handler queue;
     * HandleKeyDelayed finishes the activity if the sub returns false. Other keys go to the sub
     * synchronously, and a true or missing result consumes them.
     */
    @Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
	    if (onKeySubExist == null)
	    	onKeySubExist = processBA.subExists("activity_keypress");
	    if (onKeySubExist) {
            if (keyCode == KeyEvent.KEYCODE_BACK &&
                Build.VERSION.SDK_INT >= 18) {
                HandleKeyDelayed hke = new HandleKeyDelayed();
                hke.kc = keyCode;
                BA.handler.post(hke);
                return true;
            }
            else {
                if (new HandleKeyDelayed().runDirectly(keyCode))
                    return true;
            }
	    }
		return super.onKeyDown(keyCode, event);	
	}
    private class HandleKeyDelayed implements Runnable {
        int kc;
        public void run() {
            runDirectly(kc);
        }
        /**
         * A null or true result counts as handled. False on Back finishes the activity, and false
         * on any other key falls through to the default handling.
         */
        public boolean runDirectly(int keyCode) {
            Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
            if (res == null || res)
                return true;
            else if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return false;
        }
    }
    /**
     * Follows the same pattern as onKeyDown for activity_keyup, without the Back special case.
     */
    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (onKeyUpSubExist == null)
            onKeyUpSubExist = processBA.subExists("activity_keyup");
        if (onKeyUpSubExist) {
            Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
            if (res == null || res)
                return true;
        
        }
        return super.onKeyUp(keyCode, event);
    }
	/**
	 * Stores the newest intent so later getIntent calls return it.
	 */
	@Override
	public void onNewIntent(Intent intent) {
		this.setIntent(intent);
	}

	@Override 
	 public void onPause() {
		super.onPause();
        // Nothing is raised if activity_create never ran, because _activity is then still null.
        if (_activity == null)
            return;
		Msgbox.dismiss(true);
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // activity_pause receives isFinishing as its UserClosed flag and still sees mostCurrent,
        // which is cleared only afterwards.
        processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());	
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // A pause that is not finishing keeps a weak reference, so a new instance can finish this
        // one in onCreate.
        if (!activityBA.activity.isFinishing())
			previousOne = new java.lang.ref.WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
	}
	@Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume event is posted to the handler instead of raised directly, so it runs
        	// after onResume returns.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
            
        }
	}
	/**
	 * Raises activity_resume only if the instance that posted it is still current, so a resume
	 * queued before another pause is dropped.
	 */
	private static class ResumeMessage implements Runnable {
		private final WeakReference<Activity> activity;
        public ResumeMessage(Activity activity) {
			this.activity = new WeakReference<Activity>(activity);
		}
		public void run() {
            if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
	}
    @Override
	protected void onActivityResult(int requestCode, int resultCode,
	    Intent data) {
		processBA.onActivityResult(requestCode, resultCode, data);
	}
    /**
     * Raises the globals event, which runs _globals for this instance.
     */
    private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
    }
    /**
     * True between onCreate or onResume and the next onPause.
     */
    public static boolean isAnyActivityVisible() {
        return mostCurrent != null;
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.Timer _t = null;
public static float _deltatime = 0f;
public static String _quotes = "";
/**
 * Current game state, one of the _gamestate_* codes; LG_Render steps the game only in the running
 * state.
 */
public static byte _gamestate = (byte)0;
public static byte _gamestate_starting = (byte)0;
public static byte _gamestate_running = (byte)0;
public static byte _gamestate_waiting = (byte)0;
public static byte _gamestate_gameover = (byte)0;
public static byte _direction_none = (byte)0;
public static byte _direction_left = (byte)0;
public static byte _direction_right = (byte)0;
public static byte _direction_top = (byte)0;
public static byte _direction_bottom = (byte)0;
public static byte _mode_chase = (byte)0;
public static byte _mode_scatter = (byte)0;
public static byte _mode_frightened = (byte)0;
public static byte _mode_return = (byte)0;
/**
 * The maze, droid and ghosts are static, so they outlive a recreated activity; LG_Create
 * initialises them again on each GL surface creation.
 */
public static clsmaze _maze = null;
public static clsdroid _pacdroid = null;
public static clsghost[] _ghosts = null;
public static anywheresoftware.b4a.libgdx.scene2d.lgSpriteDrawable _scaredghost = null;
public static int _ghostspeed = 0;
public static long _t1 = 0L;
public static int _level = 0;
public static int _highscore = 0;
/**
 * Personal best, saved as the "myscore" setting.
 */
public static int _myscore = 0;
/**
 * Best score known for any player, taken from the server reply or cached settings, and raised
 * locally when the player beats it.
 */
public static int _leaderscore = 0;
public static String _leader = "";
public static String _serverurl = "";
public static String _ascii = "";
/**
 * Set by the first Back press; the next Back press exits the application.
 */
public static boolean _back = false;
public static float _accel_threshold = 0f;
/**
 * Score of the current round; LG_Play resets it to 0.
 */
public static int _score = 0;
public static int _lives = 0;
/**
 * Tiles still to eat on the current layer, counted down by IsLevelCompleted.
 */
public static int _toeat = 0;
/**
 * Seconds a ghost stays frightened: 7 at game start, minus 0.5 per level.
 */
public static float _frightenedduration = 0f;
public dateutils _dateutils = null;
/**
 * Fields without static belong to one activity instance and are recreated by _globals; the static
 * ones survive activity recreation.
 */
public LibGDX _lgdx = null;
public anywheresoftware.b4a.libgdx.graphics.lgGL _gl = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlas _atlas = null;
public anywheresoftware.b4a.libgdx.graphics.lgBitmapFont _normalfont = null;
public anywheresoftware.b4a.libgdx.graphics.lgBitmapFont _bigfont = null;
public Interpolation _interpolator = null;
public anywheresoftware.b4a.libgdx.graphics.lgTextureAtlasRegion _liferegion = null;
public static String _pacdroidtbl = "";
public static String _nick = "";
public anywheresoftware.b4a.libgdx.scene2d.lgStage _stage = null;
public anywheresoftware.b4a.libgdx.scene2d.lgTable _table = null;
public Actions _actions = null;
public anywheresoftware.b4a.libgdx.scene2d.lgLabel _lblscore = null;
public anywheresoftware.b4a.libgdx.scene2d.lgLabel _lblhighscore = null;
public Group _grpmain = null;
public anywheresoftware.b4a.libgdx.scene2d.lgTable _tbllives = null;
public anywheresoftware.b4a.libgdx.scene2d.lgLabel _lbltitle = null;
public anywheresoftware.b4a.libgdx.scene2d.lgLabel _lblsubtitle = null;
public anywheresoftware.b4a.libgdx.scene2d.lgLabel _lblstart = null;
public anywheresoftware.b4a.libgdx.scene2d.lgLabel[] _lblextrapoints = null;
public anywheresoftware.b4a.libgdx.audio.lgMusic _musintro = null;
public anywheresoftware.b4a.libgdx.audio.lgMusic _musnextlevel = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _snddeath = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _sndeatfruit = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _sndeatghost = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _sndextralife = null;
public anywheresoftware.b4a.libgdx.audio.lgSound _sndhighscore = null;
public static boolean _sndplayed = false;
public anywheresoftware.b4a.libgdx.scene2d.lgButton _btncheckbox = null;
public anywheresoftware.b4a.libgdx.scene2d.lgButton.lgButtonStyle _stylbutton = null;
public anywheresoftware.b4a.libgdx.scene2d.lgLabel.lgLabelStyle _styllabel = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btplay = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public com.leadbolt.b4a.LeadBoltB4A _lbad = null;
/**
 * Turns on the banner and the Back-key ad; _globals sets it to true.
 */
public static boolean _free = false;
public anywheresoftware.b4a.admobwrapper.AdViewWrapper _adview1 = null;
/**
 * Banner height in pixels, chosen in LG_SetupAds from the screen size.
 */
public static int _margin = 0;
public com.galriro.pacdroid.utils _utils = null;
public com.galriro.pacdroid.statemanager _statemanager = null;
}
