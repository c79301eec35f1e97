/*
 * Entry point of the game: it fixes the 480 by 800 game size, opens the save store, loads
 * resources in numbered stages and handles the back key. The framework is expected to call
 * onLoading with stage numbers from 0 to 11 in rising order, since stage 9 works on imagesets from
 * the directories of stages 0 to 5, and stage 11 builds scenes that use all of it. The static date
 * store, opened in main(), is shared state that KeyUp writes the whole progress snapshot into.
 * KeyUp then reads the current scene code and moves to the screen that the back key should lead
 * to.
 */
package com.miterix.xingyu;

import android.graphics.Color;
import android.view.KeyEvent;

import com.t3.Store.SimpleStore;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.cymevo.template.Scene.About;
import com.cymevo.template.Scene.BuJi_Fire;
import com.cymevo.template.Scene.BuJi_Protect;
import com.cymevo.template.Scene.ChengJiu;
import com.cymevo.template.Scene.Fail;
import com.cymevo.template.Scene.Game;
import com.cymevo.template.Scene.Guanka;
import com.cymevo.template.Scene.Help;
import com.cymevo.template.Scene.Introduce;
import com.cymevo.template.Scene.Introduce2;
import com.cymevo.template.Scene.Introduce3;
import com.cymevo.template.Scene.Introduce4;
import com.cymevo.template.Scene.Message;
import com.cymevo.template.Scene.Pause;
import com.cymevo.template.Scene.PlayerYanShi;
import com.cymevo.template.Scene.Revive;
import com.cymevo.template.Scene.Ship;
import com.cymevo.template.Scene.Title;
import com.cymevo.template.Scene.Win;
import com.cymevo.template.Scene.buJian;
import com.cymevo.template.Scene.buJian_buy;
import com.cymevo.template.Scene.buJian_noMoney;
import com.cymevo.template.Scene.buyGame;
import com.cymevo.template.Scene.guankaJieShao;
import com.cymevo.template.Scene.jiKu;
import com.cymevo.template.Scene.liBao;
import com.cymevo.template.Scene.lvToMax;
import com.cymevo.template.Scene.message_sell;
import com.cymevo.template.Scene.nanDuJieShao;
import com.cymevo.template.Scene.zhanJi;

/**
 * Subclass of the framework's MainGame; the framework calls init and main, and KeyUp receives key
 * releases.
 */
public class Main extends MainGame {
	
	/**
	 * Save store shared by every class through Main.date; it stays null until main() runs, so
	 * KeyUp and any loader of saved values need main() to have run first.
	 */
	public static  SimpleStore date = null;
	
	@Override
	public void init() {
		// Every position and size in the scenes is given in this 480 by 800 space, not in device
		// pixels.
		super.setSize(480.0F, 800.0F); // 游戏设置尺寸
	}
	@Override
	public void main() {
		// Runs after init; besides the background and the hidden FPS counter it binds the store
		// named "xingkong", and the save keys used in KeyUp live in that store.
		setBackgroundColour(Color.BLACK);
		d_activity.isShowFps(false);
		date = SimpleStore.get("xingkong");
	}
	/**
	 * Staged loader: each call does one stage picked by item, so loading can be spread over
	 * several calls. Stages 0 to 5 load image directories, 9 splits named imagesets into frames,
	 * 10 sets up audio and 11 registers the scenes. Numbers 6 to 8, and any other value, fall to
	 * default and load nothing.
	 */
	public static void onLoading(int item) {
		switch (item) {
		case 0://加载背景资源
			t3.imgMgr.loadImageForDir("image");
			t3.imgMgr.loadImageForDir("image/bg");
			break;
		case 1://加载按钮资源
			t3.imgMgr.loadImageForDir("image/button");
			break;
		case 2://加载NPC资源
			t3.imgMgr.loadImageForDir("image/npc");
			t3.imgMgr.loadImageForDir("image/npcBt");
			t3.imgMgr.loadImageForDir("image/zhiyin");
			break;
		case 3://加载player资源
			t3.imgMgr.loadImageForDir("image/player");
			t3.imgMgr.loadImageForDir("image/playerBt");
			t3.imgMgr.loadImageForDir("image/playerBt/dazhao");
			break;
		case 4://加载场景资源
			t3.imgMgr.loadImageForDir("image/effect");
			t3.imgMgr.loadImageForDir("image/scene/guanka");
			t3.imgMgr.loadImageForDir("image/scene/ship");
			t3.imgMgr.loadImageForDir("image/scene/menu");
			t3.imgMgr.loadImageForDir("image/scene/gameUI");
			t3.imgMgr.loadImageForDir("image/scene/jiku");
			t3.imgMgr.loadImageForDir("image/scene/jiku/jikuBuJian");
			t3.imgMgr.loadImageForDir("image/scene/message");
			t3.imgMgr.loadImageForDir("image/scene/win");
			t3.imgMgr.loadImageForDir("image/scene/shop");
			t3.imgMgr.loadImageForDir("image/scene/shop/bujian");
			t3.imgMgr.loadImageForDir("image/scene/shop/zhanji");
			t3.imgMgr.loadImageForDir("image/scene/shop/chooseScene");
			t3.imgMgr.loadImageForDir("image/scene/pause");
			t3.imgMgr.loadImageForDir("image/scene/fail");
			t3.imgMgr.loadImageForDir("image/scene/chengjiu");
			break;
		case 5://加载剧情资源
			t3.imgMgr.loadImageForDir("image/scene/introduce");
			break;
		case 9://加载动画
			// Each of these sets must already be loaded by one of the directory stages above; a
			// set that was missing or renamed there would not be found here by its name.
			t3.imgMgr.getImageset("playerBtDaoDan").createImage("", 1, 2);
			t3.imgMgr.getImageset("bombSmall").createImage("", 2, 4);
			t3.imgMgr.getImageset("bombBig").createImage("", 4, 4);
			t3.imgMgr.getImageset("prop_crystal").createImage("", 1, 2);
			t3.imgMgr.getImageset("prop_fire").createImage("", 1, 2);
			t3.imgMgr.getImageset("beHitted").createImage("", 1, 5);
			t3.imgMgr.getImageset("boss2blink").createImage("", 1, 2);
			t3.imgMgr.getImageset("lightning").createImage("", 1, 12);
			t3.imgMgr.getImageset("DZ_FH_jiGuang").createImage("", 1, 3);
			t3.imgMgr.getImageset("titleLighting").createImage("", 6, 1);
			t3.imgMgr.getImageset("player_shan").createImage("", 1, 2);
			t3.imgMgr.getImageset("playerBeHit").createImage("", 1, 12);
			t3.imgMgr.getImageset("deblocking").createImage("", 1, 2);
			break;
		case 10://加载声音
			// The tracks must be looked up only after initialize has read the audio directory.
			// Only the music tracks and the boss track are made to loop; every other sound keeps
			// the default.
			t3.gameAudio.initialize("audio");
			t3.gameAudio.get("gameMusic").setLooping(true);
			t3.gameAudio.get("gameMusic2").setLooping(true);
			t3.gameAudio.get("gameMusic3").setLooping(true);
			t3.gameAudio.get("gameMusic4").setLooping(true);
			t3.gameAudio.get("gameMusic5").setLooping(true);
			t3.gameAudio.get("boss").setLooping(true);
			t3.gameAudio.get("menuMusic").setLooping(true);
			break;
		// Scenes are built in stage 11 because addScene runs their init(), which looks up the images
		// and sounds loaded in the earlier stages. Scene names are the keys of every getScene,
		// gotoScene, showScene and back2Scene call, so a name change must be made at all of them.
		case 11://加载场景
			//主菜单场景							
			t3.sceneMgr.addScene(new Title("title"), true);
			//帮助
			t3.sceneMgr.addScene(new Help("help"), true);
			//游戏简介
			t3.sceneMgr.addScene(new About("about"), true);
			//游戏场景
			t3.sceneMgr.addScene(new Game("game"), true);
			//步机火力
			t3.sceneMgr.addScene(new BuJi_Fire("buji_fire"), true);
			//步机护盾
			t3.sceneMgr.addScene(new BuJi_Protect("buji_protect"), true);
			//关卡选择场景							
			t3.sceneMgr.addScene(new Guanka("guanka"), true);
			//关卡简介
			t3.sceneMgr.addScene(new guankaJieShao("guankajieshao"), true);
			//飞船场景
			t3.sceneMgr.addScene(new Ship("ship"), true);
			//难度介绍
			t3.sceneMgr.addScene(new nanDuJieShao("nandujieshao"), true);
			//信息场景
			t3.sceneMgr.addScene(new Message("message"), true);
			//机库场景
			t3.sceneMgr.addScene(new jiKu("jiku"), true);
			//信息出售场景
			t3.sceneMgr.addScene(new message_sell("message_sell"), true);
			//胜利场景
			t3.sceneMgr.addScene(new Win("win"), true);
			//部件场景
			t3.sceneMgr.addScene(new buJian("bujian"), true);
			//购买部件场景
			t3.sceneMgr.addScene(new buJian_buy("bujian_buy"), true);
			//钱不够场景
			t3.sceneMgr.addScene(new buJian_noMoney("bujian_nomoney"), true);
			//购买战机场景
			t3.sceneMgr.addScene(new zhanJi("zhanji"), true);
			//暂停场景
			t3.sceneMgr.addScene(new Pause("pause"), true);
			//游戏失败场景
			t3.sceneMgr.addScene(new Fail("fail"), true);
			//复活场景
			t3.sceneMgr.addScene(new Revive("revive"), true);
			//成就场景
			t3.sceneMgr.addScene(new ChengJiu("chengjiu"), true);
			//动画场景1
			t3.sceneMgr.addScene(new Introduce("introduce"), true);
			//动画场景2
			t3.sceneMgr.addScene(new Introduce2("introduce2"), true);
			//动画场景3
			t3.sceneMgr.addScene(new Introduce3("introduce3"), true);
			//动画场景4
			t3.sceneMgr.addScene(new Introduce4("introduce4"), true);
			//飞船炎狮界面
			t3.sceneMgr.addScene(new PlayerYanShi("playeryanshi"), true);
			//配件全满级界面
			t3.sceneMgr.addScene(new lvToMax("lvtomax"), true);
			//礼包界面
			t3.sceneMgr.addScene(new liBao("libao"), true);
			//购买游戏
			t3.sceneMgr.addScene(new buyGame("buygame"), true);
			// Once all scenes exist, the first intro scene is shown, so the game starts with the
			// intro rather than the title.
			t3.sceneMgr.getScene("introduce").show(true);
			break;
		// Unknown stage numbers are ignored on purpose, so an extra call does no harm.
		default:
			break;
		}
	}
	
	/**
	 * Only the back key is handled. On each release it first writes the whole progress snapshot,
	 * then, depending on tt.codeOfScene, either moves to another scene or does nothing. It returns
	 * true even when no scene change happens, so the back key is always consumed; other keys
	 * return false.
	 */
	@Override
	public boolean KeyUp(int keyCode, KeyEvent event) {
		if (keyCode==KeyEvent.KEYCODE_BACK) {
			// 存档
			date.fastPutInt("coinNum", tt.coinNum);
			date.fastPutInt("numOfDaZhaoLeft", tt.numOfDaZhaoLeft);
			date.fastPutInt("numOfDaZhaoRight", tt.numOfDaZhaoRight);
			date.fastPutInt("onLineTime", tt.onLineTime);
			date.fastPutFloat("jingYan", tt.jingYan);
			date.fastPutInt("lv", tt.Lv);
			date.fastPutInt("firePowerLv", tt.firePowerLv);
			date.fastPutInt("hpNumLv", tt.hpNumLv);
			date.fastPutInt("numOfKilledNpc", tt.numOfKilledNpc);
			date.fastPutInt("numOfKilledBoss", tt.numOfKilledBoss);
			date.fastPutInt("jieSuoNum", tt.jieSuoNum);
			date.fastPutBoolean("hadBuyTongGuan", tt.hadBuyTongGuan);
			date.fastPutInt("guankaXiao1Num", tt.guankaXiao1Num);
			date.fastPutInt("guankaXiao2Num", tt.guankaXiao2Num);
			date.fastPutInt("guankaXiao3Num", tt.guankaXiao3Num);
			date.fastPutInt("guankaXiao4Num", tt.guankaXiao4Num);
			date.fastPutInt("guankaXiao5Num", tt.guankaXiao5Num);
			date.fastPutInt("playerType", tt.playerType);
			date.fastPutInt("motor1", tt.motor1);
			date.fastPutInt("handpiece1", tt.handpiece1);
			date.fastPutInt("wing1", tt.wing1);
			date.fastPutInt("tail1", tt.tail1);
			date.fastPutInt("motor2", tt.motor2);
			date.fastPutInt("handpiece2", tt.handpiece2);
			date.fastPutInt("wing2", tt.wing2);
			date.fastPutInt("tail2", tt.tail2);
			date.fastPutInt("motor3", tt.motor3);
			date.fastPutInt("handpiece3", tt.handpiece3);
			date.fastPutInt("wing3", tt.wing3);
			date.fastPutInt("tail3", tt.tail3);
			date.fastPutBoolean("firstTimeToShip", tt.firstTimeToShip);
			date.fastPutBoolean("firstTimeToJiKu", tt.firstTimeToJiKu);
			date.fastPutBoolean("secondTimeToShip", tt.secondTimeToShip);
			date.fastPutBoolean("firstTimeToMap", tt.firstTimeToMap);
			date.fastPutBoolean("firstTimeToGame", tt.firstTimeToGame);
			date.fastPutBoolean("firstTimeToUseDaZhaoLeft", tt.firstTimeToUseDaZhaoLeft);
			date.fastPutBoolean("firstTimeToUseDaZhaoRight", tt.firstTimeToUseDaZhaoRight);
			date.fastPutBoolean("firstTimeToWin", tt.firstTimeToWin);
			date.fastPutBoolean("firstTimeToMessage", tt.firstTimeToMessage);
			date.fastPutBoolean("firstWin", tt.firstWin);
			date.fastPutBoolean("killBossFirst", tt.killBossFirst);
			date.fastPutBoolean("passJueJingFirst", tt.passJueJingFirst);
			date.fastPutBoolean("passAllStar", tt.passAllStar);
			date.fastPutBoolean("buyEngineFirst",tt.buyEngineFirst);
			date.fastPutBoolean("gothroughAllStar",tt.gothroughAllStar);
			date.fastPutBoolean("One_one",tt.One_one);
			date.fastPutBoolean("One_two",tt.One_two);
			date.fastPutBoolean("One_three",tt.One_three);
			date.fastPutBoolean("Two_one", tt.Two_one);
			date.fastPutBoolean("Two_two", tt.Two_two);
			date.fastPutBoolean("Two_three", tt.Two_three);
			date.fastPutBoolean("Three_one", tt.Three_one);
			date.fastPutBoolean("Three_two", tt.Three_two);
			date.fastPutBoolean("Three_three", tt.Three_three);
			date.fastPutBoolean("Four_one", tt.Four_one);
			date.fastPutBoolean("Four_two", tt.Four_two);
			date.fastPutBoolean("Four_three", tt.Four_three);
			date.fastPutBoolean("Five_one", tt.Five_one);
			date.fastPutBoolean("Five_two", tt.Five_two);
			date.fastPutBoolean("Five_three", tt.Five_three);
			date.fastPutBoolean("oneGuan", tt.oneGuan);
			date.fastPutBoolean("twoGuan", tt.twoGuan);
			date.fastPutBoolean("threeGuan", tt.threeGuan);
			date.fastPutBoolean("fourGuan", tt.fourGuan);
			date.fastPutBoolean("fiveGuan", tt.fiveGuan);
			date.fastPutBoolean("FIRSTWIN", tp.FIRSTWIN);
			date.fastPutBoolean("KILLBOSSFIRST", tp.KILLBOSSFIRST);
			date.fastPutBoolean("PASSJUEJINGFIRST", tp.PASSJUEJINGFIRST);
			date.fastPutBoolean("PASSALLSTAR", tp.PASSALLSTAR);
			date.fastPutBoolean("LVFIVE", tp.LVFIVE);
			date.fastPutBoolean("LVMAX", tp.LVMAX);
			date.fastPutBoolean("NUMOFKILLNPC100", tp.NUMOFKILLNPC100);
			date.fastPutBoolean("NUMOFKILLNPC500", tp.NUMOFKILLNPC500);
			date.fastPutBoolean("NUMOFKILLNPC1000", tp.NUMOFKILLNPC1000);
			date.fastPutBoolean("BUYENGINFIRST", tp.BUYENGINEFIRST);
			date.fastPutBoolean("ONLINETIME60", tp.ONLINETIME60);
			date.fastPutBoolean("ONLINETIME180", tp.ONLINETIME180);
			date.fastPutBoolean("GOTHROUGHALLSTAR", tp.GOTHROUGHALLSTAR);
			date.fastPutBoolean("jieSuoFH", tt.jieSuoFH);
			date.fastPutBoolean("jieSuoLX", tt.jieSuoLX);
			date.fastPutBoolean("jieSuoMY", tt.jieSuoMY);
			date.fastPutBoolean("hadBuyLJ", tt.hadBuyLJ);
			date.fastPutBoolean("hadShiWan", tt.hadShiWan);
			// This check stands apart from the else-if chain below. At the title screen, the only
			// step after saving is passing "886" to t3.message.
			if (tt.codeOfScene == tp.TITLE) {
				t3.message("886");
			}
			if (tt.codeOfScene == tp.SHIP) {
				// A back press on the ship screen leads to the title only once showActTime is
				// above 40; before that it only saves.
				if (Ship.showActTime>40) 
					t3.sceneMgr.getScene("ship").gotoScene("title",true);
			}else if(tt.codeOfScene == tp.MESSAGE){
				t3.sceneMgr.getScene("message").gotoScene("ship", true);
			}else if (tt.codeOfScene == tp.MESSAGE_SELL) {
				t3.sceneMgr.getScene("message_sell").back2Scene("message");
			}else if (tt.codeOfScene == tp.ZHANJI) {
				t3.sceneMgr.getScene("zhanji").gotoScene("ship", true);
			}else if (tt.codeOfScene == tp.BUJIAN) {
				t3.sceneMgr.getScene("bujian").gotoScene("ship", true);
			}else if (tt.codeOfScene == tp.BUJIAN_BUY) {
				t3.sceneMgr.getScene("bujian_buy").back2Scene("bujian");
			}else if (tt.codeOfScene == tp.BUJIAN_NOMONEY) {
				// The same out-of-money pop-up is opened from two places, and buJian_noMoney
				// records which one, so 1 leads back to the parts screen and 2 to the hangar. Any
				// other value leaves the pop-up open.
				if (tt.buJian_noMoney == 1) {
					t3.sceneMgr.getScene("bujian_nomoney").back2Scene("bujian");
				}else if (tt.buJian_noMoney == 2) {
					t3.sceneMgr.getScene("bujian_nomoney").back2Scene("jiku");
				}
			}else if (tt.codeOfScene == tp.PLAYERYANSHI) {
				t3.sceneMgr.getScene("playeryanshi").back2Scene("ship");
			}else if (tt.codeOfScene == tp.JIKU) {
				t3.sceneMgr.getScene("jiku").gotoScene("ship", true);
			}else if (tt.codeOfScene == tp.LVTOMAX) {
				t3.sceneMgr.getScene("lvtomax").back2Scene("jiku");
			}else if (tt.codeOfScene ==tp.CHENGJIU) {
				t3.sceneMgr.getScene("chengjiu").gotoScene("ship",true);
			}else if (tt.codeOfScene ==tp.GUANKA) {
				t3.sceneMgr.getScene("guanka").gotoScene("ship",true);
			}else if (tt.codeOfScene ==tp.GUANKAJIESHAO) {
				t3.sceneMgr.getScene("guankajieshao").back2Scene("guanka");
			}else if (tt.codeOfScene ==tp.NANDUJIESHAO) {
				t3.sceneMgr.getScene("nandujieshao").back2Scene("guanka");
			}else if (tt.codeOfScene ==tp.HELP) {
				t3.sceneMgr.getScene("help").gotoScene("title",true);
			}else if (tt.codeOfScene ==tp.ABOUT) {
				t3.sceneMgr.getScene("about").gotoScene("title",true);
			}else if (tt.codeOfScene == tp.GAME) {
				// During play the back key opens the pause overlay, but not while the win screen
				// is up, so the win screen cannot be paused.
				if (!Win.onWinScene) {
					t3.sceneMgr.getScene("game").showScene("pause", false);
				}
			}else if (tt.codeOfScene == tp.PAUSE) {
				// Leaving pause returns to the game and clears tt.pause. The music is then
				// restarted: the boss track if bossSoundIsPlaying is set, or else the track for
				// the current chapter, for example guankaDa 3 plays gameMusic3. A guankaDa outside
				// 1 to 5 starts no music.
				t3.sceneMgr.getScene("pause").back2Scene("game");
				tt.pause = 0;
				if (!tt.bossSoundIsPlaying) {
					if (tt.guankaDa == 1) {
						t3.gameAudio.playSound("gameMusic");
					} else if (tt.guankaDa == 2) {
						t3.gameAudio.playSound("gameMusic2");
					} else if (tt.guankaDa == 3) {
						t3.gameAudio.playSound("gameMusic3");
					} else if (tt.guankaDa == 4) {
						t3.gameAudio.playSound("gameMusic4");
					} else if (tt.guankaDa == 5) {
						t3.gameAudio.playSound("gameMusic5");
					}
				}else{
					t3.gameAudio.playSound("boss");
				}
			}
			// Reached for every scene code, including the ones with no branch, such as the intro
			// or fail scenes, where the press only saves.
			return true;
		}
		return false;
	}
}
