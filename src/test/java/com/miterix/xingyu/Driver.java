package com.miterix.xingyu;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.t3.t3opengl.t3;
import com.t3.t3window.Scene;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Stream;

/**
 * Runs Main under Robolectric as a player would: frames of 16 ms on the main looper, touches on the
 * game's view in 480x800 game space, the back key, dialogs, pause and restart on the same save.
 */
public class Driver {
	/** Static fields of the game's classes as a fresh process has them. */
	static final Map<Field, Object> FRESH = new HashMap<Field, Object>();

	ActivityController<Main> controller;
	public Main main;

	static {
		// Runs once per class loader. It finds the last class path entry holding Main.class, then
		// loads and initialises every class under it. FRESH then holds each settable static as its
		// initialiser left it. If no entry holds Main.class, classes stays null and loading fails
		// here.
		try {
			Path classes = null;
			for (String entry : System.getProperty("java.class.path").split(File.pathSeparator))
				if (Files.exists(Paths.get(entry, "com/miterix/xingyu/Main.class")))
					classes = Paths.get(entry);
			try (Stream<Path> files = Files.walk(classes)) {
				for (Path p : (Iterable<Path>) files::iterator) {
					String name = classes.relativize(p).toString();
					if (!name.endsWith(".class"))
						continue;
					Class<?> c = Class.forName(name.replace(".class", "").replace(File.separatorChar, '.'), true, Driver.class.getClassLoader());
					for (Field f : c.getDeclaredFields())
						if (Modifier.isStatic(f.getModifiers()) && !Modifier.isFinal(f.getModifiers())) {
							f.setAccessible(true);
							FRESH.put(f, f.get(null));
						}
				}
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	/** A value in the save store before the game reads it. */
	public void set(String key, String value) {
		SharedPreferences.Editor e = RuntimeEnvironment.getApplication().getSharedPreferences("xingkong", Context.MODE_PRIVATE).edit();
		// The type comes from the text: "true" or "false" is a boolean, a dot makes a float, and
		// anything else must parse as an int.
		if (value.equals("true") || value.equals("false"))
			e.putBoolean(key, Boolean.parseBoolean(value));
		else if (value.contains("."))
			e.putFloat(key, Float.parseFloat(value));
		else
			e.putInt(key, Integer.parseInt(value));
		// commit writes synchronously, so the value is in place when start reads the save.
		e.commit();
	}

	/** A new process: fresh statics, then Main's create and resume. */
	public void start() throws Exception {
		// Statics are reset first, so Main starts from initial values rather than those left by
		// the last run in this process.
		for (Map.Entry<Field, Object> e : FRESH.entrySet())
			e.getKey().set(null, e.getValue());
		// setup runs create, start and resume, and makes the activity visible.
		controller = Robolectric.buildActivity(Main.class).setup();
		main = controller.get();
	}

	public void restart() throws Exception {
		// The preferences survive, so the new start reads what the last run saved.
		controller.pause().stop().destroy();
		start();
	}

	public void frames(int n) {
		// Each frame advances the main looper's clock by 16 ms and runs whatever became due.
		for (int i = 0; i < n; i++)
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
	}

	/** Past the intro by its skip button, on to the title. */
	public boolean toTitle() {
		until("introduce", 100);
		tap(400, 750);
		return until("title", 100);
	}

	/** Frames until the named scene is on top, at most max. */
	public boolean until(String scene, int max) {
		// Checks before each frame, so a scene already on top costs no frame; the final check
		// covers the last frame run.
		for (int i = 0; i < max; i++) {
			if (top().equals(scene))
				return true;
			frames(1);
		}
		return top().equals(scene);
	}

	View view() {
		return main.findViewById(android.R.id.content);
	}

	void touch(int action, float x, float y) {
		View v = view();
		long now = SystemClock.uptimeMillis();
		// Scales game space (480x800) to the view's pixel size.
		MotionEvent e = MotionEvent.obtain(now, now, action, x * v.getWidth() / 480f, y * v.getHeight() / 800f, 0);
		v.dispatchTouchEvent(e);
		e.recycle();
	}

	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frames(1);
		touch(MotionEvent.ACTION_UP, x, y);
		frames(1);
	}

	public void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		frames(1);
		for (int i = 1; i <= 10; i++) {
			// Moves in ten even steps, each followed by a frame, so the game sees the motion and
			// not just the end point.
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
			frames(1);
		}
		touch(MotionEvent.ACTION_UP, x2, y2);
		frames(1);
	}

	public void back() {
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		frames(1);
	}

	/** Presses "positive", "negative" or "neutral" on the shown dialog. */
	public void dialog(String which) {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// Any other text presses neutral.
		int button = which.equals("positive") ? AlertDialog.BUTTON_POSITIVE
				: which.equals("negative") ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
		d.getButton(button).performClick();
		frames(1);
	}

	public void pause() {
		controller.pause();
	}

	public void resume() {
		controller.resume();
		frames(1);
	}

	/** Names of the shown scenes, bottom to top. */
	public ArrayList<String> shown() {
		ArrayList<String> names = new ArrayList<String>();
		for (Scene s : t3.sceneMgr.shown)
			names.add(s.name);
		return names;
	}

	public String top() {
		Scene s = t3.sceneMgr.top();
		// Empty when no scene is on top, as during the fade before the win screen.
		return s == null ? "" : s.name;
	}

	public String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	public String dialogText() {
		AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
		// null when no dialog was ever shown or the latest one has been closed.
		return d == null || !d.isShowing() ? null : String.valueOf(shadowOf(d).getMessage());
	}

	/** The screen as a PNG file. */
	public void shot(String file) throws Exception {
		View v = main.getWindow().getDecorView();
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
		v.draw(new Canvas(b));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		b.compress(Bitmap.CompressFormat.PNG, 100, out);
		Files.write(Paths.get(file), out.toByteArray());
	}

	/** A field of tt or tp by name. */
	public static Object field(String name) throws Exception {
		try {
			// tt is searched first, so a name present in both classes resolves to tt.
			return tt.class.getField(name).get(null);
		} catch (NoSuchFieldException e) {
			return tp.class.getField(name).get(null);
		}
	}
}
