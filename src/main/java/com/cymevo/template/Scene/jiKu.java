package com.cymevo.template.Scene;

import java.util.ArrayList;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.t3.t3window.Widget;
import com.cymevo.template.Layer.jiKu_playerChoose;
import com.cymevo.template.Layer.jiku_liangkuang;

/**
 * The hangar: the fighter carousel (jiKu_playerChoose and jiku_liangkuang's arrows), equipping the
 * fighter on view (a locked one whose four parts are all owned is unlocked here), fire and hp
 * upgrades bought with coins, and the max-level offer. On the first visit a hand points at equip.
 */
public class jiKu extends Scene {
	public jiKu(String name) {
		super(name);
	}

	ComboAction showAct;
	/**
	 * Every widget addWidgets adds, so it can build them again with the cards of the fighters
	 * unlocked since.
	 */
	ArrayList<Widget> widgets = new ArrayList<Widget>();
	StateButton zhiYin_case;//移动的手
	int timeForZhiYin;
	FrameSequence fs_deblocking;
	FrameAnimation fa_deblocking;
	/**
	 * Updates the unlock effect still plays; when it reaches 0 the carousel is rebuilt, so the
	 * unlocked card replaces the locked one.
	 */
	int deblockingTime;

	@Override
	public void init() {
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 600, 0));
		set_show_action(showAct.getID());

		timeForZhiYin = 0;
		deblockingTime = 0;
		// The "deblocking" sheet is cut into frames "0" and "1" in Main stage 9.
		Image im = t3.imgMgr.getImageset("deblocking").getImage("0");
		fs_deblocking = new FrameSequence("deblocking", im.getWidth(), im.getHeight());
		// Two frames of 100 each.
		fs_deblocking.addFrame(im, 0, 0, 100);
		fs_deblocking.addFrame(t3.imgMgr.getImageset("deblocking").getImage("1"), 0, 0, 100);
		fa_deblocking = new FrameAnimation();
		fa_deblocking.setMode(3);
		fa_deblocking.playFrameSequence(fs_deblocking);
	}

	void add(Widget w) {
		addChild(w);
		widgets.add(w);
	}

	/**
	 * Drops the widgets it added last, then adds the carousel (its card is centred on 240, 230),
	 * its arrows, the unlock effect over the card, and the buttons, which are offered a press
	 * before the carousel.
	 */
	void addWidgets() {
		// Every widget added last time goes first, the guide hand included, since it was added
		// through add. Otherwise the old widgets would stay alongside the new ones.
		for(int i=0;i<widgets.size();i++){
			removeChild(widgets.get(i).getHandle());
		}
		widgets.clear();
		add(new jiKu_playerChoose(60, 265, 480, 800, 0, 0));
		add(new jiku_liangkuang(0, 0, 480, 800, 0, 0));
		add(new Layer(0, 0, 480, 800, 0, 0) {
			@Override
			public void paint(Graphics g) {
				if(deblockingTime>0){
					fa_deblocking.paintf(g, 240, 230, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
				}
			}

			@Override
			public void upDate() {

			}
		});
		//装备
		add(new Button(240, 450, t3.image("jiKu_btEquip")) {
			@Override
			public void down(int pointerId) {
				equip();
			}
		});
		//升级火力
		add(new Button(400, 530, t3.image("jiKu_btFire")) {
			@Override
			public void down(int pointerId) {
				// At level 9 the press does nothing.
				if(tt.firePowerLv>=9){
					return;
				}
				// The price is 1000 times the current level: 1 to 2 costs 1000, 8 to 9 costs 8000,
				// and 1 to 9 costs 36000 in all. Without enough coins the level stays and the
				// popup shows.
				if(tt.coinNum>=1000*tt.firePowerLv){
					tt.coinNum-=1000*tt.firePowerLv;
					tt.firePowerLv++;
				}else{
					noMoney();
				}
			}
		});
		//升级生命
		add(new Button(400, 600, t3.image("jiKu_btHp")) {
			@Override
			public void down(int pointerId) {
				if(tt.hpNumLv>=9){
					return;
				}
				if(tt.coinNum>=1000*tt.hpNumLv){
					tt.coinNum-=1000*tt.hpNumLv;
					tt.hpNumLv++;
				}else{
					noMoney();
				}
			}
		});
		//全满级
		add(new Button(240, 680, t3.image("jiKu_btMax")) {
			@Override
			public void down(int pointerId) {
				showScene("lvtomax", false);
			}
		});
		add(new Button(400, 750, t3.image("backBt")) {
			@Override
			public void down(int pointerId) {
				gotoScene("ship", true);
			}
		});
		// The guide hand is made in upDate, as Guanka's is.
		zhiYin_case = null;
	}

	/**
	 * Equips the fighter on view when it is unlocked; a locked one whose four parts are all owned
	 * is unlocked first.
	 */
	void equip() {
		// The first equip press ends the guide. The hand also leaves widgets, so the next rebuild
		// does not remove it again.
		if(tt.firstTimeToJiKu){
			tt.firstTimeToJiKu = false;
			if(zhiYin_case != null){
				removeChild(zhiYin_case.getHandle());
				widgets.remove(zhiYin_case);
				zhiYin_case = null;
			}
		}
		// Unlocking comes first, so the same press also equips the fighter it just unlocked.
		if(!unlocked(tt.playerTag) && partsComplete(tt.playerTag)){
			if(tt.playerTag==2){
				tt.jieSuoFH = true;
			}else if(tt.playerTag==3){
				tt.jieSuoLX = true;
			}else if(tt.playerTag==4){
				tt.jieSuoMY = true;
			}
			// The effect plays for 60 updates from its first frame; then upDate rebuilds the
			// carousel.
			deblockingTime = 60;
			fa_deblocking.playFrameSequence(fs_deblocking);
		}
		// A locked fighter without all four parts is not equipped; the press changes nothing else.
		if(unlocked(tt.playerTag)){
			tt.playerType = tt.playerTag;
			// The game's fighter is made again as the one equipped, as Introduce does.
			for(int i=0;i<tt.playermng.length;i++){
				if(tt.playermng.player[i]!=null){
					tt.playermng.player[i]=null;
					tt.playermng.create(tt.playerType);
				}
			}
		}
	}

	/**
	 * Fighter 1 is always unlocked; any tag other than 1 to 4 counts as locked.
	 */
	static boolean unlocked(int tag) {
		if(tag==1){
			return true;
		}else if(tag==2){
			return tt.jieSuoFH;
		}else if(tag==3){
			return tt.jieSuoLX;
		}else if(tag==4){
			return tt.jieSuoMY;
		}
		return false;
	}

	/**
	 * Fighter 2, 3, 4 is built from motor, handpiece, wing and tail 1, 2, 3 (buJian's sets).
	 */
	static boolean partsComplete(int tag) {
		// Fighter 1 and unknown tags have no parts, so they are never unlocked here.
		if(tag==2){
			return tt.motor1>=1&&tt.handpiece1>=1&&tt.wing1>=1&&tt.tail1>=1;
		}else if(tag==3){
			return tt.motor2>=1&&tt.handpiece2>=1&&tt.wing2>=1&&tt.tail2>=1;
		}else if(tag==4){
			return tt.motor3>=1&&tt.handpiece3>=1&&tt.wing3>=1&&tt.tail3>=1;
		}
		return false;
	}

	void noMoney() {
		// Tells the no-money popup to return to "jiku".
		tt.buJian_noMoney = 2;
		showScene("bujian_nomoney", false);
	}

	@Override
	public void enter() {
		// jieMian is 1 only while the hangar is entered; exit sets it back to 0.
		tt.jieMian = 1;
		tt.codeOfScene = tp.JIKU;
		// Rebuilt on every entry, so the carousel shows fighters unlocked since the last visit.
		addWidgets();
	}

	@Override
	public void exit() {
		tt.codeOfScene = 0;
		tt.jieMian = 0;
	}

	@Override
	public void pause() {
		t3.gameAudio.pauseSound("menuMusic");
	}

	@Override
	public void resume() {
		t3.gameAudio.playSound("menuMusic");
	}

	@Override
	public void upDate() {
		//第一次进入: 指引装备
		if(tt.firstTimeToJiKu){
			if(zhiYin_case == null){
				// The hand lies over the equip button and takes its press, so it equips too.
				zhiYin_case = new StateButton(320, 465, new Image[]{t3.image("hand1"), t3.image("hand2")}) {
					public void state_change(int handle) {
						equip();
					}
				};
				// Added through add, so addWidgets removes it with the rest.
				add(zhiYin_case);
			}
			timeForZhiYin++;
			if(timeForZhiYin%40<=20){
				zhiYin_case.setState(0);
			}else{
				zhiYin_case.setState(1);
			}
		}
		if(deblockingTime>0){
			fa_deblocking.upDate();
			deblockingTime--;
			if(deblockingTime==0){
				// Rebuilt in the same order, back on the fighter that was on view.
				int tag = tt.playerTag;
				// tag is read before the rebuild and written back after it, since the rebuild can
				// change tt.playerTag.
				addWidgets();
				jiKu_playerChoose.TS.setTag(0, tag-1);
				tt.playerTag = tag;
			}
		}
	}

	@Override
	public void action_end(int actionId) {

	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("jiKu_bg"), 240, 400, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		//水晶
		g.drawImagef(t3.image("jiKu_crystal"), 180, 25, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		// The number is left-anchored just right of the crystal icon at x 180.
		g.drawNumber(t3.image("shuiZiN"), 240, 25, 0.0f, 0.5f, 1.0f, 1.0f, 0.0f, tt.coinNum, 0, -1);
		// Each row: name, level, then the price of the next level ("max" at level 9).
		g.drawImagef(t3.image("jiKu_fireLv"), 80, 530, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		g.drawNumber(t3.image("number_messageN"), 170, 530, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, tt.firePowerLv, 0, -1);
		if(tt.firePowerLv>=9){
			g.drawImagef(t3.image("max"), 265, 530, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		}else{
			// Shows the same 1000 * level that a press charges.
			g.drawNumber(t3.image("shuiZiN"), 265, 530, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 1000*tt.firePowerLv, 0, -1);
		}
		g.drawImagef(t3.image("jiKu_hpLv"), 80, 600, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		g.drawNumber(t3.image("number_messageN"), 170, 600, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, tt.hpNumLv, 0, -1);
		if(tt.hpNumLv>=9){
			g.drawImagef(t3.image("max"), 265, 600, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		}else{
			g.drawNumber(t3.image("shuiZiN"), 265, 600, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 1000*tt.hpNumLv, 0, -1);
		}
	}

	@Override
	public boolean OnTouchPressed(int pointId, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int pointId, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int pointId, float x, float y) {
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
