/*
 * Runs one play session as a scene. init builds five full-screen layers and the fade-in/fade-out
 * actions; enter and exit start and stop the music chosen by tt.guankaDa and reset shared session
 * state. upDate runs once per frame: it handles pausing, counts time, fires the special-attack
 * bullet patterns, turns enemy bullets into crystals and shakes the screen by moving the scene.
 * The touch handlers turn a drag into an offset on the current player. The class shares its state
 * through tt fields, where an even tt.pause means play is running and an odd value means it is
 * halted.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.cymevo.template.Layer.backGround;
import com.cymevo.template.Layer.cover;
import com.cymevo.template.Layer.gameUI;
import com.cymevo.template.Layer.playerLayer;
import com.cymevo.template.Layer.sprite;
import com.cymevo.template.game.pass.pass;
import com.cymevo.template.game.player.player1;
import com.cymevo.template.game.player.player2;
import com.cymevo.template.game.player.player3;
import com.cymevo.template.game.player.player4;

import java.util.Random;

public class Game extends Scene{

	public playerLayer playerlayer;
	public cover Cover;
	
	/**
	 * Counts frames of normal fire and is reset to 0 whenever tt.zhuFire is false, for example
	 * during a special attack.
	 */
	public static int soundOfPlayerAttackTime;
	public static int daZhaoFH_brief_Time;
	public static int daZhaoColorful_Time;
	int daZhaoStars_Time;
	int lightningTime;
	int lightningType;
	Random r;
	int timeForFirstToGame;
	boolean firstToThisScene;
	float elapsedMinutes;
	float elapsedSeconds;
	float elapsedMs;
	float moveLength;
	float x;
	float y;
	public float bgX;
	float firstX;
	float firstY;
	boolean move;
	/**
	 * Step (0 to 5) of the screen-shake loop in upDate; shaketime counts how many loops have
	 * finished.
	 */
	int status;
	int shaketime;
	StateButton zhiYin_case;
	float rotate=0;
	public Game(String name) {
		super(name);
	}

	@Override
	public void init() {
		// Allows two simultaneous touches.
		setMaxTouchCount(2);
		soundOfPlayerAttackTime=0;
		lightningTime=0;
		lightningType=0;
		r=new Random();
		timeForFirstToGame=0;
		firstToThisScene=true;
		elapsedMinutes=0;
		elapsedSeconds=0;
		elapsedMs=0;
		// Sets the shake amplitude: 2 horizontally and 3 (2 × 1.5) vertically around the home
		// position (240, 400).
		moveLength=2;
		x=240;
		y=400;
		daZhaoFH_brief_Time=0;
		daZhaoColorful_Time=0;
		daZhaoStars_Time=0;
		bgX=0;
		
		tt.ps=new pass();
		
		// The layers are added in this order, all 480×800, with the background first and the UI
		// last.
		tt.layer_bg=new backGround(bgX,0,480, 800, 0, 0);
		this.addChild(tt.layer_bg);
		
		tt.layer_sprite=new sprite(0,0,480,800,0,0); 
		this.addChild(tt.layer_sprite);
		
		playerlayer=new playerLayer(0,0,480,800,0,0);
		this.addChild(playerlayer);
		Cover=new cover(0, 0, 480, 800, 0, 0);
		this.addChild(Cover);
			
		tt.layer_gameUi=new gameUI(0, 0, 480, 800, 0, 0);
		this.addChild(tt.layer_gameUi);

		// The show action fades from black to white over 1000 and the hide action fades back.
		// action_end matches on their IDs, so both must be created before either can finish.
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 1000, 0));
		this.set_show_action(showAct.getID());
		
		hideAct = t3.cactMgr.create(true);
		hideAct.addAction(Color.To(new Colour(0xffffffff), new Colour(0xff000000), 1000, 0));
		this.set_hide_action(hideAct.getID());
	}

	ComboAction hideAct;
	ComboAction showAct;

	
	@Override
	public void enter() {
		// Starting a session clears the revive flag and refills HP. If tt.hadBuyLJ is set, it also
		// adds props of types 7 and 8. A tt.guankaDa outside 1–5 plays no music.
		gameUI.hadToRevive=false;
		tt.codeOfScene=tp.GAME;
		tt.playGuangDanSfx=true;
		t3.gameAudio.stopSound("menuMusic");
		if(tt.hadBuyLJ==true)
		{
			tt.propmng.create(7, 0, 0);
			tt.propmng.create(8, 0, 0);
		}
		tt.playerHp=tt.hpZong;
		tt.zhuFire=true;
		if(tt.guankaDa==1)
			t3.gameAudio.playSound("gameMusic");
		else if(tt.guankaDa==2)
			t3.gameAudio.playSound("gameMusic2"); 
		else if(tt.guankaDa==3)
			t3.gameAudio.playSound("gameMusic3"); 
		else if(tt.guankaDa==4)
			t3.gameAudio.playSound("gameMusic4"); 
		else if(tt.guankaDa==5)
			t3.gameAudio.playSound("gameMusic5"); 
	}

	@Override
	public void exit() {
		tt.codeOfScene=0;
		tt.playGuangDanSfx=false;
		tt.bossSoundIsPlaying=false;
		if(tt.guankaDa==1)
			t3.gameAudio.stopSound("gameMusic");
		else if(tt.guankaDa==2)
			t3.gameAudio.stopSound("gameMusic2");
		else if(tt.guankaDa==3)
			t3.gameAudio.stopSound("gameMusic3"); 
		else if(tt.guankaDa==4)
			t3.gameAudio.stopSound("gameMusic4"); 
		else if(tt.guankaDa==5)
			t3.gameAudio.stopSound("gameMusic5"); 
		t3.gameAudio.stopSound("boss");
		// Empties every player-bullet, enemy-bullet and prop slot so that nothing carries over
		// into the next session.
		for(int i=0;i<tt.playerbtmng.length;i++)
		{
			if(tt.playerbtmng.playerbt[i]!=null)
			{
				tt.playerbtmng.playerbt[i]=null;
			}
		}
		for(int i=0;i<tt.npcbtmng.length;i++)
		{
			if(tt.npcbtmng.npcbt[i]!=null)
			{
				tt.npcbtmng.npcbt[i]=null;
			}
		}
		for(int i=0;i<tt.propmng.length;i++)
		{
			if(tt.propmng.prop[i]!=null)
			{
				tt.propmng.prop[i]=null;
			}
		}
		// elapsedMinutes is truncated, so a 2.9-minute session adds 2 to tt.onLineTime.
		tt.onLineTime=tt.onLineTime+(int)elapsedMinutes;
		// Resetting elapsedMs makes the next session count its time from zero.
		elapsedMs=0;
		tt.Shake=false;
		tt.shaking=false;
		tt.playerHp=tt.hpZong;
	}

	@Override
	public void pause() {
		// This value is odd, so the checks on tt.pause%2 treat the game as halted, and upDate
		// opens the "pause" scene while it holds. Only the track for the current level is paused,
		// and only if it is playing.
		tt.pause=111111;//暂停
		if(tt.guankaDa==1)
		{
			if(t3.gameAudio.get("gameMusic").isPlaying())
			{
				t3.gameAudio.pauseSound("gameMusic");
			}
		}else if(tt.guankaDa==2)
		{
			if(t3.gameAudio.get("gameMusic2").isPlaying())
			{
				t3.gameAudio.pauseSound("gameMusic2");
			}
		}else if(tt.guankaDa==3)
		{
			if(t3.gameAudio.get("gameMusic3").isPlaying())
			{
				t3.gameAudio.pauseSound("gameMusic3");
			}
		}else if(tt.guankaDa==4)
		{
			if(t3.gameAudio.get("gameMusic4").isPlaying())
			{
				t3.gameAudio.pauseSound("gameMusic4");
			}
		}else if(tt.guankaDa==5)
		{
			if(t3.gameAudio.get("gameMusic5").isPlaying())
			{
				t3.gameAudio.pauseSound("gameMusic5");
			}
		}
	}

	@Override
	public void resume() {
		// Music restarts only when tt.pause is even and no boss sound is flagged, so returning
		// while the value is still 111111 plays nothing.
		if(tt.pause%2==0)
		{
			if(tt.bossSoundIsPlaying==false)
			{
				if(tt.guankaDa==1)
					t3.gameAudio.playSound("gameMusic");
				else if(tt.guankaDa==2)
					t3.gameAudio.playSound("gameMusic2"); 
				else if(tt.guankaDa==3)
					t3.gameAudio.playSound("gameMusic3"); 
				else if(tt.guankaDa==4)
					t3.gameAudio.playSound("gameMusic4"); 
				else if(tt.guankaDa==5)
					t3.gameAudio.playSound("gameMusic5"); 
			}
		}
	}

	@Override
	public void paint(Graphics g) {
	}

	@Override
	public void upDate() {
		// Without tt.hadBuyTongGuan, HP is held at a minimum of 0.12.
		if(tt.hadBuyTongGuan==false&&tt.playerHp<=0.12f)
			tt.playerHp=0.12f;
		if(tt.pause==111111)//暂停
		{
			showScene("pause", false);
		}
		if(tt.sfxPlayTime>0)
		{
			tt.sfxPlayTime--;
		}
		if(tt.zhuFire)
		{
			soundOfPlayerAttackTime++;
		}
		else
		{
			soundOfPlayerAttackTime=0;
		}
		// elapsedMs accumulates milliseconds since entry, e.g. 150000 ms gives 150 elapsedSeconds and
		// 2.5 elapsedMinutes.
		elapsedMs+= MainGame.lastTime();
		elapsedSeconds=elapsedMs/1000;
		elapsedMinutes=elapsedSeconds/60;
		// tt.ps is updated every frame, including while paused. Bullet hits are checked only while
		// tt.pause is even.
		tt.ps.upDate();

		
		if(tt.pause%2==0)
		{
			tt.playerBtHitted();
		}
		// The timer counts while the flag is set or the timer is still running. Frame 1 plays the
		// sound. Frames 1–99 suppress normal fire and create a type-15 bullet every 3rd frame,
		// which gives 33 bullets from frame 3 to frame 99. The flag clears at 99, and normal fire
		// returns at frame 131.
		if(tt.daZhaoFH_brief||daZhaoFH_brief_Time>0)
		{
			daZhaoFH_brief_Time++;
			if(tt.daZhaoFH_brief)
			{
				if(daZhaoFH_brief_Time==1)
				{
					t3.gameAudio.playSfx("fenghuangSFX");
				}
				if(daZhaoFH_brief_Time<100)
				{
					tt.zhuFire=false;
					if(daZhaoFH_brief_Time%3==0)
					{
						tt.playerbtmng.create(15, tt.playerX, tt.playerY, 0);
					}
					if(daZhaoFH_brief_Time>=99)
					{
						tt.daZhaoFH_brief=false;
					}
				}
			}else
			{
				if(daZhaoFH_brief_Time>130)
				{
					daZhaoFH_brief_Time=0;
					tt.zhuFire=true;
				}
			}
		}
		// Same pattern as above: 18 bullets fan from -50 to -135 degrees in 5-degree steps every
		// 15 frames (frames 15, 30 and 45), the flag clears at 59, and normal fire returns after
		// frame 90.
		if(tt.daZhaoColorful_brief||daZhaoColorful_Time>0)
		{
			daZhaoColorful_Time++;
			if(tt.daZhaoColorful_brief)
			{
				if(daZhaoColorful_Time<60)
				{
					tt.zhuFire=false;
						if(daZhaoColorful_Time==1)
						{
							t3.gameAudio.playSfx("colorfulSFX");
						}
						if(daZhaoColorful_Time%15==0)
						{
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -90);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -80);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -70);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -60);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -50);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -100);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -110);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -120);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -130);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -95);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -85);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -75);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -65);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -55);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -105);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -115);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -125);
							tt.playerbtmng.create(17, tt.playerX, tt.playerY, -135);
						}
						if(daZhaoColorful_Time>=59)
							{
								tt.daZhaoColorful_brief=false;
							}
				}
			}else
			{
				if(daZhaoColorful_Time>90)
				{
					daZhaoColorful_Time=0;
					tt.zhuFire=true;
				}
			}
		}
		// Unlike the two attacks above, this timer advances only while tt.daZhaoStars is set. On
		// frames 1, 11, …, 91 it raises tt.daZhaoStarsType and creates 18 type-8 bullets, passing
		// the index 0–17 as the last argument, which makes 10 bursts in all. Frame 101 resets
		// everything.
		if(tt.daZhaoStars)
		{
			daZhaoStars_Time++;
			if(daZhaoStars_Time<=100)
			{
				if(daZhaoStars_Time%10==1)
				{
					tt.daZhaoStarsType++;
					for(int i=0;i<18;i++)
					{
						tt.playerbtmng.create(8, tt.playerX, tt.playerY, i);
					}
				}
			}else
			{
				daZhaoStars_Time=0;
				tt.daZhaoStars=false;
				tt.daZhaoStarsType=0;
			}
		}

		
		// Each live enemy bullet becomes a crystal at its position and earns 5 coins, so 3 live
		// bullets give 15 coins.
		if(tt.npcDied) 
		{
			for(int i=0;i<tt.npcbtmng.length;i++)
			{
				if(tt.npcbtmng.npcbt[i]!=null)
				{
					tt.crystalmng.create(1, tt.npcbtmng.npcbt[i].x, tt.npcbtmng.npcbt[i].y);
					tt.coinNum+=5;
					tt.npcbtmng.npcbt[i]=null;
				}
			}
			tt.npcDied=false;
		}
		// The position computed on the previous frame is applied before the next shake step, so
		// the scene lags the shake by one frame.
		this.setPosition(x,y);
		// Each loop moves x to 238, y to 403, x to 242, y to 397, x back to 240, then y back to
		// 400, where the position snaps home. With the 2/3 steps a loop takes 8 frames, and after
		// 2 loops tt.shaking clears.
		if(tt.shaking)
		{
			if(status==0)
			{
				x-=moveLength;
				if(x<=240-moveLength)
				{
					status=1;
				}
			}else if(status==1)
			{
				y+=moveLength*1.5f;
				if(y>=400+moveLength*1.5f)
				{
					status=2;
				}
			}else if(status==2)
			{
				x+=moveLength;
				if(x>=240+moveLength)
				{
					status=3;
				}
			}else if(status==3)
			{
				y-=moveLength*1.5f;
				if(y<=400-moveLength*1.5f)
				{
					status=4;
				}
			}else if(status==4)
			{
				x-=moveLength;
				if(x<=240)
				{
					status=5;
				}
			}else if(status==5)
			{
				y+=moveLength*1.5f;
				if(y>=400)
				{
					y=400;
					x=240;
					status=0;
					shaketime++;
					if(shaketime>=2)
					{
						shaketime=0;
						tt.shaking=false;
					}
				}
			}
		}else
		{
			x=240;
			y=400;
		}
		// While the counter exceeds 10, tt.shaking is set again every frame, so the loops keep
		// repeating. Otherwise only tt.Shake is cleared, and a shake already running still
		// finishes its two loops.
		if(tt.daZhaoPeiJianXianShiTime>10)
		{
			tt.shaking=true;
		}else
		{
			tt.Shake=false;
		}

	}
	

	@Override
	public void action_end(int action_handle) {
		// When the fade-out ends, the win scene is shown only if tt.winGame is set.
		if(action_handle==hideAct.getID()){
			if(tt.winGame)
				t3.sceneMgr.getScene("win").show(true);
		}
		if(action_handle==showAct.getID()){
			// On a player's first game, and only once per scene instance, a guide button is placed
			// at the center and tt.pause is set to the odd value 1. Tapping the button clears the
			// flag, removes it and resumes play with 0.
			if(tt.firstTimeToGame)
			{
				if(firstToThisScene){
					firstToThisScene=false;
					firstToGame=new StateButton(240, 400, t3.image("zhiYin_game_Ui")) {
					@Override
					public void state_change(int state) {
						tt.firstTimeToGame=false;
						father().removeChild(firstToGame.getHandle());
						tt.pause=0;
					}};
					addChild(firstToGame);
					tt.pause=1;
					}
			}
		}
	}
	
	StateButton firstToGame;

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// Here x and y are the touch point and hide the scene-position fields. A press records the
		// drag origin only while play is running and neither tt.layer_gameUi.leftDown nor
		// rightDown is set.
		move=false;
		if(tt.pause%2==0){
			if(!tt.layer_gameUi.leftDown&&!tt.layer_gameUi.rightDown)
			{
				tt.currentX=x;
				tt.currentY=y;
				
				firstX=x;
				firstY=y;
			}
		}
		return false;
	}

	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		// Any drag also dismisses the first-game guide and unpauses.
		if(tt.firstTimeToGame)
		{
			tt.firstTimeToGame=false;
			// the guide button only exists once the show action has ended
			if(firstToGame!=null)
			{
				removeChild(firstToGame.getHandle());
			}
			tt.pause=0;
		}
		move=true;
		if(tt.pause%2==0){
			if(!tt.layer_gameUi.leftDown&&!tt.layer_gameUi.rightDown)
			{
				// The player moves by the drag's offset from the press point. Values of
				// tt.playerType other than 1–4 move nothing.
				if(tt.playerType==1)
				{
					player1.instance.setOffset(x-firstX, y-firstY);
				}
				else if(tt.playerType==2)
				{
					player2.instance.setOffset(x-firstX, y-firstY);
				}
				else if(tt.playerType==3)
				{
					player3.instance.setOffset(x-firstX, y-firstY);
				}
				else if(tt.playerType==4)
				{
					player4.instance.setOffset(x-firstX, y-firstY);
				}
			}
		}
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		if(tt.pause%2==0){
			// A release commits the final offset only if a drag happened and the player lies
			// strictly inside the 480×800 area. Clearing move makes a later tap without a drag do
			// nothing.
			if(!tt.layer_gameUi.leftDown&&!tt.layer_gameUi.rightDown&&move)
			{
				if(tt.playerX>0&&tt.playerY>0&&tt.playerX<480&&tt.playerY<800)
				{
					if(tt.playerType==1)
					{
						player1.instance.setTmpOffset(x-firstX, y-firstY);
					}
					else if(tt.playerType==2)
					{
						player2.instance.setTmpOffset(x-firstX, y-firstY);
					}
					else if(tt.playerType==3)
					{
						player3.instance.setTmpOffset(x-firstX, y-firstY);
					}
					else if(tt.playerType==4)
					{
						player4.instance.setTmpOffset(x-firstX, y-firstY);
					}
				}
			move=false;
			}
		}
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		// Key events are not consumed.
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
