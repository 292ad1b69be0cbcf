// Stand-in for the DateUtils library module: the period between two times, in whole days.
package b4a.example;

import anywheresoftware.b4a.BA;

public class dateutils {
	public static class _period {
		public int Days;
	}

	public static String _process_globals() throws Exception {
		return "";
	}

	public static _period _periodbetweenindays(BA ba, long start, long end) throws Exception {
		_period p = new _period();
		p.Days = (int) ((end - start) / 86400000L);
		return p;
	}
}
