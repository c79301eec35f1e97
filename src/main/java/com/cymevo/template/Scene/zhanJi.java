package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.DianXinSdk;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

/**
 * The fighter shop, the shop's first tab: choose phoenix, LX, MY or the wingmen, preview the
 * choice in "playeryanshi" or buy it (purchases 3 to 6). The choice is kept in the static
 * optionType, which YanShi and PlayerYanShi read.
 */
public class zhanJi extends Scene {
	public zhanJi(String name) {
		super(name);
	}

	/**
	 * Chosen offer: 1 phoenix, 2 LX, 3 MY, 4 wingmen; its purchase is optionType+2.
	 */
	public static int optionType;
	// Card of each option, index optionType-1; paint and OnTouchPressed both use these.
	static final String[] optionImage = {"zhanJi_FH", "zhanJi_LX", "zhanJi_MY", "zhanJi_LJ"};
	/**
	 * A 2x2 grid in optionImage order: index i is option i+1, so cards 1 and 2 are the top row and
	 * 3 and 4 the bottom row.
	 */
	static final float[] optionX = {130, 350, 130, 350};
	static final float[] optionY = {300, 300, 530, 530};

	@Override
	public void init() {
		// Every init sets the choice back to the phoenix, so a fresh shop highlights the first
		// card and the preview shows it.
		optionType = 1;
		addChild(new Button(400, 750, t3.image("backBt")) {
			@Override
			public void down(int pointerId) {
				gotoScene("ship", true);
			}
		});

		// Only with the full game; otherwise message code 100861, as BuJi_Fire does.
		addChild(new Button(80, 750, t3.image("buyBt")) {
			@Override
			public void down(int pointerId) {
				if(tt.hadBuyTongGuan){
					// Purchase code is optionType+2: option 1 sends 3 and option 4 sends 6.
					DianXinSdk.sendMessage(optionType+2);
				}else{
					t3.message("100861");
				}
			}
		});

		// Rebuilt on each show, so its YanShi layer starts a fresh demo.
		addChild(new Button(240, 750, t3.image("zhanJi_btPreview")) {
			@Override
			public void down(int pointerId) {
				showScene("playeryanshi", true);
			}
		});

		addChild(new Button(240, 148, t3.image("btBuJian_01")) {
			@Override
			public void down(int pointerId) {
				gotoScene("bujian", false);
			}
		});

		addChild(new Button(380, 148, t3.image("btMessage_01")) {
			@Override
			public void down(int pointerId) {
				gotoScene("message", false);
			}
		});
	}

	@Override
	public void enter() {
		tt.codeOfScene = tp.ZHANJI;
	}

	@Override
	public void exit() {
		// On leaving, codeOfScene becomes 0, not the code of another scene.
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

	}

	@Override
	public void action_end(int actionId) {

	}

	@Override
	public void paint(Graphics g) {
		// The base image is stretched 40 times in height around y 400, so it lies behind the whole
		// card area.
		g.drawImagef(t3.image("shop_bg_di"), 240, 400, 0.5f,0.5f, 1.0f, 40.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(t3.image("shop_bg_ding"), 240, 77, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawNumber(t3.image("shuiZiN"), 240, 100, 0.5f,0.5f, 1.0f,1.0f,0.0f, tt.coinNum, 0, 0xFFFFFFFF);
		// The fighter tab is drawn in its selected state at x 100, left of the bujian (240) and
		// message (380) tab buttons.
		g.drawImagef(t3.image("btZhanJi_02"), 100,  148, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);

		for(int i=0;i<optionImage.length;i++){
			g.drawImagef(t3.image(optionImage[i]), optionX[i], optionY[i], 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}
		// The highlight is stretched a little past the chosen card.
		if(optionType>=1 && optionType<=4){
			Image card = t3.image(optionImage[optionType-1]);
			Image kuang = t3.image("kuangXiao");
			// Scale is (card+10)/frame. For example, a 200 wide card and a 100 wide frame give
			// 2.1, which is 210 px, or 5 px beyond each edge.
			g.drawImagef(kuang, optionX[optionType-1], optionY[optionType-1], 0.5f,0.5f,
					(card.getWidth()+10)/kuang.getWidth(), (card.getHeight()+10)/kuang.getHeight(), 0.0f, 0xFFFFFFFF);
		}
	}

	@Override
	public boolean OnTouchPressed(int pointId, float x, float y) {
		// A tap on a card chooses it; a tap elsewhere keeps the choice.
		for(int i=0;i<optionImage.length;i++){
			Image card = t3.image(optionImage[i]);
			// The hit box is each card's own size around its centre. If two boxes overlapped, the
			// later card would win.
			if(Math.abs(x-optionX[i])<=card.getWidth()/2.0f && Math.abs(y-optionY[i])<=card.getHeight()/2.0f){
				optionType = i+1;
			}
		}
		// The tap is never reported as handled, even when it chose a card.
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
