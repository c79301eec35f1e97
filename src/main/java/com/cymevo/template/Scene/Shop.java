/*
 * Defines a Scene subclass whose lifecycle, drawing, update and action callbacks are all empty and
 * whose touch and key handlers all return false.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class Shop extends Scene {

	/**
	 * Passes the name to the Scene constructor and stores nothing itself.
	 */
	public Shop(String name) {
		super(name);
	}

	@Override
	public void init() {

	}

	@Override
	public void enter() {

	}

	@Override
	public void exit() {

	}

	@Override
	public void pause() {

	}

	@Override
	public void resume() {

	}

	@Override
	public void paint(Graphics g) {

	}

	@Override
	public void upDate() {

	}

	@Override
	public void action_end(int id) {

	}

	/**
	 * Ignores the pointer id and coordinates and returns false.
	 */
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {

		return false;
	}

	@Override
	public boolean OnTouchMoved(int pointerId, float pointer_x, float pointer_y) {

		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {

		return false;
	}

	/**
	 * Ignores keyCode and event and returns false.
	 */
	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {

		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {

		return false;
	}

}
