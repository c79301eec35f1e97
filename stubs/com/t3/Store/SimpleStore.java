package com.t3.Store;

import android.content.Context;
import android.content.SharedPreferences;

import com.t3.t3opengl.t3;

/**
 * Stand-in for the T3 engine's store: SharedPreferences of that name, each put written at once.
 */
public class SimpleStore {
	final SharedPreferences prefs;

	SimpleStore(SharedPreferences prefs) {
		this.prefs = prefs;
	}

	public static SimpleStore get(String name) {
		return new SimpleStore(t3.mainGame.getSharedPreferences(name, Context.MODE_PRIVATE));
	}

	public void fastPutInt(String key, int v) {
		prefs.edit().putInt(key, v).commit();
	}

	public void fastPutFloat(String key, float v) {
		prefs.edit().putFloat(key, v).commit();
	}

	public void fastPutBoolean(String key, boolean v) {
		prefs.edit().putBoolean(key, v).commit();
	}

	public int getInt(String key, int def) {
		return prefs.getInt(key, def);
	}

	public float getFloat(String key, float def) {
		return prefs.getFloat(key, def);
	}

	public boolean getBoolean(String key, boolean def) {
		return prefs.getBoolean(key, def);
	}
}
