/*
 * Second intro screen, the same as the first except that entry loads no state and starts no music.
 * It scrolls the "introduce_twoDi" background left until -166 and fades in from black over 600. A
 * touch release goes to "introduce3", and the skip button goes to "title".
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

public class Introduce2 extends Scene {
	/**
	 * Background x offset, decreased by upDate and clamped at -166.
	 */
	float x = 0;
	ComboAction showAct;
	public Introduce2(String name) {
		super(name);
	}
	public void init(){
		this.addChild(new Button(400, 750, t3.image("skipBt")){
			public void down(int p) {
				gotoScene("title", true);
			}});
		showAct=t3.cactMgr.create(true);
		// Black-to-white fade, shorter than the first screen's 800.
		showAct.addAction(Color.To(new Colour(0xFF000000), new Colour(0xFFFFFFFF), 600, 0));
		set_show_action(showAct.getID());
	}
	/**
	 * No saved-state loading here; that happens in Introduce.enter.
	 */
	public void enter(){
	}
	public void exit(){
	}
	public void pause(){
		t3.gameAudio.pauseSound("menuMusic");
	}
	public void resume(){
		t3.gameAudio.playSound("menuMusic");
	}
	public void paint(Graphics g) {
		g.drawImagef(t3.image("introduce_twoDi"), x, 259, 0, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		g.drawImagef(t3.image("introduce1"), 240, 604, 0.5f, 0.5f, 1, 1, 0, 0xFFFFFFFF);
		g.drawImagef(t3.image("introduceDing"), 240, 32, 0.5f, 0.5f, 1, 1.2f, 0, 0xFFFFFFFF);
	}
	public void upDate(){
		// Same rate as the first screen: 0.01 per unit of lastTime, so the clamp is reached after
		// 16600 accumulated.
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
	 * A release anywhere advances the chain to "introduce3".
	 */
	public boolean OnTouchReleased(int nPointerID,float x,float y){
		gotoScene("introduce3", true);
		return false;
	}
	public boolean KeyPressed(int nKeyCode,KeyEvent ev){
		return false;
	}
	public boolean KeyReleased(int nKeyCode,KeyEvent ev){
		return false;
	}
	
	
}
