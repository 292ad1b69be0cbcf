/*
 * Keeps the app's settings as string key and value pairs in a Properties object that is read
 * lazily from a file in the app's private files directory. Each getter and setter loads first. A
 * set changes only memory until _savesettings rewrites the whole file. _process_globals drops the
 * loaded copy and names the file, so the next access reads it again.
 */
package com.galriro.pacdroid;

import anywheresoftware.b4a.BA;

public class statemanager {
private static statemanager mostCurrent = new statemanager();
public anywheresoftware.b4a.keywords.Common __c = null;
public static java.util.Properties _settings = null;
public static String _settingsfile = "";
public static java.io.File  _file(anywheresoftware.b4a.BA _ba) throws Exception{
return new java.io.File(_ba.context.getFilesDir(),_settingsfile);
}
public static String  _getsetting2(anywheresoftware.b4a.BA _ba,String _key,String _defaultvalue) throws Exception{
_loadsettings(_ba);
return _settings.getProperty(_key,_defaultvalue);
}
public static String  _loadsettings(anywheresoftware.b4a.BA _ba) throws Exception{
 // loaded once, on first use
if (_settings!=null) { 
return "";};
_settings = new java.util.Properties();
// With no file yet, as on a first run, the settings start empty and every lookup falls back to its
// default.
if (_file(_ba).exists()) { 
java.io.FileInputStream _in = new java.io.FileInputStream(_file(_ba));
_settings.load(_in);
_in.close();
 };
return "";
}
public static String  _process_globals() throws Exception{
_settings = null;
_settingsfile = "settings.properties";
return "";
}
public static String  _savesettings(anywheresoftware.b4a.BA _ba) throws Exception{
_loadsettings(_ba);
java.io.FileOutputStream _out = new java.io.FileOutputStream(_file(_ba));
_settings.store(_out,"");
_out.close();
return "";
}
public static String  _setsetting(anywheresoftware.b4a.BA _ba,String _key,String _value) throws Exception{
_loadsettings(_ba);
_settings.setProperty(_key,_value);
return "";
}
}
