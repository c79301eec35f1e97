/*
 * Defines a player ship that rises onto the screen, fires bullet patterns that depend on the
 * fire-power level, and draws its special-attack wings. The constructor puts the ship at (240,
 * 780) at size 0.1 and stores the newest instance in the static field. Each frame Update grows the
 * ship and moves it up until size reaches 1. After that it publishes its position, counts frames
 * in btTime, swings the spread offsets, handles special-attack flags and spawns bullets. Paint
 * draws at x+offsetX, y+offsetY, and the two offset setters change those values while
 * tt.controlled is set.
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

public class player4 extends playerBase {
	public static player4 instance;
	float offsetX;
	float offsetY;
	Image im;
	
	/**
	 * Spread half-width for the outer bullet pair, swung between -30 and 30 by the statusBt state
	 * machine in Update.
	 */
	float rangeX; //散布专用
	int statusBt;
	int statusBtTime;
	
	/**
	 * Spread for the inner pair at levels 5 and up, swung between -10 and 10 in step with rangeX.
	 */
	float rangeX1; //散布专用
	
	float rangeX2;
	int statusBt2;
	int statusBt2Time;

	
	/**
	 * Frame counter that starts once the entry rise ends; each bullet cadence in Update tests it
	 * with a modulo.
	 */
	int btTime;
	
	FrameAnimation fa_shan;
	FrameSequence fsShan; 
	/**
	 * Starts at 780, the same value setTmpOffset clamps y to, at one tenth scale so the entry
	 * phase can grow it.
	 */
	public player4(){
		type = tp.PLAYER1;
		im = t3.image("a_player1");
		imHeight = 21;
		imWidth = 21;
		
		statusBt = 0;
		rangeX = 0;
		statusBtTime = 0;
		
		rangeX1 = 0;
		
		statusBt2 = 0;
		statusBt2Time	 = 0;
		rangeX2 = 0;
		instance = this;
		
		
		x = 240;
		y = 780;
		
		btTime = 0;
		
		size = 0.1f;
		
		fa_shan = new FrameAnimation();
		fa_shan.setMode(3);
		fsShan = tt.playermng.fs_shan;
		fa_shan.playFrameSequence(fsShan);
		
	}
	public void Paint(Graphics g) {
		Image image = t3.image("Player_4");
		g.drawImagef(image, x + offsetX,  y + offsetY , 0.5f, 0.2f,
				size,size, 0,-1);

		// Each wing shows only while its own flag is set and the shared counter is under 500; the
		// right wing uses x scale -1 to mirror the left.
		if(tt.daZhaoPeiJianXianShiTime < 500){
			if(tt.daZhaoPeiJianXianShi){
				g.drawImagef(t3.image("DZ_MY_wing"),
						x+offsetX - im.getWidth()/2.0f - 20,  y + offsetY + 20, 0.5f, 0.5f,
						1f,1f, 0,-1);
			}
			
			if(tt.daZhaoPeiJianXianShiRight){
				g.drawImagef(t3.image("DZ_MY_wing"),
						x+offsetX + im.getWidth()/2.0f  + 20,  y + offsetY + 20, 0.5f, 0.5f,
						-1f,1f, 0,-1);

			}
		}
		
		
		
		// Between counter 20 and 500 both burning wings blink. They show when counter % 20 is
		// under 10, so 20–29 is shown and 30–39 is hidden.
		if(tt.daZhaoPeiJianXianShiTime >= 20 && tt.daZhaoPeiJianXianShiTime <= 500){
			if(tt.daZhaoPeiJianXianShiTime%20<10){
				g.drawImagef(t3.image("DZ_MY_wingAblaze"),
						x+offsetX - im.getWidth()/2.0f - 20,  y + offsetY + 20, 0.5f, 0.5f,
						1f,1f, 0,-1);
				
				g.drawImagef(t3.image("DZ_MY_wingAblaze"),
						x+offsetX + im.getWidth()/2.0f  + 20,  y + offsetY + 20, 0.5f, 0.5f,
						-1f,1f, 0,-1);
			}
		}

		
		fa_shan.paintf(g, x + offsetX,  y + offsetY, 0.5f,0.5f,1, 1,0,-1);
		
	}
	public void Update() {
		fa_shan.upDate();
	
			// Entry phase ends once size reaches 1; clamping to exactly 1 keeps later frames on
			// this branch.
			if(size>=1){
				size = 1;
				tt.playerX = x+offsetX;
				tt.playerY = y+offsetY;
				btTime ++;
				
				if(statusBt2 == 0){
					rangeX2 += 0.1f*MainGame.lastTime();
					if(rangeX2 >= 60){
						rangeX2 = 60;
						statusBt2Time++;
						if(statusBt2Time >= 100){
							statusBt2Time = 0;
							statusBt2 = 1;
						}
					}
				}else
				if(statusBt2 == 1){
					rangeX2 -= 0.1f*MainGame.lastTime();
					if(rangeX2 <= -60){
						rangeX2 = -60;
						statusBt2Time++;
						if(statusBt2Time >= 100){
							statusBt2Time = 0;
							statusBt2 = 0;
						}
					}
				}
				
				// Both spreads grow until each hits its clamp. rangeX needs 300 units of lastTime
				// to go from 0 to 30, and rangeX1 needs 125 to reach 10. The exact equality test
				// works because the clamps assign 30 and 10. After 10 frames held there, the state
				// flips and they sweep back to -30 and -10.
				if(statusBt == 0){
					rangeX += 0.1f*MainGame.lastTime();
					rangeX1 += 0.08f*MainGame.lastTime();
					
					if(rangeX1 >= 10){
						rangeX1 = 10;
					}
					if(rangeX >= 30){
						rangeX = 30;
					}
					
					if(rangeX == 30 && rangeX1 == 10){
						statusBtTime++;
						if(statusBtTime >= 10){
							statusBtTime = 0;
							statusBt = 1;
						}
					}
				}else
				if(statusBt == 1){
					rangeX -= 0.1f*MainGame.lastTime();
					rangeX1 -= 0.08f*MainGame.lastTime();
					
					if(rangeX1 <= -10){
						rangeX1 = -10;
					}
					
					
					if(rangeX <= -30){
						rangeX = -30;
					}
					
					if(rangeX == -30 && rangeX1 == -10){
						statusBtTime++;
						if(statusBtTime >= 10){
							statusBtTime = 0;
							statusBt = 0;
						}
					}
				}
				
				// One-shot trigger, cleared at once. It stops main fire and spawns effects 5 and 6
				// at x -100 and 580, outside the 10–480 range the ship is clamped to.
				if(tt.player1DaZhao1){
					tt.zhuFire = false;
					tt.player1DaZhao1 = false;
					tt.effectmng.create(5, -100, 500);
					tt.effectmng.create(6, 580, 500);
					
				}
				// Runs only while all three flags are set, counting frames. At 8 it spawns two
				// type 9 bullets at x -100 and 100, and at 30 one type 13 bullet. At 505 it clears
				// the two wing flags, turns main fire back on and zeroes timeOfWuDiForDZ1. This
				// branch does not clear daZhaoPeiJianXianAblaze.
				if(tt.daZhaoPeiJianXianShi
						&&tt.daZhaoPeiJianXianShiRight
						&&tt.daZhaoPeiJianXianAblaze){ //大招之大招
					tt.daZhaoPeiJianXianShiTime ++;
					
					if(tt.daZhaoPeiJianXianShiTime == 8){
						tt.playerbtmng.create(9, -100, y + offsetY, 0);
						tt.playerbtmng.create(9, 100, y + offsetY, 0);
					}
					if(tt.daZhaoPeiJianXianShiTime == 30){
						tt.playerbtmng.create(13, x + offsetX - 50,y + offsetY, 0);
						
					}
					
					
					if(tt.daZhaoPeiJianXianShiTime>=505){
						tt.daZhaoPeiJianXianShiTime = 0;
						tt.daZhaoPeiJianXianShi = false;
						tt.daZhaoPeiJianXianShiRight = false;
						
						tt.zhuFire = true;
						tt.timeOfWuDiForDZ1 = 0;
						
					}
				}
				// Both flags must be set to fire. Each level from 1 to 9 adds patterns, and any
				// other level spawns nothing.
				if(tt.zhuFire && tt.playGuangDanSfx){
					if(tt.firePowerLv == 1){
						// Level 1 fires one pair every third frame at 0.7 of rangeX, so the pair
						// is at most ±21 from center.
						if(btTime % 3 == 0){
							tt.playerbtmng.create(2, x + offsetX+rangeX*0.7f, y + offsetY -50, 0);
							tt.playerbtmng.create(2, x + offsetX-rangeX*0.7f, y + offsetY -50, 0);
						}
					}else 
					if(tt.firePowerLv == 2){
						if(btTime % 3 == 0){
							tt.playerbtmng.create(2, x + offsetX+rangeX, y + offsetY -50, 0);
							tt.playerbtmng.create(2, x + offsetX-rangeX, y + offsetY -50, 0);
						}

						// A center bullet every sixth frame, which falls on every other pair
						// frame.
						if(btTime % 6 == 0){
							tt.playerbtmng.create(2, x + offsetX, y + offsetY -50, 0);
						}
						
					}else
					
					if(tt.firePowerLv == 3){
						if(btTime % 3 == 0){
							tt.playerbtmng.create(2, x + offsetX+rangeX, y + offsetY -50, 0);
							tt.playerbtmng.create(2, x + offsetX-rangeX, y + offsetY -50, 0);
						}

						if(btTime % 6 == 0){
							tt.playerbtmng.create(2, x + offsetX, y + offsetY -50, 0);
						}
						
						// Type 4 side bullets every 50 frames; the last argument differs per side
						// (1 left, 3 right).
						if(btTime % 50 == 0){
							tt.playerbtmng.create(4, x + offsetX - 20,y + offsetY, 1);
							tt.playerbtmng.create(4, x + offsetX + 20,y + offsetY, 3);
						}
											
									
					}else
					if(tt.firePowerLv == 4){
						if(btTime % 3 == 0){
							tt.playerbtmng.create(2, x + offsetX+rangeX, y + offsetY -50, 0);
							tt.playerbtmng.create(2, x + offsetX-rangeX, y + offsetY -50, 0);
						}

						if(btTime % 6 == 0){
							tt.playerbtmng.create(2, x + offsetX, y + offsetY -50, 0);
						}
						
						// From level 4 on, the side bullets use phase 25 so they never share a
						// frame with the type 7 volley at phase 0.
						if(btTime % 50 == 25){
							tt.playerbtmng.create(4, x + offsetX - 20,y + offsetY, 1);
							tt.playerbtmng.create(4, x + offsetX + 20,y + offsetY, 3);
						}
						
						{
							if(btTime % 50 == 0){
								tt.playerbtmng.create(7, x + offsetX + 70, y + offsetY,0);
								tt.playerbtmng.create(7, x + offsetX - 70, y + offsetY,0);
								t3.gameAudio.playSfx("playerBtGuangDanSfx");
							}
						}					
						
					}else
					if(tt.firePowerLv == 5){
						if(btTime % 3 == 0){
							tt.playerbtmng.create(2, x + offsetX+rangeX, y + offsetY -50, 0);
							tt.playerbtmng.create(2, x + offsetX-rangeX, y + offsetY -50, 0);
						}

						if(btTime % 6 == 0){
							// From level 5 on, the center bullet is replaced by a pair at
							// ±rangeX1, 20 above the ship instead of 50.
							tt.playerbtmng.create(2, x + offsetX + rangeX1,y + offsetY -20f, 0);
							tt.playerbtmng.create(2, x + offsetX - rangeX1,y + offsetY -20f, 0);
						}
						
						if(btTime % 50 == 25){
							tt.playerbtmng.create(4, x + offsetX - 20,y + offsetY, 1);
							tt.playerbtmng.create(4, x + offsetX + 20,y + offsetY, 3);
						}
						
						{
							if(btTime % 50 == 0){
								tt.playerbtmng.create(7, x + offsetX + 70, y + offsetY,0);
								tt.playerbtmng.create(7, x + offsetX - 70, y + offsetY,0);
								t3.gameAudio.playSfx("playerBtGuangDanSfx");
							}
						}					
						
					}else
					if(tt.firePowerLv == 6){
						if(btTime % 3 == 0){
							tt.playerbtmng.create(2, x + offsetX+rangeX, y + offsetY -50, 0);
							tt.playerbtmng.create(2, x + offsetX-rangeX, y + offsetY -50, 0);
						}
						
						if(btTime % 6 == 0){
							tt.playerbtmng.create(2, x + offsetX + rangeX1,y + offsetY -20f, 0);
							tt.playerbtmng.create(2, x + offsetX - rangeX1,y + offsetY -20f, 0);
						}
						
						if(btTime % 50 == 25){
							tt.playerbtmng.create(4, x + offsetX - 20,y + offsetY, 1);
							tt.playerbtmng.create(4, x + offsetX + 20,y + offsetY, 3);
						}
						
						{
							// Level 6 shortens the type 7 period from 50 to 40 frames.
							if(btTime % 40 == 0){
								tt.playerbtmng.create(7, x + offsetX + 70, y + offsetY,0);
								tt.playerbtmng.create(7, x + offsetX - 70, y + offsetY,0);
								t3.gameAudio.playSfx("playerBtGuangDanSfx");
							}
						}	
						
					}else
					if(tt.firePowerLv == 7){
						if(btTime % 3 == 0){
							tt.playerbtmng.create(2, x + offsetX+rangeX, y + offsetY -50, 0);
							tt.playerbtmng.create(2, x + offsetX-rangeX, y + offsetY -50, 0);
						}
						
						if(btTime % 6 == 0){
							tt.playerbtmng.create(2, x + offsetX + rangeX1,y + offsetY -20f, 0);
							tt.playerbtmng.create(2, x + offsetX - rangeX1,y + offsetY -20f, 0);
						}
						
						if(btTime % 50 == 25){
							tt.playerbtmng.create(4, x + offsetX - 20,y + offsetY, 1);
							tt.playerbtmng.create(4, x + offsetX + 20,y + offsetY, 3);
							
							// Level 7 adds a second side volley with arguments 2 and 4 in the same
							// frame.
							tt.playerbtmng.create(4, x + offsetX - 20,y + offsetY, 2);
							tt.playerbtmng.create(4, x + offsetX + 20,y + offsetY, 4);
						}
						
						{
							if(btTime % 40 == 0){
								tt.playerbtmng.create(7, x + offsetX + 70, y + offsetY,0);
								tt.playerbtmng.create(7, x + offsetX - 70, y + offsetY,0);
								t3.gameAudio.playSfx("playerBtGuangDanSfx");
								
							}
						}	
						
					}else
					if(tt.firePowerLv == 8){
						if(btTime % 3 == 0){
							tt.playerbtmng.create(2, x + offsetX+rangeX, y + offsetY -50, 0);
							tt.playerbtmng.create(2, x + offsetX-rangeX, y + offsetY -50, 0);
						}
						
						if(btTime % 6 == 0){
							tt.playerbtmng.create(2, x + offsetX + rangeX1,y + offsetY -20f, 0);
							tt.playerbtmng.create(2, x + offsetX - rangeX1,y + offsetY -20f, 0);
						}
						
						if(btTime % 50 == 25){
							tt.playerbtmng.create(4, x + offsetX - 20,y + offsetY, 1);
							tt.playerbtmng.create(4, x + offsetX + 20,y + offsetY, 3);
							
							tt.playerbtmng.create(4, x + offsetX - 20,y + offsetY, 2);
							tt.playerbtmng.create(4, x + offsetX + 20,y + offsetY, 4);
						}
						
						{
							// Levels 8 and 9 split the type 7 volley into two staggered pairs: ±50
							// at phase 0 and ±80 five frames later, each with its own sound.
							if(btTime % 40 == 0){
								tt.playerbtmng.create(7, x + offsetX + 50, y + offsetY,0);
								tt.playerbtmng.create(7, x + offsetX - 50, y + offsetY,0);
								t3.gameAudio.playSfx("playerBtGuangDanSfx");
								
							}else
							if(btTime % 40 == 5){
								tt.playerbtmng.create(7, x + offsetX + 80, y + offsetY,0);
								tt.playerbtmng.create(7, x + offsetX - 80, y + offsetY,0);
								t3.gameAudio.playSfx("playerBtGuangDanSfx");
								
							}
						}
						
					}else
					if(tt.firePowerLv == 9){
						if(btTime % 3 == 0){
							tt.playerbtmng.create(2, x + offsetX+rangeX, y + offsetY -50, 0);
							tt.playerbtmng.create(2, x + offsetX-rangeX, y + offsetY -50, 0);
						}
						
						if(btTime % 6 == 0){
							tt.playerbtmng.create(2, x + offsetX + rangeX1,y + offsetY -20f, 0);
							tt.playerbtmng.create(2, x + offsetX - rangeX1,y + offsetY -20f, 0);
						}
						
						if(btTime % 50 == 25){
							tt.playerbtmng.create(4, x + offsetX - 20,y + offsetY, 1);
							tt.playerbtmng.create(4, x + offsetX + 20,y + offsetY, 3);
							
							tt.playerbtmng.create(4, x + offsetX - 20,y + offsetY, 2);
							tt.playerbtmng.create(4, x + offsetX + 20,y + offsetY, 4);
						}
						
						{
							if(btTime % 40 == 0){
								tt.playerbtmng.create(7, x + offsetX + 50, y + offsetY,0);
								tt.playerbtmng.create(7, x + offsetX - 50, y + offsetY,0);
								t3.gameAudio.playSfx("playerBtGuangDanSfx");
								
							}else
							if(btTime % 40 == 5){
								tt.playerbtmng.create(7, x + offsetX + 80, y + offsetY,0);
								tt.playerbtmng.create(7, x + offsetX - 80, y + offsetY,0);
								t3.gameAudio.playSfx("playerBtGuangDanSfx");
								
							}
						}
						
					}
				}
				
			}else{
				//玩家上升
				tt.playerX = x+offsetX;
				// The position is published during the rise too. Over 3000 units of lastTime, size
				// grows from 0.1 to past 1 while y drops about 210, from 780 to near 570.
				tt.playerY = y+offsetY;
				y = (float) (y - 0.07*MainGame.lastTime());
				
				size += 0.0003*MainGame.lastTime();
			}
		
	}

	/**
	 * Stores a temporary drag offset that Paint and Update add to x and y without moving the base
	 * position.
	 */
	public void setOffset(float lenX, float lenY) {
		if(tt.controlled){
			offsetX = lenX;
			offsetY = lenY;
		}
		
		
	}
	/**
	 * Adds the deltas to the base position, clamps x to 10–480 and y to 10–780, then zeroes the
	 * temporary offset.
	 */
	public void setTmpOffset(float lenX, float lenY) {
		if(tt.controlled){
			x += lenX;
			if(x>=480){
				x = 480;
			}else if(x<= 10){
				x = 10;
			}
			
			y += lenY;
			if(y>=780){
				y = 780;
			}else if(y<= 10){
				y = 10;
			}
			
			offsetX = offsetY = 0;
		}
	}
	public boolean hitCheck(HitObject obj) {
			
		return false;
	}
	public void onHit(int result) {
	}
	
	

}
