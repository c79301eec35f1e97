package com.miterix.xingyu;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cn.game189.sms.SMS;

import com.cymevo.template.Scene.ChengJiu;
import com.cymevo.template.Scene.Guanka;
import com.cymevo.template.Scene.Ship;
import com.cymevo.template.game.pass.pass;
import com.t3.t3opengl.t3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/**
 * The menus: the ship hub, the level map, the gift pack, the level choice and the achievements.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	/** From the start, skips the intro and opens the hub from the title's play button. */
	static void toShip(Driver d) throws Exception {
		d.toTitle();
		d.tap(240, 695);
		assertEquals("ship", d.top());
	}

	/**
	 * Reads a private field declared on the object's own class; getDeclaredField does not see
	 * inherited fields and throws NoSuchFieldException for a wrong name.
	 */
	static Object read(Object o, String name) throws Exception {
		Field f = o.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(o);
	}

	/** The map's little ship's distance to the selection circle. */
	static float toCircle(Guanka map) throws Exception {
		Object ship = read(map, "littleship");
		// The sum of the x and y gaps, so 0 means the ship sits exactly on the circle.
		return Math.abs((Float) read(ship, "shipX") - map.circleX) + Math.abs((Float) read(ship, "shipY") - map.circleY);
	}

	/** The hub's buttons and back ways, its two guides, the back key after 40 updates. */
	@Test
	public void shipHub() throws Exception {
		Driver d = new Driver();
		d.start();
		toShip(d);
		d.frames(1);
		// the first guide's hand (a spot off the sortie button) leads to the map
		assertTrue(tt.firstTimeToShip);
		d.tap(355, 405);
		assertEquals("guanka", d.top());
		assertFalse(tt.firstTimeToShip);
		d.back();
		assertEquals("ship", d.top());
		// the second guide's hand (off the hangar button) leads to the hangar
		assertTrue(tt.secondTimeToShip);
		d.tap(355, 515);
		assertEquals("jiku", d.top());
		assertFalse(tt.secondTimeToShip);
		d.tap(400, 750);
		assertEquals("ship", d.top());
		d.tap(240, 580);
		assertEquals("zhanji", d.top());
		d.tap(400, 750);
		assertEquals("ship", d.top());
		d.tap(240, 690);
		assertEquals("chengjiu", d.top());
		d.tap(410, 69);
		assertEquals("ship", d.top());
		// the back key leaves only after 40 updates of the hub
		d.back();
		// The hub has run 40 updates or fewer, so the back key does nothing yet.
		assertTrue(Ship.showActTime <= 40);
		assertEquals("ship", d.top());
		d.frames(40);
		d.back();
		assertEquals("title", d.top());
	}

	/** The first-visit hand starts the trial; then planet 1 opens the gift pack, a locked one nothing. */
	@Test
	public void levelMapFree() throws Exception {
		Driver d = new Driver();
		d.start();
		toShip(d);
		d.tap(240, 360);
		d.frames(2);
		d.tap(60, 497);
		assertEquals("game", d.top());
		assertEquals(1, tt.guankaDa);
		assertEquals(1, tt.guankaXiao);
		assertSame(t3.image("bg1_di"), tt.bkgmng.bkg[0].im);
		assertSame(t3.image("bg1_ding"), tt.bkgmng.bkg[1].im);

		// These keys are read only at the next start, so they are set before restart: the trial
		// has been played and both guides are off.
		d.set("hadShiWan", "true");
		d.set("firstTimeToMap", "false");
		d.set("firstTimeToShip", "false");
		d.restart();
		toShip(d);
		d.tap(240, 360);
		// the little ship flies from the mothership to the selected planet (planet 1)
		Guanka map = (Guanka) t3.sceneMgr.getScene("guanka");
		float far = toCircle(map);
		d.frames(20);
		// In 20 updates the ship has closed more than 20 of the distance.
		assertTrue(toCircle(map) < far - 20);
		d.frames(150);
		// After 170 updates in all it rests on the circle, within 0.01.
		assertEquals(0, toCircle(map), 0.01f);
		// a locked planet sends "10086": nothing happens
		d.tap(366, 309);
		assertArrayEquals(new Object[] { "guanka" }, d.shown().toArray());
		assertNull(d.dialogText());
		d.tap(60, 497);
		assertEquals("libao", d.top());
		assertEquals(0, tt.typeOfSceneToLiBao);
	}

	/** Unpaid confirm changes nothing, cancel returns to the map (also from the win screen), paid grants all. */
	@Test
	public void giftPack() throws Exception {
		Driver d = new Driver();
		d.set("firstTimeToGame", "false");
		d.start();
		toShip(d);
		// the trial, won at once: the spawner is put past the boss's fall (planet 1 has 14 formations)
		d.tap(240, 360);
		d.frames(2);
		d.tap(60, 497);
		// ZL 16 is past planet 1's 14 formations and the boss, so the win must show within 300
		// updates.
		pass.ZL = 16;
		pass.check = true;
		pass.createTime = 0;
		assertTrue(d.until("win", 300));
		d.frames(1);
		// the first-win guide's hand opens the gift pack over the win screen; cancel goes to the map
		d.tap(240, 610);
		assertEquals("libao", d.top());
		assertEquals(2, tt.typeOfSceneToLiBao);
		d.tap(240, 690);
		d.dialog("negative");
		assertTrue(d.until("guanka", 100));

		d.tap(60, 497);
		assertEquals("libao", d.top());
		d.tap(240, 690);
		assertTrue(d.dialogText().contains("领取豪华礼包"));
		d.dialog("positive");
		assertEquals("libao", d.top());
		// An unpaid confirm keeps the trial values: no full game, one unlocked level and 3
		// specials.
		assertFalse(tt.hadBuyTongGuan);
		assertEquals(1, tt.jieSuoNum);
		assertEquals(3, tt.numOfDaZhaoLeft);
		// Kept so the paid grant can be checked as exactly 5000 more.
		int coins = tt.coinNum;
		d.tap(240, 690);
		d.dialog("negative");
		assertEquals("guanka", d.top());

		d.tap(60, 497);
		// Turned off again at the end so the next test starts unpaid.
		SMS.testPays(true);
		d.tap(240, 690);
		d.dialog("positive");
		assertTrue(tt.hadBuyTongGuan);
		assertEquals(5, tt.jieSuoNum);
		assertEquals(8, tt.numOfDaZhaoLeft);
		assertEquals(8, tt.numOfDaZhaoRight);
		assertEquals(coins + 5000, tt.coinNum);
		// The grant is also written to the save, so it survives a restart.
		assertTrue(Main.date.getBoolean("hadBuyTongGuan", false));
		assertEquals(5, Main.date.getInt("jieSuoNum", 0));
		assertEquals(coins + 5000, Main.date.getInt("coinNum", 0));
		SMS.testPays(false);
	}

	/** A planet's intro, only unlocked difficulties start, the difficulty info, the start. */
	@Test
	public void levelChoiceFull() throws Exception {
		Driver d = new Driver();
		d.set("hadBuyTongGuan", "true");
		d.set("jieSuoNum", "5");
		d.set("firstTimeToMap", "false");
		// Planet 2 has its first two levels open, so level 3 stays locked.
		d.set("guankaXiao2Num", "2");
		d.start();
		toShip(d);
		d.tap(240, 360);
		d.tap(366, 309);
		assertEquals("guankajieshao", d.top());
		assertEquals(2, tt.guankaDa);
		// level 3 is locked
		d.tap(380, 580);
		assertEquals("guankajieshao", d.top());
		// The locked tap chose no level.
		assertEquals(0, tt.guankaXiao);
		d.tap(130, 690);
		d.frames(1);
		// The difficulty info shows over the map, not in its place.
		assertArrayEquals(new Object[] { "guanka", "nandujieshao" }, d.shown().toArray());
		d.tap(240, 690);
		assertEquals("guanka", d.top());
		d.tap(366, 309);
		d.tap(240, 580);
		assertEquals("game", d.top());
		assertEquals(2, tt.guankaXiao);
		assertSame(t3.image("bg2_di"), tt.bkgmng.bkg[0].im);
		assertSame(t3.image("bg2_ding"), tt.bkgmng.bkg[1].im);
	}

	/** The rows follow the record, the list scrolls within 138..-812, back saves the flags. */
	@Test
	public void achievements() throws Exception {
		Driver d = new Driver();
		d.set("lv", "5");
		d.set("numOfKilledNpc", "150");
		d.set("firstWin", "true");
		d.set("onLineTime", "70");
		d.set("motor1", "1");
		d.start();
		toShip(d);
		d.tap(240, 690);
		assertEquals("chengjiu", d.top());
		d.frames(1);
		assertTrue(tp.FIRSTWIN && tp.LVFIVE && tp.NUMOFKILLNPC100 && tp.BUYENGINEFIRST && tp.ONLINETIME60);
		assertFalse(tp.KILLBOSSFIRST || tp.PASSJUEJINGFIRST || tp.PASSALLSTAR || tp.LVMAX || tp.NUMOFKILLNPC500
				|| tp.NUMOFKILLNPC1000 || tp.ONLINETIME180 || tp.GOTHROUGHALLSTAR);
		d.drag(240, 500, 240, 400);
		// A 100-point drag up moves the list to -62.
		assertEquals(-62, ChengJiu.layer_optionsY, 0.01f);
		d.drag(240, 700, 240, 100);
		// -812 is the lower stop; the 600-point drag goes no further.
		assertEquals(-812, ChengJiu.layer_optionsY, 0.01f);
		d.drag(240, 100, 240, 700);
		// 138 is the upper stop.
		assertEquals(138, ChengJiu.layer_optionsY, 0.01f);
		d.back();
		assertEquals("ship", d.top());
		assertTrue(Main.date.getBoolean("FIRSTWIN", false));
		assertTrue(Main.date.getBoolean("ONLINETIME60", false));
		// The default true means this passes only if back wrote the flag as false.
		assertFalse(Main.date.getBoolean("LVMAX", true));
	}
}
