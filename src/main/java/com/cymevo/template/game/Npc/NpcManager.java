package com.cymevo.template.game.Npc;

import com.miterix.xingyu.tt;
import com.t3.t3window.Graphics;

/**
 * The pool of enemy ships (NpcPlane): pass creates them, tt.playerBtHitted() hurts them, and each
 * update moves them, drops those that left the screen and turns those out of hp into an explosion,
 * crystals, coins, XP and now and then a fire prop. num counts the live ships.
 */
public class NpcManager {
	public NpcPlane[] npc;
	public int length;
	/**
	 * create adds one and Update takes one away for each freed slot, so num is the count of
	 * non-null slots.
	 */
	public int num;
	// kills this game: every 20th drops the fire prop
	int kills;

	public NpcManager(int n) {
		length = n;
		npc = new NpcPlane[n];
		num = 0;
		kills = 0;
	}

	/**
	 * Puts a ship in the first free slot; null when the pool is full. a and b as NpcPlane takes
	 * them for the mode: LINE angle, speed; STOP targetY, frames to stay; WAVE swing, speed.
	 */
	public NpcPlane create(int type, float x, float y, int mode, float a, float b) {
		for (int i = 0; i < length; i++) {
			if (npc[i] == null) {
				npc[i] = new NpcPlane(type, x, y, mode, a, b);
				num++;
				return npc[i];
			}
		}
		return null;
	}

	/**
	 * The right special: every ship on screen dies, a boss loses a fifth of its hp. The deaths are
	 * paid out in the next Update.
	 */
	public void killOnScreen() {
		for (int i = 0; i < length; i++) {
			NpcPlane p = npc[i];
			// Ships not yet on screen (entered false) are spared. Ships already at 0 hp are left
			// for Update to pay out.
			if (p != null && p.entered && p.hp > 0) {
				// A fifth of hpMax, so five uses bring down a boss that is at full hp.
				if (p.boss)
					p.beHitted(p.hpMax / 5);
				else
					p.beHitted(p.hp);
			}
		}
	}

	public void Paint(Graphics g) {
		for (int i = 0; i < length; i++) {
			if (npc[i] != null)
				npc[i].Paint(g);
		}
	}

	public void Update() {
		for (int i = 0; i < length; i++) {
			NpcPlane p = npc[i];
			if (p == null)
				continue;
			// This is tested before moving, so a ship killed this frame is paid and freed without
			// another step. A ship that only leaves the screen pays nothing.
			if (p.hp <= 0) {
				die(p);
				npc[i] = null;
				num--;
			} else if (!p.Update()) {
				npc[i] = null;
				num--;
			}
		}
	}

	/**
	 * Explosion and rewards of a ship shot down: each crystal is worth 5 coins.
	 */
	void die(NpcPlane p) {
		if (p.boss) {
			tt.effectmng.create(2, p.x, p.y);
			tt.effectmng.create(1, p.x - 50, p.y - 20);
			tt.effectmng.create(1, p.x + 50, p.y - 20);
			tt.effectmng.create(1, p.x, p.y + 40);
		} else if (p.type >= 4) {
			tt.effectmng.create(2, p.x, p.y);
		} else {
			tt.effectmng.create(1, p.x, p.y);
		}
		for (int c = 0; c < p.crystal; c++) {
			// Rows of five, 16 px apart. For c 0..4, x runs from x-32 to x+32. c 5 starts a second
			// row 16 px lower. A boss's 10 crystals make two rows and 50 coins.
			tt.crystalmng.create(1, p.x + (c % 5 - 2) * 16, p.y + (c / 5) * 16);
			tt.coinNum += 5;
		}
		tt.jingYan += p.xp;
		if (!p.boss) {
			tt.numOfKilledNpc++;
			// Only non-boss kills count, and only in this manager: the 20th, 40th and so on drop a
			// prop.
			kills++;
			if (kills % 20 == 0)
				tt.propmng.create(1, p.x, p.y);
		}
	}
}
