/*
 * Runs the title screen: a background sprite fades in from black, a looping lighting animation and
 * a game-name image are drawn near the top, and buttons handle sound, help, exit, about and play.
 * init builds every child once. enter and exit keep tt.codeOfScene in step with the visible scene,
 * and enter sets the sound icon from tt.soundSwitch. Each frame, upDate advances the lighting
 * animation and moves the name image down while shrinking it, and paint draws the result. Sound
 * and saved progress are held in the static fields of tt and tp, so this scene shares them with
 * the rest of the game.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.Main;
import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.cymevo.template.Layer.sprite;

public class Title extends Scene {
	FrameSequence fs;
	
	FrameAnimation fa;
	
	int status; //标示当前状态
	
	/**
	 * Scale of the name image; init sets it to 10 and upDate lowers it until it is clamped at 1.
	 */
	float sizeOfNameOfGame;
	
	public Title(String sceneName) {
		super(sceneName);
	}
	
	/**
	 * Counts upDate calls; the name image neither moves nor is drawn until this reaches 10.
	 */
	int timeOfNameOfGame;
	/**
	 * Vertical offset of the name image, growing from 0 until it is clamped at 107.
	 */
	float yOfNameOfGame;
	int colorStatus;
	int color_num;
	int time;
	float btSize; //按钮的大小
	boolean pressDown;
	/**
	 * Shift added to the y of the name image, the lighting and the title image, so all three move
	 * together.
	 */
	float gaidong;
	/**
	 * State 0 shows the "on" image and state 1 the "off" image, following the parity of
	 * tt.soundSwitch.
	 */
	StateButton soundButton; 
	@Override
	public void init() {
		
		gaidong = -45;
		
		//背景部分
		tt.layer_sprite = new sprite(0,0,480,800,0,0);
		addChild(tt.layer_sprite);
		// 从黑色渐变到正常颜色
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000),new Colour(0xffffffff), 600, 0));
		set_show_action(showAct.getID());
		
		
		//标题部分
		
        sizeOfNameOfGame = 10;
		timeOfNameOfGame = 0;
		yOfNameOfGame = 0;
		
        fs= new FrameSequence("titleLighting",335,42.3f);
        
        // Adds imageset frames "0" to "5" in order, so the lighting plays those six images in
        // sequence.
        for(int i=0;i<6;i++)
        {
        	Image img=t3.imgMgr.getImageset("titleLighting").getImage(i+"");
        	fs.addFrame(img,0,0,100);
        }
        fa=new FrameAnimation();
        fa.setMode(3);
        fa.playFrameSequence(fs);
		
		status = 0;
		colorStatus=0;
		color_num=-1;
		time = 0;
		btSize = 1;
		pressDown = false;
		
		soundButton=new StateButton(369,731,new Image[]{t3.image("soundMenuBt_on"), t3.image("soundMenuBt_off")})
        {
			    
            	// Each press increments tt.soundSwitch, so its parity holds the setting: even
            	// means unmuted, odd means muted. For example, 0 becomes 1, which mutes the audio
            	// and shows state 1. The icon is then set from the same parity, so it always
            	// matches the mute call just made.
            	public void state_change(int handle)
            	{
            		
            		tt.soundSwitch++;
            			if(tt.soundSwitch%2==0)
            			{
            				t3.gameAudio.setMute(false);
            			}else if(tt.soundSwitch%2==1)
            			{
            				t3.gameAudio.setMute(true);
            			}
            		
            	
            		if(tt.soundSwitch%2==0)
            		{
            			soundButton.setState(0);
            		}else
            		{
            			soundButton.setState(1);
            		}
            	}
        	
        };
        addChild(soundButton);
        
        
		addChild(new Button(45,692,t3.image("helpBt_01"),t3.image("helpBt_02"))
        {

                public void down(int handle)
                {
                        // Help and about pass different second arguments to gotoScene, true here
                        // and false for about.
                        gotoScene("help",true);
                }
        });
		
        addChild(new Button(109,731,t3.image("exitBt_01"),t3.image("exitBt_02"))
        {

                public void down(int handle)
                {
                		// Exit only shows a message and then writes progress to Main.date; the
                		// shown code neither leaves the scene nor closes the app. Each value goes
                		// under its own string key with the exact spelling given, so any code that
                		// reads a value back must use the same string.
                		t3.message("886");
                		
                		Main.date.fastPutInt("coinNum", tt.coinNum);
        				Main.date.fastPutInt("numOfDaZhaoLeft", tt.numOfDaZhaoLeft);
        				Main.date.fastPutInt("numOfDaZhaoRight", tt.numOfDaZhaoRight);
        				Main.date.fastPutInt("onLineTime", tt.onLineTime);
        				Main.date.fastPutFloat("jingYan", tt.jingYan);
        				Main.date.fastPutInt("lv", tt.Lv);
        				Main.date.fastPutInt("firePowerLv", tt.firePowerLv);
        				Main.date.fastPutInt("hpNumLv", tt.hpNumLv);
        				Main.date.fastPutInt("numOfKilledNpc", tt.numOfKilledNpc);
        				Main.date.fastPutInt("numOfKilledBoss", tt.numOfKilledBoss);
        				Main.date.fastPutBoolean("hadBuyTongGuan", tt.hadBuyTongGuan);
        				Main.date.fastPutInt("jieSuoNum", tt.jieSuoNum);
        				Main.date.fastPutInt("guankaXiao1Num", tt.guankaXiao1Num);
        				Main.date.fastPutInt("guankaXiao2Num", tt.guankaXiao2Num);
        				Main.date.fastPutInt("guankaXiao3Num", tt.guankaXiao3Num);
        				Main.date.fastPutInt("guankaXiao4Num", tt.guankaXiao4Num);
        				Main.date.fastPutInt("guankaXiao5Num", tt.guankaXiao5Num);
        				Main.date.fastPutInt("playerType", tt.playerType);
        				
        				// Ship part values are stored in three sets of four, with the set number
        				// as a key suffix.
        				Main.date.fastPutInt("motor1", tt.motor1);
        				Main.date.fastPutInt("handpiece1", tt.handpiece1);
        				Main.date.fastPutInt("wing1", tt.wing1);
        				Main.date.fastPutInt("tail1", tt.tail1);
        				
        				Main.date.fastPutInt("motor2", tt.motor2);
        				Main.date.fastPutInt("handpiece2", tt.handpiece2);
        				Main.date.fastPutInt("wing2", tt.wing2);
        				Main.date.fastPutInt("tail2", tt.tail2);
        				
        				Main.date.fastPutInt("motor3", tt.motor3);
        				Main.date.fastPutInt("handpiece3", tt.handpiece3);
        				Main.date.fastPutInt("wing3", tt.wing3);
        				Main.date.fastPutInt("tail3", tt.tail3);
        				
        				Main.date.fastPutBoolean("firstTimeToShip", tt.firstTimeToShip);
        				Main.date.fastPutBoolean("firstTimeToJiKu", tt.firstTimeToJiKu);
        				Main.date.fastPutBoolean("secondTimeToShip", tt.secondTimeToShip);
        				Main.date.fastPutBoolean("firstTimeToMap", tt.firstTimeToMap);
        				Main.date.fastPutBoolean("firstTimeToGame", tt.firstTimeToGame);
        				Main.date.fastPutBoolean("firstTimeToUseDaZhaoLeft", tt.firstTimeToUseDaZhaoLeft);
        				Main.date.fastPutBoolean("firstTimeToUseDaZhaoRight", tt.firstTimeToUseDaZhaoRight);
        				Main.date.fastPutBoolean("firstTimeToWin", tt.firstTimeToWin);
        				Main.date.fastPutBoolean("firstTimeToMessage", tt.firstTimeToMessage);
        				
        				Main.date.fastPutBoolean("firstWin", tt.firstWin);
        				Main.date.fastPutBoolean("killBossFirst", tt.killBossFirst);
        				Main.date.fastPutBoolean("passJueJingFirst", tt.passJueJingFirst);
        				Main.date.fastPutBoolean("passAllStar", tt.passAllStar);
        				Main.date.fastPutBoolean("buyEngineFirst", tt.buyEngineFirst);
        				Main.date.fastPutBoolean("gothroughAllStar", tt.gothroughAllStar);
        				
        				// Per-stage flags, from One_one to Five_three, then one flag per guan.
        				Main.date.fastPutBoolean("One_one", tt.One_one);
        				Main.date.fastPutBoolean("One_two", tt.One_two);
        				Main.date.fastPutBoolean("One_three", tt.One_three);
        				Main.date.fastPutBoolean("Two_one", tt.Two_one);
        				Main.date.fastPutBoolean("Two_two", tt.Two_two);
        				Main.date.fastPutBoolean("Two_three", tt.Two_three);
        				Main.date.fastPutBoolean("Three_one", tt.Three_one);
        				Main.date.fastPutBoolean("Three_two", tt.Three_two);
        				Main.date.fastPutBoolean("Three_three", tt.Three_three);
        				Main.date.fastPutBoolean("Four_one", tt.Four_one);
        				Main.date.fastPutBoolean("Four_two", tt.Four_two);
        				Main.date.fastPutBoolean("Four_three", tt.Four_three);
        				Main.date.fastPutBoolean("Five_one", tt.Five_one);
        				Main.date.fastPutBoolean("Five_two", tt.Five_two);
        				Main.date.fastPutBoolean("Five_three", tt.Five_three);
        			
        				
        				Main.date.fastPutBoolean("oneGuan", tt.oneGuan);
        				Main.date.fastPutBoolean("twoGuan", tt.twoGuan);
        				Main.date.fastPutBoolean("threeGuan", tt.threeGuan);
        				Main.date.fastPutBoolean("fourGuan", tt.fourGuan);
        				Main.date.fastPutBoolean("fiveGuan", tt.fiveGuan);
        				
        				
        				// Achievement flags come from tp instead of tt and are stored under
        				// upper-case keys.
        				Main.date.fastPutBoolean("FIRSTWIN", tp.FIRSTWIN);
        				Main.date.fastPutBoolean("KILLBOSSFIRST", tp.KILLBOSSFIRST);
        			    Main.date.fastPutBoolean("PASSJUEJINGFIRST", tp.PASSJUEJINGFIRST);
        				Main.date.fastPutBoolean("PASSALLSTAR", tp.PASSALLSTAR);
        				Main.date.fastPutBoolean("LVFIVE", tp.LVFIVE);
        				Main.date.fastPutBoolean("LVMAX", tp.LVMAX);
        				Main.date.fastPutBoolean("NUMOFKILLNPC100", tp.NUMOFKILLNPC100);
        				Main.date.fastPutBoolean("NUMOFKILLNPC500", tp.NUMOFKILLNPC500);
        				Main.date.fastPutBoolean("NUMOFKILLNPC1000", tp.NUMOFKILLNPC1000);
        				Main.date.fastPutBoolean("BUYENGINFIRST", tp.BUYENGINEFIRST);
        				Main.date.fastPutBoolean("ONLINETIME60", tp.ONLINETIME60);
        				Main.date.fastPutBoolean("ONLINETIME180", tp.ONLINETIME180);
        				Main.date.fastPutBoolean("GOTHROUGHALLSTAR", tp.GOTHROUGHALLSTAR);
        				
        			
        				Main.date.fastPutBoolean("jieSuoFH", tt.jieSuoFH);
        				Main.date.fastPutBoolean("jieSuoLX", tt.jieSuoLX);
        				Main.date.fastPutBoolean("jieSuoMY", tt.jieSuoMY);
        				Main.date.fastPutBoolean("hadBuyLJ", tt.hadBuyLJ);
        				Main.date.fastPutBoolean("hadShiWan", tt.hadShiWan);
                }
        });
        
        addChild(new Button(436,692,t3.image("aboutBt_01"),t3.image("aboutBt_02"))
        {

                public void down(int handle)
                {
                		gotoScene("about", false);
                }
        });
        
        addChild(new Button(240,695,t3.image("playGameBtn01"),t3.image("playGameBtn02"))
        {

                public void down(int handle)
                {
                        gotoScene("ship",true);
                }
        });
        
	}
	
	ComboAction showAct;
	@Override
	public void enter() {
		// Applies the same parity rule as state_change, so the icon matches tt.soundSwitch each
		// time the scene is entered, even if the value changed while the scene was away.
		if(tt.soundSwitch%2==0)
		{
			soundButton.setState(0);
		}else
		{
			soundButton.setState(1);
		}
		// Marks this scene as current; exit resets the code to 0.
		tt.codeOfScene = tp.TITLE;
	}

	@Override
	public void exit() {
		tt.codeOfScene = 0;
	}


	@Override
	public void pause() {
		// Pausing and resuming the scene pause and restart the menu music.
		t3.gameAudio.pauseSound("menuMusic");
	}

	@Override
	public void resume() {
		t3.gameAudio.playSound("menuMusic");
	}

	@Override
	public void paint(Graphics g)
	{
			// Draws the background centred at (240, 400) with anchor 0.5, which is the middle of
			// the 480x800 layout the background sprite uses.
			g.drawImagef(t3.image("menu_bg"), 240, 400, 0.5f, 0.5f, 1, 1, 0, -1);
		
			// Uses the same threshold of 10 as upDate, so the name appears just as it starts to
			// move, still drawn at scale 10.
			if(timeOfNameOfGame>=10)
			{
       			//name of the game
       			g.drawImagef(t3.image("nameOfGame"), 240, yOfNameOfGame+gaidong, 0.5f, 0.5f,sizeOfNameOfGame,sizeOfNameOfGame, 0, -1);
			}
			//light
			fa.paintf(g,240, 168+gaidong, 0.5f, 0.5f, 1, 1, 0, -1);
			
			//题目
			g.drawImagef(t3.image("xingQiuDaZhan"), 240, 168+gaidong, 0.5f, 0.5f, 1f, 1f,0, -1);
		
	}


	@Override
	public void upDate()
	{
		
		// Advances the lighting animation by one step per scene update.
		fa.upDate();
		
		//title of the game
		timeOfNameOfGame++;
		
		if(timeOfNameOfGame>=10) 
		{
			// Movement is scaled by MainGame.lastTime() so it follows elapsed time rather than the
			// update count. If lastTime returns 16, y grows by 4.16 per update and reaches the 107
			// cap after 26 updates, drawn at 107 - 45 = 62.
			yOfNameOfGame +=0.26f* MainGame.lastTime();
			if(yOfNameOfGame>=107)
			{
				yOfNameOfGame=107;
			
			}
			
			
			// With the same 16, the scale drops by 0.32 per update, so going from 10 to the floor
			// of 1 takes 29 updates: 9 / 0.32 ≈ 28.1, rounded up.
			sizeOfNameOfGame -=0.02f* MainGame.lastTime();
			if(sizeOfNameOfGame<=1)
			{
				sizeOfNameOfGame=1;
			
			}
			
		}
		
		} 

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// The touch and key handlers all return false and do nothing, so this scene itself reacts
		// to no raw input; only the child buttons do.
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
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

@Override
public void action_end(int id) {
    
    }

}
