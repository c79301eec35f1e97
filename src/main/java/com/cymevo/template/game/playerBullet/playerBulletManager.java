package com.cymevo.template.game.playerBullet;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * Pool of the player's bullets (playerbt[], length slots). create fills the first free slot
 * (nothing when full); upDate moves them and frees the slots of those off the screen.
 */
public class playerBulletManager {
	public playerBt[] playerbt;
	public int length;

	// frames cut in Main stage 9
	static Image[] daoDan;
	static Image[] jiGuang;

	public playerBulletManager(int n) {
		length = n;
		playerbt = new playerBt[n];
		// These are static and reset by every manager built. Bullet types 4 and 15 read them, so a
		// manager must exist before such bullets are made.
		daoDan = frames("playerBtDaoDan", 2);
		jiGuang = frames("DZ_FH_jiGuang", 3);
	}

	static Image[] frames(String name, int n) {
		Image[] im = new Image[n];
		for (int i = 0; i < n; i++)
			im[i] = t3.imgMgr.getImageset(name).getImage("" + i);
		return im;
	}

	/**
	 * A full pool drops the bullet without notice.
	 */
	public void create(int type, float x, float y, float arg) {
		for (int i = 0; i < length; i++) {
			if (playerbt[i] == null) {
				playerbt[i] = new playerBt(type, x, y, arg);
				return;
			}
		}
	}

	public void paint(Graphics g) {
		for (int i = 0; i < length; i++) {
			if (playerbt[i] != null)
				playerbt[i].paint(g);
		}
	}

	public void upDate() {
		for (int i = 0; i < length; i++) {
			// A bullet that has left the screen frees its slot in this same pass.
			if (playerbt[i] != null && !playerbt[i].upDate())
				playerbt[i] = null;
		}
	}
}
