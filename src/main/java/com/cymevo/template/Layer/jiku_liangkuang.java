/*
 * Overlays left and right arrow buttons that step the shared strip jiKu_playerChoose.TS by one
 * slot, stopping at slots 0 and 3. Each press copies the new slot into tt.playerTag straight away.
 * paint shows a "usingPlayer" marker only while the card being viewed matches tt.playerType.
 */
package com.cymevo.template.Layer;

import com.miterix.xingyu.tt;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

public class jiku_liangkuang extends Layer {

	public jiku_liangkuang(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		// Left steps back one slot: 3 to 2, 2 to 1, 1 to 0. At slot 0 nothing moves.
		Button leftBtn = new Button(40, 230, t3.image("jiKu_leftBtn")){
			public void down(int handle) {
				if(jiKu_playerChoose.TS.line()==3){
					jiKu_playerChoose.TS.setTag(0, 2);
					
				}else if(jiKu_playerChoose.TS.line()==2){
					jiKu_playerChoose.TS.setTag(0, 1);
				}else if(jiKu_playerChoose.TS.line()==1){
					jiKu_playerChoose.TS.setTag(0, 0);
				}
				// playerTag is set at once as line()+1 instead of waiting for the strip layer's
				// upDate; for example, slot 1 gives tag 2.
				tt.playerTag=jiKu_playerChoose.TS.line()+1;
			}
		};
		this.addChild(leftBtn);
		// Right steps forward one slot: 0 to 1, 1 to 2, 2 to 3. At slot 3 nothing moves.
		Button rightBtn = new Button(440, 230, t3.image("jiKu_rightBtn")){
			public void down(int handle) {
				if(jiKu_playerChoose.TS.line()==0){
					jiKu_playerChoose.TS.setTag(0, 1);
				}else if(jiKu_playerChoose.TS.line()==1){
					jiKu_playerChoose.TS.setTag(0, 2);
				}else if(jiKu_playerChoose.TS.line()==2){
					jiKu_playerChoose.TS.setTag(0, 3);
				}
				tt.playerTag=jiKu_playerChoose.TS.line()+1;
			}
		};
		this.addChild(rightBtn);
	}	

	@Override
	public void paint(Graphics g) {
		// The marker is drawn only when playerTag and playerType are equal and lie in 1 to 4; for
		// example, tag 2 with type 3 draws nothing.
		if(tt.playerTag==1){
			if(tt.playerType==1)
				g.drawImagef(t3.image("usingPlayer"), 240, 280, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		}else if(tt.playerTag==2){
			if(tt.playerType==2)
				g.drawImagef(t3.image("usingPlayer"), 240, 280, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		}else if(tt.playerTag==3){		
			if(tt.playerType==3)
				g.drawImagef(t3.image("usingPlayer"), 240, 280, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		}else if(tt.playerTag==4){	
			if(tt.playerType==4)
				g.drawImagef(t3.image("usingPlayer"), 240, 280, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
		}
	}

	@Override
	public void upDate() {

	}

}
