/*
 * Runs the first player ship: its fly-in from below the screen, its published position, a
 * nine-level firing pattern and a timed special attack, plus drawing the ship, its wing
 * attachments and an animated overlay. Update runs every frame. In status 0 it moves the ship up
 * until y reaches 600, then switches to status 1. There it publishes the position to
 * tt.playerX/tt.playerY, advances the sweeping offsets rangeX, rangeX1 and rangeX2, and asks
 * tt.playerbtmng for shots on frame counts of btTime. Static tt flags link this class to the rest
 * of the game: player1DaZhao1 starts the special attack, the daZhaoPeiJianXianShi flags and timer
 * drive both Paint's wings and Update's special shots, and zhuFire gates normal fire. setOffset
 * and setTmpOffset act only while tt.controlled is set.
 */
package com.cymevo.template.game.player;

import com.miterix.xingyu.HitObject;
import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.FrameAnimation;
import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.cymevo.template.Scene.Game;

public class player1 extends playerBase{

	/**
	 * Overwritten by every constructor call, so it refers to the most recently created ship.
	 */
	public static player1 instance;
	/**
	 * Set by setOffset and zeroed by setTmpOffset; added to x and y for drawing, for the published
	 * position and for every shot origin.
	 */
	float offsetX,offsetY;
	Image im;

	/**
	 * statusBt picks the sweep direction of rangeX and rangeX1 (0 toward +25/+10, 1 toward
	 * -25/-10); statusBtTime counts the frames held at an end, and the direction flips at 10.
	 */
	int statusBt,statusBtTime;
	/**
	 * rangeX is the side offset of the outer type 2 pair, scaled by 0.7 at level 1; rangeX1 is
	 * that of the inner pair at levels 5 to 9; rangeX2 swings between -60 and 60.
	 */
	float rangeX,rangeX1,rangeX2;
	/**
	 * Counts status 1 frames only; each fire level fires when btTime modulo 3, 6, 40 or 50 hits a
	 * set value.
	 */
	int btTime;
	
	int statusBt2,statusBt2Time;
	
	/**
	 * Plays the shared sequence tt.playermng.fs_shan; Update advances it and Paint draws it
	 * centred on the ship.
	 */
	FrameAnimation fa_shan;
	FrameSequence fsShan;
	public player1 ()
	{
		type		= tp.PLAYER1;
		im			= t3.image("a_player1");
		imHeight	= 28;
		imWidth		= 28;
		
		statusBt	= 0;
		rangeX = 0;
		statusBtTime = 0;
		
		rangeX1 = 0;
		statusBt2 = 0;
		statusBt2Time = 0;
		rangeX2 = 0;
		
		instance = this;

		// Starts at (240, 780), below the y 600 line where the fly-in ends, with size 0.1 until
		// status 1 sets it to 1.
		x = 240;
		y = 780;

		size		= 0.1F;
		btTime = 0;
		fa_shan = new FrameAnimation();
		fa_shan.setMode(3);
		fsShan = tt.playermng.fs_shan;
        fa_shan.playFrameSequence( fsShan);
		
	} // player1

	@Override
	public boolean hitCheck(HitObject obj)
	{
		// Always returns false, and onHit ignores its argument.
		return false;
	} // hitCheck

	@Override
	public void onHit(int result)
	{
	} // onHit

	
	@Override
	public void Paint(Graphics g)
	{
		// Drawn at the shown position x+offsetX, y+offsetY, the same point that shots and
		// tt.playerX/Y use.
		g.drawImagef(im, offsetX+x, offsetY+y, 0.5f, 0.2f, 1, 1, 0, 0xffffffff);

		// Plain wings are shown only while the timer is under 500. Each sits 20 px beyond half the
		// ship image width on its side, and the right one passes -1 where the left one passes 1.
		if(tt.daZhaoPeiJianXianShiTime<500)
		{
			if(tt.daZhaoPeiJianXianShi)
			{
				g.drawImagef(t3.image("DZ_CY_wing"), offsetX+x-im.getWidth()/2-20, 20+y+offsetY,0.5f,0.5f,1,1,0,0xffffffff);
			}
			
			if(tt.daZhaoPeiJianXianShiRight)
			{
				g.drawImagef(t3.image("DZ_CY_wing"), 20+offsetX+x+im.getWidth()/2, 20+y+offsetY,0.5f,0.5f,-1,1,0,0xffffffff);	
			}
		}
		
		// wings flash while the special attack is running
		if(tt.daZhaoPeiJianXianShiTime>=20 && tt.daZhaoPeiJianXianShiTime<=500 && tt.daZhaoPeiJianXianShiTime%20<10)
		{
			// Timer % 20 < 10 gives 10 frames on, 10 off: frames 20–29 and 40–49 draw, 30–39 do
			// not. At 500 only these blazing wings draw, since the plain ones need under 500.
			g.drawImagef(t3.image("DZ_CY_wingAblaze"), offsetX+x-im.getWidth()/2-20, 20+y+offsetY,0.5f,0.5f,1,1,0,0xffffffff);
			g.drawImagef(t3.image("DZ_CY_wingAblaze"), 20+offsetX+x+im.getWidth()/2, 20+y+offsetY,0.5f,0.5f,-1,1,0,0xffffffff);
		}
		
		// Drawn last, so the overlay lies above the ship and wings.
		fa_shan.paintf(g, offsetX+x,offsetY+y, 0.5f,0.5f,1,1,0,0xffffffff);
	} // Paint

	@Override
	public void Update()
	{
		// Advances in every status, including the fly-in.
		fa_shan.upDate();
		
		// Reaching y 800 or lower on screen sends the ship back to the fly-in state. A fresh ship
		// starts at y 780 in status 0, the base class default.
		if(y>=800)
		{
			status = 0;
		}
		// status 1: playing, status 0: flying in from the bottom
		if(status==1)
		{
			size = 1;
			// tt.playerX and tt.playerY are the shared ship position. A value below 0 becomes 1 and
			// one past 480 (800) becomes 479 (799), while x and y themselves are not clamped.
			tt.playerX = x+offsetX;
			tt.playerY = y+offsetY;
			
			if ( tt.playerX < 0 )
            {
				tt.playerX = 1;
            }
            else if ( tt.playerX > 480 )
            {
            	tt.playerX = 479;
            }
            if ( tt.playerY < 0 )
            {
            	tt.playerY = 1;
            }
            else if ( tt.playerY > 800 )
            {
            	tt.playerY = 799;
            }

            // Does not advance during the fly-in, so the fire timing pauses there and resumes
            // where it stopped.
            btTime++;
            
            // From 0, rangeX2 rises by 0.1 per unit of MainGame.lastTime(), reaching 60 after 600
            // units. It holds for 100 frames, then takes 1200 units to fall to -60, and holds
            // again.
            if(statusBt2==0)
			{
				rangeX2+=0.1f*MainGame.lastTime();
				if(rangeX2>=60)
				{
					rangeX2 = 60;
					statusBt2Time++;
					if(statusBt2Time>=100)
					{statusBt2Time = 0;statusBt2 = 1;}
				}
			}
			else if(statusBt2==1)
			{
				rangeX2-=0.1f*MainGame.lastTime();
				if(rangeX2<=-60)
				{
					rangeX2 = -60;
					statusBt2Time++;
					if(statusBt2Time>=100)
					{statusBt2Time = 0;statusBt2 = 0;}
				}
			}
            
            if(statusBt==0)
			{
				rangeX+=0.14f*MainGame.lastTime();
				rangeX1+=0.1f*MainGame.lastTime();
				
				// The clamps assign exactly 10 and 25, so the float equality tests below can hold.
				// Going back from 25 to -25 takes about 357 units against 200 for rangeX1.
				if(rangeX1>=10)
				{rangeX1 = 10;}
				
				if(rangeX>=25)
				{rangeX = 25;}
				// rangeX1 reaches 10 before rangeX reaches 25 (100 units against about 180), so the
				// hold starts only once the slower rangeX arrives.
				if( rangeX==25 && rangeX1 == 10)
				{
					statusBtTime++;
					if(statusBtTime>=10)
					{statusBtTime = 0;statusBt = 1;}
				}
			}
			else if(statusBt==1)
			{
				rangeX-=0.14f*MainGame.lastTime();
				rangeX1-=0.1f*MainGame.lastTime();
				
				if(rangeX1<=-10)
				{rangeX1 = -10;}
				
				if(rangeX<=-25)
				{rangeX = -25;}
				
				// Same 10-frame hold at the negative end before the sweep turns outward again.
				if(rangeX==-25 && rangeX1 == -10)
				{
					statusBtTime++;
					if(statusBtTime>=10)
					{statusBtTime = 0;statusBt = 0;}
				}
			}
            
            // One-shot request, cleared as soon as it is handled. It stops normal fire and creates
            // effects 5 and 6 at x -100 and 580, both outside the 0–480 width used for the
            // position clamp.
            if(tt.player1DaZhao1)
            {
            	tt.zhuFire = false;
            	tt.player1DaZhao1 = false;
            	tt.effectmng.create(5, -100, 500);
            	tt.effectmng.create(6, 580, 500);
            }
            
            // Runs only while all three flags hold, and the timer counts one per frame.
            if(tt.daZhaoPeiJianXianShi && tt.daZhaoPeiJianXianShiRight && tt.daZhaoPeiJianXianAblaze)
            {
            	tt.daZhaoPeiJianXianShiTime++;
				// The two type 6 shots are created once, at frame 20.
				if(tt.daZhaoPeiJianXianShiTime==20)
				{
					tt.playerbtmng.create(6, -60, y+offsetY,0);
					tt.playerbtmng.create(6, 60, y+offsetY,0);
				}
				// Fires a type 12 shot from the ship on frames 20, 40, … 500: 25 shots, since the
				// timer resets at 505.
				if(tt.daZhaoPeiJianXianShiTime%20==0)
				{
					tt.playerbtmng.create(12, x+offsetX, y+offsetY,0);
				}
				if(tt.daZhaoPeiJianXianShiTime>=505)
				{
					// Clears the left and right wing flags and tt.timeOfWuDiForDZ1 and restores
					// zhuFire; tt.daZhaoPeiJianXianAblaze is not changed here.
					tt.daZhaoPeiJianXianShiTime = 0;
					tt.daZhaoPeiJianXianShi = false;
					tt.daZhaoPeiJianXianShiRight = false;
					tt.timeOfWuDiForDZ1 = 0;
					tt.zhuFire = true;
				}
            }
            
            // Normal fire needs both zhuFire and playGuangDanSfx; a firePowerLv outside 1–9
            // matches no branch and fires nothing.
            if(tt.zhuFire && tt.playGuangDanSfx)
            {
               if ( tt.firePowerLv == 1 ) //01级
               {
                   if ( btTime%3 == 0)
                   {
           	    	   // Every 3rd frame a type 2 pair fires 50 above the ship at ±0.7·rangeX, so
           	    	   // at most ±17.5 when rangeX is ±25.
           	    	   tt.playerbtmng.create(2, x+offsetX+rangeX*0.7f, y+offsetY -50, 0);
               	       tt.playerbtmng.create(2, x+offsetX-rangeX*0.7f, y+offsetY -50, 0);
                   }
               }
               else if ( tt.firePowerLv == 2 ) //02级
               {
            	   if ( btTime%3 == 0)
                   {
	                   // From level 2 the pair uses the full ±rangeX.
	                   tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY -50, 0);
	                   tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY -50, 0);
                   }
                   if ( btTime%6 == 0)
                   {
                       // Level 2 adds a centre type 2 shot every 6th frame.
                       tt.playerbtmng.create(2, x+offsetX, y+offsetY -50,  0);
                   }
               }
               else if ( tt.firePowerLv == 3 ) //03级
               {
                   if ( btTime%3 == 0)
                   {
                       tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY -50, 0);
                       tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY -50, 0);
                   }
                   if ( btTime%6 == 0)
                   {
                       tt.playerbtmng.create(2, x+offsetX, y+offsetY -50,  0);
                   }

                   if ( btTime%50 == 0)
                   {
                       // Level 3 adds a type 4 pair at ±20, with last argument 1 on the left and 3
                       // on the right, every 50th frame.
                       tt.playerbtmng.create(4, x+offsetX -20, y+offsetY, 1);
                       tt.playerbtmng.create(4, x+offsetX +20, y+offsetY, 3);
                   }
               }
               else if ( tt.firePowerLv == 4 ) //04级
               {
                   if ( btTime%3 == 0)
                   {
                       tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY -50, 0);
                       tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY -50, 0);
                   }
                   if ( btTime%6 == 0)
                   {
                       tt.playerbtmng.create(2, x+offsetX, y+offsetY -50,  0);
                   }

                   if ( btTime%50 == 25){
                       // From level 4 the type 4 pair moves to remainder 25, so it alternates with
                       // the type 7 pair at ±70 fired on multiples of 50.
                       tt.playerbtmng.create(4, x+offsetX -20, y+offsetY, 1);
                       tt.playerbtmng.create(4, x+offsetX +20, y+offsetY, 3);
                   }
                   if ( btTime%50 == 0)
                   {
                       tt.playerbtmng.create(7, x+offsetX + 70, y+offsetY, 0);
                       tt.playerbtmng.create(7, x+offsetX - 70, y+offsetY, 0);
                       // The sound plays with each type 7 pair.
                       if(tt.playerY>=0) t3.gameAudio.playSfx("playerBtGuangDanSfx");
                   }
               }
               else if ( tt.firePowerLv == 5 ) //05级
               {
            	   if ( btTime%3 == 0)
                   {
                       tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY -50, 0);
                       tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY -50, 0);
	               }
	               if ( btTime%6 == 0)
	               {
	                    // From level 5 the centre shot is replaced by a pair at ±rangeX1, 20 above
	                    // the ship rather than 50.
	                    tt.playerbtmng.create(2, x+offsetX+rangeX1, y+offsetY -20, 0);
	                    tt.playerbtmng.create(2, x+offsetX-rangeX1, y+offsetY -20, 0);
	               }

                   if ( btTime%50 == 25){
                       tt.playerbtmng.create(4, x+offsetX -20, y+offsetY, 1);
                       tt.playerbtmng.create(4, x+offsetX +20, y+offsetY, 3);
                   }
                   if ( btTime%50 == 0)
                   {
                       tt.playerbtmng.create(7, x+offsetX + 70, y+offsetY, 0);
                       tt.playerbtmng.create(7, x+offsetX - 70, y+offsetY, 0);
                       if(tt.playerY>=0) t3.gameAudio.playSfx("playerBtGuangDanSfx");
                   }
               }
               else if ( tt.firePowerLv == 6 ) //06级
               {
            	   if ( btTime%3 == 0)
	               {
                       tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY -50, 0);
                       tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY -50, 0);
	               }
	               if ( btTime%6 == 0)
	               {
                       tt.playerbtmng.create(2, x+offsetX+rangeX1, y+offsetY -20, 0);
                       tt.playerbtmng.create(2, x+offsetX-rangeX1, y+offsetY -20, 0);
	               }

                   if ( btTime%50 == 25){
                       tt.playerbtmng.create(4, x+offsetX -20, y+offsetY, 1);
                       tt.playerbtmng.create(4, x+offsetX +20, y+offsetY, 3);
                   }
                   if ( btTime%40 == 0)
                   {
                       // From level 6 the type 7 pair comes every 40 frames instead of 50.
                       tt.playerbtmng.create(7, x+offsetX + 70, y+offsetY, 0);
                       tt.playerbtmng.create(7, x+offsetX - 70, y+offsetY, 0);
                       if(tt.playerY>=0) t3.gameAudio.playSfx("playerBtGuangDanSfx");
                   }
              }
              else if ( tt.firePowerLv == 7 ) //07级
              {
            	   if ( btTime%3 == 0)
	               {
                       tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY -50, 0);
                       tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY -50, 0);
	               }
	               if ( btTime%6 == 0)
	               {
                       tt.playerbtmng.create(2, x+offsetX+rangeX1, y+offsetY -20, 0);
                       tt.playerbtmng.create(2, x+offsetX-rangeX1, y+offsetY -20, 0);
	               }

                   if ( btTime%50 == 25){
                       tt.playerbtmng.create(4, x+offsetX -20, y+offsetY, 1);
                       tt.playerbtmng.create(4, x+offsetX +20, y+offsetY, 3);
					   // Level 7 adds a second type 4 pair with last arguments 2 and 4.
					   tt.playerbtmng.create(4, x+offsetX -20, y+offsetY, 2);
                       tt.playerbtmng.create(4, x+offsetX +20, y+offsetY, 4);
                   }
                   if ( btTime%40 == 0)
                   {
                       tt.playerbtmng.create(7, x+offsetX + 70, y+offsetY, 0);
                       tt.playerbtmng.create(7, x+offsetX - 70, y+offsetY, 0);
                       if(tt.playerY>=0) t3.gameAudio.playSfx("playerBtGuangDanSfx");
                   }
               }
               else if ( tt.firePowerLv == 8 ) //08级
               {
            	   if ( btTime%3 == 0)
	               {
                       tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY -50, 0);
                       tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY -50, 0);
	               }
	               if ( btTime%6 == 0)
	               {
                       tt.playerbtmng.create(2, x+offsetX+rangeX1, y+offsetY -20, 0);
                       tt.playerbtmng.create(2, x+offsetX-rangeX1, y+offsetY -20, 0);
	               }

                   if ( btTime%50 == 25){
                       tt.playerbtmng.create(4, x+offsetX -20, y+offsetY, 1);
                       tt.playerbtmng.create(4, x+offsetX +20, y+offsetY, 3);
					   tt.playerbtmng.create(4, x+offsetX -20, y+offsetY, 2);
                       tt.playerbtmng.create(4, x+offsetX +20, y+offsetY, 4);
                   }
                   if ( btTime%40 == 0)
                   {
                       // Level 8 puts the type 7 pair at ±50 on multiples of 40, then a ±80 pair 5
                       // frames later; the remainders are exclusive, hence else-if.
                       tt.playerbtmng.create(7, x+offsetX + 50, y+offsetY, 0);
                       tt.playerbtmng.create(7, x+offsetX - 50, y+offsetY, 0);
                       if(tt.playerY>=0) t3.gameAudio.playSfx("playerBtGuangDanSfx");
                   }

                   else if (btTime%40 == 5)
                   {
                      tt.playerbtmng.create(7, x+offsetX + 80, y+offsetY, 0);
                      tt.playerbtmng.create(7, x+offsetX - 80, y+offsetY, 0);
                      if(tt.playerY>=0) t3.gameAudio.playSfx("playerBtGuangDanSfx");
                   }
               }
               else if ( tt.firePowerLv == 9 ) //09级
               {
            	   if ( btTime%3 == 0)
	               {
                       // Level 9 matches level 8 shot for shot.
                       tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY -50, 0);
                       tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY -50, 0);
	               }
	               if ( btTime%6 == 0)
	               {
                       tt.playerbtmng.create(2, x+offsetX+rangeX1, y+offsetY -20, 0);
                       tt.playerbtmng.create(2, x+offsetX-rangeX1, y+offsetY -20, 0);
	               }

                   if ( btTime%50 == 25){
                       tt.playerbtmng.create(4, x+offsetX -20, y+offsetY, 1);
                       tt.playerbtmng.create(4, x+offsetX +20, y+offsetY, 3);
					   tt.playerbtmng.create(4, x+offsetX -20, y+offsetY, 2);
                       tt.playerbtmng.create(4, x+offsetX +20, y+offsetY, 4);
                   }
                   if ( btTime%40 == 0)
                   {
                       tt.playerbtmng.create(7, x+offsetX + 50, y+offsetY, 0);
                       tt.playerbtmng.create(7, x+offsetX - 50, y+offsetY, 0);
                       if(tt.playerY>=0) t3.gameAudio.playSfx("playerBtGuangDanSfx");
                   }
                   else if (btTime%40 == 5)
                   {
                      tt.playerbtmng.create(7, x+offsetX + 80, y+offsetY, 0);
                      tt.playerbtmng.create(7, x+offsetX - 80, y+offsetY, 0);
                      if(tt.playerY>=0) t3.gameAudio.playSfx("playerBtGuangDanSfx");
                   }
               }
            }
		}
		else if(status==0)
		{
			// During the fly-in the published position is not clamped and no shots fire.
			tt.playerX = x+offsetX;
			tt.playerY = y+offsetY;
			// Moves up 0.07 per unit of MainGame.lastTime(); from 780 the 180 px to 600 take about
			// 2571 units.
			y = (float) (y-0.07*MainGame.lastTime());
			if(y<=600)
			{
				status = 1;
				size = 1;
				// Resets Game.soundOfPlayerAttackTime as the ship enters play.
				Game.soundOfPlayerAttackTime=0;
			}
		}

	} // Update

/**
 * Replaces the offset rather than adding to it, and does not clamp it. The shown position can
 * therefore pass the limits that setTmpOffset keeps; status 1 clamps only the published copy.
 */
public void setOffset(float lenX,float lenY)
{
	if(tt.controlled)
	{
		offsetX = lenX;
		offsetY = lenY;
	}
}

/**
 * Folds a move into x and y, clamps x to 10–480 and y to 10–780, then zeroes the offset. Example:
 * x 470 with lenX 25 gives 495, stored as 480. With y capped at 780, this move alone never reaches
 * Update's y >= 800 reset.
 */
public void setTmpOffset(float lenX,float lenY)
{
	if(tt.controlled)
	{
		x+=lenX;
		if ( x >= 480 )
		{ x = 480; }
		else if ( x <= 10 )
		{ x = 10; }
		y+=lenY;
		if ( y >= 780 )
		{ y = 780; }
		else if ( y <= 10 )
		{ y = 10; }

		offsetX = 0;
		offsetY = 0;
	}
}

} // class
