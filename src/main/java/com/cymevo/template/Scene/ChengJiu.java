/*
 * Shows a vertically scrollable achievement list. A tall options layer is positioned by the static
 * layer_optionsY, and a 480 by 800 background layer is added after it. A touch press records the
 * start Y; on release, a drag longer than 20 moves layer_optionsY, and upDate applies that value
 * to the options layer on the next update. Drag distance is only applied on release, never while
 * moving. init also registers a black-to-white colour action as the scene's show action.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.cymevo.template.Layer.chengJiu_bg;
import com.cymevo.template.Layer.chengJiu_options;

public class ChengJiu extends Scene {
	// =========================================================================
	// Fields
	// ===========================================================================
	static public float layer_optionsY;
	chengJiu_bg cj_bg;
	chengJiu_options cj_opt;
	ComboAction showAct;
	/**
	 * Drag tracking: firstY is set on press, endY on move and release, and moveLength = endY -
	 * firstY.
	 */
	float endY ;
	float firstY ;
	float moveLength ;

	/**
	 * Set to the most recently constructed ChengJiu.
	 */
	public static ChengJiu instance;
	// =========================================================================
	// construction
	// ===========================================================================
	public ChengJiu(String name) {
		super(name);
		instance =this;
		layer_optionsY =138;
		endY = 0;
		firstY = 0;
		moveLength =0;
		
	}

	// =========================================================================
	// some Life cycle methods
	// ===========================================================================

	// -------------------------------------------------------------------------
	// initialization
	// -------------------------------------------------------------------------
	public void init() {
		// Anchor (0.5, 0), so layer_optionsY places the layer's edge at anchor y 0, and 1586 is
		// the list's height.
		cj_opt = new chengJiu_options(240f, layer_optionsY, 480, 1586, 0.5f, 0);
		this.addChild(cj_opt);

		// Added after the options layer, so it is the later child of the scene.
		cj_bg = new chengJiu_bg(240, 400, 480, 800, 0.5f, 0.5f);
		this.addChild(cj_bg);

		// The action is given to set_show_action by its ID, so it stays tied to this scene through
		// that ID.
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xFF000000), new Colour(0xFFFFFFFF), 600, 0));
		this.set_show_action(showAct.getID());

	}

	// -------------------------------------------------------------------------
	// enter
	// -------------------------------------------------------------------------
	public void enter() {
		tt.codeOfScene = tp.CHENGJIU;

	}

	// -------------------------------------------------------------------------
	// exit
	// -------------------------------------------------------------------------
	public void exit() {
		tt.codeOfScene = 0 ;
	}

	// -------------------------------------------------------------------------
	// pause
	// -------------------------------------------------------------------------
	public void pause() {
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

	}

	// -------------------------------------------------------------------------
	// upDate
	// -------------------------------------------------------------------------
	public void upDate() {
		// The options layer is looked up by its handle and moved to (240, layer_optionsY) on every
		// update, which is how a release scroll becomes visible.
		this.getChild(cj_opt.getHandle()).setPosition(240, layer_optionsY);
		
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
		// Only the start point is stored; moving or releasing measures from it.
		firstY =y;
		return false;
	}

	public boolean OnTouchMoved(int pointerID, float x, float y) {
		endY =y;
		moveLength =endY-firstY;
		return false;
	}

	public boolean OnTouchReleased(int pointerID, float x, float y) {
		endY =y;
		moveLength =endY-firstY;
		// scroll the options layer by twice the drag distance, clamped to its range
		if (moveLength > 20) {
			// Worked example: press at 300 and release at 420 gives moveLength 120, so
			// layer_optionsY goes from 0 to 240 and is then held at 138. A drag of 20 or less
			// either way changes nothing.
			layer_optionsY +=moveLength*2;
			if (layer_optionsY >=138) {
				layer_optionsY =138;
			}
			// moveLength is cleared after a scroll, but firstY is kept until the next press.
			moveLength =0;
		}else if (moveLength <-20) {
			layer_optionsY +=moveLength*2;
			// Worked example: from 138, a drag of -600 gives 138 - 1200 = -1062, which is held at
			// -812.
			if (layer_optionsY <=-812) {
				layer_optionsY =-812;
			}
			moveLength =0;
		}
		return false;
	}

	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
