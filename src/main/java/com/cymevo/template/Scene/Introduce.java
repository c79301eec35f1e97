/*
 * First screen of a four-screen intro chain, and the point where saved progress is restored. On
 * entry it copies every stored value from Main.date into the static fields of tt and tp, and
 * rebuilds existing player slots with the restored type. It then starts the menu music. Each
 * frame, upDate slides the background left and paint draws it under two fixed layers. A touch
 * release moves on to "introduce2", while the skip button jumps straight to "title".
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.Main;
import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class Introduce extends Scene {
	/**
	 * Horizontal draw position of the background layer; starts at 0 and only decreases, clamped at
	 * -166 by upDate.
	 */
	float x = 0;
	/**
	 * Fade-in action registered as this scene's show action in init.
	 */
	ComboAction showAct;
	public Introduce(String name) {
		super(name);
	}
	/**
	 * Builds the scene's children once: a skip button and the opening colour action.
	 */
	public void init(){
		// The button's down handler bypasses the remaining intro screens and goes directly to
		// "title".
		this.addChild(new Button(400, 750, t3.image("skipBt")){
			public void down(int p) {
				gotoScene("title", true);
			}});
		// The action must be created and filled before its ID is handed to set_show_action, since
		// only the ID is passed on.
		showAct=t3.cactMgr.create(true);
		// Animates from opaque black (0xFF000000) to opaque white (0xFFFFFFFF) over 800, so the
		// scene fades in from black.
		showAct.addAction(Color.To(new Colour(0xFF000000), new Colour(0xFFFFFFFF), 800, 0));
		set_show_action(showAct.getID());
	}
	/**
	 * Loads persisted state on every entry, so any values changed in memory before this point are
	 * overwritten by what is stored.
	 */
	public void enter(){
		// Each read passes the field's current value as the default argument, so a key with no
		// stored entry leaves that field as it was.
		tt.coinNum=Main.date.getInt("coinNum", tt.coinNum);
		tt.numOfDaZhaoLeft=Main.date.getInt("numOfDaZhaoLeft", tt.numOfDaZhaoLeft);
		tt.numOfDaZhaoRight=Main.date.getInt("numOfDaZhaoRight", tt.numOfDaZhaoRight);
		tt.onLineTime=Main.date.getInt("onLineTime", tt.onLineTime);
		
		tt.jingYan=Main.date.getFloat("jingYan", tt.jingYan);
		tt.Lv=Main.date.getInt("lv", tt.Lv);
		tt.firePowerLv=Main.date.getInt("firePowerLv", tt.firePowerLv);
		tt.hpNumLv=Main.date.getInt("hpNumLv", tt.hpNumLv);
		
		tt.numOfKilledNpc=Main.date.getInt("numOfKilledNpc", tt.numOfKilledNpc);
		tt.numOfKilledBoss=Main.date.getInt("numOfKilledBoss", tt.numOfKilledBoss);
		tt.killBossFirst=Main.date.getBoolean("killBossFirst", tt.killBossFirst);
		tt.hadBuyTongGuan=Main.date.getBoolean("hadBuyTongGuan", tt.hadBuyTongGuan);
		
		tt.jieSuoNum=Main.date.getInt("jieSuoNum", tt.jieSuoNum);
		tt.guankaXiao1Num=Main.date.getInt("guankaXiao1Num", tt.guankaXiao1Num);
		tt.guankaXiao2Num=Main.date.getInt("guankaXiao2Num", tt.guankaXiao2Num);
		tt.guankaXiao3Num=Main.date.getInt("guankaXiao3Num", tt.guankaXiao3Num);
		tt.guankaXiao4Num=Main.date.getInt("guankaXiao4Num", tt.guankaXiao4Num);
		tt.guankaXiao5Num=Main.date.getInt("guankaXiao5Num", tt.guankaXiao5Num);
		
		// playerType must be restored before the loop below, because create is called with it.
		tt.playerType=Main.date.getInt("playerType", tt.playerType);
		// Only slots that already hold a player are touched: each is nulled and create is called
		// with the restored type; empty slots stay empty.
		for (int i = 0; i < tt.playermng.length; i++) {
			if (tt.playermng.player[i]!=null) {
				tt.playermng.player[i]=null;
				tt.playermng.create(tt.playerType);
			}
		}
		tt.motor1=Main.date.getInt("motor1", tt.motor1);
		tt.handpiece1=Main.date.getInt("handpiece1", tt.handpiece1);
		tt.wing1=Main.date.getInt("wing1", tt.wing1);
		tt.tail1=Main.date.getInt("tail1", tt.tail1);
		tt.motor2=Main.date.getInt("motor2", tt.motor2);
		tt.handpiece2=Main.date.getInt("handpiece2", tt.handpiece2);
		tt.wing2=Main.date.getInt("wing2", tt.wing2);
		tt.tail2=Main.date.getInt("tail2", tt.tail2);
		tt.motor3=Main.date.getInt("motor3", tt.motor3);
		tt.handpiece3=Main.date.getInt("handpiece3", tt.handpiece3);
		tt.wing3=Main.date.getInt("wing3", tt.wing3);
		tt.tail3=Main.date.getInt("tail3", tt.tail3);
		
		tt.firstTimeToShip=Main.date.getBoolean("firstTimeToShip", tt.firstTimeToShip);
		tt.firstTimeToJiKu=Main.date.getBoolean("firstTimeToJiKu", tt.firstTimeToJiKu);
		tt.secondTimeToShip=Main.date.getBoolean("secondTimeToShip", tt.secondTimeToShip);
		tt.firstTimeToMap=Main.date.getBoolean("firstTimeToMap", tt.firstTimeToMap);
		tt.firstTimeToGame=Main.date.getBoolean("firstTimeToGame", tt.firstTimeToGame);
		tt.firstTimeToUseDaZhaoLeft=Main.date.getBoolean("firstTimeToUseDaZhaoLeft", tt.firstTimeToUseDaZhaoLeft);
		tt.firstTimeToUseDaZhaoRight=Main.date.getBoolean("firstTimeToUseDaZhaoRight", tt.firstTimeToUseDaZhaoRight);
		tt.firstTimeToWin=Main.date.getBoolean("firstTimeToWin", tt.firstTimeToWin);
		tt.firstTimeToMessage=Main.date.getBoolean("firstTimeToMessage", tt.firstTimeToMessage);
		
		tt.firstWin=Main.date.getBoolean("firstWin", tt.firstWin);
		tt.passJueJingFirst=Main.date.getBoolean("passJueJingFirst", tt.passJueJingFirst);
		tt.passAllStar=Main.date.getBoolean("passAllStar", tt.passAllStar);
		tt.buyEngineFirst=Main.date.getBoolean("buyEngineFirst", tt.buyEngineFirst);
		tt.gothroughAllStar=Main.date.getBoolean("gothroughAllStar", tt.gothroughAllStar);
		tt.One_one=Main.date.getBoolean("One_one", tt.One_one);
		tt.One_two=Main.date.getBoolean("One_two", tt.One_two);
		tt.One_three=Main.date.getBoolean("One_three", tt.One_three);
		
		tt.Two_one=Main.date.getBoolean("Two_one", tt.Two_one);
		tt.Two_two=Main.date.getBoolean("Two_two", tt.Two_two);
		tt.Two_three=Main.date.getBoolean("Two_three", tt.Two_three);
		
		tt.Three_one=Main.date.getBoolean("Three_one", tt.Three_one);
		tt.Three_two=Main.date.getBoolean("Three_two", tt.Three_two);
		tt.Three_three=Main.date.getBoolean("Three_three", tt.Three_three);
		
		tt.Four_one=Main.date.getBoolean("Four_one", tt.Four_one);
		tt.Four_two=Main.date.getBoolean("Four_two", tt.Four_two);
		tt.Four_three=Main.date.getBoolean("Four_three", tt.Four_three);
		
		tt.Five_one=Main.date.getBoolean("Five_one", tt.Five_one);
		tt.Five_two=Main.date.getBoolean("Five_two", tt.Five_two);
		tt.Five_three=Main.date.getBoolean("Five_three", tt.Five_three);
		
		tt.oneGuan=Main.date.getBoolean("oneGuan", tt.oneGuan);
		tt.twoGuan=Main.date.getBoolean("twoGuan", tt.twoGuan);
		tt.threeGuan=Main.date.getBoolean("threeGuan", tt.threeGuan);
		tt.fourGuan=Main.date.getBoolean("fourGuan", tt.fourGuan);
		tt.fiveGuan=Main.date.getBoolean("fiveGuan", tt.fiveGuan);		
		
		// The achievement-style flags live in tp rather than tt but are restored the same way.
		tp.FIRSTWIN=Main.date.getBoolean("FIRSTWIN", tp.FIRSTWIN);
		tp.KILLBOSSFIRST=Main.date.getBoolean("KILLBOSSFIRST", tp.KILLBOSSFIRST);
		tp.PASSJUEJINGFIRST=Main.date.getBoolean("PASSJUEJINGFIRST", tp.PASSJUEJINGFIRST);
		tp.PASSALLSTAR=Main.date.getBoolean("PASSALLSTAR", tp.PASSALLSTAR);
		tp.LVFIVE=Main.date.getBoolean("LVFIVE", tp.LVFIVE);
		tp.LVMAX=Main.date.getBoolean("LVMAX", tp.LVMAX);
		tp.NUMOFKILLNPC100=Main.date.getBoolean("NUMOFKILLNPC100", tp.NUMOFKILLNPC100);
		tp.NUMOFKILLNPC500=Main.date.getBoolean("NUMOFKILLNPC500", tp.NUMOFKILLNPC500);
		tp.NUMOFKILLNPC1000=Main.date.getBoolean("NUMOFKILLNPC1000", tp.NUMOFKILLNPC1000);
		tp.BUYENGINEFIRST=Main.date.getBoolean("BUYENGINFIRST", tp.BUYENGINEFIRST);
		tp.ONLINETIME60=Main.date.getBoolean("ONLINETIME60", tp.ONLINETIME60);
		tp.ONLINETIME180=Main.date.getBoolean("ONLINETIME180", tp.ONLINETIME180);
		tp.GOTHROUGHALLSTAR=Main.date.getBoolean("GOTHROUGHALLSTAR", tp.GOTHROUGHALLSTAR);
		
		tt.jieSuoFH=Main.date.getBoolean("jieSuoFH", tt.jieSuoFH);
		tt.jieSuoLX=Main.date.getBoolean("jieSuoLX", tt.jieSuoLX);
		tt.jieSuoMY=Main.date.getBoolean("jieSuoMY", tt.jieSuoMY);
		
		tt.hadBuyTongGuan=Main.date.getBoolean("hadBuyTongGuan", tt.hadBuyTongGuan);
		tt.hadBuyLJ=Main.date.getBoolean("hadBuyLJ", tt.hadBuyLJ);
		tt.hadShiWan=Main.date.getBoolean("hadShiWan", tt.hadShiWan);
		// Music starts only after all state is loaded, at the end of entry.
		t3.gameAudio.playSound("menuMusic");
	}
	public void exit(){
	}
	/**
	 * Pauses and resumes the same "menuMusic" sound that enter started, so the music follows the
	 * app's pause state.
	 */
	public void pause(){
		t3.gameAudio.pauseSound("menuMusic");
	}
	public void resume(){
		t3.gameAudio.playSound("menuMusic");
	}
	/**
	 * The background is the only layer positioned by x; "introduce1" and "introduceDing" sit at
	 * fixed x 240, and "introduceDing" is drawn with 1.2f in place of 1 in one argument.
	 */
	public void paint(Graphics g) {
		g.drawImagef(t3.image("introduce_oneDi"), x, 259, 0, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		g.drawImagef(t3.image("introduce1"), 240, 604, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		g.drawImagef(t3.image("introduceDing"), 240, 32, 0.5f, 0.5f, 1, 1.2f, 0, 0xFFFFFFFF);
	}
	/**
	 * Moves the background left in proportion to MainGame.lastTime(). For example, a value of 16
	 * moves it 0.16; starting from 0, it stops at -166 once the values summed over frames reach
	 * 16600.
	 */
	public void upDate(){
		x-=0.01f*MainGame.lastTime();
		// The clamp keeps the background from scrolling further once -166 is reached.
		if (x<=-166) {
			x=-166;
		}
	}
	public void action_end(int nActionID){
	}	 
	public boolean OnTouchPressed(int nPointerID,float x,float y){
		return false;
	}
	public boolean OnTouchMoved(int nPointerID,float x,float y){
		return false;
	}
	/**
	 * Any touch release, wherever it lands, advances to the next intro screen; returning false
	 * reports the event as not consumed.
	 */
	public boolean OnTouchReleased(int nPointerID,float x,float y){
		gotoScene("introduce2", true);
		return false;
	}
	public boolean KeyPressed(int nKeyCode,KeyEvent ev){
		return false;
	}
	public boolean KeyReleased(int nKeyCode,KeyEvent ev){
		return false;
	}
	
	
}
