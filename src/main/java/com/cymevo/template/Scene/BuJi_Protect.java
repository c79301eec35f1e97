/*
 * Shows the same confirm dialog as BuJi_Fire, but for the protection top-up: it shows the
 * tiShi_huDuBuJi image and sends SDK code 9. The purchase is attempted only when tt.hadBuyTongGuan
 * is true; otherwise the same fixed text goes through t3.message and the dialog stays open. Cancel
 * goes back to "game" with back2Scene. Unlike About and ChengJiu, pause and resume leave the audio
 * alone.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.DianXinSdk;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class BuJi_Protect extends Scene {

	// =========================================================================
	// construction
	// ===========================================================================
	public BuJi_Protect(String name) {
		super(name);
	}

	// =========================================================================
	// some Life cycle methods
	// ===========================================================================

	// -------------------------------------------------------------------------
	// initialization
	// -------------------------------------------------------------------------
	public void init() {
		// The buttons have the same positions as BuJi_Fire's, so the two dialogs line up.
		Button btSure = new Button(130, 487, t3.image("btSure")) {
			public void down(int x) {
				// Only the code passed here (9 rather than 8) and the prompt image tell this
				// dialog apart from BuJi_Fire.
				if(tt.hadBuyTongGuan){
					DianXinSdk.sendMessage(9);
				}else{
					t3.message("100861");
				}
			}
		};
		this.addChild(btSure);
		Button btCancel = new Button(350, 487, t3.image("btCancel")) {
			public void down(int handle) {
				// This is the only way out that the shown code gives; confirming does not leave
				// the dialog.
				BuJi_Protect.this.back2Scene("game");
			}
		};
		this.addChild(btCancel);

	}

	// -------------------------------------------------------------------------
	// enter
	// -------------------------------------------------------------------------
	public void enter() {
		// Sets this dialog's code, BUJI_PROTECT; exit resets it to 0.
		tt.codeOfScene = tp.BUJI_PROTECT;

	}

	// -------------------------------------------------------------------------
	// exit
	// -------------------------------------------------------------------------
	public void exit() {
		tt.codeOfScene = 0;
	}

	// -------------------------------------------------------------------------
	// pause
	// -------------------------------------------------------------------------
	public void pause() {

	}

	// -------------------------------------------------------------------------
	// resume
	// -------------------------------------------------------------------------
	public void resume() {

	}

	// -------------------------------------------------------------------------
	// paint
	// -------------------------------------------------------------------------
	public void paint(Graphics g) {
		// The prompt image is centred with anchor (0.5,0.5) on (240,400).
		g.drawImagef(t3.image("tiShi_huDuBuJi"), 240, 400, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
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

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
