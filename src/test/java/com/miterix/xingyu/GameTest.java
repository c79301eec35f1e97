package com.miterix.xingyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.cymevo.template.game.Npc.NpcPlane;
import com.cymevo.template.game.bkg.bkg;
import com.cymevo.template.game.npcBullet.NpcBullet;
import com.cymevo.template.game.pass.pass;
import com.t3.t3opengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Play in a level: from the fly-in to the win screen, the two specials, pause, death and
 * the win screen's ways on, through Main as a player reaches them.
 */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/** Past the intro and the title, the hub's sortie to the level map. */
	static void toMap(Driver d) {
		assertTrue(d.toTitle());
		d.tap(240, 695);
		assertTrue(d.until("ship", 100));
		d.tap(240, 360);
		assertTrue(d.until("guanka", 100));
		d.frames(2);
	}

	/** The level map of a full game with the map, game, win and specials guides done; save holds more key, value pairs. */
	static void fullGame(Driver d, String... save) throws Exception {
		// Turns the guides off so levels start without their tutorial pauses.
		for (String k : new String[] { "firstTimeToMap", "firstTimeToGame", "firstTimeToWin",
				"firstTimeToUseDaZhaoLeft", "firstTimeToUseDaZhaoRight" })
			d.set(k, "false");
		d.set("hadBuyTongGuan", "true");
		d.set("jieSuoNum", "5");
		d.set("guankaXiao1Num", "3");
		// Applied last, so pairs given here override the values above. An odd count fails on the
		// missing value.
		for (int i = 0; i < save.length; i += 2)
			d.set(save[i], save[i + 1]);
		d.start();
		toMap(d);
	}

	/** From the map: planet 1 at difficulty xiao, until the fighter has flown in. */
	static void level(Driver d, int xiao) {
		d.tap(60, 497);
		assertTrue(d.until("guankajieshao", 10));
		// Difficulty buttons are 140 apart: xiao 3 taps x 380.
		d.tap(100 + 140 * (xiao - 1), 580);
		// The level starts on this tap, with no frame in between.
		assertEquals("game", d.top());
		assertEquals(xiao, tt.guankaXiao);
		flyIn(d);
	}

	/** All four fighters grow to full size when they have flown in (only player1 keeps a status). */
	static void flyIn(Driver d) {
		// Waits up to 300 frames, watching only slot 0.
		for (int i = 0; i < 300 && tt.playermng.player[0].size < 1; i++)
			d.frames(1);
		assertTrue(tt.playermng.player[0].size >= 1);
	}

	/** The spawner skips to the boss, whose hp is then set low: the player's bullets kill it. */
	static void winByBoss(Driver d) {
		// Puts the spawner at the step that brings on the boss.
		pass.ZL = 14;
		pass.createTime = 300;
		for (int i = 0; i < 800 && !d.top().equals("win"); i++) {
			d.frames(1);
			// Only hp above 1 is lowered, so the killing hit must come from the player's bullets.
			for (NpcPlane n : tt.npcmng.npc)
				if (n != null && n.boss && n.hp > 1)
					n.hp = 1;
		}
		assertEquals("win", d.top());
	}

	/** The types in a pool of bullets, effects or props. */
	static Set<Integer> types(Object[] pool) throws Exception {
		Set<Integer> types = new HashSet<Integer>();
		// Every pooled class must have a public int field named type.
		for (Object o : pool)
			if (o != null)
				types.add(o.getClass().getField("type").getInt(o));
		return types;
	}

	static List<Object> live(Object[] pool) {
		List<Object> live = new ArrayList<Object>(Arrays.asList(pool));
		// Removes every null. The list is copied first because an Arrays.asList list cannot
		// shrink.
		live.removeAll(Arrays.asList((Object) null));
		return live;
	}

	static boolean playing(String clip) {
		return t3.gameAudio.get(clip).isPlaying();
	}

	/** The trial level 1-1 from the map's first-visit hand, played whole to the gift pack. */
	@Test
	public void trialLevelPlaysToTheWin() throws Exception {
		Driver d = new Driver();
		d.start();
		// On a fresh save, the map's first-visit hand goes straight into 1-1 without the
		// difficulty screen.
		toMap(d);
		d.tap(60, 497);
		assertEquals("game", d.top());
		assertEquals(0, tt.playermng.player[0].status);
		assertTrue(playing("gameMusic"));
		// The game guide sets pause to 1 within 100 frames, and the centre tap clears it.
		for (int i = 0; i < 100 && tt.pause != 1; i++)
			d.frames(1);
		assertEquals(1, tt.pause);
		d.tap(240, 400);
		assertEquals(0, tt.pause);
		d.drag(240, 700, 140, 640);
		// The drag ends at x 140, so the fighter must be under the finger within 1 px.
		assertEquals(140, tt.playerX, 1);
		boolean npcs = false, shots = false, hurt = false, crystals = false, levelUp = false, fan = false;
		boolean boss = false, left = false, right = false;
		Set<Integer> lv1Kinds = new HashSet<Integer>();
		int lv = tt.Lv;
		float hp = tt.playerHp;
		for (int i = 0; i < 5000 && !tt.winGame; i++) {
			d.frames(1);
			// Kinds are gathered only while Lv is 1, before any level-up.
			if (tt.Lv == 1)
				lv1Kinds.addAll(types(tt.playerbtmng.playerbt));
			npcs |= tt.npcmng.num > 0;
			shots |= tt.npcbtmng.num > 0;
			hurt |= tt.playerHp < hp;
			hp = tt.playerHp;
			crystals |= !live(tt.crystalmng.crystal).isEmpty();
			fan |= types(tt.playerbtmng.playerbt).contains(17);
			// Lv must rise by at most one per frame, or the checks below fail.
			if (tt.Lv > lv) {
				// more fire and hp, the colourful burst and the level-up sign
				lv++;
				assertEquals(lv, tt.Lv);
				assertEquals(lv, tt.firePowerLv);
				assertEquals(lv, tt.hpNumLv);
				assertTrue(tt.daZhaoColorful_brief && types(tt.propmng.prop).contains(2));
				levelUp = true;
			}
			if (!boss && pass.ZL == 15) {
				boss = true;
				assertTrue(playing("boss") && tt.bossSoundIsPlaying && !playing("gameMusic"));
			}
			// Pause values 33 and 55 are the two specials' guides. Each tap uses a charge, taking
			// it from 3 to 2.
			if (tt.pause == 33) {
				// the boss is there: the left special's guide
				assertTrue(boss);
				d.tap(45, 755);
				assertEquals(0, tt.pause);
				assertEquals(2, tt.numOfDaZhaoLeft);
				left = true;
			}
			if (tt.pause == 55) {
				// the screen full of bullets: the right special's guide
				assertTrue(left);
				d.tap(435, 755);
				assertEquals(0, tt.pause);
				assertEquals(2, tt.numOfDaZhaoRight);
				right = true;
			}
		}
		assertTrue(npcs && shots && hurt && crystals);
		// the first level fires the basic shot and none of the higher levels' kinds
		assertTrue(lv1Kinds.contains(2) && !lv1Kinds.contains(4) && !lv1Kinds.contains(7));
		assertEquals(1, tt.playermng.player[0].status);
		assertTrue(tt.numOfKilledNpc > 0 && tt.coinNum > 0);
		assertTrue(levelUp && fan && boss && left && right);
		// the boss is down: the game fades, then the win screen
		assertTrue(tt.winGame);
		assertEquals(1, tt.numOfKilledBoss);
		assertTrue(tt.One_one && tt.killBossFirst);
		// No scene is on top just as winGame is set, while the game fades.
		assertEquals("", d.top());
		assertTrue(d.until("win", 100));
		// the first win's hand opens the gift pack
		d.frames(2);
		d.tap(240, 610);
		assertEquals("libao", d.top());
		assertEquals(2, tt.typeOfSceneToLiBao);
	}

	/** Each of the four fighters from the save flies in, fires its level-9 kinds and can be hit. */
	@Test
	public void everyFighterFliesAndFires() throws Exception {
		for (int type = 1; type <= 4; type++) {
			// Each fighter gets a new Driver whose start resets the statics. The same save keys
			// are written every pass, overwriting the last.
			Driver d = new Driver();
			d.set("playerType", "" + type);
			d.set("firePowerLv", "9");
			d.set("firstTimeToGame", "false");
			d.start();
			toMap(d);
			d.tap(60, 497);
			assertEquals("player" + type, tt.playermng.player[0].getClass().getSimpleName());
			flyIn(d);
			Set<Integer> kinds = new HashSet<Integer>();
			for (int i = 0; i < 100; i++) {
				d.frames(1);
				kinds.addAll(types(tt.playerbtmng.playerbt));
			}
			assertTrue("fighter " + type + " fires " + kinds, kinds.containsAll(Arrays.asList(2, 4, 7)));
			// and an enemy bullet on it hurts it
			float hp = tt.playerHp;
			// The enemy bullet is placed 24 px below the fighter's centre; one frame must be
			// enough for the hit.
			tt.npcbtmng.create(1, tt.playerX, tt.playerY + 24, 90, 0);
			d.frames(1);
			assertTrue("fighter " + type + " hit", tt.playerHp < hp);
		}
	}

	/** The right special, the left one, then each with no charge left. */
	@Test
	public void specials() throws Exception {
		Driver d = new Driver();
		fullGame(d, "numOfDaZhaoLeft", "1", "numOfDaZhaoRight", "1");
		level(d, 3);
		List<NpcPlane> onScreen = new ArrayList<NpcPlane>();
		// Waits for at least 5 enemy bullets and one live non-boss ship on screen, so the right
		// special has something to convert and kill.
		for (int i = 0; i < 2000 && (tt.npcbtmng.num < 5 || onScreen.isEmpty()); i++) {
			d.frames(1);
			onScreen.clear();
			for (NpcPlane n : tt.npcmng.npc)
				if (n != null && n.entered && n.hp > 0 && !n.boss)
					onScreen.add(n);
		}
		// right: the charge goes, enemy bullets become crystals worth 5 coins, ships on screen die
		List<Object> bullets = live(tt.npcbtmng.npcbt);
		List<Object> before = live(tt.crystalmng.crystal);
		assertTrue(bullets.size() >= 5 && !onScreen.isEmpty());
		int coins = tt.coinNum;
		// The special fires on touch down itself, so the charge is gone before any frame runs.
		d.touch(MotionEvent.ACTION_DOWN, 435, 755);
		assertEquals(0, tt.numOfDaZhaoRight);
		d.frames(1);
		List<Object> made = live(tt.crystalmng.crystal);
		made.removeAll(before);
		assertTrue(made.size() >= bullets.size());
		// Each crystal made is worth 5 coins: 6 crystals add 30.
		assertEquals(coins + 5 * made.size(), tt.coinNum);
		// None of the bullets seen before the special may remain.
		for (NpcBullet b : tt.npcbtmng.npcbt)
			assertFalse(b != null && bullets.contains(b));
		for (NpcPlane n : tt.npcmng.npc)
			assertFalse(n != null && onScreen.contains(n));
		d.touch(MotionEvent.ACTION_UP, 435, 755);
		// With no charge left, a press opens buji_protect, and (350, 487) leads back to the game.
		d.tap(435, 755);
		assertEquals("buji_protect", d.top());
		d.tap(350, 487);
		assertEquals("game", d.top());
		// left: the charge goes, 200 of invincibility, the wing pieces fly in, the timeline fires
		d.touch(MotionEvent.ACTION_DOWN, 45, 755);
		assertEquals(0, tt.numOfDaZhaoLeft);
		assertEquals(200, tt.timeOfWuDiForDZ1);
		d.touch(MotionEvent.ACTION_UP, 45, 755);
		d.frames(1);
		assertTrue(types(tt.effectmng.effect).containsAll(Arrays.asList(5, 6)));
		float hp = tt.playerHp;
		Set<Integer> kinds = new HashSet<Integer>();
		for (int i = 0; i < 150; i++) {
			d.frames(1);
			kinds.addAll(types(tt.playerbtmng.playerbt));
			// Hp must not change while the invincibility counter runs.
			if (tt.timeOfWuDiForDZ1 > 0)
				assertEquals(hp, tt.playerHp, 0);
		}
		assertTrue(tt.daZhaoPeiJianXianShi && tt.daZhaoPeiJianXianShiRight && tt.daZhaoPeiJianXianAblaze);
		assertTrue(tt.daZhaoPeiJianXianShiTime > 0 && kinds.containsAll(Arrays.asList(6, 12)));
		// Waits up to 500 frames for zhuFire; the empty left press then opens buji_fire.
		for (int i = 0; i < 500 && !tt.zhuFire; i++)
			d.frames(1);
		d.tap(45, 755);
		assertEquals("buji_fire", d.top());
	}

	/** Pause by button and back key, the sound toggle, continue with the right track, exit. */
	@Test
	public void pauseContinueAndExit() throws Exception {
		Driver d = new Driver();
		fullGame(d);
		level(d, 1);
		d.tap(461, 23);
		assertEquals("pause", d.top());
		// Paused states are odd values of tt.pause.
		assertEquals(1, tt.pause % 2);
		assertFalse(playing("gameMusic"));
		// back from the background, the menu still holds the game
		d.pause();
		d.resume();
		assertEquals("pause", d.top());
		assertEquals(1, tt.pause % 2);
		// mute is private to the audio object, so it is read by reflection.
		java.lang.reflect.Field mute = t3.gameAudio.getClass().getDeclaredField("mute");
		mute.setAccessible(true);
		// (288, 372) toggles sound, so two taps bring it back.
		d.tap(288, 372);
		assertTrue(mute.getBoolean(t3.gameAudio));
		d.tap(288, 372);
		assertFalse(mute.getBoolean(t3.gameAudio));
		d.tap(240, 440);
		assertEquals("game", d.top());
		assertEquals(0, tt.pause);
		assertTrue(playing("gameMusic"));
		d.back();
		assertEquals("pause", d.top());
		assertFalse(playing("gameMusic"));
		d.tap(240, 440);
		assertTrue(playing("gameMusic"));
		// with the boss on, continue brings back its track
		pass.ZL = 14;
		pass.createTime = 300;
		d.frames(2);
		d.tap(461, 23);
		assertFalse(playing("boss"));
		d.tap(240, 440);
		assertTrue(playing("boss") && !playing("gameMusic"));
		d.tap(461, 23);
		d.tap(240, 490);
		assertEquals("guanka", d.top());
		assertTrue(playing("menuMusic"));
		// Leaving the level resets the spawner and empties every pool.
		assertEquals(0, pass.ZL);
		for (Object[] pool : new Object[][] { tt.npcmng.npc, tt.npcbtmng.npcbt, tt.playerbtmng.playerbt,
				tt.effectmng.effect, tt.propmng.prop })
			assertEquals(0, live(pool).size());
	}

	/** A spare life refills hp; without one the blast, revive after 200 updates, cancel. */
	@Test
	public void deathAndRevive() throws Exception {
		Driver d = new Driver();
		fullGame(d);
		level(d, 1);
		// With one spare life, the next frame spends it and refills hp to hpZong.
		tt.playerLifes = 1;
		tt.playerHp = 0;
		d.frames(1);
		assertEquals(0, tt.playerLifes);
		assertEquals(tt.hpZong, tt.playerHp, 0);
		tt.playerHp = 0;
		// With no life left: the blast (effect 3) appears within 3 frames, the game is still on
		// top after 193, and revive shows within 15 more.
		d.frames(3);
		assertTrue(types(tt.effectmng.effect).contains(3));
		d.frames(190);
		assertEquals("game", d.top());
		assertTrue(d.until("revive", 15));
		// (350, 522) declines the revive, which leads to jiku with hp full again.
		d.tap(350, 522);
		assertEquals("jiku", d.top());
		assertEquals(tt.hpZong, tt.playerHp, 0);
	}

	/** The free game (the trial) cannot be lost: hp stops at 0.12 and no death follows. */
	@Test
	public void freeGameHpFloor() throws Exception {
		Driver d = new Driver();
		d.set("firstTimeToGame", "false");
		d.start();
		toMap(d);
		d.tap(60, 497);
		flyIn(d);
		// Hp is set just above 0. After 250 frames it has been raised to about 0.12, never
		// reaching 0, and no other scene appears.
		tt.playerHp = 0.01f;
		d.frames(250);
		assertEquals(0.12f, tt.playerHp, 0.05f);
		assertTrue(tt.playerHp > 0);
		assertEquals("[game]", d.shown().toString());
	}

	/** The last level won records the planet, all planets and all fifteen levels. */
	@Test
	public void winRecordsEveryPlanet() throws Exception {
		Driver d = new Driver();
		fullGame(d, "guankaXiao5Num", "3");
		// Every level except Five_three is already won, so this win is the last one missing.
		for (String f : new String[] { "One", "Two", "Three", "Four", "Five" })
			for (String l : new String[] { "_one", "_two", "_three" })
				if (!(f + l).equals("Five_three"))
					tt.class.getField(f + l).setBoolean(null, true);
		tt.oneGuan = tt.twoGuan = tt.threeGuan = tt.fourGuan = true;
		// (335, 90) picks planet 5, and (380, 580) is its difficulty 3 button by the map's
		// spacing.
		d.tap(335, 90);
		assertEquals(5, tt.guankaDa);
		d.tap(380, 580);
		flyIn(d);
		assertFalse(tt.passAllStar || tt.gothroughAllStar);
		winByBoss(d);
		assertTrue(tt.Five_three && tt.fiveGuan && tt.passAllStar && tt.gothroughAllStar);
	}

	/** Names of the background layers the game scrolls. */
	static Set<String> layers() {
		Set<String> names = new HashSet<String>();
		// == compares references, so a layer is named only when its image is the very object
		// t3.image returns.
		for (bkg b : tt.bkgmng.bkg)
			for (int n = 1; n <= 5 && b != null; n++)
				for (String part : new String[] { "_di", "_ding" })
					if (b.im == t3.image("bg" + n + part))
						names.add("bg" + n + part);
		return names;
	}

	/** The win screen's next difficulty, exit, next planet and hangar buttons. */
	@Test
	public void winScreenButtons() throws Exception {
		Driver d = new Driver();
		fullGame(d);
		level(d, 1);
		assertEquals(new HashSet<String>(Arrays.asList("bg1_di", "bg1_ding")), layers());
		winByBoss(d);
		assertTrue(tt.One_one);
		// Win screen positions: 560 next difficulty, 470 back to the map, 550 next planet after
		// the top difficulty, 410 the hangar (jiku).
		d.tap(240, 560);
		assertEquals("game", d.top());
		assertEquals(2, tt.guankaXiao);
		assertEquals(0, pass.ZL);
		// Collected before flyIn, right after the next level starts.
		Set<String> nextLevel = layers();
		flyIn(d);
		winByBoss(d);
		assertTrue(tt.One_two);
		d.tap(240, 470);
		assertEquals("guanka", d.top());
		level(d, 3);
		winByBoss(d);
		assertTrue(tt.One_three && tt.oneGuan && tt.passJueJingFirst);
		d.tap(240, 550);
		assertEquals("game", d.top());
		assertEquals(2, tt.guankaDa);
		assertEquals(1, tt.guankaXiao);
		Set<String> nextPlanet = layers();
		flyIn(d);
		winByBoss(d);
		d.tap(240, 410);
		assertEquals("jiku", d.top());
		// the next level keeps its planet's backgrounds, the next planet has its own
		assertEquals(new HashSet<String>(Arrays.asList("bg1_di", "bg1_ding")), nextLevel);
		assertEquals(new HashSet<String>(Arrays.asList("bg2_di", "bg2_ding")), nextPlanet);
	}
}
