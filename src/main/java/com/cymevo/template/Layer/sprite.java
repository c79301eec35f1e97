/*
 * Creates five shared game managers with fixed capacities and stores them in tt fields, where
 * other layers and scenes reach them. paint draws four of them, and upDate advances all five while
 * tt.pause is even. Props are updated here but drawn by playerLayer.
 */
package com.cymevo.template.Layer;

import com.miterix.xingyu.tt;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.cymevo.template.game.prop.propManager;

public class sprite extends Layer {
	// =========================================================================
	// construction
	// ===========================================================================
	public sprite(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		// Building this layer replaces every manager, so anything held in the old ones is dropped.
		// The numbers are the capacities: 100 npcs, 3000 npc bullets, 2000 effects, 500 props and
		// 3000 player bullets.
		tt.npcmng = new NpcManager(100);
		tt.npcbtmng = new npcBulletManager(3000);
		tt.effectmng = new effectManager(2000);
		tt.propmng = new propManager(500);
		tt.playerbtmng = new playerBulletManager(3000);
	}

	// =========================================================================
	// paint
	// ===========================================================================
	public void paint(Graphics g) {
		// Call order sets the layering: npcs first, then player bullets, npc bullets, and effects
		// last, on top.
		tt.npcmng.Paint(g);
		tt.playerbtmng.paint(g);
		tt.npcbtmng.paint(g);
		tt.effectmng.paint(g);
	}

	// =========================================================================
	// upDate
	// ===========================================================================
	public void upDate() {
		// This uses the same parity test as playerLayer, so both layers freeze and resume together
		// when pause changes.
		if (tt.pause % 2 == 0) {
			tt.npcmng.Update();
			tt.npcbtmng.upDate();
			tt.effectmng.upDate();
			tt.propmng.upDate();
			tt.playerbtmng.upDate();
		}
	}
}
