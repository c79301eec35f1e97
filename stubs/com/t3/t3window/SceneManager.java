package com.t3.t3window;

import com.t3.t3opengl.MainGame;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Stand-in for the T3 engine's scene manager: the scenes by name, and the shown ones from bottom to
 * top. Only the top scene (not one that is hiding) updates and takes input; all shown ones paint.
 */
public class SceneManager {
	final HashMap<String, Scene> scenes = new HashMap<String, Scene>();
	public final ArrayList<Scene> shown = new ArrayList<Scene>();

	/**
	 * Registers the scene by its name; with init, its init() runs now.
	 */
	public void addScene(Scene scene, boolean init) {
		scenes.put(scene.name, scene);
		if (init)
			scene.init();
	}

	public Scene getScene(String name) {
		return scenes.get(name);
	}

	public Scene top() {
		for (int i = shown.size() - 1; i >= 0; i--)
			if (!shown.get(i).hiding)
				return shown.get(i);
		return null;
	}

	public void update() {
		for (Scene scene : new ArrayList<Scene>(shown))
			scene.tick(MainGame.lastTime());
		Scene top = top();
		if (top != null)
			top.update();
	}

	public void paint(Graphics g) {
		for (Scene scene : new ArrayList<Scene>(shown))
			scene.draw(g);
	}

	/**
	 * A press (kind 0) goes to the top scene's children first (the first button that holds the
	 * point takes it), then to the scene, if the press left it on top; a move (1) or a release (2)
	 * to its children and the scene. Coordinates are the game's.
	 */
	public void touch(int kind, int id, float x, float y) {
		Scene top = top();
		if (top == null || id >= top.maxTouch)
			return;
		if (kind == 0) {
			top.press(id, x, y);
			if (top() == top)
				top.OnTouchPressed(id, x, y);
		} else {
			top.drag(kind, id, x, y);
			if (kind == 1)
				top.OnTouchMoved(id, x, y);
			else
				top.OnTouchReleased(id, x, y);
		}
	}

	public void pause() {
		for (Scene scene : new ArrayList<Scene>(shown))
			scene.pause();
	}

	public void resume() {
		for (Scene scene : new ArrayList<Scene>(shown))
			scene.resume();
	}
}
