package com.cymevo.template.game.prop;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * Pool of props (prop[], length slots): the prop_fire drop, the level-up sign and the wingmen.
 * create fills the first free slot (nothing when full); upDate frees the slots of finished ones.
 */
public class propManager {
	public prop[] prop;
	public int length;

	// prop_fire frames cut in Main stage 9
	static Image[] fire;

	public propManager(int n) {
		length = n;
		prop = new prop[n];
		// This is static and replaced by every manager built. Type 1 props draw from it, so a
		// manager must exist before they paint.
		fire = new Image[2];
		for (int i = 0; i < 2; i++)
			fire[i] = t3.imgMgr.getImageset("prop_fire").getImage("" + i);
	}

	public void create(int type, float x, float y) {
		for (int i = 0; i < length; i++) {
			if (prop[i] == null) {
				prop[i] = new prop(type, x, y);
				return;
			}
		}
	}

	public void paint(Graphics g) {
		for (int i = 0; i < length; i++) {
			if (prop[i] != null)
				prop[i].paint(g);
		}
	}

	public void upDate() {
		for (int i = 0; i < length; i++) {
			// A prop whose upDate returns false frees its slot in this same pass.
			if (prop[i] != null && !prop[i].upDate())
				prop[i] = null;
		}
	}
}
