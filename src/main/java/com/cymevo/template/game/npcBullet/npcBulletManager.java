package com.cymevo.template.game.npcBullet;

import com.miterix.xingyu.HitObject;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.MainGame;
import com.t3.t3window.Graphics;

/**
 * The pool of enemy bullets: the NPCs create them, each update moves them, drops those off screen
 * and takes hp off the player for each one that reaches the ship (none while the left special's
 * invincibility tt.timeOfWuDiForDZ1 lasts). num counts the live bullets after each update.
 */
public class npcBulletManager {
	public NpcBullet[] npcbt;
	public int length;
	public int num;
	// the player's ship as the bullets see it: the middle of the 80x80 image drawn from 0.2 of its height
	HitObject playerBox;

	public npcBulletManager(int n) {
		length = n;
		npcbt = new NpcBullet[n];
		playerBox = new HitObject();
		// The box is far smaller than the 80x80 image, so only the core of the ship is hit.
		playerBox.width = 20;
		playerBox.height = 24;
	}

	/**
	 * A bullet of type 1 or 2 in the first free slot, heading angle degrees at speed pixels per ms.
	 */
	public void create(int type, float x, float y, float angle, float speed) {
		for (int i = 0; i < length; i++) {
			if (npcbt[i] == null) {
				npcbt[i] = new NpcBullet(type, x, y, angle, speed);
				return;
			}
		}
	}

	public void paint(Graphics g) {
		for (int i = 0; i < length; i++) {
			if (npcbt[i] != null)
				npcbt[i].paint(g);
		}
	}

	public void upDate() {
		// the left special's invincibility (200 from gameUI) runs out here, one a frame
		if (tt.timeOfWuDiForDZ1 > 0)
			tt.timeOfWuDiForDZ1--;
		float dt = MainGame.lastTime();
		// Checked once per update. Out of play, bullets pass the ship without being spent.
		boolean inPlay = playerInPlay();
		playerBox.x = tt.playerX;
		playerBox.y = tt.playerY + 24;
		// 0.03 a bullet on the easy level, 0.05 on the "jue jing" one
		float damage = 0.02f + 0.01f * Math.max(1, Math.min(3, tt.guankaXiao));
		// Counts only bullets still flying after this frame. pass reads it for the right-special
		// guide.
		num = 0;
		for (int i = 0; i < length; i++) {
			NpcBullet b = npcbt[i];
			if (b == null)
				continue;
			// Moved and tested for leaving first, so a bullet that leaves the screen this frame
			// can no longer hit.
			if (!b.upDate(dt)) {
				npcbt[i] = null;
			} else if (inPlay && b.hit(playerBox)) {
				// spent on the ship; it only hurts without the invincibility
				npcbt[i] = null;
				if (tt.timeOfWuDiForDZ1 <= 0) {
					tt.playerHp -= damage;
					tt.effectmng.create(7, tt.playerX, tt.playerY);
				}
			} else {
				num++;
			}
		}
	}

	/**
	 * The ship is alive and has flown in: full size (player1 with its status 1, the others grow to it).
	 */
	boolean playerInPlay() {
		if (tt.playerHp <= 0)
			return false;
		// Any slot with size 1 or more counts.
		for (int i = 0; i < tt.playermng.length; i++) {
			if (tt.playermng.player[i] != null && tt.playermng.player[i].size >= 1)
				return true;
		}
		return false;
	}
}
