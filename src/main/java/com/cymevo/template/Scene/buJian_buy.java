/*
 * Confirms the purchase of the part chosen in buJian. The confirm button first returns to bujian
 * and then charges tt.coinNum: 10000 for motor types 1–3, and buJian.priceOfBuyBuJian for types
 * 4–12. On success it increments the matching part field and sets buJian.buySucceeded, which the
 * shop then displays. If coins fall short, it sets tt.buJian_noMoney to 1 and shows
 * bujian_nomoney. paint shows the same price that confirm would charge for the current type.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class buJian_buy extends Scene {
	public buJian_buy(String name) {
		super(name);
	}

	@Override
	public void init() {
		addChild(new Button(95, 483, t3.image("btSure")) {
			@Override
			public void down(int pointerId) {
				// The popup returns to the shop before the purchase runs, so the shop is already
				// showing when buySucceeded turns true.
				back2Scene("bujian");
				// Types map to fields in the same order as the shop slots: 1–3 are the motors of
				// sets 1–3; then handpiece, wing and tail for set 1 (4–6), set 2 (7–9) and set 3
				// (10–12). 0 or any other value falls to default and changes nothing.
				switch (buJian.choosedType) {
				case 1:
					// The check and the deduction use the same amount, so this branch cannot drive
					// the balance below zero: 12000 coins leave 2000, and 9999 goes to the
					// shortage branch.
					if(tt.coinNum>=10000){
						tt.motor1++;
						tt.coinNum-=10000;
						buJian.buySucceeded = true;
					}else{
						// Value 1 makes bujian_noMoney return to bujian, both in its back button
						// and in its exit.
						tt.buJian_noMoney = 1;
						// Both scenes are looked up by name, so these strings must match the names
						// the scenes were created with.
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}
					break;
				case 2:
					if(tt.coinNum>=10000){
						tt.motor2++;
						tt.coinNum-=10000;
						buJian.buySucceeded = true;
					}else{
						tt.buJian_noMoney = 1;
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}
					break;
				case 3:
					if(tt.coinNum>=10000){
						tt.motor3++;
						tt.coinNum-=10000;
						buJian.buySucceeded = true;
					}else{
						tt.buJian_noMoney = 1;
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}
					break;
				case 4:
					// The check uses the literal 3000 and the deduction uses priceOfBuyBuJian,
					// which buJian.init sets to 3000; with the two equal, 3000 coins buy one part
					// and leave 0.
					if(tt.coinNum>=3000){
						tt.handpiece1++;
						tt.coinNum-=buJian.priceOfBuyBuJian;
						buJian.buySucceeded = true;
					}else{
						tt.buJian_noMoney = 1;
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}
					break;
				case 5:
					if(tt.coinNum>=3000){
						tt.wing1+=1;
						tt.coinNum-=buJian.priceOfBuyBuJian;
						buJian.buySucceeded = true;
					}else{
						tt.buJian_noMoney = 1;
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}
					break;
				case 6:
					if(tt.coinNum>=3000){
						tt.tail1+=1;
						tt.coinNum-=buJian.priceOfBuyBuJian;
						buJian.buySucceeded = true;
					}else{
						tt.buJian_noMoney = 1;
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}	
					break;
				case 7:
					if(tt.coinNum>=3000){
						tt.handpiece2+=1;
						tt.coinNum-=buJian.priceOfBuyBuJian;
						buJian.buySucceeded = true;
					}else{
						tt.buJian_noMoney = 1;
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}
					break;
				case 8:
					if(tt.coinNum>=3000){
						tt.wing2+=1;
						tt.coinNum-=buJian.priceOfBuyBuJian;
						buJian.buySucceeded = true;
					}else{
						tt.buJian_noMoney = 1;
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}
					break;
				case 9:
					if(tt.coinNum>=3000){
						tt.tail2+=1;
						tt.coinNum-=buJian.priceOfBuyBuJian;
						buJian.buySucceeded = true;
					}else{
						tt.buJian_noMoney = 1;
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}
					break;
				case 10:
					if(tt.coinNum>=3000){
						tt.handpiece3+=1;
						tt.coinNum-=buJian.priceOfBuyBuJian;
						buJian.buySucceeded = true;
					}else{
						tt.buJian_noMoney = 1;
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}
					break;
				case 11:
					if(tt.coinNum>=3000){
						tt.wing3+=1;
						tt.coinNum-=buJian.priceOfBuyBuJian;
						buJian.buySucceeded = true;
					}else{
						tt.buJian_noMoney = 1;
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}
					break;
				case 12:
					if(tt.coinNum>=3000){
						tt.tail3+=1;
						tt.coinNum-=buJian.priceOfBuyBuJian;
						buJian.buySucceeded = true;
					}else{
						tt.buJian_noMoney = 1;
						t3.sceneMgr.getScene("bujian_nomoney").show(false);
						t3.sceneMgr.getScene("bujian_buy").hide(false);
					}
					break;
				default:
					break;
				}
				
			}
		});
		
		addChild(new Button(385, 483, t3.image("btCancel")) {
			@Override
			public void down(int pointerId) {
				back2Scene("bujian");
			}
		});
	}

	@Override
	public void enter() {
		tt.codeOfScene = tp.BUJIAN_BUY;
	}

	/**
	 * Restores the value buJian.enter set, since both buttons lead back to bujian.
	 */
	@Override
	public void exit() {
		tt.codeOfScene =tp.BUJIAN;
	}

	/**
	 * Pauses and restarts menuMusic in the same way buJian does.
	 */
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
		g.drawImagef(t3.image("sureBuy"), 240, 400, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		
		// Types 1–3 show 10000 and every other type shows priceOfBuyBuJian, including type 0; this
		// matches the amount the confirm button deducts.
		if(buJian.choosedType==1){
			g.drawNumber(t3.image("shuiZiN"), 240, 413, 0.5f,0.5f, 1.0f,1.0f,0.0f, 10000, 0, 0xFFFFFFFF);
		}else if(buJian.choosedType==2){
			g.drawNumber(t3.image("shuiZiN"), 240, 413, 0.5f,0.5f, 1.0f,1.0f,0.0f, 10000, 0, 0xFFFFFFFF);
		}else if(buJian.choosedType==3){
			g.drawNumber(t3.image("shuiZiN"), 240, 413, 0.5f,0.5f, 1.0f,1.0f,0.0f, 10000, 0, 0xFFFFFFFF);
		}else{
			g.drawNumber(t3.image("shuiZiN"), 240, 413, 0.5f,0.5f, 1.0f,1.0f,0.0f, buJian.priceOfBuyBuJian, 0, 0xFFFFFFFF);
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
