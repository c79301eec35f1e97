/*
 * Shows a confirm dialog for a fire top-up. The confirm button calls the SDK's sendMessage with
 * code 8 when tt.hadBuyTongGuan is true; otherwise it shows a fixed message through t3.message and
 * stays on this dialog. The cancel button returns to the "game" scene with back2Scene. enter and
 * exit set tt.codeOfScene to tp.BUJI_FIRE and back to 0.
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

public class BuJi_Fire extends Scene {

	// =========================================================================
	// construction
	// ===========================================================================
	public BuJi_Fire(String name) {
		super(name);
	}

	// =========================================================================
	// some Life cycle methods
	// ===========================================================================

	// -------------------------------------------------------------------------
	// initialization
	// -------------------------------------------------------------------------
	public void init() {
		// Confirm at x 130 and cancel at x 350 share y 487, so they sit side by side below the
		// prompt.
		Button btSure = new Button(130, 487, t3.image("btSure")) {
			public void down(int x) {
				// Neither branch changes scene, so after confirming, the dialog stays up until
				// cancel is pressed or other code moves on.
				if(tt.hadBuyTongGuan){
				DianXinSdk.sendMessage(8);
				}
				else{
					t3.message("100861");
				}
			}
		};
		this.addChild(btSure);
		Button btCancel = new Button(350, 487, t3.image("btCancel")) {
			public void down(int handle) {
				// Cancel uses back2Scene to return to "game", while About's button uses gotoScene.
				BuJi_Fire.this.back2Scene("game");
			}
		};
		this.addChild(btCancel);

	}

	// -------------------------------------------------------------------------
	// enter
	// -------------------------------------------------------------------------
	public void enter() {
		// This code stays in place only while the dialog is current; exit resets it to 0.
		tt.codeOfScene = tp.BUJI_FIRE;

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
		// The prompt image is centred on the same (240,400) point as the other full-screen images
		// in these scenes.
		g.drawImagef(t3.image("tiShi_FireBuJi"), 240, 400, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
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
