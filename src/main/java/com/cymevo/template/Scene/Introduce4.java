/*
 * Last intro screen: it scrolls the "introduce_fourDi" background and fades in like the others. A
 * touch release or the skip button leads to "title". On exit it frees the image sets that the
 * intro screens draw with, plus several others named here. It is the only scene in the chain whose
 * exit does any work.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class Introduce4 extends Scene {
	/**
	 * Background x offset, decreased by upDate and clamped at -166.
	 */
	float x = 0;
	ComboAction showAct;
	public Introduce4(String name) {
		super(name);
	}
	public void init(){
		// Skip and tap both lead to "title" here, since no further intro screen follows.
		this.addChild(new Button(400, 750, t3.image("skipBt")){
			public void down(int p) {
				gotoScene("title", true);
			}});
		showAct=t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xFF000000), new Colour(0xFFFFFFFF), 600, 0));
		set_show_action(showAct.getID());
	}
	public void enter(){
	}
	/**
	 * Runs when this scene is left, releasing every intro image set, including those of the three
	 * earlier screens. Any later t3.image call for these names depends on the image manager
	 * reloading them.
	 */
	public void exit(){
		
		t3.imgMgr.deleteImageset("introduce_fourDi");
		t3.imgMgr.deleteImageset("introduce_oneDi");
		t3.imgMgr.deleteImageset("introduce_threeDi");
		t3.imgMgr.deleteImageset("introduce_twoDi");
		t3.imgMgr.deleteImageset("introduce1");
		t3.imgMgr.deleteImageset("introduce2");
		t3.imgMgr.deleteImageset("introduce3");
		t3.imgMgr.deleteImageset("introduce4");
		t3.imgMgr.deleteImageset("introduceDing");
		t3.imgMgr.deleteImageset("nextIntroduceBt");
		t3.imgMgr.deleteImageset("skipBt");
		t3.imgMgr.deleteImageset("logo");
		t3.imgMgr.deleteImageset("duTiao");
		t3.imgMgr.deleteImageset("duTiaoKuang");
	}
	public void pause(){
		t3.gameAudio.pauseSound("menuMusic");
	}
	public void resume(){
		t3.gameAudio.playSound("menuMusic");
	}
	/**
	 * Draws "introduce_fourDi" at the scrolled x, then the two fixed layers shared by all four
	 * screens.
	 */
	public void paint(Graphics g) {
		g.drawImagef(t3.image("introduce_fourDi"), x, 259, 0, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		g.drawImagef(t3.image("introduce1"), 240, 604, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		g.drawImagef(t3.image("introduceDing"), 240, 32, 0.5f, 0.5f, 1, 1.2f, 0, 0xFFFFFFFF);
	}
	public void upDate(){
		// Scrolls 0.01 per unit of lastTime, stopping at -166.
		x-=0.01f*MainGame.lastTime();
		if (x<=-166) {
			x=-166;
		}
	}
	public void action_end(int nActionID){
	}	 
	public boolean OnTouchPressed(int nPointerID,float x,float y){
		return false;
	}
	public boolean OnTouchMoved(int nPointerID,float x,float y){
		return false;
	}
	/**
	 * Ends the intro chain on any touch release by entering "title", which triggers exit and its
	 * image cleanup.
	 */
	public boolean OnTouchReleased(int nPointerID,float x,float y){
		gotoScene("title", true);
		return false;
	}
	public boolean KeyPressed(int nKeyCode,KeyEvent ev){
		return false;
	}
	public boolean KeyReleased(int nKeyCode,KeyEvent ev){
		return false;
	}
	
	
}
