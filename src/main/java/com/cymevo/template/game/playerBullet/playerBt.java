package com.cymevo.template.game.playerBullet;

import com.miterix.xingyu.HitObject;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * One player bullet: a hit box (x, y centred, width, height) with the damage it does, moved by
 * its type. Speeds are in pixels per millisecond of MainGame.lastTime().
 */
public class playerBt extends HitObject {
	public int type;
	public int damage;
	float vx, vy;
	// draw angle in degrees, spin per ms, x scale (-1 mirrors)
	float angle, spin, sx = 1;
	int time;
	Image im;
	Image[] frames;
	int frameTime;

	public playerBt(int type, float x, float y, float arg) {
		this.type = type;
		this.x = x;
		this.y = y;
		switch (type) {
		case 4:
			// side missile: 1, 2 slant left (20 and 40 degrees), 3, 4 slant right
			float a = 20;
			if (arg == 2 || arg == 4)
				a = 40;
			if (arg <= 2)
				a = -a;
			angle = a;
			// Example: arg 3 gives a = 20, so vx = sin 20° × 0.7 ≈ 0.24 and vy ≈ -0.66 px/ms. The
			// speed stays 0.7 at either slant.
			vx = (float) Math.sin(Math.toRadians(a)) * 0.7f;
			vy = -(float) Math.cos(Math.toRadians(a)) * 0.7f;
			frames = playerBulletManager.daoDan;
			frameTime = 4;
			width = 16;
			height = 16;
			damage = 3;
			break;
		case 6:
		case 9:
			// sweep: a negative x starts off the left edge and crosses to the right, a positive
			// x starts that far off the right edge and crosses to the left, rising as it goes
			if (x < 0) {
				vx = 0.5f;
			} else {
				// An x of 0 counts as the right side and starts exactly at 480. A start more than
				// 150 px past the edge is gone on the first update.
				this.x = 480 + x;
				vx = -0.5f;
				sx = -1;
			}
			vy = -0.3f;
			im = t3.image(type == 6 ? "playerBt6" : "playerBt9");
			width = 100;
			height = 160;
			damage = 20;
			break;
		case 7:
			// light shot
			vy = -0.9f;
			im = t3.image("playerBt7");
			width = 20;
			height = 40;
			damage = 2;
			break;
		case 8:
			// star ring: 18 stars 20 degrees apart, each burst turned 10 degrees further
			double r = Math.toRadians(arg * 20 + tt.daZhaoStarsType * 10);
			vx = (float) Math.cos(r) * 0.5f;
			vy = (float) Math.sin(r) * 0.5f;
			spin = 0.5f;
			im = t3.image("playerBt8");
			width = 24;
			height = 24;
			damage = 2;
			break;
		case 11:
			// beam blades: 1 drifts left, 2 (mirrored) drifts right, both spinning upward
			if (arg == 2) {
				vx = 0.05f;
				sx = -1;
				spin = 0.6f;
			} else {
				vx = -0.05f;
				spin = -0.6f;
			}
			vy = -0.35f;
			im = t3.image("playerBt11");
			width = 80;
			height = 80;
			damage = 20;
			break;
		case 12:
			// special grenade
			vy = -0.6f;
			im = t3.image("playerBt12");
			width = 24;
			height = 24;
			damage = 5;
			break;
		case 13:
			// big special shot: x is its left edge, 100 wide
			this.x = x + 50;
			vy = -0.25f;
			im = t3.image("playerBt13");
			width = 100;
			height = 120;
			damage = 30;
			break;
		case 14:
			// special twin shot
			vy = -1.0f;
			im = t3.image("playerBt14");
			width = 14;
			height = 40;
			damage = 3;
			break;
		case 15:
			// phoenix stream
			vy = -0.9f;
			frames = playerBulletManager.jiGuang;
			frameTime = 3;
			width = 40;
			height = 60;
			damage = 3;
			break;
		case 17:
			// fan shot: arg is its heading in degrees, -90 straight up
			double f = Math.toRadians(arg);
			vx = (float) Math.cos(f) * 0.7f;
			vy = (float) Math.sin(f) * 0.7f;
			// Adding 90 turns the image to face the heading, so a heading of -90 draws unturned.
			angle = arg + 90;
			im = t3.image("playerBt17");
			width = 16;
			height = 16;
			damage = 2;
			break;
		default:
			// 2: the basic shot, straight up
			vy = -1.2f;
			im = t3.image("playerBt1");
			width = 8;
			height = 24;
			damage = 1;
			break;
		}
	}

	/**
	 * Moves one frame; false once the bullet has left the screen.
	 */
	public boolean upDate() {
		// Movement scales with elapsed ms, but time counts updates, so the frame animation follows
		// the update rate.
		float t = MainGame.lastTime();
		x += vx * t;
		y += vy * t;
		angle += spin * t;
		time++;
		// The screen is 480x800 with a 150 px margin all round, so large sprites leave fully
		// before their slot is freed.
		return x > -150 && x < 630 && y > -150 && y < 950;
	}

	public void paint(Graphics g) {
		Image img = im;
		// The frame changes every frameTime updates: daoDan's 2 frames at frameTime 4 alternate
		// every 4 updates.
		if (frames != null)
			img = frames[(time / frameTime) % frames.length];
		g.drawImagef(img, x, y, 0.5f, 0.5f, sx, 1, angle, -1);
	}
}
