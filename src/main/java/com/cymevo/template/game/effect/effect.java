package com.cymevo.template.game.effect;

import com.miterix.xingyu.tt;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * One effect: a frame animation that ends after its last frame (explosions, hit flashes), or
 * for types 5 and 6 a wing piece of the left special flying in to the player.
 */
public class effect {
	public int type;
	public float x, y;
	int time;
	Image[] frames;
	// updates each frame shows
	int frameTime;
	/**
	 * Only the death blast (type 3) changes the size.
	 */
	float size = 1;
	// wing piece image and x scale (-1 mirrors)
	Image im;
	float sx = 1;

	public effect(int type, float x, float y) {
		this.type = type;
		this.x = x;
		this.y = y;
		// An unknown type leaves both frames and im null: upDate ends it at once and paint draws
		// nothing.
		switch (type) {
		case 1:
			// Lifetimes are frames × frameTime: type 1 is 8×3 = 24 updates, 2 is 32, 3 is 64, 4 is
			// 10 and 7 is 24.
			frames = effectManager.bombSmall;
			frameTime = 3;
			break;
		case 2:
			frames = effectManager.bombBig;
			frameTime = 2;
			break;
		case 3:
			// the player's death blast: the big explosion, larger and slower
			frames = effectManager.bombBig;
			frameTime = 4;
			size = 2.5f;
			break;
		case 4:
			frames = effectManager.beHitted;
			frameTime = 2;
			break;
		case 5:
		case 6:
			// the fighter's own wing piece, the right one mirrored
			if (tt.playerType == 2)
				im = t3.image("DZ_FH_wing");
			else if (tt.playerType == 3)
				im = t3.image("DZ_LX_wing");
			else if (tt.playerType == 4)
				im = t3.image("DZ_MY_wing");
			else
				im = t3.image("DZ_CY_wing");
			if (type == 6)
				sx = -1;
			break;
		case 7:
			frames = effectManager.playerBeHit;
			frameTime = 2;
			break;
		}
	}

	/**
	 * Runs one frame; false once the effect has ended.
	 */
	public boolean upDate() {
		if (type == 5 || type == 6) {
			// fly to the player at 0.6 px per ms; arriving shows that side's wing on the fighter,
			// and with both sides there the special sets the wings ablaze
			float dx = tt.playerX - x;
			float dy = tt.playerY - y;
			float d = (float) Math.sqrt(dx * dx + dy * dy);
			float step = 0.6f * MainGame.lastTime();
			// Same one-step arrival as crystal, which also keeps d from being 0.
			if (d <= step) {
				if (type == 5)
					tt.daZhaoPeiJianXianShi = true;
				else
					tt.daZhaoPeiJianXianShiRight = true;
				if (tt.daZhaoPeiJianXianShi && tt.daZhaoPeiJianXianShiRight)
					tt.daZhaoPeiJianXianAblaze = true;
				return false;
			}
			x += dx / d * step;
			y += dy / d * step;
			return true;
		}
		// the player-hit flash stays on the fighter
		if (type == 7) {
			x = tt.playerX;
			y = tt.playerY;
		}
		time++;
		// time has already been raised, so time/frameTime in paint stays at most frames.length-1.
		return frames != null && time < frames.length * frameTime;
	}

	public void paint(Graphics g) {
		if (im != null)
			g.drawImagef(im, x, y, 0.5f, 0.5f, sx, 1, 0, -1);
		else if (frames != null)
			g.drawImagef(frames[time / frameTime], x, y, 0.5f, 0.5f, size, size, 0, -1);
	}
}
