package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.DianXinSdk;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

/**
 * Confirm popup over "message" for the offer chosen there (Message.choosedType, the purchase
 * number): sure sends that purchase and returns, cancel only returns.
 */
public class message_sell extends Scene {
	public message_sell(String name) {
		super(name);
	}

	@Override
	public void init() {
		addChild(new Button(130, 487, t3.image("btSure")) {
			@Override
			public void down(int pointerId) {
				// The popup returns before sending. choosedType is static, so it still holds the
				// chosen offer after the scene is left.
				back2Scene("message");
				// Only with the full game; otherwise message code 100861, as BuJi_Fire does.
				if(tt.hadBuyTongGuan){
					DianXinSdk.sendMessage(Message.choosedType);
				}else{
					t3.message("100861");
				}
			}
		});

		addChild(new Button(350, 487, t3.image("btCancel")) {
			@Override
			public void down(int pointerId) {
				back2Scene("message");
			}
		});
	}

	@Override
	public void enter() {
		tt.codeOfScene = tp.MESSAGE_SELL;
	}

	@Override
	public void exit() {
		// Back to the paid page's code, as buJian_buy does for its shop.
		tt.codeOfScene = tp.MESSAGE;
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
		// Any other value, such as 0 before a choice, draws no panel, though both buttons still
		// show and work.
		if(Message.choosedType==1){
			g.drawImagef(t3.image("message_sell1"), 240, 400, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		}else if(Message.choosedType==2){
			g.drawImagef(t3.image("message_sell2"), 240, 400, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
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
