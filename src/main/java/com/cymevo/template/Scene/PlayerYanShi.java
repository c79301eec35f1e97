/*
 * Hosts one full-screen YanShi layer and keeps the menu music and scene codes in step with it.
 * Entering turns zhanJi.optionType into tt.playerTypeOfYanShi, and exiting clears leftover props
 * and the layer's createLJ flag.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.log;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.cymevo.template.Layer.YanShi;

public class PlayerYanShi extends Scene{
	YanShi yanshi;
	public PlayerYanShi(String name) {
		super(name);
	}
	@Override
	public void init() {
		yanshi=new YanShi(0,0, 480, 800, 0, 0);
		addChild(yanshi);
	}
	@Override
	public void action_end(int id) {	
	}
	@Override
	public void enter() {
		// Option 1 maps to type 2, option 2 to type 3, and option 3 to type 4; any other option
		// leaves the previous type in place.
		if(zhanJi.optionType==1){
			tt.playerTypeOfYanShi = 2;
		}else if(zhanJi.optionType==2){
			tt.playerTypeOfYanShi = 3;
		}else if(zhanJi.optionType==3){
			tt.playerTypeOfYanShi = 4;
		}
		tt.codeOfScene=tp.PLAYERYANSHI;
	}
	@Override
	public void exit() {
		tt.codeOfScene=tp.ZHANJI;
		// Resets the layer's createLJ flag and nulls each prop slot on the way out, before the
		// next scene opens.
		if(yanshi.createLJ){
			yanshi.createLJ = false;
		}
		//删除道具的clear
		for(int i=0;i<tt.propmng.length;i++){	
			if(tt.propmng.prop[i]!=null){
				tt.propmng.prop[i]=null;	
			}		
		}	
	}

	
	@Override
	public void paint(Graphics g) {
		
	}
	
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		// Logs each press position, then returns false like every other touch and key handler
		// here.
		log.v("x"+x+"y"+y);
		return false;
	}

	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}

	@Override
	public void pause() {
		t3.gameAudio.pauseSound("menuMusic");
	}

	@Override
	public void resume() {
		t3.gameAudio.playSound("menuMusic");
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
	public void upDate() {
			
	}
}
