/*
 * Pause overlay for the running game. Entering it stops the boss track and pauses the current
 * level track, and its three children toggle mute, continue play, or abandon the level. Mute state
 * lives in the parity of tt.soundSwitch, which both the toggle and enter read to pick the button
 * frame. Continuing and exiting both clear tt.pause, while the platform pause and resume callbacks
 * hold it at 1.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.cymevo.template.game.pass.pass;

public class Pause extends Scene{
	/**
	 * Kept as a field so enter can match its frame to tt.soundSwitch each time the menu opens.
	 */
	StateButton soundButton;
	public Pause(String tag) {
		super(tag);		
	}
	public void init(){
		soundButton = new StateButton(288,372,new Image[]{t3.image("pause_SoundOn"),t3.image("pause_soundOff")}){
			public void state_change(int handle) {
				// Each press bumps the counter, so its parity flips. From 0 it becomes 1, which is
				// odd, so audio mutes and frame 1 shows; the next press makes 2, which is even, so
				// audio unmutes and frame 0 shows.
				tt.soundSwitch++;
				if(tt.soundSwitch%2==0){
					t3.gameAudio.setMute(false);
				}else if(tt.soundSwitch%2==1){
					t3.gameAudio.setMute(true);					
				}
				if(tt.soundSwitch%2==0){
					setState(0);
				}else{
					setState(1);
				}
			}
		};
		addChild(soundButton);
		addChild(new Button(240,440,t3.image("pause_BtGoOn")){
			@Override
			public void down(int handle) {
				Pause.this.back2Scene("game");		
				tt.pause=0;		
				// Enter stopped the boss track, so it is restarted here if the boss flag is set.
				// Otherwise the track for tt.guankaDa 1 to 5 plays, and any other value plays
				// nothing.
				if(!tt.bossSoundIsPlaying){					
					if(tt.guankaDa==1){
						t3.gameAudio.playSound("gameMusic");
					}else if(tt.guankaDa==2){
						t3.gameAudio.playSound("gameMusic2");
					}else if(tt.guankaDa==3){
						t3.gameAudio.playSound("gameMusic3");
					}else if(tt.guankaDa==4){
						t3.gameAudio.playSound("gameMusic4");
					}else if(tt.guankaDa==5){
						t3.gameAudio.playSound("gameMusic5");
					}	
				}else{
					t3.gameAudio.playSound("boss");
				}
			}
		});
		addChild(new Button(240,490,t3.image("pause_BtExit")){
			@Override
			public void down(int handle) {
				t3.gameAudio.playSound("menuMusic");
				// Hides the game scene and this menu's parent and shows the guanka scene, then
				// zeroes the pass counters and npc count so a new run starts from scratch.
				t3.sceneMgr.getScene("game").hide(true);
				father().hide(false);
				t3.sceneMgr.getScene("guanka").show(true);	
				tt.pause=0;
				pass.createTime = 0;
				pass.ZL = 0;	
				pass.check = true;	
			    tt.npcmng.num=0;
			    
				for(int i=0;i<tt.propmng.length;i++){	
					if(tt.propmng.prop[i]!=null){
						tt.propmng.prop[i]=null;	
					}		
				}	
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
				for(int i=0;i<tt.playerbtmng.length;i++){	
					if(tt.playerbtmng.playerbt[i]!=null){
						tt.playerbtmng.playerbt[i]=null;	
					}		
				}
				for(int i=0;i<tt.effectmng.length;i++){	
					if(tt.effectmng.effect[i]!=null){
						tt.effectmng.effect[i]=null;	
					}		
				}
				for(int i=0;i<tt.playermng.length;i++){	
					if(tt.playermng.player[i]!=null){
						tt.playermng.player[i]=null;
						// A new player is created once for each slot that held one, right after
						// that slot is cleared.
						tt.playermng.create(tt.playerType);
					}		
				}	
				tt.daZhaoPeiJianXianShiTime=0;
				tt.daZhaoPeiJianXianShi=false;
				tt.daZhaoPeiJianXianShiRight=false;
				tt.zhuFire=true;
				
			}
		});
	}
	@Override
	public void action_end(int id) {		
	}
	@Override
	public void enter() {
		tt.codeOfScene=tp.PAUSE;
		t3.gameAudio.stopSound("boss");
		 // Same parity rule as the toggle: even shows the sound-on frame and odd the sound-off
		 // frame.
		 if(tt.soundSwitch%2==0){		
				soundButton.setState(0);
			}else{
				soundButton.setState(1);
			}
		 // Only the track matching tt.guankaDa is paused, and only if it is playing; values
		 // outside 1 to 5 leave every level track as it is.
		 if(tt.guankaDa==1){
			 if(t3.gameAudio.get("gameMusic").isPlaying()){
					t3.gameAudio.pauseSound("gameMusic");			 
				}
		}else if(tt.guankaDa==2){
			if(t3.gameAudio.get("gameMusic2").isPlaying()){
				t3.gameAudio.pauseSound("gameMusic2");			 
			}
		}else if(tt.guankaDa==3){
			if(t3.gameAudio.get("gameMusic3").isPlaying()){
				t3.gameAudio.pauseSound("gameMusic3");			 
			}
		}else if(tt.guankaDa==4){
			if(t3.gameAudio.get("gameMusic4").isPlaying()){
				t3.gameAudio.pauseSound("gameMusic4");			 
			}
		}
		else if(tt.guankaDa==5){
			if(t3.gameAudio.get("gameMusic5").isPlaying()){
				t3.gameAudio.pauseSound("gameMusic5");			 
			}
		}					
	}
	@Override
	public void exit() {
		tt.codeOfScene=tp.GAME;		
	}
	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("pause_bg"), 240,400,0.5f,0.5f,1,1, 0, -1);	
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
	public void pause() {
		// A platform pause while this menu is up keeps the game held.
		tt.pause=1;		
	}

	@Override
	public void resume() {
		// The pause menu is still up, so the game stays held until its continue button.
		tt.pause=1;
		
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
