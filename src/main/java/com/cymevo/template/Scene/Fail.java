/*
 * Game-over scene that fades in. Two buttons reset the run and leave, to "message" or to "guanka".
 * Each button restores HP, zeroes the pass counters, hides the game scene, empties the npc, npc
 * bullet, prop and player bullet arrays, and respawns the player. enter starts the fail music and
 * stops the boss track and the stage track chosen by tt.guankaDa. exit clears gameUI.hadToRevive,
 * and pause and resume handle only the fail music.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.cymevo.template.Layer.gameUI;
import com.cymevo.template.game.pass.pass;

public class Fail extends Scene {
	ComboAction showAct;
	public Fail(String name) {
		super(name);
	}

	public void init() {
		// The same black-to-white show action as ChengJiu.
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xFF000000), new Colour(0xFFFFFFFF), 600, 0));
		this.set_show_action(showAct.getID());
		// Shop path: resets the run state and goes to the shop's paid page, "message".
		this.addChild(new Button(240, 440, t3.image("bt_myMessage")) {
		public void down(int handle) {
				t3.gameAudio.playSound("menuMusic");
				t3.gameAudio.stopSound("failMusic");
				// Setting pause to 0 (an even value) lets sprite and playerLayer run their updates
				// again.
				tt.pause=0;
				// The scene change is asked for first, but the rest of the reset still runs inside
				// this same handler.
				t3.sceneMgr.getScene("fail").gotoScene("message", true);
				tt.playerHp= tt.hpZong;
				// The game scene is hidden, not removed, so its managers and layers remain and are
				// cleared in place below.
				t3.sceneMgr.getScene("game").hide(true);
				pass.createTime =0 ;
				pass.ZL =0;
				pass.check =true;
				tt.npcmng.num = 0;
				tt.winGame =false;
				// Each slot up to the manager's length is set to null, which empties the pool
				// while keeping the manager object.
				for (int i = 0; i < tt.npcbtmng.length; i++) {
					if (tt.npcbtmng.npcbt[i] != null) {
						tt.npcbtmng.npcbt[i] = null;
					}
				}
				for (int i = 0; i < tt.npcmng.length; i++) {
					if (tt.npcmng.npc[i] != null) {
						tt.npcmng.npc[i] = null;
					}
				}
				for (int i = 0; i < tt.propmng.length; i++) {
					if (tt.propmng.prop[i] != null) {
						tt.propmng.prop[i] = null;
					}
				}
				for (int i = 0; i < tt.playerbtmng.length; i++) {
					if (tt.playerbtmng.playerbt[i] != null) {
						tt.playerbtmng.playerbt[i] = null;
					}
				}
				// Each slot that held a player is cleared, and create is then called again with
				// the current tt.playerType.
				for (int i = 0; i < tt.playermng.length; i++) {
					if (tt.playermng.player[i] != null) {
						tt.playermng.player[i] = null;
						tt.playermng.create(tt.playerType);
					}
				}
				tt.daZhaoPeiJianXianShiTime=0;
				tt.daZhaoPeiJianXianShi=false;
				tt.daZhaoPeiJianXianShiRight=false;
				tt.zhuFire=true;
			}
		});
		// Exit path: the same reset as the shop path, but it goes to the stage-select scene.
		this.addChild(new Button(240, 490, t3.image("pause_BtExit")) {
		public void down(int handle) {
			t3.gameAudio.playSound("menuMusic");
			t3.gameAudio.stopSound("failMusic");
			tt.pause=0;
			// This is the only line that differs from the shop path, so any change to the reset
			// must be made in both handlers.
			t3.sceneMgr.getScene("fail").gotoScene("guanka", true);
			tt.playerHp= tt.hpZong;
			t3.sceneMgr.getScene("game").hide(true);
			pass.createTime =0 ;
			pass.ZL =0;
			pass.check =true;
			tt.npcmng.num = 0;
			tt.winGame =false;
			for (int i = 0; i < tt.npcbtmng.length; i++) {
				if (tt.npcbtmng.npcbt[i] != null) {
					tt.npcbtmng.npcbt[i] = null;
				}
			}
			for (int i = 0; i < tt.npcmng.length; i++) {
				if (tt.npcmng.npc[i] != null) {
					tt.npcmng.npc[i] = null;
				}
			}
			for (int i = 0; i < tt.propmng.length; i++) {
				if (tt.propmng.prop[i] != null) {
					tt.propmng.prop[i] = null;
				}
			}
			for (int i = 0; i < tt.playerbtmng.length; i++) {
				if (tt.playerbtmng.playerbt[i] != null) {
					tt.playerbtmng.playerbt[i] = null;
				}
			}
			for (int i = 0; i < tt.playermng.length; i++) {
				if (tt.playermng.player[i] != null) {
					tt.playermng.player[i] = null;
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

	public void enter() {
		t3.gameAudio.playSound("failMusic");
		t3.gameAudio.stopSound("boss");
		// Only the track for guankaDa values 1 to 5 is stopped, and only while it is playing. Any
		// other value stops just the boss track.
		if(tt.guankaDa==1){
			if(t3.gameAudio.get("gameMusic").isPlaying())
				t3.gameAudio.stopSound("gameMusic");
		}
		else
			if(tt.guankaDa==2){
				if(t3.gameAudio.get("gameMusic2").isPlaying())
					t3.gameAudio.stopSound("gameMusic2");
			}
				else
					if(tt.guankaDa==3){
						if(t3.gameAudio.get("gameMusic3").isPlaying())
							t3.gameAudio.stopSound("gameMusic3");
					}else
						if(tt.guankaDa==4){
							if(t3.gameAudio.get("gameMusic4").isPlaying())
								t3.gameAudio.stopSound("gameMusic4");
						}else
							if(tt.guankaDa==5){
								if(t3.gameAudio.get("gameMusic5").isPlaying())
								t3.gameAudio.stopSound("gameMusic5");
							}
	
	}

	public void exit() {
		// This runs whichever button leaves, so the revive flag never carries into the next run.
		gameUI.hadToRevive =false;
	}

	public void pause() {
		// pause checks isPlaying first, but resume calls playSound without checking.
		if (t3.gameAudio.get("failMusic").isPlaying()) {
			t3.gameAudio.pauseSound("failMusic");
		}
	}

	public void resume() {
		t3.gameAudio.playSound("failMusic");
	}

	public void paint(Graphics g) {
		// The background is centred on (240,400) with anchor (0.5,0.5), behind both buttons at x
		// 240.
		g.drawImagef(t3.image("fail_bg"), 240, 400, 0.5f, 0.5f, 1.0f, 1.0f, 0.0f, -1);
	}

	public void upDate() {

	}

	public void action_end(int pEventCode) {
	}

	public boolean OnTouchPressed(int pointerID, float x, float y) {
		return false;
	}

	public boolean OnTouchMoved(int pointerID, float x, float y) {
		return false;
	}

	public boolean OnTouchReleased(int pointerID, float x, float y) {
		return false;
	}

	@Override
	public boolean KeyPressed(int keyCode, KeyEvent event) {
		return false;
	}

	@Override
	public boolean KeyReleased(int keyCode, KeyEvent event) {
		return false;
	}
}
