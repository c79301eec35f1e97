package com.cymevo.template.game;

import com.miterix.xingyu.tt;
import com.t3.t3opengl.MainGame;
import com.t3.t3window.Graphics;

/**
 * One crystal: flies to the player and vanishes on reaching it.
 */
public class crystal {
	public int type;
	public float x, y;
	int time;

	public crystal(int type, float x, float y) {
		this.type = type;
		this.x = x;
		this.y = y;
	}

	/**
	 * Moves one frame toward the player at 0.6 px per ms; false once there.
	 */
	public boolean upDate() {
		// time only drives the flicker: each of the two frames shows for 6 updates.
		time++;
		float dx = tt.playerX - x;
		float dy = tt.playerY - y;
		float d = (float) Math.sqrt(dx * dx + dy * dy);
		float step = 0.6f * MainGame.lastTime();
		// Finishing within one step means it never overshoots and swings back. It also never
		// divides by a distance of 0.
		if (d <= step)
			return false;
		x += dx / d * step;
		y += dy / d * step;
		return true;
	}

	public void paint(Graphics g) {
		g.drawImagef(CrystalManager.frames[(time / 6) % 2], x, y, 0.5f, 0.5f, 1, 1, 0, -1);
	}
}
