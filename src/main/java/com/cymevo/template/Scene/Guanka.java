/*
 * Runs the level-select map scene. init builds a black-to-white fade-in show action, a launch
 * button and a little ship layer, and puts a circle image on level 1. Each upDate spins the
 * circle, pulses its scale between about 0.95 and 1.05, and on the first map visit adds a blinking
 * hand guide that starts level 1-1 directly. paint draws lock stars chosen by tt.jieSuoNum, while
 * OnTouchPressed hit-tests five level regions to move the circle and set tt.guankaDa. exit sets
 * tt.firstTimeToMap to false and removes the guide buttons.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.cymevo.template.Layer.Guanka_littleShip;

public class Guanka extends Scene
{
	StateButton firstToGuanKa;//在第一次进入关卡选择界面的指引
	StateButton zhiYin_case;
	/**
	 * Update ticks counted since the guide appeared; its value mod 40 picks the hand frame.
	 */
	int timeForFirstToGuanKa;
	/**
	 * Makes upDate create the guide buttons only once; init sets it back to true.
	 */
	boolean firstToThisScene;
	Image im;
	public float scaleCircleRatio;
	/**
	 * 0 while scaleCircleRatio grows, 1 while it shrinks.
	 */
	int scaleCircleRatioStatus;
	public float circleAngle;
	public float circleX,circleY;
	/**
	 * Base scale that fits the circle image's height to the chosen level's marker; paint
	 * multiplies it by scaleCircleRatio.
	 */
	public float scaleCircle;
	Guanka_littleShip littleship; 
	ComboAction showAct;
	public Guanka(String name)
	{
		super(name);
	}
	//初始化场景
	public void init()
	{
		// Fades from black to white over 600 and is registered by ID as this scene's show action.
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 600, 0));
		set_show_action(showAct.getID());
		
		//第一次进入时的指引计时与状态
		timeForFirstToGuanKa  = 0;
		firstToThisScene = true;
		//对关卡号赋值
		tt.guankaDa = 0; 
		im = t3.image("circle");
		scaleCircleRatio = 1;
		scaleCircleRatioStatus = 0;
		circleAngle = 0;
		scaleCircle = 0;
		//第一关
		circleX = 55.4834f;
		circleY = 503.65625f;
		// Dividing by the image height makes the circle 320 units tall at ratio 1, and about 336
		// at the 1.05 peak.
		scaleCircle = 320.0f/im.getHeight();
		//出航的飞船
		addChild(new Button(300, 600, t3.image("warship2"), t3.image("warship1"))
		{
			// The button does nothing while the first-visit guide is active.
			public void down(int handle)
			{
				//如果不是第一次进入地图界面
				if(tt.firstTimeToMap == false)
					Guanka.this.gotoScene("ship", true);  //英雄选择界面
			}
		});
		//飞行的小飞船
		littleship = new Guanka_littleShip(0, 0, 480, 800, 0, 0);
		addChild(littleship);
	}
	
	//进入场景
	public void enter()
	{
		//设置状态
		tt.codeOfScene = tp.GUANKA;
		t3.gameAudio.playSound("menuMusic");
	}
	
	//离开场景
	public void exit()
	{
		//状态改为0
		tt.codeOfScene = 0;
		//如果第一次进入地图界面
		if(tt.firstTimeToMap)
		{
			// The flag is set to false here, so the guide is not rebuilt; the removed buttons are
			// the ones upDate created.
			tt.firstTimeToMap = false;
			removeChild(firstToGuanKa.getHandle());
			removeChild(zhiYin_case.getHandle());
		}
		
	}
	
	//暂停
	public void pause()
	{
		t3.gameAudio.pauseSound("menuMusic");
	}
	
	//继续
	public void resume()
	{
		t3.gameAudio.playSound("menuMusic");
	}
	
	public void paint(Graphics g)
	{
		//背景
		g.drawImagef(t3.image("guanka_di"), 0, 0, 0, 0, 1, 1, 0, -1);
		// The pulse ratio multiplies the per-level scale, so each level's marker pulses around its
		// own size.
		g.drawImagef(im, circleX, circleY, 0.5f, 0.5f, scaleCircleRatio*scaleCircle ,
				scaleCircleRatio*scaleCircle , circleAngle, -1);
		//画出星星
		if(tt.jieSuoNum == 1)
		{
			g.drawImagef(t3.image("lockStar"), 88, 130, 0.5f, 0.5f, 0.7f, 0.7f,0,-1);
			g.drawImagef(t3.image("lockStar"), 334, 110, 0.5f, 0.5f, 1, 1,0,-1);
			g.drawImagef(t3.image("lockStar"), 176, 297, 0.5f, 0.5f, 1, 1,0,-1);
			g.drawImagef(t3.image("lockStar"), 370, 320, 0.5f, 0.5f, 1, 1,0,-1);
		}
		else if(tt.jieSuoNum == 2)
		{
			g.drawImagef(t3.image("lockStar"), 88, 130, 0.5f, 0.5f, 0.7f, 0.7f,0,-1);
			g.drawImagef(t3.image("lockStar"), 334, 110, 0.5f, 0.5f, 1, 1,0,-1);
			g.drawImagef(t3.image("lockStar"), 176, 297, 0.5f, 0.5f, 1, 1,0,-1);
			
		}
		else if(tt.jieSuoNum == 3){
			
			g.drawImagef(t3.image("lockStar"), 88, 130, 0.5f, 0.5f, 0.7f, 0.7f,0,-1);
			g.drawImagef(t3.image("lockStar"), 334, 110, 0.5f, 0.5f, 1, 1,0,-1);
		}else if(tt.jieSuoNum == 4)
		{
			g.drawImagef(t3.image("lockStar"), 334, 110, 0.5f, 0.5f, 1, 1,0,-1);
		}
	}
	
	public void upDate()
	{
		//如果第一次进入地图界面
		if(tt.firstTimeToMap)
		{
			// The guide is built on the first update of the first visit, not in init.
			if(firstToThisScene){
				
				firstToThisScene = false;
				firstToGuanKa = new StateButton(240, 560,t3.image("zhiYin_map_chiyan"));
				addChild(firstToGuanKa);
				//移动的手	
				zhiYin_case = new StateButton(60, 497,new Image[]{t3.image("hand1"),t3.image("hand2")})
				{
					// Starts level 1-1 directly, as an untried level-1 tap does: it sets the level
					// numbers, hides "guanka", shows "game" and adds the two bg1 background
					// layers.
					public void state_change(int handle)
					{
						
						tt.guankaDa = 1;
						tt.guankaXiao = 1;
						t3.sceneMgr.getScene("guanka").hide(false);
						t3.sceneMgr.getScene("game").show(true);
						tt.bkgmng.create(240, 0, 0.6f, t3.image("bg1_di"));
						tt.bkgmng.create(240, 0, 3.0f, t3.image("bg1_ding"));
					}
				};
				addChild(zhiYin_case);
			}
			timeForFirstToGuanKa++;
			// In each 40-tick cycle, ticks 0–20 show frame 0 and ticks 21–39 show frame 1, so the
			// hand blinks.
			if(timeForFirstToGuanKa%40<=20)
			{
				zhiYin_case.setState(0);
			}
			else
			{
				zhiYin_case.setState(1);
			}
		}
		// The flag is cleared at once, so the "nandujieshao" overlay opens a single time rather
		// than on every update.
		if(tt.nanDuXianShi)
		{
			showScene("nandujieshao", false);
			tt.nanDuXianShi = false;
		}
		// Spin and pulse scale with MainGame.lastTime(), so they follow elapsed time rather than
		// frame count.
		circleAngle+=0.01F * MainGame.lastTime();
		if(scaleCircleRatioStatus==0)
		{
			// At lastTime 16 the ratio moves 0.0016 per update, so going from 1.0 to 1.05 takes
			// about 32 updates. It can overshoot the bound slightly before the direction flips.
			scaleCircleRatio+=MainGame.lastTime()*0.0001;
			if(scaleCircleRatio>=1.05f)
				scaleCircleRatioStatus = 1;
		}
		else if(scaleCircleRatioStatus==1)
		{
			scaleCircleRatio-=MainGame.lastTime()*0.0001;
			if(scaleCircleRatio<=0.95f)
				scaleCircleRatioStatus = 0;
		}
		
	}
	
	public void action_end(int id)
	{}
	
	/**
	 * Regions are tested in order and only the first match acts. Each is a square with half-width
	 * 25, 50, 42, 39 or 90 for levels 4, 5, 3, 2 and 1. Always returns false.
	 */
	public boolean OnTouchPressed(int id, float x, float y)
	{
		//判断触摸的各个关卡
		//第四关 
		if(Math.abs(x-88.38867f)<=25 && Math.abs(y-110.05859f)<=25)
		{
			//已经购买过了就直接进攻略
			if(tt.hadBuyTongGuan)
			{
				tt.guankaDa = 4;  //如果购买过通关攻略的话直接攻略
				showScene("guankajieshao", false);
			}
			else
			{
				//没有购买过通关攻略
				t3.message("10086");
			}
			// The circle moves only when tt.jieSuoNum has reached this level and the first visit
			// is over, whatever the purchase branch above did.
			if(tt.jieSuoNum>=4)
			{
				//如果不是第一次进入地图界面
				if(tt.firstTimeToMap == false)
				{
					scaleCircle = 80.0f/im.getHeight();
					circleX = 90f;
					circleY = 112f;
					tt.guankaDa = 4;
				}
			}
			else
			{
				t3.message("10086");
			}
		}
		//第五关 
		else if(Math.abs(x-334.98047f)<=50 && Math.abs(y-89.91699f)<=50)
		{
			//已经购买过了就直接进攻略
			if(tt.hadBuyTongGuan)
			{
				tt.guankaDa = 5;
				showScene("guankajieshao", false);
			}
			else
			{
				//没有购买过通关攻略
				t3.message("10086");
			}
			if(tt.jieSuoNum>=5)
			{
				//如果不是第一次进入地图界面
				if(tt.firstTimeToMap == false)
				{
					scaleCircle = 150.0f/im.getHeight();
					circleX = 334.98047f;
					circleY = 89.91699f;
					tt.guankaDa = 5;
				}
			}
			else
			{
				t3.message("10086");
			}
		}
		//第三关 
		else if(Math.abs(x-176.01562f)<=42 && Math.abs(y-277.51465f)<=42)
		{
			//已经购买过了就直接进攻略
			if(tt.hadBuyTongGuan)
			{
				tt.guankaDa = 3;
				showScene("guankajieshao", false);
			}
			else
			{
				//没有购买过通关攻略
				t3.message("10086");
			}

			if(tt.jieSuoNum>=3)
			{
				//如果不是第一次进入地图界面
				if(tt.firstTimeToMap == false)
				{
					scaleCircle = 135.0f/im.getHeight();
					circleX = 176.01562f;
					circleY = 277.51465f;
					tt.guankaDa = 3;
				}
			}
			else
			{
				t3.message("10086");
			}
		}
		//第二关 
		else if(Math.abs(x-366.78223f)<=39 && Math.abs(y-309.30176f)<=39)
		{
			//已经购买过了就直接进攻略
			if(tt.hadBuyTongGuan)
			{
				tt.guankaDa = 2;
				showScene("guankajieshao", false);
			}
			else
			{
				//没有购买过通关攻略
				t3.message("10086");
			}

			if(tt.jieSuoNum>=2)
			{
				//如果不是第一次进入地图界面
				if(tt.firstTimeToMap == false)
				{
					scaleCircle = 120.0f/im.getHeight();
					circleX = 366.78223f;
					circleY = 307.30176f;
					tt.guankaDa = 2;
				}
			}
			else
			{
				t3.message("10086");
			}
		}
		//第一关 
		else if(Math.abs(x-60.4834f)<=90 && Math.abs(y-497.65625f)<=90)
		{
			//如果不是第一次进入地图界面
			if(tt.firstTimeToMap == false)
			{
				scaleCircle = 320.0f/im.getHeight();
				circleX = 55.4834f;
				circleY = 503.65625f;
				tt.guankaDa = 1;
				//因为已经购买过游戏了所以没有限制
				if(tt.hadBuyTongGuan == true)
				{
					showScene("guankajieshao", false);
				}
				else if((tt.hadBuyTongGuan == false)){
					if(tt.hadShiWan == true){
						//已经试玩过，展示礼包
						tt.typeOfSceneToLiBao = 0;
						gotoScene("libao", false);
					}
					
					else if(!tt.hadShiWan)
					{
						
						tt.guankaDa = 1;
						tt.guankaXiao = 1;
						t3.sceneMgr.getScene("guanka").hide(false);
						t3.sceneMgr.getScene("game").show(true);
						//背景加到游戏界面
						tt.bkgmng.create(240, 0, 0.6f, t3.image("bg1_di"));
						tt.bkgmng.create(240, 0, 3.0f, t3.image("bg1_ding"));
					}
				}
			}
		}
		return false;
	}
	
	public boolean OnTouchMoved(int id, float x, float y)
	{
		return false;
	}
	
	public boolean OnTouchReleased(int id, float x, float y)
	{
		return false;
	}
	
	public boolean KeyPressed(int keyCode, KeyEvent KE)
	{
		return false;
	}
	
	public boolean KeyReleased(int keyCode, KeyEvent KE)
	{
		return false;
	}
}
