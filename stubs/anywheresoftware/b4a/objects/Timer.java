// Stand-in for B4A's runtime: a timer; the app only declares one.
package anywheresoftware.b4a.objects;

public class Timer {
}
