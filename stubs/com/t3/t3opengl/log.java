package com.t3.t3opengl;

import android.util.Log;

/**
 * Stand-in for the T3 engine's log: android.util.Log under the tag "t3".
 */
public class log {
	public static void v(String text) {
		Log.v("t3", text);
	}

	public static void e(String text) {
		Log.e("t3", text);
	}
}
