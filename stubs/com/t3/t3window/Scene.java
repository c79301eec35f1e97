package com.t3.t3window;

import android.view.KeyEvent;

import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.t3;

/**
 * Stand-in for the T3 engine's scene: a 480x800 screen placed by its centre, shown and hidden by
 * the scene manager, with a tint that its show and hide actions change.
 */
public abstract class Scene extends Widget {
	public final String name;
	int showAction, hideAction, maxTouch = 1;
	Colour tint = new Colour(-1);
	ComboAction running;
	int step;
	long elapsed;
	boolean hiding, dropOnHide, dropped;

	public Scene(String name) {
		super(240, 400, 480, 800, 0.5f, 0.5f);
		this.name = name;
	}

	public abstract void init();

	public abstract void enter();

	public abstract void exit();

	public abstract void pause();

	public abstract void resume();

	public abstract void action_end(int id);

	public abstract boolean OnTouchPressed(int id, float x, float y);

	public abstract boolean OnTouchMoved(int id, float x, float y);

	public abstract boolean OnTouchReleased(int id, float x, float y);

	public abstract boolean KeyPressed(int keyCode, KeyEvent event);

	public abstract boolean KeyReleased(int keyCode, KeyEvent event);

	/**
	 * Puts this scene on top; with init, a scene whose children hide(true) dropped runs init()
	 * again. Then enter() and the show action.
	 */
	public void show(boolean init) {
		if (init && dropped) {
			dropped = false;
			init();
		}
		hiding = false;
		t3.sceneMgr.shown.remove(this);
		t3.sceneMgr.shown.add(this);
		tint = new Colour(-1);
		enter();
		run(showAction);
	}

	/**
	 * exit(); the scene leaves once its hide action, if any, has run; with dropChildren its
	 * children are dropped then. A hidden scene only drops its children.
	 */
	@Override
	public void hide(boolean dropChildren) {
		if (hiding)
			return;
		if (!t3.sceneMgr.shown.contains(this)) {
			if (dropChildren)
				drop();
			return;
		}
		exit();
		dropOnHide = dropChildren;
		if (t3.cactMgr.get(hideAction) != null) {
			hiding = true;
			run(hideAction);
		} else
			leave();
	}

	public void gotoScene(String name, boolean rebuild) {
		hide(false);
		t3.sceneMgr.getScene(name).show(rebuild);
	}

	public void showScene(String name, boolean rebuild) {
		t3.sceneMgr.getScene(name).show(rebuild);
	}

	/**
	 * This overlay hides and the named scene is on top again (shown, if it was not).
	 */
	public void back2Scene(String name) {
		hide(false);
		Scene back = t3.sceneMgr.getScene(name);
		if (back.hiding || !t3.sceneMgr.shown.remove(back))
			back.show(false);
		else
			t3.sceneMgr.shown.add(back);
	}

	public void set_show_action(int id) {
		showAction = id;
	}

	public void set_hide_action(int id) {
		hideAction = id;
	}

	public void setMaxTouchCount(int n) {
		maxTouch = n;
	}

	void leave() {
		hiding = false;
		t3.sceneMgr.shown.remove(this);
		if (dropOnHide)
			drop();
	}

	void drop() {
		for (Widget child : children)
			child.father = null;
		children.clear();
		dropped = true;
	}

	void run(int id) {
		running = t3.cactMgr.get(id);
		step = 0;
		elapsed = 0;
		if (running != null && !running.actions.isEmpty())
			tint = running.actions.get(0).from;
	}

	/**
	 * Moves the running action on by dt milliseconds; at its end, action_end(id).
	 */
	void tick(long dt) {
		if (running == null)
			return;
		elapsed += dt;
		while (running != null) {
			Color act = running.actions.get(step);
			if (elapsed < act.delay)
				return;
			float f = act.ms <= 0 ? 1 : Math.min(1f, (elapsed - act.delay) / (float) act.ms);
			tint = act.from.to(act.to, f);
			if (f < 1)
				return;
			elapsed -= act.delay + act.ms;
			if (++step == running.actions.size()) {
				int id = running.getID();
				running = null;
				if (hiding && id == hideAction)
					leave();
				action_end(id);
			}
		}
	}

	@Override
	void draw(Graphics g) {
		g.sceneTint = tint.argb();
		super.draw(g);
		g.sceneTint = -1;
	}
}
