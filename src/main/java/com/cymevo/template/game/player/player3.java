/*
 * Runs one player ship: it rises and grows from below the screen, then each update publishes its
 * position to the shared tt state, sweeps its bullet spread offsets and fires shot patterns
 * through tt.playerbtmng according to tt.firePowerLv. A special attack is driven by tt flags: a
 * request stops main fire and spawns two effects, then a shared counter paces extra shots and the
 * wing overlays drawn by Paint until it resets. Input reaches the ship in two steps: setOffset
 * holds a temporary offset, and setTmpOffset commits movement into x and y within bounds.
 * Collisions report no hit.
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

public class player3 extends playerBase{
	/**
	 * Set by the constructor, so it refers to the most recently built ship.
	 */
	public static player3 instance;
	/**
	 * Added to x and y for drawing, firing and the published position; setTmpOffset sets both back
	 * to 0.
	 */
	float offsetX,offsetY;
	Image im;
	/**
	 * Direction of the rangeX/rangeX1 sweep: 0 moves toward the positive ends, 1 toward the
	 * negative ends.
	 */
	int statusBt;
	float rangeX=0;
	int statusBtTime=0;
	float rangeX1=0;
	int statusBt2;
	int statusBt2Time;
	float rangeX2=0;
	/**
	 * Frame counter behind all fire timing; it only advances once the entry phase ends.
	 */
	int btTime;
	FrameAnimation fa_shan;
	FrameSequence fsShan;
	/**
	 * Starts at (240,780) at scale 0.1, which puts Update in its entry branch until size reaches
	 * 1.
	 */
	public player3() {
		type=tp.PLAYER1;
		im=t3.image("a_player1");
		imHeight=21;
		imWidth=21;
		statusBt=0;
		rangeX=0;
		statusBtTime=0;
		rangeX1=0;
		statusBt2=0;
		statusBt2Time=0;
		rangeX2=0;
		instance=this;
		x=240;
		y=780;
		btTime=0;
		size=0.1f;
		fa_shan = new FrameAnimation();	
		fa_shan.setMode(3);
		fsShan=tt.playermng.fs_shan;
		// Plays the shared fs_shan sequence, so this animation's frames come from tt.playermng.
		fa_shan.playFrameSequence(fsShan);
	}
	/**
	 * The ship image is anchored at 0.5,0.2 and scaled by size, so it visibly grows during entry.
	 */
	public void Paint(Graphics g) {
		g.drawImagef(t3.image("Player_3"), x+offsetX, y+offsetY,0.5f,0.2f, size, size,0f,-1);
		// Wings are placed half the a_player1 width plus 20 to each side; the right one is
		// mirrored by the -1 x scale.
		if(tt.daZhaoPeiJianXianShiTime<500) {
			if(tt.daZhaoPeiJianXianShi) {
				g.drawImagef(t3.image("DZ_LX_wing"), x + offsetX -im.getWidth()/2f-20, y + offsetY+20,0.5f,0.5f,1f,1f,0f,-1);
			}
			if(tt.daZhaoPeiJianXianShiRight) {
				g.drawImagef(t3.image("DZ_LX_wing"),x + offsetX + im.getWidth()/2f+20, y + offsetY+20,0.5f,0.5f,-1f,1f,0f,-1);
			}
		}
		if(tt.daZhaoPeiJianXianShiTime>=20 && tt.daZhaoPeiJianXianShiTime<=500) {
			// Flashes the blaze overlay on for 10 frames of every 20, e.g. counter 20 to 29 shown,
			// 30 to 39 hidden.
			if(tt.daZhaoPeiJianXianShiTime%20<10){
				g.drawImagef(t3.image("DZ_LX_wingAblaze"), x + offsetX -im.getWidth()/2f-20, y + offsetY+20,0.5f,0.5f,1f,1f,0f,-1);
				g.drawImagef(t3.image("DZ_LX_wingAblaze"), x + offsetX + im.getWidth()/2f+20, y + offsetY+20,0.5f,0.5f,-1f,1f,0f,-1);
			}
		}
		// Drawn last so the animation sits on top of the ship and wings.
		fa_shan.paintf(g, x+offsetX,y+offsetY,0.5f,0.5f,1f,1f,0f,-1);
	}
	public void Update() {
		fa_shan.upDate();
		// Size is clamped to exactly 1 because the entry branch can overshoot it.
		if(size>=1) {
			size=1;
			tt.playerX=x+offsetX;
			tt.playerY=y+offsetY;
			btTime++;
			// rangeX2 climbs to 60, holds for 100 frames, falls to -60, holds 100 frames, then
			// repeats.
			if(statusBt2==0) {
				rangeX2+=0.1f*MainGame.lastTime();
				if(rangeX2>=60) {
					rangeX2=60;
					statusBt2Time++;
					if(statusBt2Time>=100) {
						statusBt2Time=0;
						statusBt2=1;
					}
				}
			}else if(statusBt2==1) {
				rangeX2-=0.1f*MainGame.lastTime();
				if(rangeX2<=-60) {
					rangeX2=-60;
					statusBt2Time++;
					if(statusBt2Time>=100) {
						statusBt2Time=0;
						statusBt2=0;
					}
				}
			}
			// rangeX sweeps between -30 and 30 at 0.1 per time unit and rangeX1 between -10 and 10
			// at 0.08; from 0, rangeX1 hits 10 after 125 units but rangeX needs 300, so rangeX
			// sets the pace.
			if(statusBt==0) {
				rangeX+=0.1f*MainGame.lastTime();
				rangeX1+=0.08f*MainGame.lastTime();
				if(rangeX1>=10) {
					rangeX1=10;
				}
				if(rangeX>=30) {
					rangeX=30;
				}
				// The exact equality only works because both values were clamped to their end
				// values just above; the ends then hold for 10 frames.
				if(rangeX==30 && rangeX1==10) {
					statusBtTime++;
					if(statusBtTime>=10) {
						statusBtTime=0;
						statusBt=1;
					}
				}
			}else if(statusBt==1) {
				rangeX-=0.1f*MainGame.lastTime();
				rangeX1-=0.08f*MainGame.lastTime();

				if(rangeX1<=-10) {
					rangeX1=-10;
				}
				if(rangeX<=-30) {
					rangeX=-30;
				}
				if(rangeX==-30 && rangeX1==-10) {
					statusBtTime++;
					if(statusBtTime>=10) {
						statusBtTime=0;
						statusBt=0;
					}
				}
			}
			// Consumes the request, stops main fire and creates effects 5 and 6 at x -100 and 580,
			// outside the 10 to 480 range the ship is kept to.
			if(tt.player1DaZhao1) {//大招1释放
				tt.zhuFire=false;
				tt.player1DaZhao1=false;
				tt.effectmng.create(5, -100, 500);
				tt.effectmng.create(6, 580, 500);
			}
			// The counter advances only while all three wing flags are set.
			if(tt.daZhaoPeiJianXianShi && tt.daZhaoPeiJianXianShiRight && tt.daZhaoPeiJianXianAblaze) {
				tt.daZhaoPeiJianXianShiTime++;
				// Type 14 shots fire in pairs every 8 frames from frame 56, the first multiple of 8
				// past 50.
				// Type 13 fires exactly once, at frame 30.
				if(tt.daZhaoPeiJianXianShiTime%8==0&&tt.daZhaoPeiJianXianShiTime>=50) {
					tt.playerbtmng.create(14, x+offsetX+60, y+offsetY,0);
					tt.playerbtmng.create(14, x+offsetX-60, y+offsetY,0);
				}
				if(tt.daZhaoPeiJianXianShiTime==30) {
					tt.playerbtmng.create(13, x+offsetX-50, y+offsetY,0);
				}
				// At 505 the wing flags and counter reset and main fire resumes; Paint stops
				// drawing wings at 500, so the last frames show none.
				if(tt.daZhaoPeiJianXianShiTime>=505) {
					tt.daZhaoPeiJianXianShiTime=0;
					tt.daZhaoPeiJianXianShi=false;
					tt.daZhaoPeiJianXianShiRight=false;
					tt.zhuFire=true;
					tt.timeOfWuDiForDZ1=0;
				}
			}
			// All fire timings are counted in frames of btTime, not milliseconds.
			if(tt.zhuFire && tt.playGuangDanSfx) {
				if(tt.firePowerLv==1) {
					if(btTime%3==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX*0.7f, y+offsetY-50,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX*0.7f, y+offsetY-50,0);
					}
				}else if(tt.firePowerLv==2) {
					if(btTime%3==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY-50,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY-50,0);
					}
					// Every sixth frame adds a centre shot on top of the three-frame pair.
					if(btTime%6==0) {
						tt.playerbtmng.create(2, x+offsetX, y+offsetY-50,0);
					}
				}else if(tt.firePowerLv==3) {
					if(btTime%3==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY-50,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY-50,0);
					}
					if(btTime%6==0) {
						tt.playerbtmng.create(2, x+offsetX, y+offsetY-50,0);
					}
					// Type 4 shots leave in a pair every 50 frames, with last arguments 1 and 3.
					if(btTime%50==0) {
						tt.playerbtmng.create(4, x+offsetX-20, y+offsetY,1);
						tt.playerbtmng.create(4, x+offsetX+20, y+offsetY,3);
					}
				}else if(tt.firePowerLv==4) {
					if(btTime%3==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY-50,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY-50,0);
					}
					if(btTime%6==0) {
						tt.playerbtmng.create(2, x+offsetX, y+offsetY-50,0);
					}
					// Type 4 moves to phase 25 so it alternates with the type 7 pair at phase 0 of
					// the same 50-frame cycle.
					if(btTime%50==25) {
						tt.playerbtmng.create(4, x+offsetX-20, y+offsetY,1);
						tt.playerbtmng.create(4, x+offsetX+20, y+offsetY,3);
					}
					if(btTime%50==0) {
						tt.playerbtmng.create(7, x+offsetX+70, y+offsetY,0);
						tt.playerbtmng.create(7, x+offsetX-70, y+offsetY,0);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}
				}else if(tt.firePowerLv==5) {
					if(btTime%3==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY-50,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY-50,0);
					}
					if(btTime%6==0) {
						// From level 5 the centre shot becomes a pair at rangeX1, starting 20
						// instead of 50 above the ship.
						tt.playerbtmng.create(2, x+offsetX+rangeX1, y+offsetY-20,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX1, y+offsetY-20,0);
					}
					if(btTime%50==25) {
						tt.playerbtmng.create(4, x+offsetX-20, y+offsetY,1);
						tt.playerbtmng.create(4, x+offsetX+20, y+offsetY,3);
					}
					if(btTime%50==0) {
						tt.playerbtmng.create(7, x+offsetX+70, y+offsetY,0);
						tt.playerbtmng.create(7, x+offsetX-70, y+offsetY,0);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}
				}else if(tt.firePowerLv==6) {
					if(btTime%3==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY-50,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY-50,0);
					}
					if(btTime%6==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX1, y+offsetY-20,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX1, y+offsetY-20,0);
					}
					if(btTime%50==25) {
						tt.playerbtmng.create(4, x+offsetX-20, y+offsetY,1);
						tt.playerbtmng.create(4, x+offsetX+20, y+offsetY,3);
					}
					// Level 6 shortens the type 7 period from 50 to 40 frames.
					if(btTime%40==0) {
						tt.playerbtmng.create(7, x+offsetX+70, y+offsetY,0);
						tt.playerbtmng.create(7, x+offsetX-70, y+offsetY,0);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}
				}else if(tt.firePowerLv==7) {
					if(btTime%3==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY-50,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY-50,0);
					}
					if(btTime%6==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX1, y+offsetY-20,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX1, y+offsetY-20,0);
					}
					if(btTime%50==25) {
						tt.playerbtmng.create(4, x+offsetX-20, y+offsetY,1);
						tt.playerbtmng.create(4, x+offsetX+20, y+offsetY,3);
						// Level 7 doubles type 4 to four shots, adding last arguments 2 and 4.
						tt.playerbtmng.create(4, x+offsetX-20, y+offsetY,2);
						tt.playerbtmng.create(4, x+offsetX+20, y+offsetY,4);
					}
					if(btTime%40==0) {
						tt.playerbtmng.create(7, x+offsetX+70, y+offsetY,0);
						tt.playerbtmng.create(7, x+offsetX-70, y+offsetY,0);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}
				}else if(tt.firePowerLv==8) {
					if(btTime%3==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY-50,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY-50,0);
					}
					if(btTime%6==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX1, y+offsetY-20,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX1, y+offsetY-20,0);
					}
					if(btTime%50==25) {
						tt.playerbtmng.create(4, x+offsetX-20, y+offsetY,1);
						tt.playerbtmng.create(4, x+offsetX+20, y+offsetY,3);
						tt.playerbtmng.create(4, x+offsetX-20, y+offsetY,2);
						tt.playerbtmng.create(4, x+offsetX+20, y+offsetY,4);
					}
					// Level 8 splits type 7 into two waves: at plus or minus 50 on phase 0, then
					// at plus or minus 80 five frames later.
					if(btTime%40==0) {
						tt.playerbtmng.create(7, x+offsetX+50, y+offsetY,0);
						tt.playerbtmng.create(7, x+offsetX-50, y+offsetY,0);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}else if(btTime%40==5){
						tt.playerbtmng.create(7, x+offsetX+80, y+offsetY,0);
						tt.playerbtmng.create(7, x+offsetX-80, y+offsetY,0);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}
				}else if(tt.firePowerLv==9) {
					if(btTime%3==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX, y+offsetY-50,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX, y+offsetY-50,0);
					}
					if(btTime%6==0) {
						tt.playerbtmng.create(2, x+offsetX+rangeX1, y+offsetY-20,0);
						tt.playerbtmng.create(2, x+offsetX-rangeX1, y+offsetY-20,0);
					}
					if(btTime%50==25) {
						tt.playerbtmng.create(4, x+offsetX-20, y+offsetY,1);
						tt.playerbtmng.create(4, x+offsetX+20, y+offsetY,3);
						tt.playerbtmng.create(4, x+offsetX-20, y+offsetY,2);
						tt.playerbtmng.create(4, x+offsetX+20, y+offsetY,4);
					}
					if(btTime%40==0) {
						tt.playerbtmng.create(7, x+offsetX+50, y+offsetY,0);
						tt.playerbtmng.create(7, x+offsetX-50, y+offsetY,0);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}else if(btTime%40==5){
						tt.playerbtmng.create(7, x+offsetX+80, y+offsetY,0);
						tt.playerbtmng.create(7, x+offsetX-80, y+offsetY,0);
						t3.gameAudio.playSfx("playerBtGuangDanSfx");
					}
				}
			}
		}else {
			// Entry phase: y moves up by 0.07 and size grows by 0.0003 per time unit, so reaching
			// size 1 from 0.1 takes 3000 units and moves y from 780 to 570.
			tt.playerX=x+offsetX;
			tt.playerY=y+offsetY;
			y=(float)(y-0.07*MainGame.lastTime());
			size=(float)(size+0.0003*MainGame.lastTime());
		}
	}
	/**
	 * Replaces the offset rather than adding to it, and only while tt.controlled; the offset is
	 * not bounded here.
	 */
	public void setOffset(float lenX,float lenY) {
		if (tt.controlled) {
			offsetX=lenX;
			offsetY=lenY;
		}
	}
	/**
	 * Adds the movement to x and y, clamps x to 10..480 and y to 10..780 (x 475 plus 20 becomes
	 * 480), then clears the offset.
	 */
	public void setTmpOffset(float lenX,float lenY) {
		if (tt.controlled) {
			x+=lenX;
			if(x>=480) {
				x=480;
			}else if(x<=10) {
				x=10;
			}
			y+=lenY;
			if(y>=780) {
				y=780;
			}else if(y<=10) {
				y=10;
			}
			offsetX=0;offsetY=0;
		}
	}
	/**
	 * Reports no hit for any object.
	 */
	@Override
	public boolean hitCheck(HitObject obj) {
		return false;
	}

	/**
	 * Ignores any hit result.
	 */
	@Override
	public void onHit(int result) {
		
	}
}
