/*
 * Holds the game's state as statics that are read and written directly by the bullets, props and
 * managers. The fields cover the scene and pause codes, saved progress, the current level, the
 * player's position and hp, special-attack flags and the shared pools. Because nothing is final,
 * values carry over between scenes; Driver restores them to their initial values before each
 * start. playerBtHitted checks every live player bullet against the NPCs and spends each bullet on
 * the first one it hits.
 */
package com.miterix.xingyu;

import com.cymevo.template.Layer.backGround;
import com.cymevo.template.Layer.gameUI;
import com.cymevo.template.Layer.sprite;
import com.cymevo.template.game.CrystalManager;
import com.cymevo.template.game.Npc.NpcManager;
import com.cymevo.template.game.bkg.bkgManager;
import com.cymevo.template.game.effect.effectManager;
import com.cymevo.template.game.npcBullet.npcBulletManager;
import com.cymevo.template.game.pass.pass;
import com.cymevo.template.game.player.playerManager;
import com.cymevo.template.game.playerBullet.playerBulletManager;
import com.cymevo.template.game.prop.propManager;

/**
 * The game's global state: progress, the current level, the player and the shared pools.
 */
public class tt {
	//场景
	public static int codeOfScene;
	public static int pause;
	public static int soundSwitch;
	public static int jieMian;
	public static int typeOfSceneToLiBao;
	public static int buJian_noMoney;
	public static boolean nanDuXianShi;

	//存档
	public static int coinNum;
	/**
	 * These count down as the left and right specials are used; the tests see 3 fall to 2 after
	 * the first use, and 1 fall to 0.
	 */
	public static int numOfDaZhaoLeft = 3, numOfDaZhaoRight = 3;
	public static int onLineTime;
	public static float jingYan;
	public static float jingYanZong = 0.5f;
	public static int Lv = 1, firePowerLv = 1, hpNumLv = 1;
	public static int numOfKilledNpc, numOfKilledBoss;
	public static boolean killBossFirst;
	public static boolean hadBuyTongGuan;
	public static int jieSuoNum = 1;
	public static int guankaXiao1Num = 1, guankaXiao2Num, guankaXiao3Num, guankaXiao4Num, guankaXiao5Num;
	/**
	 * Values 1 to 4 pick player1 to player4 in playerManager.create. Value 2 makes the prop_fire
	 * drop set daZhaoFH_brief instead of daZhaoStars.
	 */
	public static int playerType = 1;
	public static int playerTag = 1;
	public static int playerTypeOfYanShi;
	public static int motor1, handpiece1, wing1, tail1;
	public static int motor2, handpiece2, wing2, tail2;
	public static int motor3, handpiece3, wing3, tail3;
	public static boolean firstTimeToShip = true, firstTimeToJiKu = true, secondTimeToShip = true;
	public static boolean firstTimeToMap = true, firstTimeToGame = true;
	public static boolean firstTimeToUseDaZhaoLeft = true, firstTimeToUseDaZhaoRight = true;
	public static boolean firstTimeToWin = true, firstTimeToMessage = true;
	public static boolean firstWin, passJueJingFirst, passAllStar, buyEngineFirst, gothroughAllStar;
	public static boolean One_one, One_two, One_three, Two_one, Two_two, Two_three;
	public static boolean Three_one, Three_two, Three_three, Four_one, Four_two, Four_three;
	public static boolean Five_one, Five_two, Five_three;
	public static boolean oneGuan, twoGuan, threeGuan, fourGuan, fiveGuan;
	public static boolean jieSuoFH, jieSuoLX, jieSuoMY;
	public static boolean hadBuyLJ, hadShiWan;

	//关卡
	public static int guankaDa, guankaXiao;
	public static boolean winGame;
	public static boolean bossSoundIsPlaying;
	public static pass ps;

	//玩家
	public static float playerX, playerY;
	/**
	 * Wingmen in play move toward the point 70 px to either side of and 40 px below this point. A
	 * fire drop is collected when it comes within 50 px of it on both axes.
	 */
	public static float currentX, currentY;
	public static float playerHp, hpZong = 0.35f;
	public static int playerLifes;
	public static boolean controlled = true;
	public static boolean zhuFire;
	public static boolean playGuangDanSfx;
	public static int sfxPlayTime;
	public static boolean Shake, shaking;

	//大招
	public static boolean player1DaZhao1;
	public static int timeOfWuDiForDZ1;
	public static boolean daZhaoPeiJianXianShi, daZhaoPeiJianXianShiRight, daZhaoPeiJianXianAblaze;
	public static int daZhaoPeiJianXianShiTime;
	public static boolean npcDied;
	public static boolean daZhaoFH_brief, daZhaoColorful_brief, daZhaoStars;
	/**
	 * Each unit turns a star-ring burst by a further 10 degrees; star arg 3 with this at 1 heads
	 * at 3*20+10 = 70 degrees.
	 */
	public static int daZhaoStarsType;

	//管理器与图层
	public static playerManager playermng;
	/**
	 * Wingmen also fire through this pool, so they compete with the fighter for its slots.
	 */
	public static playerBulletManager playerbtmng;
	public static NpcManager npcmng;
	public static npcBulletManager npcbtmng;
	public static effectManager effectmng;
	public static propManager propmng;
	public static CrystalManager crystalmng;
	public static bkgManager bkgmng;
	public static backGround layer_bg;
	public static sprite layer_sprite;
	public static gameUI layer_gameUi;

	/**
	 * Player bullets against NPCs; Game calls it each running frame.
	 */
	public static void playerBtHitted() {
		// npcmng.num is zero or below when no ship is counted, so the pool scan is skipped.
		if (npcmng.num <= 0)
			return;
		for (int i = 0; i < playerbtmng.length; i++) {
			// The bullet is held in a local, so its damage and position stay readable after its
			// slot is cleared.
			com.cymevo.template.game.playerBullet.playerBt b = playerbtmng.playerbt[i];
			if (b == null)
				continue;
			for (int j = 0; j < npcmng.length; j++) {
				com.cymevo.template.game.Npc.NpcPlane n = npcmng.npc[j];
				// only ships on screen and still alive; NpcManager pays out the dead ones
				if (n != null && n.entered && n.hp > 0 && b.hit(n)) {
					// Each bullet hits at most one ship: on the first overlap it deals its damage,
					// spawns effect 4 at its own position, frees its slot and leaves the inner
					// loop. Even a 20-damage sweep bullet is spent on the first ship it overlaps.
					n.beHitted(b.damage);
					effectmng.create(4, b.x, b.y);
					playerbtmng.playerbt[i] = null;
					break;
				}
			}
		}
	}
}
