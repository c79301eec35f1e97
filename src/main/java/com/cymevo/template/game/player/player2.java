/*
 * Drives one player fighter: a fly-in from the bottom of the field, then per frame it publishes
 * its position to tt, sweeps its gun spread back and forth, runs a timed special-attack sequence
 * and spawns bullets through tt.playerbtmng according to tt.firePowerLv. Paint draws the body,
 * wing pods and the fa_shan animation at the same point, x plus offsetX and y plus offsetY, that
 * Update fires from. The position is split between a base x, y and a temporary offset, set by
 * setOffset and folded back by setTmpOffset. The static instance field keeps the last constructed
 * object, and state shared with other code lives in static fields of tt.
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

public class player2 extends playerBase {
	/**
	 * Overwritten by each constructor call, so it refers to the most recently created player2.
	 */
	public static player2 instance;
	
	float angle1 = 10;
	float angle2 = 15;
	float angle3 = 20;
	int angleStatus = 0;
	
	/**
	 * Loaded only for its size: it sets imWidth and imHeight and gives the half-width used to
	 * place the wing pods in Paint, while the body itself is drawn from a different image.
	 */
	Image im;
	/**
	 * Temporary displacement added to x and y wherever the ship is drawn, fires or reports its
	 * position; setTmpOffset merges it into x and y and zeroes it.
	 */
	float offsetX;
	float offsetY;
	

	/**
	 * Direction of the main gun sweep: 0 moves rangeX and rangeX1 toward +30 and +10, 1 moves them
	 * toward -30 and -10.
	 */
	int statusBt;
	float rangeX;
	/**
	 * Frames spent holding at both limits before the sweep reverses.
	 */
	int statusBtTime;	
	float rangeX1;
	
	int  statusBt2;	
	int statusBt2Time;
	float rangeX2;
	
	/**
	 * Counts Update frames since the fly-in ended; every firing cadence below is a remainder of
	 * it.
	 */
	int btTime;
	
	/**
	 * Looping animation drawn over the ship and advanced in Update; its frame sequence is shared
	 * from tt.playermng.
	 */
	FrameAnimation fa_shan;
	FrameSequence fsShan;
	
	public player2(){
		super();
		type = tp.PLAYER1;
		im = t3.image("a_player1");	
		// Collision and layout sizes are a fifth of the source image, for example a 200-wide image
		// gives imWidth 40.
		imHeight = im.getHeight() * 0.2f;
		imWidth = im.getWidth() * 0.2f;
		
		statusBt  = 0;
		rangeX    = 0.0f;
		statusBtTime = 0;
		rangeX1   = 0.0f;
		statusBt2 = 0; 
		statusBt2Time = 0;
		rangeX2 = 0.0f;
		
		instance = this;
		// Starts near the bottom at size 0.1; Update moves it and grows it until size reaches 1,
		// and only then can it fire.
		x = 240;
		y = 780;
		
		btTime = 0;
		
		size = 0.1f;
		
		fa_shan = new FrameAnimation();
		fa_shan.setMode(3);
		fsShan = tt.playermng.fs_shan;
		fa_shan.playFrameSequence(fsShan);
	}
	
	@Override
	public void Paint(Graphics g){
		{
			
			Image pic = t3.image("Player_2");
			// Anchor 0.5, 0.2 places the draw point a fifth of the way down the image, and size
			// scales it, so the ship grows during the fly-in.
			g.drawImagef(pic, x + offsetX, y + offsetY, 0.5f, 0.2f, size, size, 0.0f, -1);

			//战斗机眉尖 翼刀
			if(tt.daZhaoPeiJianXianShiTime < 500){
				// 左 边
				if(tt.daZhaoPeiJianXianShi){
					// Wing pods show while the special-attack counter is under 500; left and right
					// flags are tested separately, and the right pod is mirrored by the -1
					// horizontal scale and shifted 2 units inward.
					g.drawImagef(t3.image("DZ_FH_wing"), x + offsetX - im.getWidth()/2, y + offsetY, 0.5f, 0.5f, 1, 1, 0.0f, -1);
				}
				// 右 边
				if(tt.daZhaoPeiJianXianShiRight){
					g.drawImagef(t3.image("DZ_FH_wing"), x + offsetX + im.getWidth()/2 -2, y + offsetY, 0.5f, 0.5f, -1, 1, 0.0f, -1);
				}
			}	
			//战斗机眉尖 起火
			if(tt.daZhaoPeiJianXianShiTime >= 20 && tt.daZhaoPeiJianXianShiTime <= 500  && tt.daZhaoPeiJianXianShiTime % 20 < 10){	
				// 左 边
					g.drawImagef(t3.image("DZ_FH_wingAblaze"), x + offsetX - im.getWidth()/2, y + offsetY, 0.5f, 0.5f, 1, 1, 0.0f, -1);
					// 右 边
					g.drawImagef(t3.image("DZ_FH_wingAblaze"), x + offsetX  + im.getWidth()/2 - 2, y + offsetY, 0.5f, 0.5f, -1, 1, 0.0f, -1);
		    }
			// Drawn last so it sits above the body and pods. The flame images just above flash
			// from counter 20 to 500, shown while counter mod 20 is under 10: 25 gives 5 and
			// shows, 35 gives 15 and hides.
			fa_shan.paintf(g, x + offsetX, y + offsetY, 0.5f, 0.5f, 1, 1, 0.0f, -1);
			
		}
		
		
	}
	
	@Override
	public  void Update(){
		
		// Advanced every frame, including during the fly-in, so the animation plays before the
		// ship can fire.
		fa_shan.upDate();
		if(size >= 1.0f){
			
			// Clamped back to exactly 1 so the ship stops growing once the fly-in ends.
			size = 1.0f;
			
			// Published every frame so other code reads the drawn position, offset included.
			tt.playerX = x + offsetX;
			tt.playerY = y + offsetY;

			btTime ++;
			
			if(statusBt2 == 0){
				rangeX2 += 0.1f * MainGame.lastTime();			
				if(rangeX2 >= 60){
					rangeX2 = 60;
					statusBt2Time ++;
					if(statusBt2Time >= 100){
						 statusBt2Time = 0;
						 statusBt2 = 1;
					}
				 }
			}else if(statusBt2 == 1){
					rangeX2 -= 0.1f * MainGame.lastTime();			
					if(rangeX2 <= -60){
					   rangeX2 = -60;
					   statusBt2Time ++;
					   if(statusBt2Time >= 100){
						 statusBt2Time = 0;
						 statusBt2 = 0;
					  }
				   }
			 }
			// From -30 the sweep needs 600 units of lastTime to reach +30 at 0.1 per unit, while
			// rangeX1 reaches +10 from -10 after 250; the reversal waits until both are at their
			// limits and then 10 more frames. The exact == tests work only because the clamps
			// assign the limits exactly.
			if(statusBt == 0){
			    // Scaling by MainGame.lastTime ties sweep speed to elapsed time, while the hold
			    // below counts frames.
			    rangeX += 0.1f * MainGame.lastTime();
				rangeX1 += 0.08f * MainGame.lastTime();
				if(rangeX1 >= 10){
					rangeX1 = 10;
				}	
				if(rangeX >= 30){
					rangeX  = 30;
				}
				if(rangeX == 30 && rangeX1 == 10){
					 statusBtTime ++;
					 if(statusBtTime >= 10){
					    statusBtTime  = 0;
					    statusBt = 1;
				   }
			    }
			 }else if(statusBt == 1){   //  + ++ - -   右边子弹向左边  左边子弹向右边
				 rangeX -= 0.1f * MainGame.lastTime();
				 rangeX1 -= 0.08f * MainGame.lastTime();
				 if(rangeX1 <= -10){
				    rangeX1 = -10;
				 }			   
			     if(rangeX <= -30){
				      rangeX  = -30;
			      }
			      if(rangeX == -30 && rangeX1 == -10){
				      statusBtTime ++;
				      if(statusBtTime >= 10){
					    statusBtTime  = 0;
					    statusBt = 0;
				    }
			    }
			}		
			
			// 大招吊舱闪红红
			if(tt.player1DaZhao1){
				// One-shot trigger: clearing player1DaZhao1 spawns the two effects once per
				// trigger, and main fire stays off through zhuFire until the sequence below resets
				// it.
				tt.zhuFire = false;
				tt.player1DaZhao1 = false;
				tt.effectmng.create(5, -100, 500);
				tt.effectmng.create(6,  580, 500);
			}
			
			if(tt.daZhaoPeiJianXianShi && tt.daZhaoPeiJianXianShiRight 
						&& tt.daZhaoPeiJianXianAblaze){
				// The sequence advances one step per frame only while all three flags are set;
				// Paint reads the same counter for the pods and flames.
				tt.daZhaoPeiJianXianShiTime ++;				
				// 大招吊舱 发射手雷
				if(tt.daZhaoPeiJianXianShiTime % 10 == 0){
					// Grenades fire on every tenth step from 50, so steps 50, 60 up to 500 give 46
					// launches before the reset at 505.
					if(tt.daZhaoPeiJianXianShiTime >= 50)
					tt.playerbtmng.create(12, x + offsetX, y + offsetY, 0.0f);
				}
				
				//光子炸弹- 光束刀
			   if(tt.daZhaoPeiJianXianShiTime == 30){
				    // Fired once, at step 30, as a pair 50 units either side of the ship with
				    // parameters 1 and 2.
				    tt.playerbtmng.create(11, x + offsetX - 50, y + offsetY, 1.0f);
				    tt.playerbtmng.create(11, x + offsetX + 50, y + offsetY, 2.0f);
			    }
				// Ending restores main fire and zeroes tt.timeOfWuDiForDZ1;
				// daZhaoPeiJianXianAblaze is left as is, but the cleared side flags alone stop the
				// sequence until they are set again.
				if(tt.daZhaoPeiJianXianShiTime >= 505){
					 tt.daZhaoPeiJianXianShiTime = 0;
					 tt.daZhaoPeiJianXianShi  = false;
					 tt.daZhaoPeiJianXianShiRight = false;
					 tt.zhuFire = true;
					 tt.timeOfWuDiForDZ1 = 0;
				}

			}	
			
			// Main guns fire only while both flags are true, which keeps them silent during the
			// special attack. Each level is a separate branch, so a firePowerLv outside 1 to 9
			// fires nothing.
			if(tt.zhuFire && tt.playGuangDanSfx){
				if(tt.firePowerLv == 1){
					// Every third frame, two bullets at 0.7 of rangeX either side, so this pair
					// spreads at most 21 units from centre; higher levels use the full 30.
					if(btTime % 3 == 0){
					// 战斗机眉尖 发射子弹 
						tt.playerbtmng.create(2, x + offsetX + rangeX * 0.7f, y + offsetY - 50, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX * 0.7f, y + offsetY - 50, 0);
					}
				}else if(tt.firePowerLv == 2){
					if ( btTime % 3  == 0){
						// 战斗机眉尖 发射子弹
						tt.playerbtmng.create(2, x + offsetX + rangeX, y + offsetY - 50, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX, y + offsetY - 50, 0);					
					}
				    if(btTime % 6 == 0){
						// Every sixth frame adds a centre bullet, so frames divisible by 6 give
						// three bullets and the other multiples of 3 give two.
						tt.playerbtmng.create(2, x + offsetX, y + offsetY - 50, 0);
										
					}
				}else if(tt.firePowerLv == 3){
					if ( btTime % 3  == 0){
						// 战斗机眉尖 发射子弹
						tt.playerbtmng.create(2, x + offsetX + rangeX, y + offsetY - 50, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX, y + offsetY - 50, 0);					
					}	
				    if(btTime % 6 == 0){
						tt.playerbtmng.create(2, x + offsetX, y + offsetY - 50, 0);										
					}					
						// 战斗机前  发射哑弹
					if(btTime % 50 == 0){
						// Every 50 frames, a pair of type 4 shots 20 units either side with
						// parameters 1 and 3.
						tt.playerbtmng.create(4, x + offsetX - 20, y + offsetY, 1.0f);
					    tt.playerbtmng.create(4, x + offsetX + 20, y + offsetY, 3.0f);
					}	
				}else if(tt.firePowerLv == 4){
					if ( btTime % 3  == 0){
						// 战斗机眉尖 发射子弹
						tt.playerbtmng.create(2, x + offsetX + rangeX, y + offsetY - 50, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX, y + offsetY - 50, 0);					
					}	
				    if(btTime % 6 == 0){
						tt.playerbtmng.create(2, x + offsetX, y + offsetY - 50, 0);										
					}					
						// 战斗机前  发射哑弹
					if(btTime % 50 == 25){
						// From level 4 these shots move to remainder 25 so they land halfway
						// between the bomb volleys at remainder 0.
						tt.playerbtmng.create(4, x + offsetX - 20, y + offsetY,  1.0f);
					    tt.playerbtmng.create(4, x + offsetX + 20, y + offsetY,  3.0f);
					}	
				    // 战斗机前 发射炸弹
					if(btTime % 50 == 0){
						// Bombs 70 units either side every 50 frames, each volley playing the
						// sound once.
						tt.playerbtmng.create(7, x + offsetX + 70, y + offsetY, 0.0f);
						tt.playerbtmng.create(7, x + offsetX - 70, y + offsetY, 0.0f);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");			        
					 }						
				}else if(tt.firePowerLv == 5){ // 5等级
					
					if ( btTime % 3  == 0){
						// 战斗机眉尖 发射子弹
						tt.playerbtmng.create(2, x + offsetX + rangeX, y + offsetY - 50, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX, y + offsetY - 50, 0);					
					}	
					
				    if(btTime % 6 == 0){
						// From level 5 the centre bullet is replaced by a pair that follows the
						// narrower rangeX1 sweep and starts 30 units lower than the outer pair.
						tt.playerbtmng.create(2, x + offsetX + rangeX1, y + offsetY - 20, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX1, y + offsetY - 20, 0);										
					}	
					
						// 战斗机前  发射哑弹
					if(btTime % 50 == 25){
						tt.playerbtmng.create(4, x + offsetX - 20, y + offsetY,  1.0f);
					    tt.playerbtmng.create(4, x + offsetX + 20, y + offsetY,  3.0f);
					}	
				    // 战斗机前 发射炸弹
					if(btTime % 50 == 0){
						tt.playerbtmng.create(7, x + offsetX + 70, y + offsetY, 0.0f);
						tt.playerbtmng.create(7, x + offsetX - 70, y + offsetY, 0.0f);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");			                						
					}	
					
				}else if(tt.firePowerLv == 6){
					if ( btTime % 3  == 0){
						// 战斗机眉尖 发射子弹
						tt.playerbtmng.create(2, x + offsetX + rangeX, y + offsetY - 50, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX, y + offsetY - 50, 0);					
					}	
					
				    if(btTime % 6 == 0){
						tt.playerbtmng.create(2, x + offsetX + rangeX1, y + offsetY - 20, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX1, y + offsetY - 20, 0);										
					}	
					
						// 战斗机前  发射哑弹
					if(btTime % 50 == 25){
						tt.playerbtmng.create(4, x + offsetX - 20, y + offsetY,  1.0f);
					    tt.playerbtmng.create(4, x + offsetX + 20, y + offsetY,  3.0f);
					}	
				    // 战斗机前 发射炸弹
					if(btTime % 40 == 0){
						// Level 6 shortens the bomb interval from 50 to 40 frames.
						tt.playerbtmng.create(7, x + offsetX + 70, y + offsetY, 0.0f);
						tt.playerbtmng.create(7, x + offsetX - 70, y + offsetY, 0.0f);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}	
					
				}else if(tt.firePowerLv == 7){
					if ( btTime % 3  == 0){
						// 战斗机眉尖 发射子弹
						tt.playerbtmng.create(2, x + offsetX + rangeX, y + offsetY - 50, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX, y + offsetY - 50, 0);					
					}	
					
				    if(btTime % 6 == 0){
						tt.playerbtmng.create(2, x + offsetX + rangeX1, y + offsetY - 20, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX1, y + offsetY - 20, 0);										
					}	
					
						// 战斗机前  发射哑弹
					if(btTime % 50 == 25){
						tt.playerbtmng.create(4, x + offsetX - 20, y + offsetY,  1.0f);
					    tt.playerbtmng.create(4, x + offsetX + 20, y + offsetY,  3.0f);
					    // Level 7 doubles this volley to four shots, adding parameters 2 and 4 at
					    // the same two points.
					    tt.playerbtmng.create(4, x + offsetX - 20, y + offsetY,  2.0f);
					    tt.playerbtmng.create(4, x + offsetX + 20, y + offsetY,  4.0f);
					}	
				    // 战斗机前 发射炸弹
					if(btTime % 40 == 0){
						tt.playerbtmng.create(7, x + offsetX + 70, y + offsetY, 0.0f);
						tt.playerbtmng.create(7, x + offsetX - 70, y + offsetY, 0.0f);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}					
				}else if(tt.firePowerLv == 8){
					if ( btTime % 3  == 0){
						// 战斗机眉尖 发射子弹
						tt.playerbtmng.create(2, x + offsetX + rangeX, y + offsetY - 50, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX, y + offsetY - 50, 0);					
					}	
					
				    if(btTime % 6 == 0){
						tt.playerbtmng.create(2, x + offsetX + rangeX1, y + offsetY - 20, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX1, y + offsetY - 20, 0);										
					}	
					
						// 战斗机前  发射哑弹
					if(btTime % 50 == 25){
						tt.playerbtmng.create(4, x + offsetX - 20, y + offsetY,  1.0f);
					    tt.playerbtmng.create(4, x + offsetX + 20, y + offsetY,  3.0f);
					    tt.playerbtmng.create(4, x + offsetX - 20, y + offsetY,  2.0f);
					    tt.playerbtmng.create(4, x + offsetX + 20, y + offsetY,  4.0f);
					}	
					
				    // 战斗机前 发射炸弹
					if(btTime % 40 == 0){
						// Levels 8 and 9 split each 40-frame bomb volley in two: a pair at 50
						// units on remainder 0 and a wider pair at 80 units five frames later.
						tt.playerbtmng.create(7, x + offsetX + 50, y + offsetY, 0.0f);
						tt.playerbtmng.create(7, x + offsetX - 50, y + offsetY, 0.0f);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}else if(btTime % 40 == 5){
						tt.playerbtmng.create(7, x + offsetX + 80, y + offsetY, 0.0f);
						tt.playerbtmng.create(7, x + offsetX - 80, y + offsetY, 0.0f);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}					
				}else if(tt.firePowerLv == 9){
					// Level 9 repeats the level 8 pattern in every branch.
					if ( btTime % 3  == 0){
						// 战斗机眉尖 发射子弹
						tt.playerbtmng.create(2, x + offsetX + rangeX, y + offsetY - 50, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX, y + offsetY - 50, 0);					
					}	
					
				    if(btTime % 6 == 0){
						tt.playerbtmng.create(2, x + offsetX + rangeX1, y + offsetY - 20, 0);
						tt.playerbtmng.create(2, x + offsetX - rangeX1, y + offsetY - 20, 0);										
					}	
					
					// 战斗机前  发射哑弹
					if(btTime % 50 == 25){
						tt.playerbtmng.create(4, x + offsetX - 20, y + offsetY,  1.0f);
					    tt.playerbtmng.create(4, x + offsetX + 20, y + offsetY,  3.0f);
					    tt.playerbtmng.create(4, x + offsetX - 20, y + offsetY,  2.0f);
					    tt.playerbtmng.create(4, x + offsetX + 20, y + offsetY,  4.0f);					
					}	
				    // 战斗机前 发射炸弹
					if(btTime % 40 == 0){
						tt.playerbtmng.create(7, x + offsetX + 50, y + offsetY, 0.0f);
						tt.playerbtmng.create(7, x + offsetX - 50, y + offsetY, 0.0f);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}else if(btTime % 40 == 5){
						tt.playerbtmng.create(7, x + offsetX + 80, y + offsetY, 0.0f);
						tt.playerbtmng.create(7, x + offsetX - 80, y + offsetY, 0.0f);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}		
				}		
			}		
		}else{
			// During the fly-in the position is still published, and size grows 0.0003 per unit of
			// lastTime while y falls 0.07: from size 0.1 it takes 3000 units to reach 1, lowering
			// y by about 210, from 780 to roughly 570.
			tt.playerX = x + offsetX;
			tt.playerY = y + offsetY;
			y -= 0.07 * MainGame.lastTime();
			size += 0.0003 * MainGame.lastTime();
		}
	}
	
	
	/**
	 * Sets, rather than adds, the temporary offset, and only while tt.controlled; the offset is
	 * not clamped, so the drawn point can leave the range setTmpOffset enforces.
	 */
	public  void setOffset(float lenX, float lenY){
		if(tt.controlled){
			this.offsetX = lenX;
			this.offsetY = lenY;
		}		
	}
	
	/**
	 * Adds the delta to the base position, clamps x to 10..480 and y to 10..780, then clears the
	 * offset; for example x 470 plus 20 gives 490, stored as 480. Ignored unless tt.controlled.
	 */
	public  void setTmpOffset(float lenX, float lenY){
		if(tt.controlled){
			x += lenX;
			if(x >= 480){
				  x = 480;
			}else  if(x <= 10){
				x = 10;
			}
			y += lenY;		
			if(y >= 780){
			    y = 780;
			}else if(y <= 10){
				y = 10;
			}
			offsetY = 0;
			offsetX = 0;
		}
	}



	@Override
	public boolean hitCheck(HitObject obj) {
		return false;
	}



	@Override
	public void onHit(int result) {
		
	}	
}
