package com.cymevo.template.game.Npc;

import com.miterix.xingyu.HitObject;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * One enemy ship. type 1..5 runs from the small scout (npc1) to the big cruiser (npc5); a boss
 * (boss1..boss5, one per planet) has boss set. It follows one movement pattern (mode), fires npc
 * bullets on a frame timer and flashes when hit (beHitted). NpcManager moves, paints and removes
 * it and gives the rewards when its hp runs out.
 */
public class NpcPlane extends HitObject {

	// movement patterns
	public static final int LINE = 1;	// straight on at angle (0 right, 90 down), turning while on screen
	public static final int STOP = 2;	// down to targetY, hold for stay frames firing, then back up
	public static final int WAVE = 3;	// down at speed while x swings round baseX
	public static final int BOSS = 4;	// down to y 170, then sways left and right

	// per type 1..5: hit box, hp, frames between shots, XP, crystals (5 coins each)
	static final float[] W = {0, 34, 36, 54, 72, 104};
	static final float[] H = {0, 30, 34, 44, 56, 80};
	static final float[] HP = {0, 3, 5, 14, 26, 60};
	static final int[] GAP = {0, 110, 100, 75, 95, 65};
	static final float[] XP = {0, 0.012f, 0.015f, 0.025f, 0.035f, 0.06f};
	static final int[] CRYSTAL = {0, 1, 1, 2, 2, 3};
	// per difficulty tt.guankaXiao 1..3: hp and fire gap factors
	static final float[] HP_MUL = {0, 1f, 1.6f, 2.4f};
	static final float[] GAP_MUL = {0, 1f, 0.8f, 0.6f};
	// per planet tt.guankaDa 1..5: tint of the small ships
	static final int[] TINT = {-1, -1, 0xffffd0a0, 0xffb0ffb0, 0xffb8c8ff, 0xffffb0ff};

	public int type;
	public boolean boss;
	public float hp, hpMax;
	float xp;
	int crystal;
	// set once it has been on screen: only then it is hit, fires and may leave
	public boolean entered;
	// a boss sets it when it reaches its place
	public boolean arrived;

	int mode;
	float angle, speed;			// LINE heading in degrees and speed in pixels per ms; WAVE speed down
	public float turn, turnTo;	// LINE: degrees per ms while on screen, until the heading is turnTo
	float targetY;				// STOP
	int stay;					// STOP: frames to hold
	float baseX, amp, phase;	// WAVE and BOSS sway

	int time;		// frames since it entered
	int fireGap, shots;
	int flash;		// frames left of the hit flash
	int xiao;		// difficulty 1..3
	Image im;
	int tint;

	public NpcPlane(int type, float x, float y, int mode, float a, float b) {
		this.type = type;
		this.x = x;
		this.y = y;
		this.mode = mode;
		// The level values are clamped here so that any tt value still indexes the per-level
		// tables.
		xiao = Math.max(1, Math.min(3, tt.guankaXiao));
		int da = Math.max(1, Math.min(5, tt.guankaDa));
		// pass makes bosses as type 10+planet, so boss1 is type 11.
		if (type > 10) {
			// boss of planet type-10
			boss = true;
			width = 150;
			height = 100;
			// Planet 3 on level 2: (320+120)*1.6 = 704 hp.
			hpMax = (320 + 60 * (da - 1)) * HP_MUL[xiao];
			xp = 0.2f;
			crystal = 10;
			im = t3.image("boss" + (type - 10));
			tint = -1;
		} else {
			width = W[type];
			height = H[type];
			// Type 3 on planet 5, level 3: 14*2.4*1.6 = 53.76 hp.
			hpMax = HP[type] * HP_MUL[xiao] * (1 + 0.15f * (da - 1));
			xp = XP[type];
			crystal = CRYSTAL[type];
			// Smallest gap is 65*0.6 = 39, so the modulo in Update never divides by zero. Bosses
			// keep fireGap 0 because they fire through bossFire.
			fireGap = (int) (GAP[type] * GAP_MUL[xiao]);
			im = t3.image("npc" + type);
			tint = TINT[da];
		}
		hp = hpMax;
		// BOSS mode takes nothing from a and b.
		if (mode == LINE) {
			angle = a;
			speed = b;
			turnTo = a;
		} else if (mode == STOP) {
			targetY = a;
			stay = (int) b;
		} else if (mode == WAVE) {
			baseX = x;
			amp = a;
			speed = b;
		}
	}

	/**
	 * A player bullet took damage off it; the flash shows for three frames.
	 */
	public void beHitted(float damage) {
		hp -= damage;
		flash = 3;
	}

	public void Paint(Graphics g) {
		int c = flash > 0 ? 0xffff6060 : tint;
		// line movers face where they fly (the images face down)
		float rot = mode == LINE ? angle - 90 : 0;
		g.drawImagef(im, x, y, 0.5f, 0.5f, 1, 1, rot, c);
	}

	/**
	 * Moves and fires one frame; false once it has left the screen.
	 */
	public boolean Update() {
		float dt = MainGame.lastTime();
		if (flash > 0)
			flash--;
		if (mode == LINE) {
			if (entered && turn != 0) {
				angle += turn * dt;
				// Snaps to turnTo so a long frame cannot overshoot the heading, then stops
				// turning.
				if ((turn > 0 && angle >= turnTo) || (turn < 0 && angle <= turnTo)) {
					angle = turnTo;
					turn = 0;
				}
			}
			double r = Math.toRadians(angle);
			x += Math.cos(r) * speed * dt;
			y += Math.sin(r) * speed * dt;
		} else if (mode == STOP) {
			// Falls at 0.1 px per ms to targetY, counts stay down in frames, then climbs at 0.08
			// px per ms until the top margin frees it.
			if (y < targetY && stay > 0)
				y += 0.1f * dt;
			else if (stay > 0)
				stay--;
			else
				y -= 0.08f * dt;
		} else if (mode == WAVE) {
			phase += 0.0025f * dt;
			x = baseX + amp * (float) Math.sin(phase);
			y += speed * dt;
		} else if (mode == BOSS) {
			if (!arrived) {
				y += 0.08f * dt;
				// Clamped at 170. The sway centres on the x the boss had on arrival.
				if (y >= 170) {
					y = 170;
					arrived = true;
					baseX = x;
				}
			} else {
				phase += 0.001f * dt;
				x = baseX + 110 * (float) Math.sin(phase);
			}
		}

		// The box must overlap the 480x800 screen. Until then, an off-screen ship is kept, so
		// spawns above the top are not freed.
		boolean onScreen = x > -width / 2 && x < 480 + width / 2 && y > -height / 2 && y < 800 + height / 2;
		if (!entered) {
			if (!onScreen)
				return true;
			entered = true;
		}
		// Freed only 40 px or more beyond the on-screen box, so a ship just leaving is not cut off
		// while still visible.
		if (x < -width - 40 || x > 520 + width || y < -height - 40 || y > 840 + height)
			return false;
		time++;
		if (hp > 0) {
			if (boss) {
				if (arrived)
					bossFire();
			} else if (time % fireGap == 40 % fireGap && y > 10 && y < tt.playerY - 150 && x > 0 && x < 480) {
				fire();
			}
		}
		return true;
	}

	// bullet speeds in pixels per ms, a little faster on harder levels
	float speed1() {
		// Level 3 gives 0.26 here and 0.21 in speed2.
		return 0.2f + 0.03f * (xiao - 1);
	}

	float speed2() {
		return 0.16f + 0.025f * (xiao - 1);
	}

	/**
	 * Heading in degrees from this ship to the middle of the player's ship.
	 */
	float aim() {
		// The +24 matches the centre of the player hit box in npcBulletManager.
		return (float) Math.toDegrees(Math.atan2(tt.playerY + 24 - y, tt.playerX - x));
	}

	/**
	 * n bullets step degrees apart round the heading a. An even n on the easy level passes either
	 * side of a player who keeps still.
	 */
	void fan(int bt, float a, int n, float step, float sp) {
		for (int i = 0; i < n; i++)
			tt.npcbtmng.create(bt, x, y, a + (i - (n - 1) / 2f) * step, sp);
	}

	void ring(int bt, int n, float offset, float sp) {
		for (int i = 0; i < n; i++)
			tt.npcbtmng.create(bt, x, y, offset + i * 360f / n, sp);
	}

	void fire() {
		shots++;
		if (type == 1) {
			tt.npcbtmng.create(1, x, y + height / 2, 90, speed1());
		} else if (type == 2) {
			if (xiao == 1)
				fan(1, aim(), 2, 16, speed1());
			else if (xiao == 2)
				fan(1, aim(), 1, 0, speed1());
			else
				fan(1, aim(), 3, 14, speed1());
		} else if (type == 3) {
			if (xiao == 1)
				fan(1, aim(), 2, 16, speed1());
			else if (xiao == 2)
				fan(1, aim(), 3, 14, speed1());
			else
				fan(1, aim(), 5, 12, speed1());
		} else if (type == 4) {
			// 8, 10 or 12 bullets by level, each ring turned 11 degrees further than the last.
			ring(2, 6 + 2 * xiao, shots * 11, speed2());
		} else if (type == 5) {
			// Odd shots fire a ring and even shots an aimed fan.
			if (shots % 2 == 1)
				ring(2, 8 + 4 * xiao, shots * 7, speed2());
			else if (xiao == 1)
				fan(1, aim(), 2, 16, speed1());
			else
				fan(1, aim(), 2 * xiao - 1, 12, speed1());
		}
	}

	/**
	 * The boss cycles four attacks of 240 frames each: aimed fan, ring, spiral, rain from its
	 * wings. Each planet's boss starts the cycle at a different attack.
	 */
	void bossFire() {
		// The cycle is 960 frames. type-11 shifts the start, so boss1 opens with the fan, boss2
		// with the ring, and so on.
		int part = (time / 240 + type - 11) % 4;
		int t = time % 240;
		float g = GAP_MUL[xiao];
		if (part == 0) {
			// Volleys every 45, 36 or 27 frames by level. The ring uses 60, 48 or 36 and the rain
			// 18, 14 or 10.
			if (t % (int) (45 * g) == 0) {
				if (xiao == 1)
					fan(1, aim(), 2, 16, speed1());
				else if (xiao == 2)
					fan(1, aim(), 4, 14, speed1());
				else
					fan(1, aim(), 5, 12, speed1());
			}
		} else if (part == 1) {
			if (t % (int) (60 * g) == 0)
				ring(2, 8 + 4 * xiao, time * 0.5f, speed2());
		} else if (part == 2) {
			if (t % (xiao == 1 ? 8 : 6) == 0) {
				int arms = xiao == 1 ? 2 : 3;
				// The angle moves 1.8 degrees per frame, which is 14.4 degrees between volleys
				// every 8 frames and 10.8 every 6.
				ring(1, arms, time * 1.8f, speed1());
			}
		} else {
			if (t % (int) (18 * g) == 0) {
				// The wings are 55 px either side. On level 3, the extra shots at 100 and 80
				// degrees splay outward.
				tt.npcbtmng.create(2, x - 55, y + 30, 90, speed2());
				tt.npcbtmng.create(2, x + 55, y + 30, 90, speed2());
				if (xiao == 3) {
					tt.npcbtmng.create(2, x - 55, y + 30, 100, speed2());
					tt.npcbtmng.create(2, x + 55, y + 30, 80, speed2());
				}
			}
		}
	}
}
