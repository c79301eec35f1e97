package com.cymevo.template.game.npcBullet;

import com.miterix.xingyu.HitObject;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * One enemy bullet flying straight on: type 1 the small shot (npcBt1), type 2 the big ball
 * (npcBt2). npcBulletManager moves it and tests it against the player.
 */
public class NpcBullet extends HitObject {
	int type;
	/**
	 * Set once by the constructor. Bullets never turn.
	 */
	float vx, vy;	// pixels per ms
	Image im;

	/**
	 * angle in degrees (0 right, 90 down), speed in pixels per ms.
	 */
	public NpcBullet(int type, float x, float y, float angle, float speed) {
		this.type = type;
		this.x = x;
		this.y = y;
		double r = Math.toRadians(angle);
		vx = (float) Math.cos(r) * speed;
		vy = (float) Math.sin(r) * speed;
		// Any type other than 2 gets the small shot.
		if (type == 2) {
			width = 16;
			height = 16;
			im = t3.image("npcBt2");
		} else {
			width = 10;
			height = 10;
			im = t3.image("npcBt1");
		}
	}

	public void paint(Graphics g) {
		g.drawImagef(im, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	/**
	 * Moves dt ms; false once off screen.
	 */
	public boolean upDate(float dt) {
		x += vx * dt;
		y += vy * dt;
		// A 30 px margin past 480x800 lets a bullet leave the screen fully before it is freed.
		return x > -30 && x < 510 && y > -30 && y < 830;
	}
}
