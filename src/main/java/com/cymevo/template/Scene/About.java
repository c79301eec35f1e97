/*
 * Shows a static about screen: one centred image and a single button that returns to the "title"
 * scene. enter records tp.ABOUT in tt.codeOfScene and exit clears it back to 0, so that code is
 * set only while this scene is current. pause and resume pause and replay the menu music. Every
 * touch and key handler does nothing and returns false, so the button is the only way to leave.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class About extends Scene {

	// =========================================================================
	// Fields
	// ===========================================================================
	float rotate = 0.0f;

	// =========================================================================
	// construction
	// ===========================================================================
	public About(String name) {
		super(name);
	}

	// =========================================================================
	// some Life cycle methods
	// ===========================================================================

	// -------------------------------------------------------------------------
	// initialization
	// -------------------------------------------------------------------------
	public void init() {
		// The button is added in init, so it exists once per scene instance and not once per
		// visit.
		Button returnToMenuBt = new Button(340, 760, t3.image("returnToMenuBt")) {
			public void down(int handle) {
				// gotoScene is called on the outer scene through About.this, because a bare call
				// here would resolve against the anonymous Button.
				About.this.gotoScene("title", true);
			}
		};
		this.addChild(returnToMenuBt);
	}

	// -------------------------------------------------------------------------
	// enter
	// -------------------------------------------------------------------------
	public void enter() {
		tt.codeOfScene = tp.ABOUT;
	}

	// -------------------------------------------------------------------------
	// exit
	// -------------------------------------------------------------------------
	public void exit() {
		tt.codeOfScene= 0;
	}

	// -------------------------------------------------------------------------
	// pause
	// -------------------------------------------------------------------------
	public void pause() {
		// The music is paused rather than stopped, and resume calls playSound on the same name.
		t3.gameAudio.pauseSound("menuMusic");
	}

	// -------------------------------------------------------------------------
	// resume
	// -------------------------------------------------------------------------
	public void resume() {
		t3.gameAudio.playSound("menuMusic");

	}

	// -------------------------------------------------------------------------
	// paint
	// -------------------------------------------------------------------------
	public void paint(Graphics g) {
		// Centred on (240,400) with anchor (0.5,0.5), the same centre point that ChengJiu uses for
		// its 480 by 800 background layer.
		g.drawImagef(t3.image("about"), 240, 400, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
	}

	// -------------------------------------------------------------------------
	// upDate
	// -------------------------------------------------------------------------
	public void upDate() {

	}

	// -------------------------------------------------------------------------
	// action_end
	// -------------------------------------------------------------------------
	public void action_end(int pEventCode) {
	}

	// -------------------------------------------------------------------------
	// OnTouchEvent
	// -------------------------------------------------------------------------
	public boolean OnTouchPressed(int pointerID, float x, float y) {
		return false;
	}

	public boolean OnTouchMoved(int pointerID, float x, float y) {
		return false;
	}

	public boolean OnTouchReleased(int pointerID, float x, float y) {
		return false;
	}

	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
