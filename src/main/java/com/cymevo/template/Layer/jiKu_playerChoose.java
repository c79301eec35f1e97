/*
 * Builds a one-row sliding strip of four character cards and, on each update, turns the strip's
 * current slot into tt.playerTag (slot 0 to 3 gives tag 1 to 4). The constructor picks a locked or
 * unlocked image for cards 2 to 4 from the unlock flags. It then publishes the strip in the static
 * TS so that jiku_liangkuang's arrow buttons can move the same strip.
 */
package com.cymevo.template.Layer;

import com.miterix.xingyu.tt;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.TagButton;
import com.t3.t3window.TagSlide;

public class jiKu_playerChoose extends Layer {

	/**
	 * Shared handle to the last strip built here; it stays null until this constructor runs, so
	 * jiku_liangkuang's buttons need this layer to be built first.
	 */
	public static TagSlide TS =null;
	public final TagSlide ts;

	public jiKu_playerChoose(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		this.ts = new TagSlide();
		ts.setSize(800, 400);
		ts.set_row_line(1, 5);
		//设置页间间距.
		ts.set_interval(350, 0);
		ts.setAnchorf(0.5F, 0.5F);
		ts.setPosition(340, 165);
		ts.lengthways_lock(true);
		// The first card has no locked variant and always goes in slot (0,0).
		ts.addTag(new TagButton(t3.imgMgr.getImage("jiKu_chiYan"), 0, 0, 480, 0){
			public void down(int handle) {

			}
		},0,0);
		
		// Each later card takes its image from its unlock flag, and both branches use the same
		// slot, so the strip always holds four cards in slots 0 to 3.
		if(tt.jieSuoFH){
			ts.addTag(new TagButton(t3.imgMgr.getImage("jiKu_FH1"), 0, 0, 480, 0){
				public void down(int handle) {
	
				}
			},0,1);
		}else{
			ts.addTag(new TagButton(t3.imgMgr.getImage("jiKu_FH2"), 0, 0, 480, 0){
				public void down(int handle) {
	
				}
			},0,1);
		}
		if(tt.jieSuoLX){
			ts.addTag(new TagButton(t3.imgMgr.getImage("jiKu_LX1"), 0, 0, 480, 0){
				public void down(int handle) {
	
				}
			},0,2);
		}else{
			ts.addTag(new TagButton(t3.imgMgr.getImage("jiKu_LX2"), 0, 0, 480, 0){
				public void down(int handle) {
	
				}
			},0,2);
		}
		if(tt.jieSuoMY){
			ts.addTag(new TagButton(t3.imgMgr.getImage("jiKu_MY1"), 0, 0, 480, 0){
				public void down(int handle) {
	
				}
			},0,3);
		}else{
			ts.addTag(new TagButton(t3.imgMgr.getImage("jiKu_MY2"), 0, 0, 480, 0){
				public void down(int handle) {
	
				}
			},0,3);
		}
		this.addChild(ts);
		TS = ts;
	}

	@Override
	public void paint(Graphics g) {

	}

	@Override
	public void upDate() {
		// Because this runs on every update, swiping the strip changes playerTag without any
		// button press; for example, line() 2 gives playerTag 3. Any other line() value leaves
		// playerTag as it was.
		if(ts.line()==0){
			tt.playerTag=1;
		}else if(ts.line()==1){
			tt.playerTag=2;
		}else if(ts.line()==2){
			tt.playerTag=3;
		}else if(ts.line()==3){
			tt.playerTag=4;
		}
	}

}
