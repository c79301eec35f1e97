package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;

/**
 * The shop's paid page (the "message" tab): the offers that work outside a game, max level
 * (purchase 1) and crystals (purchase 2). Choosing one keeps it in choosedType and shows the
 * "message_sell" confirm. On the first visit a hand points at the first offer.
 */
public class Message extends Scene {
	public Message(String name) {
		super(name);
	}

	/**
	 * The chosen offer as its purchase number: 1 max level, 2 crystals; message_sell sends it.
	 */
	public static int choosedType;
	StateButton zhiYin_case;//移动的手
	int timeForZhiYin;

	@Override
	public void init() {
		// 0 means no offer is chosen; message_sell then draws no panel.
		choosedType = 0;
		timeForZhiYin = 0;
		// The guide hand is made in upDate, after the save has been read, as Guanka does.
		zhiYin_case = null;

		addChild(new Button(400, 750, t3.image("backBt")) {
			@Override
			public void down(int pointerId) {
				gotoScene("ship", true);
			}
		});

		addChild(new Button(100, 148, t3.image("btZhanJi_01")) {
			@Override
			public void down(int pointerId) {
				gotoScene("zhanji", false);
			}
		});

		addChild(new Button(240, 148, t3.image("btBuJian_01")) {
			@Override
			public void down(int pointerId) {
				gotoScene("bujian", false);
			}
		});

		//升至满级
		addChild(new Button(240, 290, t3.image("message_maxLv")) {
			@Override
			public void down(int pointerId) {
				choose(1);
			}
		});

		//水晶
		addChild(new Button(240, 450, t3.image("message_crystal")) {
			@Override
			public void down(int pointerId) {
				choose(2);
			}
		});
	}

	void choose(int type) {
		// The first choice, by button or by hand, ends the guide. Clearing the flag keeps upDate
		// from making the hand again.
		if(tt.firstTimeToMessage){
			tt.firstTimeToMessage = false;
			// The hand may not exist yet if an offer is chosen before the first update.
			if(zhiYin_case != null){
				removeChild(zhiYin_case.getHandle());
				zhiYin_case = null;
			}
		}
		choosedType = type;
		// Shown over this page. Both of message_sell's buttons come back with
		// back2Scene("message").
		showScene("message_sell", false);
	}

	@Override
	public void enter() {
		tt.codeOfScene = tp.MESSAGE;
	}

	@Override
	public void exit() {
		tt.codeOfScene = 0;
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
		//第一次进入: 指引第一项
		if(tt.firstTimeToMessage){
			if(zhiYin_case == null){
				// The hand lies over the first offer and takes its press, so it chooses it too.
				zhiYin_case = new StateButton(380, 320, new Image[]{t3.image("hand1"), t3.image("hand2")}) {
					public void state_change(int handle) {
						choose(1);
					}
				};
				addChild(zhiYin_case);
			}
			timeForZhiYin++;
			// Frame 0 shows for counts 0..20 of every 40 and frame 1 for 21..39, so the frames
			// last 21 and 19 updates.
			if(timeForZhiYin%40<=20){
				zhiYin_case.setState(0);
			}else{
				zhiYin_case.setState(1);
			}
		}
	}

	@Override
	public void action_end(int actionId) {

	}

	@Override
	public void paint(Graphics g) {
		// The vertical scale of 40 stretches the strip over the whole screen.
		g.drawImagef(t3.image("shop_bg_di"), 240, 400, 0.5f,0.5f, 1.0f, 40.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(t3.image("shop_bg_ding"), 240, 77, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawNumber(t3.image("shuiZiN"), 240, 100, 0.5f,0.5f, 1.0f,1.0f,0.0f, tt.coinNum, 0, 0xFFFFFFFF);
		// The tab's other image marks this page as the current one; the other two tabs are buttons
		// at x 100 and 240.
		g.drawImagef(t3.image("btMessage_02"), 380,  148, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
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
