package com.miterix.xingyu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.cymevo.template.Scene.Message;
import com.cymevo.template.game.player.player3;

import cn.game189.sms.SMS;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The parts shop, the fighter shop, the hangar and the paid page, played from the hub.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	/**
	 * The toast shown once all four phoenix parts are owned.
	 */
	static final String PHOENIX_DONE = "凤凰号部件已集齐";

	/** Starts on a save (key, value pairs) without the hub guides and goes to the hub. */
	static Driver toShip(String... save) throws Exception {
		Driver d = new Driver();
		d.set("firstTimeToShip", "false");
		d.set("secondTimeToShip", "false");
		// The save comes as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException.
		for (int i = 0; i < save.length; i += 2)
			d.set(save[i], save[i + 1]);
		d.start();
		assertTrue(d.toTitle());
		d.tap(240, 695);
		assertTrue(d.until("ship", 100));
		return d;
	}

	/** The hub's shop button opens the fighter shop. */
	static void toShop(Driver d) {
		d.tap(240, 580);
		assertTrue(d.until("zhanji", 10));
	}

	@Test
	public void partsShopBuysPartsAndCrystals() throws Exception {
		// 13500 coins pay for the engine (10000) and one part (3000), leaving 500, too few for a
		// second part.
		Driver d = toShip("coinNum", "13500", "handpiece1", "1", "wing1", "1", "tail1", "1",
				"hadBuyTongGuan", "true", "jieSuoNum", "5");
		toShop(d);
		d.tap(240, 148);
		assertTrue(d.until("bujian", 10));
		// an engine: 10000; the phoenix's four parts are complete 60 updates later
		d.tap(93, 260);
		d.tap(80, 750);
		assertEquals("bujian_buy", d.top());
		d.tap(95, 483);
		assertEquals("bujian", d.top());
		// 13500 - 10000 = 3500.
		assertEquals(3500, tt.coinNum);
		assertEquals(1, tt.motor1);
		// The toast is not shown at the purchase itself.
		assertFalse(PHOENIX_DONE.equals(d.toast()));
		d.frames(60);
		assertEquals(PHOENIX_DONE, d.toast());
		// a part: 3000; a tap on the banner closes it at once
		d.tap(197, 397);
		d.tap(80, 750);
		d.tap(95, 483);
		// 3500 - 3000 = 500.
		assertEquals(500, tt.coinNum);
		assertEquals(2, tt.handpiece1);
		int toasts = ShadowToast.shownToastCount();
		d.tap(240, 400);
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals(PHOENIX_DONE, d.toast());
		// short of coins: the no-money dialog, whose back returns to the shop
		d.tap(295, 397);
		d.tap(80, 750);
		d.tap(95, 483);
		assertEquals("bujian_nomoney", d.top());
		// 500 is short of 3000: the wing and the coins stay as they were.
		assertEquals(1, tt.wing1);
		assertEquals(500, tt.coinNum);
		d.tap(395, 483);
		assertEquals("bujian", d.top());
		// get crystals: purchase 2
		SMS.testPays(true);
		d.tap(240, 750);
		d.frames(1);
		assertTrue(d.dialogText().contains("10000"));
		d.dialog("positive");
		// Purchase 2 adds 10000: 500 + 10000 = 10500.
		assertEquals(10500, tt.coinNum);
	}

	@Test
	public void fighterShopPreviewsAndSells() throws Exception {
		Driver d = toShip("hadBuyTongGuan", "true", "jieSuoNum", "5");
		toShop(d);
		// The four card centres of the shop's 2 by 2 grid.
		float[][] cards = {{130, 300}, {350, 300}, {130, 530}, {350, 530}};
		for (int i = 0; i < 4; i++) {
			d.tap(cards[i][0], cards[i][1]);
			d.tap(240, 750);
			assertEquals("playeryanshi", d.top());
			d.frames(2);
			// The first three cards preview fighter types 2 to 4; the fourth shows the wingmen as
			// props 7 and 8.
			if (i < 3)
				assertEquals(i + 2, tt.playerTypeOfYanShi);
			else
				assertTrue(hasProp(7) && hasProp(8));
			d.tap(400, 662);
			assertEquals("zhanji", d.top());
		}
		// the phoenix unpaid: nothing changes
		d.tap(130, 300);
		d.tap(80, 750);
		d.frames(1);
		d.dialog("positive");
		assertFalse(tt.jieSuoFH);
		// test-paid: each option unlocks its fighter or the wingmen
		SMS.testPays(true);
		for (int i = 0; i < 4; i++) {
			d.tap(cards[i][0], cards[i][1]);
			d.tap(80, 750);
			d.frames(1);
			d.dialog("positive");
		}
		assertTrue(tt.jieSuoFH && tt.jieSuoLX && tt.jieSuoMY && tt.hadBuyLJ);
	}

	static boolean hasProp(int type) {
		// Empty slots are skipped.
		for (int i = 0; i < tt.propmng.length; i++)
			if (tt.propmng.prop[i] != null && tt.propmng.prop[i].type == type)
				return true;
		return false;
	}

	@Test
	public void hangarBrowsesEquipsUnlocksAndUpgrades() throws Exception {
		Driver d = toShip("coinNum", "2500", "firstTimeToJiKu", "false", "jieSuoLX", "true",
				"motor1", "1", "handpiece1", "1", "wing1", "1", "tail1", "1",
				"hadBuyTongGuan", "true", "jieSuoNum", "5");
		d.tap(240, 470);
		assertTrue(d.until("jiku", 10));
		d.frames(2);
		// The hangar opens on tag 1.
		assertEquals(1, tt.playerTag);
		// the phoenix is locked, its parts are owned: equip unlocks it
		d.tap(440, 230);
		assertEquals(2, tt.playerTag);
		d.tap(240, 450);
		assertTrue(tt.jieSuoFH);
		assertEquals(2, tt.playerType);
		d.frames(61);
		// MY is locked without parts: equip keeps LX, the unlocked one before it
		d.drag(300, 300, 100, 300);
		assertEquals(3, tt.playerTag);
		d.tap(240, 450);
		assertEquals(3, tt.playerType);
		d.tap(440, 230);
		assertEquals(4, tt.playerTag);
		d.tap(240, 450);
		// Equip on the locked tag 4 leaves type 3 in place.
		assertEquals(3, tt.playerType);
		d.drag(100, 300, 300, 300);
		assertEquals(3, tt.playerTag);
		d.tap(40, 230);
		assertEquals(2, tt.playerTag);
		// upgrades: 1000 x level; short of coins, the no-money dialog back to the hangar
		d.tap(400, 530);
		d.tap(400, 600);
		// Each upgrade from level 1 costs 1000: 2500 - 1000 - 1000 = 500.
		assertEquals(2, tt.firePowerLv);
		assertEquals(2, tt.hpNumLv);
		assertEquals(500, tt.coinNum);
		d.tap(400, 530);
		// The next upgrade, at level 2, costs 2000, more than the 500 left.
		assertEquals("bujian_nomoney", d.top());
		d.tap(395, 483);
		assertEquals("jiku", d.top());
		assertEquals(2, tt.firePowerLv);
		// the max-level offer: purchase 1 test-paid, then cancel
		SMS.testPays(true);
		d.tap(240, 680);
		assertEquals("lvtomax", d.top());
		d.tap(130, 487);
		d.frames(1);
		d.dialog("positive");
		// The max-level offer sets both levels to 9.
		assertEquals(9, tt.firePowerLv);
		assertEquals(9, tt.hpNumLv);
		d.tap(350, 487);
		assertEquals("jiku", d.top());
		// the next game flies LX
		d.tap(400, 750);
		assertTrue(d.until("ship", 10));
		d.tap(240, 360);
		assertTrue(d.until("guanka", 10));
		d.frames(2);
		d.tap(60, 497);
		assertTrue(d.until("game", 10));
		// playerType 3 flies as player3.
		assertTrue(tt.playermng.player[0] instanceof player3);
	}

	@Test
	public void paidPageSellsItsOffers() throws Exception {
		Driver d = toShip("coinNum", "100", "hadBuyTongGuan", "true", "jieSuoNum", "5");
		toShop(d);
		d.tap(380, 148);
		assertTrue(d.until("message", 10));
		// the first-visit hand chooses the max-level offer; cancel returns
		d.frames(2);
		d.tap(380, 320);
		assertEquals("message_sell", d.top());
		// choosedType 1 is the max-level offer, 2 the crystals.
		assertEquals(1, Message.choosedType);
		assertFalse(tt.firstTimeToMessage);
		d.tap(350, 487);
		assertEquals("message", d.top());
		d.tap(240, 290);
		d.back();
		assertEquals("message", d.top());
		SMS.testPays(true);
		d.tap(240, 450);
		assertEquals(2, Message.choosedType);
		d.tap(130, 487);
		assertEquals("message", d.top());
		d.frames(1);
		d.dialog("positive");
		// 100 + 10000 = 10100.
		assertEquals(10100, tt.coinNum);
		d.tap(240, 290);
		d.tap(130, 487);
		d.frames(1);
		d.dialog("positive");
		assertEquals(9, tt.firePowerLv);
		assertEquals(9, tt.hpNumLv);
	}

	/** Without the full game the fighter, crystal, paid-page and max-level offers send "100861": no fee dialog. */
	@Test
	public void offersNeedTheFullGame() throws Exception {
		// No full game here, so even with payments on, no offer may open a fee dialog.
		Driver d = toShip("coinNum", "100");
		SMS.testPays(true);
		toShop(d);
		d.tap(80, 750);
		d.tap(240, 148);
		d.tap(240, 750);
		d.tap(380, 148);
		d.tap(240, 450);
		d.tap(130, 487);
		assertEquals("message", d.top());
		d.tap(400, 750);
		assertTrue(d.until("ship", 10));
		d.tap(240, 470);
		d.tap(240, 680);
		d.tap(130, 487);
		d.frames(2);
		assertEquals("lvtomax", d.top());
		assertNull(d.dialogText());
	}
}
