/*
 * Shows the buyGame image with a back button to nandujieshao and a buy button. enter sets
 * tt.codeOfScene to tp.BUYGAME and exit resets it to 0, so that value marks this scene only while
 * it is active.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

/**
 * Purchase screen whose back button returns to "nandujieshao"; no line shows it.
 */
public class buyGame extends Scene{

	public buyGame(String name) {
		super(name);
	}

	public void init() {
		addChild(new Button(360, 500, t3.image("backBt")){
			@Override
			public void down(int ptrId) {
				gotoScene("nandujieshao", false);
			}
		});
		
		addChild(new Button(120, 500, t3.image("buyBt")){
			@Override
			public void down(int ptrId) {
			
			}
		});
	}

	public void enter() {
		tt.codeOfScene = tp.BUYGAME;
	}

	public void exit() {
		tt.codeOfScene = 0; 
	}

	/**
	 * pause and resume do nothing here, unlike the shop scenes, which pause and restart menuMusic.
	 */
	public void pause() {
		
	}

	public void resume() {
		
	}

	public void upDate() {
		
	}

	public void action_end(int actionId) {
		
	}

	public void paint(Graphics g) {
		g.drawImagef(t3.image("buyGame"), -500, 400, 0.5f, 0.5f, 1, 1,0, 0xFFFFFFFF);
		
	}

	/**
	 * All touch and key handlers return false without acting, so input here goes through the two
	 * buttons only.
	 */
	public boolean OnTouchPressed(int ptrId, float x, float y) {
		return false;
	}

	public boolean OnTouchMoved(int ptrId, float x, float y) {
		return false;
	}

	public boolean OnTouchReleased(int ptrId, float x, float y) {
		return false;
	}

	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}

}
