/*
 * Revive prompt. Its confirm button either sends message 7 through DianXinSdk or shows a text, and
 * its cancel button leaves the game for the jiku scene with a full reset. Entering sets the scene
 * code to tp.REVIVE; exiting sets it to 0 and clears gameUI.hadToRevive.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.DianXinSdk;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.cymevo.template.Layer.gameUI;
import com.cymevo.template.game.pass.pass;

public class Revive extends Scene{


	public Revive(String tag) {
		super(tag);		
	}
	public void init(){
		addChild(new Button(130,522,t3.image("btSure")){
			@Override
			public void down(int handle) {		
				// The path depends only on tt.hadBuyTongGuan, and nothing else in this handler
				// changes game state.
				if(tt.hadBuyTongGuan){
					DianXinSdk.sendMessage(7);
				}else{
					t3.message("100861");
				}
			}
		});
		addChild(new Button(350,522,t3.image("btCancel")){
			@Override
			public void down(int handle) {				
				// Returns to game, then hides game and guanka, shows jiku and swaps failMusic for
				// menuMusic.
				Revive.this.back2Scene("game");
				t3.sceneMgr.getScene("game").hide(false);
				t3.sceneMgr.getScene("guanka").hide(false);
				t3.sceneMgr.getScene("jiku").show(false);
				t3.gameAudio.playSound("menuMusic");
				t3.gameAudio.stopSound("failMusic");
				
				tt.pause=0;
				// Health is refilled to tt.hpZong, and the pass counters, npc count, win flag and
				// the npcbt, npc, prop and playerbt slots are reset so the next run starts fresh.
				tt.playerHp=tt.hpZong;
				pass.createTime = 0;
				pass.ZL = 0;	
				pass.check = true;	
			    tt.npcmng.num=0;
			    tt.winGame=false;
			   
				for(int i=0;i<tt.npcbtmng.length;i++){	
					if(tt.npcbtmng.npcbt[i]!=null){
						tt.npcbtmng.npcbt[i]=null;	
					}		
				}	
				for(int i=0;i<tt.npcmng.length;i++){	
					if(tt.npcmng.npc[i]!=null){
						tt.npcmng.npc[i]=null;	
					}		
				}
				for(int i=0;i<tt.propmng.length;i++){	
					if(tt.propmng.prop[i]!=null){
						tt.propmng.prop[i]=null;	
					}		
				}
				for(int i=0;i<tt.playerbtmng.length;i++){	
					if(tt.playerbtmng.playerbt[i]!=null){
						tt.playerbtmng.playerbt[i]=null;	
					}		
				}
				for(int i=0;i<tt.playermng.length;i++){	
					if(tt.playermng.player[i]!=null){
						tt.playermng.player[i]=null;
						// As in the pause menu's exit button, one player is created for each slot
						// that was cleared.
						tt.playermng.create(tt.playerType);
					}		
				}	
				tt.daZhaoPeiJianXianShiTime=0;
				tt.daZhaoPeiJianXianShi=false;
				tt.daZhaoPeiJianXianShiRight=false;
				tt.zhuFire=true;
				// Also zeroes gameUI.time, which the pause menu's exit button leaves unchanged.
				gameUI.time=0;
			}
		});
	}
	@Override
	public void action_end(int id) {		
	}
	@Override
	public void enter() {
		tt.codeOfScene=tp.REVIVE;	
	}
	@Override
	public void exit() {
		tt.codeOfScene=0;	
		// hadToRevive is cleared on every exit, whichever button led here.
		gameUI.hadToRevive=false;
	}
	@Override
	public void pause() {				
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("revive"), 240,400,0.5f,0.5f,1,1, 0, -1);		
	}
	@Override
	public boolean OnTouchMoved(int id, float x, float y) {
		return false;
	}
	@Override
	public boolean OnTouchPressed(int id, float x, float y) {
		return false;
	}
	@Override
	public boolean OnTouchReleased(int id, float x, float y) {
		return false;
	}
	@Override
	public void resume() {			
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
