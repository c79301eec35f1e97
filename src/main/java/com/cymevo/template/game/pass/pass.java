package com.cymevo.template.game.pass;

import com.miterix.xingyu.tt;
import com.t3.t3opengl.t3;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.Npc.NpcPlane;

/**
 * The level spawner: Game calls upDate every frame. On a frame timer (createTime) it sends the
 * planet's formations (tt.guankaDa 1..5) one by one (ZL), more and tougher ships on a harder
 * level (tt.guankaXiao 1..3); after the last one the planet's boss comes with the "boss" track.
 * When the boss is shot down it records the win (check) and hides the game scene, whose hide
 * action then shows "win". It also starts the first game's two special guides and passes the right
 * special (tt.npcDied) on to the ships.
 */
public class pass {
	// frames since the last formation (or since the boss fell)
	public static int createTime = 0;
	// formations sent: the boss comes at the planet's formation count, ZL one past it is the boss
	// fight and two past it the boss is down
	public static int ZL = 0;
	// the win is not yet reported
	public static boolean check = true;

	// each planet's formations in order (kinds 1..9, see formation)
	static final int[][] ORDER = {
		{1, 2, 4, 3, 2, 5, 1, 6, 7, 4, 3, 5, 8, 6},
		{2, 1, 3, 4, 6, 5, 7, 2, 8, 3, 6, 4, 5, 9},
		{4, 3, 6, 1, 5, 7, 8, 2, 6, 9, 3, 7, 5, 8},
		{3, 6, 7, 5, 4, 8, 1, 7, 9, 6, 5, 2, 8, 9},
		{6, 7, 5, 8, 3, 9, 4, 7, 5, 8, 6, 9, 7, 9}};
	// frames from a formation of each kind to the next: a planet's formations take about 55 s
	static final int[] WAIT = {0, 200, 200, 220, 220, 300, 240, 220, 320, 360};
	/**
	 * Indexed by planet, like ORDER rows; entry 0 is not used.
	 */
	static final String[] TRACK = {"", "gameMusic", "gameMusic2", "gameMusic3", "gameMusic4", "gameMusic5"};

	NpcPlane boss;
	boolean guideLeft, guideRight;

	public pass() {
		boss = null;
		guideLeft = false;
		guideRight = false;
	}

	public void upDate() {
		// The right special: Game.upDate turns the enemy bullets into crystals and clears
		// tt.npcDied after this call, before the sprite layer updates the ships, so the ships are
		// told here.
		if (tt.npcDied)
			tt.npcmng.killOnScreen();
		// Both guides set odd values (33, 55), so the spawner waits while a guide is open.
		if (tt.pause % 2 != 0)
			return;
		int da = Math.max(1, Math.min(5, tt.guankaDa));
		int[] order = ORDER[da - 1];
		createTime++;
		if (ZL < order.length) {
			// the first formation waits for the ship to fly in
			if (createTime >= (ZL == 0 ? 150 : WAIT[order[ZL - 1]])) {
				formation(order[ZL], ZL);
				ZL++;
				createTime = 0;
			}
		} else if (ZL == order.length) {
			if (createTime >= 300) {
				boss = tt.npcmng.create(10 + da, 240, -80, NpcPlane.BOSS, 0, 0);
				// When the pool is full, create gives null and the boss is tried again next frame,
				// since createTime stays at 300 or more.
				if (boss != null) {
					t3.gameAudio.stopSound(TRACK[da]);
					t3.gameAudio.playSound("boss");
					tt.bossSoundIsPlaying = true;
					ZL++;
					createTime = 0;
				}
			}
		} else if (ZL == order.length + 1) {
			// boss is kept by pass after NpcManager frees the slot, so its hp can still be read
			// here.
			if (boss == null) {
				// a new spawner in the middle of a boss fight: send the boss again
				ZL = order.length;
			} else if (boss.hp <= 0) {
				// its bullets go with it
				for (int i = 0; i < tt.npcbtmng.length; i++)
					tt.npcbtmng.npcbt[i] = null;
				ZL++;
				createTime = 0;
			} else if (boss.arrived && tt.firstTimeToUseDaZhaoLeft && !guideLeft) {
				// first game: gameUI shows the left special's guide
				guideLeft = true;
				// guideLeft holds it to once per pass.
				tt.pause = 33;
			}
		} else if (check && createTime >= 90 && tt.playerHp > 0) {
			// the explosion has played: the level is won
			win(da);
		}
		// first game, after the left guide: the right special's guide when the screen is full of
		// bullets
		if (tt.firstTimeToUseDaZhaoRight && !tt.firstTimeToUseDaZhaoLeft && !guideRight
				&& tt.npcbtmng.num >= 30) {
			guideRight = true;
			tt.pause = 55;
		}
	}

	/**
	 * Records the win: the boss count, the level's flag, the planet's flag when its "jue jing"
	 * level falls, the all-planets and all-levels flags, then hides the game scene.
	 */
	void win(int da) {
		check = false;
		tt.numOfKilledBoss++;
		tt.killBossFirst = true;
		// Not clamped here: a level outside 1..3 sets no level flag and no planet flag.
		int xiao = tt.guankaXiao;
		if (da == 1) {
			if (xiao == 1) tt.One_one = true;
			else if (xiao == 2) tt.One_two = true;
			else if (xiao == 3) tt.One_three = true;
		} else if (da == 2) {
			if (xiao == 1) tt.Two_one = true;
			else if (xiao == 2) tt.Two_two = true;
			else if (xiao == 3) tt.Two_three = true;
		} else if (da == 3) {
			if (xiao == 1) tt.Three_one = true;
			else if (xiao == 2) tt.Three_two = true;
			else if (xiao == 3) tt.Three_three = true;
		} else if (da == 4) {
			if (xiao == 1) tt.Four_one = true;
			else if (xiao == 2) tt.Four_two = true;
			else if (xiao == 3) tt.Four_three = true;
		} else if (da == 5) {
			if (xiao == 1) tt.Five_one = true;
			else if (xiao == 2) tt.Five_two = true;
			else if (xiao == 3) tt.Five_three = true;
		}
		if (xiao == 3) {
			tt.passJueJingFirst = true;
			if (da == 1) tt.oneGuan = true;
			else if (da == 2) tt.twoGuan = true;
			else if (da == 3) tt.threeGuan = true;
			else if (da == 4) tt.fourGuan = true;
			else if (da == 5) tt.fiveGuan = true;
		}
		// Needs all five planet flags, which only level 3 wins set.
		if (tt.oneGuan && tt.twoGuan && tt.threeGuan && tt.fourGuan && tt.fiveGuan)
			tt.passAllStar = true;
		if (tt.One_one && tt.One_two && tt.One_three && tt.Two_one && tt.Two_two && tt.Two_three
				&& tt.Three_one && tt.Three_two && tt.Three_three && tt.Four_one && tt.Four_two
				&& tt.Four_three && tt.Five_one && tt.Five_two && tt.Five_three)
			tt.gothroughAllStar = true;
		tt.winGame = true;
		// the hide action's end shows "win" (Game.action_end)
		t3.sceneMgr.getScene("game").hide(false);
	}

	/**
	 * Sends formation kind 1..9; zl (the formation's number) picks the side of the one-sided kinds.
	 */
	void formation(int kind, int zl) {
		NpcManager m = tt.npcmng;
		int xiao = Math.max(1, Math.min(3, tt.guankaXiao));
		// Even-numbered formations come from the left, so one-sided kinds alternate sides.
		boolean left = zl % 2 == 0;
		if (kind == 1) {
			// a row of scouts across the top
			int n = 4 + xiao;
			for (int i = 0; i < n; i++)
				m.create(1, 480f * (i + 1) / (n + 1), -40, NpcPlane.LINE, 90, 0.12f);
		} else if (kind == 2) {
			// a column of scouts down one side
			int n = 4 + xiao;
			for (int i = 0; i < n; i++)
				m.create(1, left ? 130 : 350, -40 - i * 70, NpcPlane.LINE, 90, 0.16f);
		} else if (kind == 3) {
			// a V of interceptors, the leader in the middle
			int n = xiao == 1 ? 5 : 7;
			for (int i = 0; i < n; i++) {
				// k is 0, 1, 1, 2, 2, 3, 3: the leader at (240, -40), then pairs at ±50 px and 50
				// px higher each step.
				int k = (i + 1) / 2;
				int side = i % 2 == 0 ? 1 : -1;
				m.create(2, 240 + side * k * 50, -40 - k * 50, NpcPlane.LINE, 90, 0.11f);
			}
		} else if (kind == 4) {
			// scouts sweeping across from one side
			int n = 5 + xiao;
			for (int i = 0; i < n; i++) {
				// 8 degrees is rightward and a little down. 172 mirrors it from the right.
				if (left)
					m.create(1, -30 - i * 60, 120, NpcPlane.LINE, 8, 0.16f);
				else
					m.create(1, 510 + i * 60, 120, NpcPlane.LINE, 172, 0.16f);
			}
		} else if (kind == 5) {
			// gunships that stop, shoot and go back up
			int n = 1 + xiao;
			for (int i = 0; i < n; i++)
				m.create(3, 480f * (i + 1) / (n + 1), -50 - i * 40, NpcPlane.STOP, 140 + (i % 2) * 60, 240);
		} else if (kind == 6) {
			// two columns of interceptors waving down
			int n = 2 + xiao;
			for (int i = 0; i < n; i++) {
				m.create(2, 150, -40 - i * 80, NpcPlane.WAVE, 60, 0.09f);
				// Starts 40 px higher than the left column, so the two are offset.
				m.create(2, 330, -80 - i * 80, NpcPlane.WAVE, 60, 0.09f);
			}
		} else if (kind == 7) {
			// interceptors swooping in from a top corner and curving down
			int n = 4 + xiao;
			for (int i = 0; i < n; i++) {
				NpcPlane p;
				if (left)
					p = m.create(2, -30 - i * 50, 80, NpcPlane.LINE, 10, 0.18f);
				else
					p = m.create(2, 510 + i * 50, 80, NpcPlane.LINE, 170, 0.18f);
				if (p != null) {
					// 0.06 degrees per ms turns 10 to 100 in 1500 ms on screen. The right side
					// mirrors this, from 170 to 80.
					p.turn = left ? 0.06f : -0.06f;
					p.turnTo = left ? 100 : 80;
				}
			}
		} else if (kind == 8) {
			// a heavy gunship with two scouts, a second heavy on the "jue jing" level
			float cx = left ? 170 : 310;
			m.create(4, cx, -60, NpcPlane.STOP, 160, 300);
			m.create(1, cx - 90, -40, NpcPlane.LINE, 90, 0.12f);
			m.create(1, cx + 90, -40, NpcPlane.LINE, 90, 0.12f);
			if (xiao == 3)
				m.create(4, 480 - cx, -160, NpcPlane.STOP, 230, 300);
		} else if (kind == 9) {
			// a cruiser, with two gunships on the harder levels
			m.create(5, 240, -70, NpcPlane.STOP, 150, 360);
			if (xiao >= 2) {
				m.create(3, 100, -50, NpcPlane.STOP, 240, 240);
				m.create(3, 380, -50, NpcPlane.STOP, 240, 240);
			}
		}
	}
}
