/*
 * Creates the shared player manager, spawns the current player type in it, and on each update
 * advances it only while tt.pause is even. paint draws the player and then the props. The props
 * manager is created and updated by the sprite layer, so that layer must exist before this one
 * paints.
 */
package com.cymevo.template.Layer;

import com.miterix.xingyu.tt;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.game.player.playerManager;

public class playerLayer extends Layer {
	int alpha;
	// =========================================================================
	// construction
	// ===========================================================================
	public playerLayer(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		// This replaces any earlier manager, so building the layer again starts from a fresh
		// player. tt.playerType must already be set, because create reads it.
		tt.playermng=new playerManager(5);
		alpha=255;
		tt.playermng.create(tt.playerType);
	}

	// =========================================================================
	// paint
	// ===========================================================================
	public void paint(Graphics g) {

		tt.playermng.Paint(g);
		// Props are drawn here, over the player, although sprite owns their creation and updates.
		tt.propmng.paint(g);


	}

	// =========================================================================
	// upDate
	// ===========================================================================
	public void upDate() {
		// An even pause value means running; for example, 0 or 2 update the player and 1 freezes
		// it, while paint still draws it.
		if(tt.pause%2==0){
			tt.playermng.upDate();
		}
	}
}
