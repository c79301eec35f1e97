/*
 * Runs the part shop: a tap on one of twelve slots sets choosedType, the buy button opens
 * bujian_buy to purchase that part, and this scene then shows a success image and the per-part
 * counts. choosedType, priceOfBuyBuJian and buySucceeded are static so that bujian_buy can read
 * the selection and price and report a purchase back. init must run before that popup is used,
 * because it is the only place the price gets 3000. After a purchase the success image stays up
 * until 60 upDate calls pass or until it is tapped. Either path then checks the three four-part
 * sets.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class buJian extends Scene {
	public buJian(String name) {
		super(name);
	}
	
	int time;
	public static int priceOfBuyBuJian;
	/**
	 * 0 means no selection. 1–3 are the three large slots in the top row, and 4–12 are the three
	 * rows of three small slots below, read left to right.
	 */
	public static int choosedType;
	public static boolean buySucceeded;
	/**
	 * Resets the shared statics every time it runs, so a selection or pending success image from
	 * an earlier visit does not carry over.
	 */
	@Override
	public void init() {
		priceOfBuyBuJian = 3000;
		choosedType = 0;
		buySucceeded = false;
		time = 0;
		addChild(new Button(400, 750, t3.image("backBt")) {
			@Override
			public void down(int pointerId) {
				gotoScene("ship", true);
			}
		});
		
		// Opens bujian_buy even when choosedType is 0; that popup's confirm then changes nothing,
		// because its switch falls to default.
		addChild(new Button(80, 750, t3.image("buyBt")) {
			@Override
			public void down(int pointerId) {
				showScene("bujian_buy", false);
			}
		});
		
		addChild(new Button(100, 148, t3.image("btZhanJi_01")) {
			@Override
			public void down(int pointerId) {
				gotoScene("zhanji", false);
			}
		});
		
		addChild(new Button(380, 148, t3.image("btMessage_01")) {
			@Override
			public void down(int pointerId) {
				gotoScene("message", false);
			}
		});	
		
		addChild(new Button(240, 750, t3.image("getMoreCrystal")) {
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

	/**
	 * enter sets jieMian to 1 and codeOfScene to tp.BUJIAN, and exit sets both back to 0; the
	 * exits of bujian_buy and bujian_noMoney put tp.BUJIAN back when they lead here.
	 */
	@Override
	public void enter() {
		tt.jieMian = 1;
		tt.codeOfScene = tp.BUJIAN;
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
		if(buySucceeded){
			// The image closes by itself on the 60th upDate call after buySucceeded turns true.
			time++;
			if(time>=60){
				buySucceeded = false;
				time = 0;
				// Sets are tested in order and only the first complete one is reported, so owning
				// full sets 1 and 3 reports set 1 alone; with no full set, no message appears.
				if(tt.handpiece1>=1&&tt.wing1>=1&&tt.tail1>=1&&tt.motor1>=1){
					t3.message("凤凰号部件已集齐");
				}else if (tt.handpiece2>=1&&tt.wing2>=1&&tt.tail2>=1&&tt.motor2>=1) {
					t3.message("蓝翎号部件已集齐");
				}else if(tt.handpiece3>=1&&tt.wing3>=1&&tt.tail3>=1&&tt.motor3>=1){
					t3.message("梦魇部件已集齐");
				}
			}
		}
	}

	@Override
	public void action_end(int actionId) {
		
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("shop_bg_di"), 240, 400, 0.5f,0.5f, 1.0f, 40.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(t3.image("shop_bg_ding"), 240, 77, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawNumber(t3.image("shuiZiN"), 240, 100, 0.5f,0.5f, 1.0f,1.0f,0.0f, tt.coinNum, 0, 0xFFFFFFFF);
		g.drawImagef(t3.image("bujian_buJian"), 240,  450, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		g.drawImagef(t3.image("btBuJian_02"), 240,  148, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		
		// Every frame position lies inside the touch rectangle for the same choosedType, e.g. type
		// 4's frame at (197, 397) falls in x 164–227, y 368–429; the top-row frames are scaled 1.5
		// by 1.8 to fit the larger slots.
		if(choosedType == 1){
			g.drawImagef(t3.image("kuangXiao"), 93,  260, 0.5f,0.5f, 1.5f, 1.8f, 0.0f, 0xFFFFFFFF);
		}else if(choosedType == 2){
			g.drawImagef(t3.image("kuangXiao"), 243,  258, 0.5f,0.5f, 1.5f, 1.8f, 0.0f, 0xFFFFFFFF);
		}else if(choosedType == 3){
			g.drawImagef(t3.image("kuangXiao"), 390,  262, 0.5f,0.5f, 1.5f, 1.8f, 0.0f, 0xFFFFFFFF);
		}else if(choosedType == 4){
			g.drawImagef(t3.image("kuangXiao"), 197,  397, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}else if(choosedType == 5){
			g.drawImagef(t3.image("kuangXiao"), 295,  397, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}else if(choosedType == 6){
			g.drawImagef(t3.image("kuangXiao"), 396,  397, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}else if(choosedType == 7){
			g.drawImagef(t3.image("kuangXiao"), 197,  522, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}else if(choosedType == 8){
			g.drawImagef(t3.image("kuangXiao"), 295,  522, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}else if(choosedType == 9){
			g.drawImagef(t3.image("kuangXiao"), 396,  522, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}else if(choosedType == 10){
			g.drawImagef(t3.image("kuangXiao"), 197,  651, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}else if(choosedType == 11){
			g.drawImagef(t3.image("kuangXiao"), 295,  651, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}else if(choosedType == 12){
			g.drawImagef(t3.image("kuangXiao"), 396,  651, 0.5f,0.5f, 1.0f, 1.0f, 0.0f, 0xFFFFFFFF);
		}
		
		// Each count is drawn inside its slot's rectangle: row by row, slots 4–12 show handpiece,
		// wing and tail of sets 1, 2 and 3, the same fields bujian_buy increments for those types.
		g.drawNumber(t3.image("number_messageN"),280,417,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.wing1, 0, 0xffffffff);	
		g.drawNumber(t3.image("number_messageN"),182,417,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.handpiece1, 0, 0xffffffff);	
		g.drawNumber(t3.image("number_messageN"),381,417,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.tail1, 0, 0xffffffff);
		
		g.drawNumber(t3.image("number_messageN"),182,542,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.handpiece2, 0, 0xffffffff);	
		g.drawNumber(t3.image("number_messageN"),280,542,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.wing2, 0, 0xffffffff);	
		g.drawNumber(t3.image("number_messageN"),381,542,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.tail2, 0, 0xffffffff);	
		
		g.drawNumber(t3.image("number_messageN"),182,671,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.handpiece3, 0, 0xffffffff);	
		g.drawNumber(t3.image("number_messageN"),280,671,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.wing3, 0, 0xffffffff);	
		g.drawNumber(t3.image("number_messageN"),381,671,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.tail3, 0, 0xffffffff);	
		
		g.drawNumber(t3.image("number_messageN"),108,260,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.motor1, 0, 0xffffffff);	
		g.drawNumber(t3.image("number_messageN"),258,258,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.motor2, 0, 0xffffffff);	
		g.drawNumber(t3.image("number_messageN"),405,262,0.5f, 0.5f, 1.0f, 1.0f, 0f, tt.motor3, 0, 0xffffffff);	
		
		// Drawn after the slots and counts, at the same point the touch test below uses.
		if(buySucceeded){
			g.drawImagef(t3.image("buySucced"),  240, 400, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, 0xffffffff);
		}
	}

	@Override
	public boolean OnTouchPressed(int pointId, float x, float y) {
		// The hit test treats the success image as centred on (240, 400) and spanning its own
		// width and height; a tap there closes it early and runs the same set check as upDate.
		if(buySucceeded && (Math.abs(x-240)<=t3.image("buySucced").getWidth()/2.0f)
				&& Math.abs(y -400) <=(t3.image("buySucced").getHeight()/2.0f)){
			buySucceeded = false;
			time  =0;
			if(tt.handpiece1>=1&&tt.wing1>=1&&tt.tail1>=1&&tt.motor1>=1){
				t3.message("凤凰号部件已集齐");
			}else if (tt.handpiece2>=1&&tt.wing2>=1&&tt.tail2>=1&&tt.motor2>=1) {
				t3.message("蓝翎号部件已集齐");
			}else if(tt.handpiece3>=1&&tt.wing3>=1&&tt.tail3>=1&&tt.motor3>=1){
				t3.message("梦魇部件已集齐");
			}
		}
		
		log.e(x+"  x   "+y+"   y  "+choosedType+"     choosedType ");
		// The tap that closed the image is not consumed and still goes through slot selection.
		// Bounds are strict, and any tap outside every slot resets choosedType to 0: (200, 400)
		// gives 4, while (164, 400) gives 0.
		if(x>36 && x<151 && y>193 && y<323){
			choosedType = 1;
		}else if(x>183 && x<298 && y>193 && y<323){
			choosedType = 2;
		}else if(x>332 && x<443 && y>193 && y<323){
			choosedType = 3;
		}else if(x>164 && x<227 && y>368 && y<429){
			choosedType = 4;
		}else if(x>264 && x<327 && y>368 && y<429){
			choosedType = 5;
		}else if(x>364 && x<426 && y>368 && y<429){
			choosedType = 6;
		}else if(x>164 && x<227 && y>490 && y<554){
			choosedType = 7;
		}else if(x>264 && x<327 && y>490 && y<554){
			choosedType = 8;
		}else if(x>364 && x<426 && y>490 && y<554){
			choosedType = 9;
		}else if(x>164 && x<227 && y>619 && y<683){
			choosedType = 10;
		}else if(x>264 && x<327 && y>619 && y<683){
			choosedType = 11;
		}else if(x>364 && x<426 && y>619 && y<683){
			choosedType = 12;
		}else{
			choosedType = 0;
		}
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
