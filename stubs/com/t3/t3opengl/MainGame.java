package com.t3.t3opengl;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.t3.action.ActionManager;
import com.t3.t3window.Graphics;
import com.t3.t3window.Loading;
import com.t3.t3window.SceneManager;

/**
 * Stand-in for the T3 engine's activity (not the engine itself): it sets up the managers, runs
 * init() and main(), starts the carrier SDK, shows Loading, and runs a frame loop of about 16 ms on
 * the main looper in which the top scene updates; a plain View paints the shown scenes on an
 * android Canvas scaled from the game's logical size, and turns touches back into that size.
 */
public abstract class MainGame extends Activity {
	public static MainGame d_activity;
	static long last = 16, prev;
	float width = 480, height = 800;
	int background;
	boolean paused;
	Handler handler;
	View view;

	final Runnable frame = new Runnable() {
		public void run() {
			long now = SystemClock.uptimeMillis();
			last = now - prev;
			prev = now;
			t3.sceneMgr.update();
			view.invalidate();
			handler.postDelayed(this, 16);
		}
	};

	public abstract void init();

	public abstract void main();

	/**
	 * The game's own key handler, asked first on every key release.
	 */
	public boolean KeyUp(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		d_activity = this;
		t3.mainGame = this;
		t3.imgMgr = new ImageManager(getAssets());
		t3.sceneMgr = new SceneManager();
		t3.cactMgr = new ActionManager();
		t3.gameAudio = new GameAudio(getAssets());
		handler = new Handler(Looper.getMainLooper());
		init();
		main();
		DianXinSdk.init(this);
		view = new Screen(this);
		setContentView(view);
		Loading loading = new Loading();
		t3.sceneMgr.addScene(loading, true);
		loading.show(false);
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (paused) {
			paused = false;
			t3.sceneMgr.resume();
		}
		prev = SystemClock.uptimeMillis() - 16;
		handler.post(frame);
	}

	@Override
	protected void onPause() {
		super.onPause();
		handler.removeCallbacks(frame);
		paused = true;
		t3.sceneMgr.pause();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (t3.sceneMgr.top() != null)
			t3.sceneMgr.top().KeyPressed(keyCode, event);
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		boolean used = KeyUp(keyCode, event);
		if (t3.sceneMgr.top() != null)
			t3.sceneMgr.top().KeyReleased(keyCode, event);
		return used || super.onKeyUp(keyCode, event);
	}

	public void setSize(float w, float h) {
		width = w;
		height = h;
	}

	public void setBackgroundColour(int argb) {
		background = argb;
	}

	/**
	 * The stand-in draws no frame counter.
	 */
	public void isShowFps(boolean b) {
	}

	/**
	 * Length of the last frame in milliseconds.
	 */
	public static long lastTime() {
		return last;
	}

	class Screen extends View {
		Screen(Context context) {
			super(context);
		}

		@Override
		protected void onDraw(Canvas canvas) {
			canvas.drawColor(background);
			if (getWidth() > 0 && getHeight() > 0)
				canvas.scale(getWidth() / width, getHeight() / height);
			t3.sceneMgr.paint(new Graphics(canvas));
		}

		@Override
		public boolean onTouchEvent(MotionEvent e) {
			float sx = width / getWidth(), sy = height / getHeight();
			int action = e.getActionMasked();
			if (action == MotionEvent.ACTION_MOVE) {
				for (int i = 0; i < e.getPointerCount(); i++)
					t3.sceneMgr.touch(1, e.getPointerId(i), e.getX(i) * sx, e.getY(i) * sy);
				return true;
			}
			int i = e.getActionIndex();
			if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_POINTER_DOWN)
				t3.sceneMgr.touch(0, e.getPointerId(i), e.getX(i) * sx, e.getY(i) * sy);
			else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_POINTER_UP
					|| action == MotionEvent.ACTION_CANCEL)
				t3.sceneMgr.touch(2, e.getPointerId(i), e.getX(i) * sx, e.getY(i) * sy);
			return true;
		}
	}
}
