/*
 * Tells the player they lack coins and routes back according to tt.buJian_noMoney: 1, as
 * bujian_buy sets it, returns to bujian, and 2 returns to jiku. The back button and exit read the
 * same value, so they agree on the destination and on codeOfScene.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class buJian_noMoney extends Scene {
	public buJian_noMoney(String name) {
		super(name);
	}

	@Override
	public void init() {
		addChild(new Button(395, 483, t3.image("backBt")) {
			@Override
			public void down(int pointerId) {
				// Any value other than 1 or 2 leaves this button without effect.
				if(tt.buJian_noMoney==1){
					back2Scene("bujian");
				}else if(tt.buJian_noMoney==2){
					back2Scene("jiku");
				}
				
			}
		});
		
		// Picks between the same two messages as the shop's button, based on tt.hadBuyTongGuan.
		addChild(new Button(240, 412, t3.image("getMoreCrystal")) {
			@Override
			public void down(int pointerId) {
				if(tt.hadBuyTongGuan){
					t3.message("002");
				}else{
					t3.message("100861");
				}
			}
		});
	}

	@Override
	public void enter() {
		tt.codeOfScene = tp.BUJIAN_NOMONEY;
	}

	/**
	 * For any other value, codeOfScene keeps tp.BUJIAN_NOMONEY from enter.
	 */
	@Override
	public void exit() {
		if(tt.buJian_noMoney==1){
			tt.codeOfScene = tp.BUJIAN;
		}else if (tt.buJian_noMoney==2) {
			tt.codeOfScene = tp.JIKU;
		}
	}

	@Override
	public void pause() {
	
	}

	@Override
	public void resume() {
	
	}

	@Override
	public void upDate() {
		
	}

	@Override
	public void action_end(int actionId) {
		
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("noCrystal"), 240, 400, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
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
