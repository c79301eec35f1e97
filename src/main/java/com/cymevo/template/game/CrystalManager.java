package com.cymevo.template.game;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * Pool of crystals (type 1, the prop_crystal frames) that fly to the player and vanish there.
 * The coins they are worth are counted where they are made.
 */
public class CrystalManager {
	/**
	 * Slot i stays null until create fills it. upDate empties it again when the crystal reaches
	 * the player.
	 */
	public crystal[] crystal;
	public int length;

	// prop_crystal frames cut in Main stage 9
	static Image[] frames;

	public CrystalManager(int n) {
		length = n;
		crystal = new crystal[n];
		// frames is static and reloaded by every new manager. crystal.paint reads it through this
		// class, so a manager has to be built before any crystal is drawn.
		frames = new Image[2];
		for (int i = 0; i < 2; i++)
			frames[i] = t3.imgMgr.getImageset("prop_crystal").getImage("" + i);
	}

	/**
	 * Nothing is made when all length slots are taken. type is kept but paint does not use it.
	 */
	public void create(int type, float x, float y) {
		for (int i = 0; i < length; i++) {
			if (crystal[i] == null) {
				crystal[i] = new crystal(type, x, y);
				return;
			}
		}
	}

	public void paint(Graphics g) {
		for (int i = 0; i < length; i++) {
			if (crystal[i] != null)
				crystal[i].paint(g);
		}
	}

	public void upDate() {
		for (int i = 0; i < length; i++) {
			if (crystal[i] != null && !crystal[i].upDate())
				crystal[i] = null;
		}
	}
}
