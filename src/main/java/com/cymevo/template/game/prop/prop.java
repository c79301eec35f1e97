package com.cymevo.template.game.prop;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * One prop: 1 the prop_fire drop (picking it up starts the brief special), 2 the level-up sign,
 * 7 and 8 the left and right wingmen, which follow the player and fire.
 */
public class prop {
	public int type;
	public float x, y;
	// the point a wingman keeps beside when not in a game (the shop preview's turret)
	float baseX, baseY;
	int time;
	Image im;

	public prop(int type, float x, float y) {
		this.type = type;
		this.x = x;
		this.y = y;
		baseX = x;
		baseY = y;
		if (type == 2)
			im = t3.image("lvUp");
		else if (type == 7 || type == 8)
			im = t3.image("playerLJ");
	}

	/**
	 * Runs one frame; false once the prop is gone.
	 */
	public boolean upDate() {
		float t = MainGame.lastTime();
		time++;
		if (type == 1) {
			// falls slowly; touching the fighter starts the phoenix stream for the phoenix and
			// the star ring for the others
			y += 0.1f * t;
			// The pickup area is a 100x100 box around the fighter's centre, and a pickup ends the
			// prop at once.
			if (Math.abs(x - tt.playerX) < 50 && Math.abs(y - tt.playerY) < 50) {
				if (tt.playerType == 2)
					tt.daZhaoFH_brief = true;
				else
					tt.daZhaoStars = true;
				return false;
			}
			return y < 850;
		} else if (type == 2) {
			// rises and fades out over 60 frames
			y -= 0.05f * t;
			return time < 60;
		} else if (type == 7 || type == 8) {
			// in a game the wingmen keep beside the player, in the preview beside their turret
			if (tt.codeOfScene != tp.PLAYERYANSHI) {
				baseX = tt.playerX;
				baseY = tt.playerY;
			}
			float tx = baseX + (type == 7 ? -70 : 70);
			float ty = baseY + 40;
			// This eases toward the target: at 16 ms k is 0.128, so the prop covers 12.8% of the
			// gap. The cap of 1 stops overshoot once an update passes 125 ms.
			float k = Math.min(1, 0.008f * t);
			x += (tx - x) * k;
			y += (ty - y) * k;
			// Fires a basic shot 30 px above the wingman every 6th update.
			if (time % 6 == 0)
				tt.playerbtmng.create(2, x, y - 30, 0);
			return true;
		}
		// Any other type is freed on its first update.
		return false;
	}

	public void paint(Graphics g) {
		if (type == 1) {
			g.drawImagef(propManager.fire[(time / 8) % 2], x, y, 0.5f, 0.5f, 1, 1, 0, -1);
		} else if (type == 2) {
			// The ramp uses integer math: time 30 gives alpha 128. upDate ends the sign at 60,
			// before alpha reaches 0.
			int alpha = 255 - time * 255 / 60;
			g.drawImagef(im, x, y, 0.5f, 0.5f, 1, 1, 0, (alpha << 24) | 0xffffff);
		} else {
			g.drawImagef(im, x, y, 0.5f, 0.5f, 1, 1, 0, -1);
		}
	}
}
