/*
 * Draws the in-game HUD and handles the pause, left-bomb and right-bomb buttons. Each update turns
 * tt.jingYan and tt.playerHp into bar fractions, levels the player up when experience fills the
 * bar, and spends lives or opens the revive scene after death. Shared state lives in tt: tt.pause
 * is a counter whose even values mean running. The first-use bomb tutorials start when it holds 33
 * or 55, both odd and so also treated as paused.
 */
package com.cymevo.template.Layer;

import com.miterix.xingyu.tt;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.StateButton;
import com.cymevo.template.game.CrystalManager;

/***************************************************************************
 * This module defines the layer for games' UI
 * @purpose the function of UI layer for game
 * ***************************************************************************/

public class gameUI extends Layer
{
	/**
	 * Static: set when the revive scene is shown, cleared by the constructor, Game.enter,
	 * Revive.exit and Fail.exit, so each death shows the revive scene once.
	 */
	public static boolean hadToRevive = false;
	
	//布吉开关
	StateButton firstToUseDaZhaoLeft;
	StateButton firstToUseDaZhaoRight;
	/**
	 * One hand button field serves both tutorials; each tutorial block assigns it just before its
	 * blink code reads it.
	 */
	StateButton zhiYin_case;
	
	//右炸弹的效果是否在显示
	boolean playDaZhaoRightEffect = false;
	/**
	 * Scale of the right-bomb blast, starting at 1 and reset to 1 once it reaches 10.
	 */
	float sizeOfDaZhaoRightEffect = 1;
	
	//左大招
	boolean firstToUseLeftDaZhao = true;
	int timeForFirstToUseLeftDaZhao = 0;
	
	//右大招
	boolean firstToUseRightDaZhao = true;
	int timeForFirstToUseRightDaZhao = 0;
	
	//define the UI Image
	public Image im_daZhaoLeft;
	public Image im_daZhaoRight;
	
	//左右大招按钮的Size
	public float sizeOfRightBt;
	public float sizeOfLeftBt;
	
	//左右大招按钮的角度
	public float angleOfRightBt;
	public float angleOfLeftBt;
	
	//定义按钮的状态(值域：0~1)
	int statusOfRightBt;
	/**
	 * 0 while the button shrinks toward 0.8, 1 while it grows toward 1.5.
	 */
	int statusOfLeftBt;

	//左这边按钮是否被按下了
	public boolean rightDown;
	public boolean leftDown;
	
	//定义经验值和HP
	public float hpXianShi;
	public float jingYanXianShi;
	
	/**
	 * time is static and counts updates after the last life is lost. It is reset when a gameUI is
	 * built and by the revive scene's cancel button.
	 */
	static public int time ;
	
	/***************************************************************************
	 * Purpose : This is the constructor of the UI layer
	 * Input : float x, float y, float width, float height,float xOffset, float yOffset
	 * Output : none
	 * ************************************************************************/
	public gameUI(float x, float y, float width, float height,
			float xOffset, float yOffset) {
		super(x, y, width, height, xOffset, yOffset);
		
		// Clears the static revive flag so a new game can show the revive scene again.
		hadToRevive = false;
		
		//initialize the size and two button of fire and lazan's status 
		im_daZhaoLeft = t3.image("gameUIDaZhaoLeft");
		im_daZhaoRight = t3.image("gameUIDaZhaoRight");
		sizeOfRightBt = 1;
		sizeOfLeftBt = 1;
		angleOfRightBt = 0;
		angleOfLeftBt = 0;
		statusOfRightBt = 0;
		statusOfLeftBt = 0;
		
		//initialize the status of fire and lazan's buttons
		rightDown = false;
		leftDown = false;
		
		//暂停按钮
		addChild(new Button(461,23,t3.image("gameUIPause"))
		{
			@Override
			public void down(int handle) {
				// Taps are ignored while tt.firstTimeToGame holds; otherwise each tap bumps
				// tt.pause, and an odd result opens the pause scene, so parity marks paused versus
				// running.
				if(!tt.firstTimeToGame)
				{
					tt.pause ++;
					if(tt.pause%2 == 1)
					{
						t3.sceneMgr.getScene("game").showScene("pause", false);
					}
				}
			}
		});
		
		//left
		addChild(new Button(im_daZhaoLeft.getWidth()/2.0f, 800-im_daZhaoLeft.height()/2.0f, t3.image("gameUIDaZhaoLeft"))
		{
			@Override
			public void down(int handle) {
				// Ignored while a left bomb is active. With tt.zhuFire set, a stock above zero
				// sets the invincibility timer to 200; an empty stock opens buji_fire. Without
				// tt.zhuFire nothing happens.
				if(!tt.player1DaZhao1)
				{
					if(tt.zhuFire&&tt.numOfDaZhaoLeft>0)
					{
						tt.timeOfWuDiForDZ1 = 200;
						tt.player1DaZhao1 = true;
						tt.numOfDaZhaoLeft --;
						t3.gameAudio.playSfx("sfxDaZhaoleft");
					}
					else if(tt.zhuFire)
					{
						t3.sceneMgr.getScene("game").showScene("buji_fire", false);
						
					}
					
				}
			}
			
		});
		
		//right
		addChild(new Button(480-im_daZhaoRight.getWidth()/2.0f, 800-im_daZhaoRight.height()/2.0f, t3.image("gameUIDaZhaoRight"))
		{

			@Override
			public void down(int handle) {
				
				// With a bomb in stock it sets tt.npcDied and starts the blast drawn around the
				// player; with none left it opens buji_protect.
				if(tt.numOfDaZhaoRight>=1)
				{
					playDaZhaoRightEffect = true;
					tt.npcDied = true;
					t3.gameAudio.playSfx("sfxDaZhaoRight");
					tt.numOfDaZhaoRight--;
				}
			
				else
				{
					t3.sceneMgr.getScene("game").showScene("buji_protect", false);
				}
					
				
			}
			
		});
		
		//--------------define the parameter and class of Hp_Bar
		hpXianShi = 1;
		jingYanXianShi = 1;
		
		time = 0;
		
		tt.crystalmng = new CrystalManager(100);
		
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("gameUIUpBg"), 240, 25, 0.5f, 0.5f, 1, 1, 0.0f, -1);
		// The glowing ring behind a bomb button appears only when that bomb's stock is zero or
		// less, and pulses with the size animated in upDate.
		if (tt.numOfDaZhaoLeft <= 0)
		{
			g.drawImagef(t3.image("daZhaoGuangQuan"), 
					im_daZhaoLeft.getWidth()/2.0f,
					800-im_daZhaoLeft.height()/2.0f,
					0.5f, 0.5f,
					sizeOfLeftBt, sizeOfLeftBt,
					0.0f, -1);
		}
		if (tt.numOfDaZhaoRight <= 0)
		{
			g.drawImagef(t3.image("daZhaoGuangQuan"), 
					480 - im_daZhaoRight.getWidth()/2.0f,
					800-im_daZhaoRight.height()/2.0f,
					0.5f, 0.5f,
					sizeOfRightBt, sizeOfRightBt,
					0.0f, -1);
		}
		g.drawImagef(t3.image("gameUIJingYanSolt"), 240, 40, 0.5f, 0.5f, 1, 1, 0.0f, -1);
		
		if(tt.playerType == 1){
			g.drawImagef(t3.image("a_player1"), 0, 0, 0f, 0f, 0.45f, 0.45f, 0f, -1);
			}	
		else if(tt.playerType == 2){
			g.drawImagef(t3.image("Player_2"), 0, 0, 0f, 0f, 0.45f, 0.45f, 0f, -1);
		}else if(tt.playerType==3){
			g.drawImagef(t3.image("Player_3"), 0, 0, 0f, 0f, 0.45f, 0.45f, 0f, -1);
		}else if(tt.playerType==4){
			g.drawImagef(t3.image("Player_4"), 0, 0, 0f, 0f, 0.45f, 0.45f, 0f, -1);
		}
		
		// The bars are anchored at their left edge, so a fraction of 0.5 draws the experience bar
		// at half width starting from x 105.
		g.drawImagef(t3.image("gameUIJingYan"), 105, 40, 0, 0.5f ,jingYanXianShi, 1, 0f, -1);
		g.drawImagef(t3.image("gameUIHp"), 91, 16, 0f, 0.5f, hpXianShi, 1, 0f, -1);
		g.drawNumber(t3.image("shuiZiN"), 290, 18, 0f, 0.5f, 0.8f, 0.8f, 0f, tt.coinNum, 0, -1);
		
		tt.crystalmng.paint(g);
		
		// Levels 1 to 8 show the number; level 9 shows the max image instead, and higher levels
		// show neither.
		if(tt.Lv <= 8){
			g.drawImagef(t3.image("Lv"), 75, 40, 0.5f, 0.5f ,0.7f, 0.7f, 0f, -1);
			g.drawNumber(t3.image("number_messageN"), 90, 40, 0.5f, 0.5f ,0.6f, 0.6f, 0f, tt.Lv, 0, -1);
		}
		else if(tt.Lv == 9){
			g.drawImagef(t3.image("Lv"), 70, 40, 0.5f, 0.5f ,0.6f, 0.6f, 0f, -1);
			g.drawImagef(t3.image("max"), 90, 41, 0.5f, 0.5f ,0.4f, 0.5f, 0f, -1);

		}

		g.drawNumber(t3.image("number_messageN"), im_daZhaoLeft.getWidth()+30, (800-im_daZhaoLeft.height()/2.0f)+30, 0.5f, 0.5f, 1, 1, 0, tt.numOfDaZhaoLeft, 0, -1);
		g.drawNumber(t3.image("number_messageN"), (480-im_daZhaoRight.getWidth()-30), (800-im_daZhaoRight.height()/2.0f)+30, 0.5f, 0.5f, 1, 1, 0, tt.numOfDaZhaoRight, 0, -1);
		
		if (playDaZhaoRightEffect)
		{
			g.drawImagef(t3.image("dazhao2Effect"), tt.playerX, tt.playerY, 0.5f, 0.5f, sizeOfDaZhaoRightEffect, sizeOfDaZhaoRightEffect, 0.0f, -1);
		}
		
	}

	@Override
	public void upDate() {	
		
		// With lastTime() at 16 the scale grows 0.48 per update and reaches 10.12 on the 19th,
		// when the blast stops and the scale resets.
		if (playDaZhaoRightEffect)
		{
			sizeOfDaZhaoRightEffect += 0.03f*MainGame.lastTime();
			if (sizeOfDaZhaoRightEffect >= 10)
			{
				playDaZhaoRightEffect = false;
				sizeOfDaZhaoRightEffect = 1;
			}
		}
		
		//------------------------------------------------------------------------BUJI------------------------------------------------------------------------------------------------
		
		if (tt.firstTimeToUseDaZhaoLeft && tt.pause == 33 && firstToUseLeftDaZhao)
		{
			firstToUseLeftDaZhao = false;
			
			firstToUseDaZhaoLeft = new StateButton(240, 400, t3.image("zhiYin_daZhaoLeft"));
			addChild(firstToUseDaZhaoLeft);
			
			zhiYin_case = new StateButton(im_daZhaoLeft.getWidth()/2.0f, 800-im_daZhaoLeft.height()/2.0f, new Image[]{t3.image("hand1"), t3.image("hand2")})
			{
				// Tapping the hand does what the left button does, clears the first-use flag, sets
				// tt.pause to 0 to resume play, and removes both tutorial widgets from this layer.
				@Override
				public void state_change(int handle) {

					t3.gameAudio.playSfx("sfxDaZhaoleft");
					tt.firstTimeToUseDaZhaoLeft = false;
					tt.numOfDaZhaoLeft --;
					tt.player1DaZhao1 = true;
					tt.timeOfWuDiForDZ1 = 200;
					
					tt.pause = 0;

					father().removeChild(firstToUseDaZhaoLeft.getHandle());
					father().removeChild(zhiYin_case.getHandle());
					
				}
			};
			
			addChild(zhiYin_case);
		}
		
		if (tt.firstTimeToUseDaZhaoLeft && tt.pause == 33)
		{
			timeForFirstToUseLeftDaZhao++;
			// Frame 0 shows for counts 0 to 20 of each 40 and frame 1 for 21 to 39, so the hand
			// alternates 21 and 19 updates.
			if (timeForFirstToUseLeftDaZhao%40<=20)
			{
				zhiYin_case.setState(0);
			}
			else
			{
				zhiYin_case.setState(1);
				
			}
		}
		
		// Same tutorial flow for the right bomb, triggered by tt.pause 55; its hand tap also
		// starts the blast effect.
		if (tt.firstTimeToUseDaZhaoRight && tt.pause == 55 && firstToUseRightDaZhao)
		{	
			firstToUseRightDaZhao = false;
						
			//初始化“右下角大招”的指引制作
			firstToUseDaZhaoRight = new StateButton(240, 400, t3.image("zhiYin_daZhaoRight"));
			addChild(firstToUseDaZhaoRight);
			
			//initialize the instruction of big graph of hands
			
			zhiYin_case = new StateButton(480 - im_daZhaoRight.getWidth()/2.0f, 800-im_daZhaoRight.height()/2.0f, new Image[]{t3.image("hand1"), t3.image("hand2")})
			{
				@Override
				public void state_change(int handle) {

					tt.firstTimeToUseDaZhaoRight = false;
					t3.gameAudio.playSfx("sfxDaZhaoRight");
					tt.numOfDaZhaoRight --;
					tt.npcDied = true;
					
					tt.pause = 0;
					
					father().removeChild(firstToUseDaZhaoRight.getHandle());
					father().removeChild(zhiYin_case.getHandle());
					
					playDaZhaoRightEffect = true;
				}
			};
			addChild(zhiYin_case);
		}
		if (tt.firstTimeToUseDaZhaoRight && tt.pause == 55)
		{
			timeForFirstToUseRightDaZhao++;
			if (timeForFirstToUseRightDaZhao%40<=20)
			{
				zhiYin_case.setState(0);
			}
			else
			{
				zhiYin_case.setState(1);
				 
			}
		}
		
		//-----------------------------------------------------------------------END---------------------------------------------------------------------------------------
	
		
		tt.crystalmng.upDate();
		
		// Experience needed per level; level 9 and above keep the last value.
		if(tt.Lv==1){
			tt.jingYanZong=0.5f;
		}else if(tt.Lv==2){
			tt.jingYanZong=1;
		}else if(tt.Lv==3){
			tt.jingYanZong=2.5f;
		}else if(tt.Lv==4){
			tt.jingYanZong=5;
		}else if(tt.Lv==5){
			tt.jingYanZong=8.5f;
		}else if(tt.Lv==6){
			tt.jingYanZong=12;
		}else if(tt.Lv==7){
			tt.jingYanZong=16f;
		}else if(tt.Lv==8){
			tt.jingYanZong=23f;
		}
		
		// Maximum HP rises by 0.025 per HP level, from 0.35 at 1 to 0.55 at 9.
		if(tt.hpNumLv==1){
			tt.hpZong=0.35f;
		}else if(tt.hpNumLv==2){
			tt.hpZong=0.375f;
		}else if(tt.hpNumLv==3){
			tt.hpZong=0.4f;
		}else if(tt.hpNumLv==4){
			tt.hpZong=0.425f;
		}else if(tt.hpNumLv==5){
			tt.hpZong=0.45f;
		}else if(tt.hpNumLv==6){
			tt.hpZong=0.475f;
		}else if(tt.hpNumLv==7){
			tt.hpZong=0.5f;
		}else if(tt.hpNumLv==8){
			tt.hpZong=0.525f;
		}else if(tt.hpNumLv==9){
			tt.hpZong=0.55f;
		}

		//Lv到9以后经验条保持满
		if(tt.Lv<=8){
			// At level 3 the target is 2.5, so 2.6 experience gives 1.04 and levels up to 4. The
			// new targets are picked up only next update, so the heal of a third below uses the
			// old hpZong, and the bar keeps the over-1 fraction until then.
			jingYanXianShi= (tt.jingYan/tt.jingYanZong);
			if(jingYanXianShi>=1){
				tt.daZhaoColorful_brief = true;
				tt.Lv++;
				if(tt.firePowerLv<9)
					tt.firePowerLv++;
				if(tt.hpNumLv<9)
					tt.hpNumLv++;
				tt.jingYan = 0;
				tt.playerHp+=tt.hpZong/3;
				if(tt.playerHp>=tt.hpZong)
					tt.playerHp=tt.hpZong;
				tt.propmng.create(2, tt.playerX, tt.playerY);
			}
		}else if(tt.Lv==9){
			jingYanXianShi=1;
		}
		
		//玩家的血如果大于0
		if(tt.playerHp>0)
			hpXianShi=(tt.playerHp/tt.hpZong);
		//玩家血如果小于0
		else{
			
			// At zero or less HP any remaining invincibility is cancelled. A spare life is spent
			// by refilling HP to the maximum; the bar fraction catches up on the next update.
			if (tt.timeOfWuDiForDZ1>0)
				tt.timeOfWuDiForDZ1 = 0;
			
				if(tt.playerLifes>=1){
					tt.playerLifes--;
					tt.playerHp=tt.hpZong;
				}else{
					// With no lives left, time counts updates: effect 3 appears on the second one,
					// since time is checked before it is incremented. The revive scene opens once,
					// at 200.
					if(time==1)
					tt.effectmng.create(3, tt.playerX, tt.playerY+20);
					time++;
					if(time>=200&&!hadToRevive)
					{
						t3.sceneMgr.getScene("game").showScene("revive", false);
						hadToRevive = true;
					}
				}
			}
			// 状态改变
			if(tt.pause%2==0)
			{
				// Pulsing runs only while tt.pause is even and the button is not held. With
				// lastTime() at 16 the size changes 0.016 per update, so shrinking from 1 to 0.8
				// takes about 13 updates.
				if (!leftDown)
				{
					//如果没被按下则变大缩小的标记0
					angleOfLeftBt += 0.01f*MainGame.lastTime();
					if(statusOfLeftBt==0){
						sizeOfLeftBt -= 0.001f*MainGame.lastTime();
						if(sizeOfLeftBt<=0.8f)
							statusOfLeftBt = 1;
					}
					else if(statusOfLeftBt==1){
						sizeOfLeftBt += 0.001f*MainGame.lastTime();
						if(sizeOfLeftBt>=1.5f)
							statusOfLeftBt = 0; 
					}
				}
				//右按钮没被按下时旋转并缩放
				if (!rightDown)
				{
					angleOfRightBt -= 0.01f*MainGame.lastTime();
					if(statusOfRightBt==0){
						sizeOfRightBt -= 0.001f*MainGame.lastTime();
						if(sizeOfRightBt<=0.8f)
							statusOfRightBt = 1;
					}
					else if(statusOfRightBt==1){
						sizeOfRightBt += 0.001f*MainGame.lastTime();
						if(sizeOfRightBt>=1.5f)
							statusOfRightBt = 0;
					}
				}
			}
	}

}
