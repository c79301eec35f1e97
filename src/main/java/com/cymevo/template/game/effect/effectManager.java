package com.cymevo.template.game.effect;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * Pool of effects (effect[], length slots): 1 small explosion, 2 big explosion, 3 the player's
 * death blast, 4 hit flash, 5 and 6 the left special's wing pieces, 7 player hit. create fills
 * the first free slot (nothing when full); upDate frees the slots of ended effects.
 */
public class effectManager {
	public effect[] effect;
	public int length;

	// frames cut in Main stage 9
	static Image[] bombSmall, bombBig, beHitted, playerBeHit;

	public effectManager(int n) {
		length = n;
		effect = new effect[n];
		// These counts set each animation's length and must match the frames in the imagesets.
		bombSmall = frames("bombSmall", 8);
		bombBig = frames("bombBig", 16);
		beHitted = frames("beHitted", 5);
		playerBeHit = frames("playerBeHit", 12);
	}

	static Image[] frames(String name, int n) {
		Image[] im = new Image[n];
		for (int i = 0; i < n; i++)
			im[i] = t3.imgMgr.getImageset(name).getImage("" + i);
		return im;
	}

	/**
	 * When every slot is full, the effect is not made.
	 */
	public void create(int type, float x, float y) {
		for (int i = 0; i < length; i++) {
			if (effect[i] == null) {
				effect[i] = new effect(type, x, y);
				return;
			}
		}
	}

	public void paint(Graphics g) {
		for (int i = 0; i < length; i++) {
			if (effect[i] != null)
				effect[i].paint(g);
		}
	}

	public void upDate() {
		for (int i = 0; i < length; i++) {
			if (effect[i] != null && !effect[i].upDate())
				effect[i] = null;
		}
	}
}
