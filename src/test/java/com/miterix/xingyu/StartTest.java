/*
 * Drives the game through Driver (start, taps, back key, dialog answers, frame steps, restart) and
 * checks the result in the shown scene stack, the static state in tt and tp, the saves in
 * Main.date and the shared audio. Save values given with set before start or restart are what the
 * game reads while loading. SMS.testPays switches whether a fee dialog's positive answer counts as
 * paid, so each test sets it before the purchase it checks.
 */
package com.miterix.xingyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.Scene.Ship;
import com.t3.t3opengl.GameAudio;
import com.t3.t3opengl.t3;

import cn.game189.sms.SMS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.function.IntSupplier;

/**
 * Start, title, back key, saves and the purchases inside a game, played through Main.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
	/**
	 * Scene names that start() requires the scene manager to hold once loading is done; a scene
	 * missing from this list is not checked.
	 */
	static final String[] SCENES = { "title", "help", "about", "game", "buji_fire", "buji_protect", "guanka",
			"guankajieshao", "ship", "nandujieshao", "message", "jiku", "message_sell", "win", "bujian", "bujian_buy",
			"bujian_nomoney", "zhanji", "pause", "fail", "revive", "chengjiu", "introduce", "introduce2", "introduce3",
			"introduce4", "playeryanshi", "lvtomax", "libao", "buygame" };

	/**
	 * Reads the private mute field of the shared t3.gameAudio by reflection, so the title test
	 * checks the audio itself and not only tt.soundSwitch.
	 */
	static boolean muted() throws Exception {
		Field f = GameAudio.class.getDeclaredField("mute");
		f.setAccessible(true);
		return f.getBoolean(t3.gameAudio);
	}

	/** The loading stages, the save read, the intro by tap and by skip. */
	@Test
	public void start() throws Exception {
		Driver d = new Driver();
		// These two values must come back through loading as tt.coinNum and tt.Lv; the key "lv"
		// feeds tt.Lv.
		d.set("coinNum", "4321");
		d.set("lv", "3");
		d.start();
		assertTrue(d.until("introduce", 100));
		assertEquals("[introduce]", d.shown().toString());
		for (String image : new String[] { "cover", "bg1_di", "btSure", "boss1", "npcBt1", "hand1", "a_player1",
				"playerBt1", "DZ_FH_wing", "bombBig", "menu_bg", "introduce1" })
			assertNotNull(image, t3.image(image));
		assertNotNull(t3.imgMgr.getImageset("lightning").getImage("11"));
		assertNotNull(t3.imgMgr.getImageset("bombBig").getImage("15"));
		for (String clip : new String[] { "gameMusic", "gameMusic2", "gameMusic3", "gameMusic4", "gameMusic5", "boss",
				"menuMusic" })
			assertNotNull(clip, t3.gameAudio.get(clip));
		for (String scene : SCENES)
			assertNotNull(scene, t3.sceneMgr.getScene(scene));
		assertEquals(4321, tt.coinNum);
		assertEquals(3, tt.Lv);
		// Each tap turns one intro page, so four taps run introduce2, introduce3, introduce4 and
		// then the title.
		for (String next : new String[] { "introduce2", "introduce3", "introduce4", "title" }) {
			d.tap(200, 300);
			assertEquals(next, d.top());
		}
		d.restart();
		assertTrue(d.until("introduce", 100));
		// After the first page, the tap at (400, 750) skips the remaining pages, and only the
		// title is left shown.
		d.tap(200, 300);
		d.tap(400, 750);
		assertEquals("[title]", d.shown().toString());
	}

	/** Sound toggle, help, about, play, exit with its save and the 886 dialog. */
	@Test
	public void title() throws Exception {
		Driver d = new Driver();
		d.start();
		assertTrue(d.toTitle());
		// The first tap sets soundSwitch to 1 and mutes; the second sets 2 and unmutes.
		d.tap(369, 731);
		assertEquals(1, tt.soundSwitch);
		assertTrue(muted());
		d.tap(369, 731);
		assertEquals(2, tt.soundSwitch);
		assertFalse(muted());
		d.tap(45, 692);
		assertEquals("help", d.top());
		d.tap(240, 738);
		assertEquals("title", d.top());
		d.tap(436, 692);
		assertEquals("about", d.top());
		d.tap(340, 760);
		assertEquals("title", d.top());
		d.tap(240, 695);
		assertEquals("ship", d.top());
		d.frames(45);
		d.back();
		assertEquals("title", d.top());
		// Changed only in memory, so the asserts below prove that the exit button writes the save
		// before its dialog is answered.
		tt.coinNum = 2468;
		tt.Lv = 6;
		tt.jieSuoLX = true;
		tp.FIRSTWIN = true;
		d.tap(109, 731);
		assertEquals(2468, Main.date.getInt("coinNum", 0));
		assertEquals(6, Main.date.getInt("lv", 0));
		assertTrue(Main.date.getBoolean("jieSuoLX", false));
		assertTrue(Main.date.getBoolean("FIRSTWIN", false));
		assertEquals("是否退出游戏?", d.dialogText());
		// Negative keeps the activity alive; neutral finishes it.
		d.dialog("negative");
		assertEquals("title", d.top());
		assertFalse(d.main.isFinishing());
		d.tap(109, 731);
		d.dialog("neutral");
		assertTrue(d.main.isFinishing());
	}

	/** The back key on the screens Main.KeyUp lists, saving first. */
	@Test
	public void backKey() throws Exception {
		Driver d = new Driver();
		d.set("firstTimeToGame", "false");
		d.set("firstTimeToMap", "false");
		d.set("hadBuyTongGuan", "true");
		d.start();
		assertTrue(d.toTitle());
		tt.coinNum = 777;
		d.back();
		assertEquals(777, Main.date.getInt("coinNum", 0));
		assertEquals("是否退出游戏?", d.dialogText());
		d.dialog("negative");
		assertEquals("title", d.top());
		d.tap(45, 692);
		d.back();
		assertEquals("title", d.top());
		d.tap(436, 692);
		d.back();
		assertEquals("title", d.top());
		d.tap(240, 695);
		d.back();
		assertEquals("ship", d.top());
		// Pins the hub's back-key threshold: after these frames back is still ignored, and one
		// more frame lets it return to the title.
		d.frames(40 - Ship.showActTime);
		d.back();
		assertEquals("ship", d.top());
		d.frames(1);
		d.back();
		assertEquals("title", d.top());
		d.tap(240, 695);
		d.tap(240, 580);
		d.tap(240, 148);
		d.tap(80, 750);
		assertEquals("bujian_buy", d.top());
		// Back on the buy popup closes only the popup, leaving the parts shop as the single shown
		// scene.
		d.back();
		assertEquals("[bujian]", d.shown().toString());
		d.back();
		assertEquals("ship", d.top());
		d.tap(240, 360);
		d.frames(1);
		d.tap(60, 497);
		assertEquals("guankajieshao", d.top());
		d.back();
		assertEquals("guanka", d.top());
		d.back();
		assertEquals("ship", d.top());
		d.tap(240, 360);
		d.frames(1);
		d.tap(60, 497);
		d.tap(100, 580);
		assertEquals("game", d.top());
		d.frames(70);
		assertTrue(t3.gameAudio.get("gameMusic").isPlaying());
		// Back in a game opens pause and stops gameMusic; back again resumes with tt.pause at 0
		// and the music playing.
		d.back();
		assertEquals("pause", d.top());
		assertFalse(t3.gameAudio.get("gameMusic").isPlaying());
		d.back();
		assertEquals("game", d.top());
		assertEquals(0, tt.pause);
		assertTrue(t3.gameAudio.get("gameMusic").isPlaying());
	}

	/** What the back key, exit and a purchase wrote is read on the next start. */
	@Test
	public void saves() throws Exception {
		Driver d = new Driver();
		d.set("hadBuyTongGuan", "true");
		d.set("jieSuoNum", "5");
		d.start();
		assertTrue(d.toTitle());
		tt.Lv = 4;
		// Back writes the save, and negative keeps the game running, so the restart must read Lv 4
		// from that write.
		d.back();
		d.dialog("negative");
		d.restart();
		assertTrue(d.toTitle());
		assertEquals(4, tt.Lv);
		tt.numOfKilledNpc = 77;
		d.tap(109, 731);
		d.dialog("neutral");
		d.restart();
		assertTrue(d.toTitle());
		assertEquals(77, tt.numOfKilledNpc);
		// The crystal purchase is not followed by an exit, so the restart shows that the purchase
		// wrote coinNum and hadBuyTongGuan by itself.
		SMS.testPays(true);
		d.tap(240, 695);
		d.tap(240, 580);
		d.tap(240, 148);
		d.tap(240, 750);
		d.dialog("positive");
		assertEquals(10000, tt.coinNum);
		d.restart();
		assertTrue(d.toTitle());
		assertEquals(10000, tt.coinNum);
		assertTrue(tt.hadBuyTongGuan);
		assertEquals(77, tt.numOfKilledNpc);
	}

	/**
	 * The sure button of a refill or revive scene: without the full game nothing, with it the SMS
	 * dialog, where cancel and unpaid change nothing and paid gives the gain and the game back.
	 */
	static void buy(Driver d, String scene, float y, IntSupplier value, int gain) {
		// The value is captured before any tap, so only the final paid answer may change it. A
		// missing full game gives no dialog at all, and cancel or an unpaid confirm leaves the
		// scene and the value as they were.
		int before = value.getAsInt();
		assertEquals(scene, d.top());
		SMS.testPays(false);
		tt.hadBuyTongGuan = false;
		d.tap(130, y);
		assertNull(d.dialogText());
		tt.hadBuyTongGuan = true;
		d.tap(130, y);
		assertNotNull(d.dialogText());
		d.dialog("negative");
		d.tap(130, y);
		d.dialog("positive");
		assertEquals(scene, d.top());
		assertEquals(before, value.getAsInt());
		SMS.testPays(true);
		d.tap(130, y);
		d.dialog("positive");
		assertEquals("game", d.top());
		assertEquals(before + gain, value.getAsInt());
	}

	/** Purchases 8, 9 and 7 inside a game (the trial 1-1 from the map's first-visit hand). */
	@Test
	public void purchasesInGame() throws Exception {
		Driver d = new Driver();
		d.set("firstTimeToGame", "false");
		d.set("firstTimeToUseDaZhaoLeft", "false");
		d.set("firstTimeToUseDaZhaoRight", "false");
		d.start();
		assertTrue(d.toTitle());
		d.tap(240, 695);
		d.tap(240, 360);
		d.frames(1);
		d.tap(60, 497);
		assertTrue(d.until("game", 5));
		d.frames(70);
		// With the count at zero, the bomb button opens the refill scene instead; for example 0
		// plus a paid gain of 5 must read 5.
		tt.numOfDaZhaoLeft = 0;
		d.tap(45, 755);
		buy(d, "buji_fire", 487, () -> tt.numOfDaZhaoLeft, 5);
		tt.numOfDaZhaoRight = 0;
		d.tap(435, 755);
		buy(d, "buji_protect", 487, () -> tt.numOfDaZhaoRight, 5);
		// Zero lives and HP bring up the revive scene within 260 frames. The paid revive adds 2 to
		// the left bombs (5 from the earlier refill, so 7) and restores HP to hpZong.
		tt.hadBuyTongGuan = true;
		tt.playerLifes = 0;
		tt.playerHp = 0;
		assertTrue(d.until("revive", 260));
		buy(d, "revive", 522, () -> tt.numOfDaZhaoLeft, 2);
		assertEquals(tt.hpZong, tt.playerHp, 0);
	}
}
