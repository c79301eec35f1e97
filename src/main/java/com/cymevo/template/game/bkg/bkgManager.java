package com.cymevo.template.game.bkg;

import com.t3.t3opengl.Image;
import com.t3.t3window.Graphics;

/**
 * The game's background layers (bkg[], length slots), drawn in the order made: the planet's
 * slow far layer (bgN_di) first, its fast near layer (bgN_ding) over it.
 */
public class bkgManager {
	public bkg[] bkg;
	public int length;

	public bkgManager() {
		// Fixed at 10. create drops a layer when all slots are taken.
		length = 10;
		bkg = new bkg[length];
	}

	public void create(float x, float y, float speed, Image img) {
		for (int i = 0; i < length; i++) {
			if (bkg[i] == null) {
				bkg[i] = new bkg(x, y, speed, img);
				return;
			}
		}
	}

	/**
	 * Slot order is draw order, so a layer made earlier lies under one made later.
	 */
	public void paint(Graphics g) {
		for (int i = 0; i < length; i++) {
			if (bkg[i] != null)
				bkg[i].paint(g);
		}
	}

	public void upDate() {
		for (int i = 0; i < length; i++) {
			if (bkg[i] != null)
				bkg[i].upDate();
		}
	}
}
