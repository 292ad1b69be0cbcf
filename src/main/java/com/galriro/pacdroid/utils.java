/*
 * Helpers the activity calls: menu actions that hand a store or share Intent to Android, a network
 * check, the device's secure id and a two-way string choice. _process_globals must run first,
 * because until then the store link is empty and both _rate_click and the shared text would carry
 * no link.
 */
package com.galriro.pacdroid;

import anywheresoftware.b4a.BA;

public class utils {
private static utils mostCurrent = new utils();
public anywheresoftware.b4a.keywords.Common __c = null;
public static String _storelink = "";
public static String  _buy_click(anywheresoftware.b4a.BA _ba) throws Exception{
_startview(_ba,"market://search?q=PacDroid");
return "";
}
public static boolean  _conlan(anywheresoftware.b4a.BA _ba) throws Exception{
android.net.NetworkInfo _info = null;
// getActiveNetworkInfo gives null when no network is active, and the null check turns that case
// into not connected instead of an exception.
_info = ((android.net.ConnectivityManager)(_ba.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE))).getActiveNetworkInfo();
return _info!=null && _info.isConnected();
}
public static String  _eaglebird_click(anywheresoftware.b4a.BA _ba) throws Exception{
// Uri.encode turns the space into %20, so Uri.parse in _startview keeps the whole search term in
// the query.
_startview(_ba,"market://search?q="+android.net.Uri.encode("Eagle Bird"));
return "";
}
public static String  _getdeviceid(anywheresoftware.b4a.BA _ba) throws Exception{
return android.provider.Settings.Secure.getString(_ba.context.getContentResolver(),android.provider.Settings.Secure.ANDROID_ID);
}
public static String  _iif(anywheresoftware.b4a.BA _ba,boolean _condition,String _a,String _b) throws Exception{
if (_condition) { 
return _a;};
return _b;
}
public static String  _process_globals() throws Exception{
_storelink = "market://details?id=com.galriro.pacdroid";
return "";
}
public static String  _rate_click(anywheresoftware.b4a.BA _ba) throws Exception{
_startview(_ba,_storelink);
return "";
}
public static String  _share_click(anywheresoftware.b4a.BA _ba) throws Exception{
android.content.Intent _i = null;
_i = new android.content.Intent(android.content.Intent.ACTION_SEND);
_i.setType("text/plain");
_i.putExtra(android.content.Intent.EXTRA_SUBJECT,"PacDroid");
_i.putExtra(android.content.Intent.EXTRA_TEXT,"Play PacDroid, a maze game for Android: "+_storelink);
_ba.context.startActivity(_i);
return "";
}
public static String  _startview(anywheresoftware.b4a.BA _ba,String _uri) throws Exception{
_ba.context.startActivity(new android.content.Intent(android.content.Intent.ACTION_VIEW,android.net.Uri.parse(_uri)));
return "";
}
}
