/*
 * Runs a self-playing demo of the fighter chosen in zhanJi. The ship stays at (240, 600) and fires
 * on fixed update counts while the shared bullet, effect and prop managers in tt are updated and
 * drawn. Gun offsets swing back and forth between limits to spread the shots. The confirm button
 * returns from the demo scene to zhanji.
 */
package com.cymevo.template.Layer;

import com.miterix.xingyu.tt;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.Scene.zhanJi;

public class YanShi extends Layer {
	float x1 = 240, y1 = 600;
	int statusBt = 0;// 0：炮口偏移向外展开，1：向内收拢
	float rangeX = 0, rangeX1 = 0;
	int btTime = 0;
	int statusBtTime = 0;
	public boolean createLJ = false;
	
	public YanShi(float x, float y, float width, float height, float xOffset,
			float yOffset) {
		super(x, y, width, height, xOffset, yOffset);
		addChild(new Button(400, 662, t3.image("sureBt"))
				{
					public void down(int handle)
					{
						t3.sceneMgr.getScene("playeryanshi").back2Scene("zhanji");
					}
				});
	}
	
	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("yanshiBg"),
				240, 550, 0.5f, 0.7f, 1, 1, 0, -1);
		tt.playerbtmng.paint(g);
		tt.effectmng.paint(g);
		
		tt.propmng.paint(g);
		// Option types 1 and 4 share the Player_2 image; any other value draws no ship.
		if (zhanJi.optionType == 1 || zhanJi.optionType == 4) {
			g.drawImagef(t3.image("Player_2"), x1, y1, 0.5f, 0.2f, 1, 1, 0.0f, -1);
			}
			else if (zhanJi.optionType == 2) {
				g.drawImagef(t3.image("Player_3"), x1, y1, 0.5f, 0.2f, 1, 1, 0.0f, -1);
			}
			else if (zhanJi.optionType == 3) {
				g.drawImagef(t3.image("Player_4"), x1, y1, 0.5f, 0.2f, 1, 1, 0.0f, -1);
			}
	}

	@Override
	public void upDate() {

		
		// A bullet slot is nulled once its bullet reaches y 340 or above, so shots disappear at
		// that height.
		for(int i=0;i<tt.playerbtmng.length;i++){
			if(tt.playerbtmng.playerbt[i]!=null&&tt.playerbtmng.playerbt[i].y<=340)
				tt.playerbtmng.playerbt[i]=null;
		}

		btTime++;
		tt.playerbtmng.upDate();
		tt.effectmng.upDate();
		tt.propmng.upDate();
		
		
		//炮台移动
		if(statusBt==0){
			// rangeX and rangeX1 grow until clamped at 25 and 10; with lastTime() at 16, rangeX
			// gains 2.24 per update and is clamped on the 12th.
			rangeX += 0.14f*MainGame.lastTime();
			rangeX1 += 0.1f*MainGame.lastTime();
			if(rangeX1>=10)
				rangeX1 = 10;
			if(rangeX>=25){
				rangeX = 25;
			}
			// The exact comparison works because the clamps above set the limits exactly; both
			// offsets then rest for 10 updates before the direction flips.
			if(rangeX==25&&rangeX1==10){
				statusBtTime++;
				if(statusBtTime>=10){
					statusBtTime = 0;
					statusBt = 1;
				}
			}
		}
		else if(statusBt==1){
			rangeX -= 0.14f*MainGame.lastTime();
			rangeX1 -= 0.1f*MainGame.lastTime();
			if(rangeX1<=-10)
				rangeX1 = -10;
			if(rangeX<=-25){
				rangeX = -25;
			}
			if(rangeX==-25&&rangeX1==-10){
				statusBtTime++;
				if(statusBtTime>=10){
					statusBtTime = 0;
					statusBt = 0;
				}
			}
		}

		if(!createLJ && zhanJi.optionType ==4){
			createLJ = true;
			tt.propmng.create(7, x1, y1);
			tt.propmng.create(8, x1, y1);
		}
		if(btTime%3==0){
			tt.playerbtmng.create(2, x1+rangeX, y1-50, 0);
			tt.playerbtmng.create(2, x1-rangeX, y1-50, 0);
		}
		
		if(btTime%6==0){
			tt.playerbtmng.create(2, x1+rangeX1, y1-20, 0);
			tt.playerbtmng.create(2, x1-rangeX1, y1-20, 0);
		}
		
		if(btTime%50==25){
			tt.playerbtmng.create(4, x1-20, y1, 1);
			tt.playerbtmng.create(4, x1+20, y1, 3);
			tt.playerbtmng.create(4, x1-20, y1, 2);
			tt.playerbtmng.create(4, x1+20, y1, 4);
		}
		//创建子弹
		if(btTime%40==0){
			// Type 7 shots fire in two pairs per 40-update cycle: at ±50 on count 0 and at ±80
			// five updates later, each with a sound.
			tt.playerbtmng.create(7, x1+50, y1, 0);
			tt.playerbtmng.create(7, x1-50, y1, 0);
			t3.gameAudio.playSfx("playerBtGuangDanSfx");
		}else if(btTime%40==5){
			tt.playerbtmng.create(7, x1+80, y1, 0);
			tt.playerbtmng.create(7, x1-80, y1, 0);
			t3.gameAudio.playSfx("playerBtGuangDanSfx");
		}
		
	}

}
