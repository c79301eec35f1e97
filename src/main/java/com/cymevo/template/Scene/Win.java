/*
 * Runs the win screen shown after a level ends. init builds fade actions and two permanent
 * buttons. enter stops the level track and, depending on tt.guankaXiao and tt.guankaDa, adds a
 * nextGuan or nextXingQiu button. upDate adds a blinking hand button on a first win. exit removes
 * the per-visit buttons and clears game objects. Most leaving paths repeat one reset on shared
 * static state: zero tt.pause and the pass counters, set pass.check, null the npc, bullet, effect
 * and prop slots, and rebuild player slots through tt.playermng.create. The static flags are read
 * and written both by the scene and by its anonymous buttons.
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;
import com.t3.t3window.StateButton;
import com.cymevo.template.game.pass.pass;

public class Win extends Scene
{
	/**
	 * Built once in init and registered by ID as the scene's show and hide actions; both run
	 * between opaque black and opaque white with the same arguments, in opposite directions.
	 */
	ComboAction showAct,hideAct;
	StateButton firstToWin;
	/**
	 * onWinScene is set true in enter and false in init and exit; hadCreateBtnOfNextGuan lets the
	 * nextGuan button open libao at most once until init or either fixed button clears it.
	 */
	public static boolean onWinScene = false,hadCreateBtnOfNextGuan; 
	/**
	 * nextGuan holds the button added by the latest enter and is removed in exit; zhiYin_case is
	 * the hand button that upDate makes on a first win.
	 */
	StateButton nextGuan,zhiYin_case;
	/**
	 * timeForFirstToWin counts upDate frames while tt.firstTimeToWin holds and drives the hand's
	 * two-frame blink.
	 */
	int time,timeForFirstToWin;
	/**
	 * Lets upDate create the hand button once after each init, although the first-win condition
	 * stays true on every frame.
	 */
	boolean firstToThisScene;
	
	public Win(String name)
	{
		super(name);//父类的构造函数.
	}
	
	public void init()
	{
		// Reset before the actions are built, so a reinitialised scene starts with libao unshown
		// and a fresh hand button pending.
		hadCreateBtnOfNextGuan = false;
		firstToThisScene = true;
		timeForFirstToWin = 0;
		onWinScene = false;
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000),new Colour(0xffffffff),1000,0));//渐显.
		set_show_action(showAct.getID());
		
		hideAct = t3.cactMgr.create(true);
		hideAct.addAction(Color.To(new Colour(0xffffffff),new Colour(0xff000000),1000,0));//渐隐.
		set_hide_action(hideAct.getID());
		
		time = 0;
		// Each y is written as 1200 minus an offset: this button gets 410, the exit button 470,
		// enter's buttons 560 or 550, and the hand 610.
		addChild(new Button(240 ,1200-790 ,t3.image("btJiKu"))
		{
			public void down(int event)
			{
				// The whole handler does nothing while tt.firstTimeToWin is true.
				if(!tt.firstTimeToWin)
				{
					Win.hadCreateBtnOfNextGuan = false;
					t3.gameAudio.stopSound("winMusic");
					gotoScene("jiku", true);//替换场景到jiku.
					t3.gameAudio.playSound("menuMusic");
					tt.pause = 0;
					pass.createTime = 0;
					pass.ZL = 0;
					pass.check = true;
					//销毁所有npc.
					tt.npcmng.num = 0;
					// tt.npcmng.num is zeroed first; each loop then nulls occupied slots in place
					// and leaves the array lengths unchanged.
					for(int i = 0;i<tt.npcbtmng.length;i++)
					{
						if(tt.npcbtmng.npcbt[i] != null)
						{
							tt.npcbtmng.npcbt[i] = null;
						}
					}
					for(int i = 0;i<tt.npcmng.length;i++)
					{
						if(tt.npcmng.npc[i] != null)
						{
							tt.npcmng.npc[i] = null;
						}
					}
					//销毁子弹.
					for(int i=0;i<tt.playerbtmng.length;i++)
					{
						if(tt.playerbtmng.playerbt[i] != null)
						{
							tt.playerbtmng.playerbt[i] = null;
						}
					}
					for(int i=0;i<tt.effectmng.length;i++)
					{
						if(tt.effectmng.effect[i] != null)
						{
							tt.effectmng.effect[i] = null;
						}
					}
					for(int i=0;i<tt.propmng.length;i++)
					{
						if(tt.propmng.prop[i] != null)
						{
							tt.propmng.prop[i] = null;
						}
					}
					//销毁我方飞机.
					for(int i = 0;i<tt.playermng.length;i++)
					{
						if(tt.playermng.player[i] != null)
						{
							tt.playermng.player[i] = null;
							// create is called with tt.playerType once for each occupied slot
							// emptied, so one occupied slot rebuilds one player and an all-empty
							// array rebuilds none.
							tt.playermng.create(tt.playerType);
						}
					}
					tt.daZhaoPeiJianXianShiTime = 0;
					tt.daZhaoPeiJianXianShi = false;
					tt.daZhaoPeiJianXianShiRight = false;
					tt.zhuFire = true;
				}
			}
		});
		addChild(new Button(240 ,1200-730 ,t3.image("pause_BtExit"))
		{
			public void down(int event)
			{
				// Unlike the jiku button, the flag reset and music swap run even on a first win;
				// only the scene change and cleanup are skipped then.
				Win.hadCreateBtnOfNextGuan = false;
				t3.gameAudio.playSound("menuMusic");
				t3.gameAudio.stopSound("winMusic");
				if(!tt.firstTimeToWin)
				{
					// Hidden with true, which by its own comment also destroys its contents,
					// whereas exit hides the same scene with false.
					t3.sceneMgr.getScene("game").hide(true);//隐藏主场景,销毁容器内所有元素.
					father().hide(false);//隐藏胜利界面.
					t3.sceneMgr.getScene("guanka").show(true);//显示关卡界面.
					tt.pause = 0;
					pass.createTime = 0;
					pass.ZL = 0;
					pass.check = true;
					//销毁所有npc.
					tt.npcmng.num = 0;
					for(int i = 0;i<tt.npcbtmng.length;i++)
					{
						if(tt.npcbtmng.npcbt[i] != null)
						{
							tt.npcbtmng.npcbt[i] = null;
						}
					}
					for(int i = 0;i<tt.npcmng.length;i++)
					{
						if(tt.npcmng.npc[i] != null)
						{
							tt.npcmng.npc[i] = null;
						}
					}
					//销毁子弹.
					for(int i=0;i<tt.playerbtmng.length;i++)
					{
						if(tt.playerbtmng.playerbt[i] != null)
						{
							tt.playerbtmng.playerbt[i] = null;
						}
					}
					for(int i=0;i<tt.effectmng.length;i++)
					{
						if(tt.effectmng.effect[i] != null)
						{
							tt.effectmng.effect[i] = null;
						}
					}
					//销毁我方飞机.
					for(int i = 0;i<tt.playermng.length;i++)
					{
						if(tt.playermng.player[i] != null)
						{
							tt.playermng.player[i] = null;
							tt.playermng.create(tt.playerType);
						}
					}
					for(int i=0;i<tt.propmng.length;i++)
					{
						if(tt.propmng.prop[i] != null)
						{
							tt.propmng.prop[i] = null;
						}
					}
					tt.daZhaoPeiJianXianShiTime = 0;
					tt.daZhaoPeiJianXianShi = false;
					tt.daZhaoPeiJianXianShiRight = false;
					tt.zhuFire = true;
				}
			}
		});
	}
	
	public void enter()
	{
		if(!tt.hadShiWan)
			tt.hadShiWan = true;
		onWinScene = true;
		// Zeroed only when positive, so a zero or negative value is kept as it is.
		if(tt.timeOfWuDiForDZ1 > 0)
			tt.timeOfWuDiForDZ1 = 0;
		tt.winGame = false;
		tt.zhuFire = true;
		tt.playerHp = tt.hpZong;
		//进入场景时调用.
		t3.gameAudio.playSound("winMusic");
		// Only the track for tt.guankaDa 1 to 5 is stopped; any other value stops none.
		if(tt.guankaDa == 1)
			t3.gameAudio.stopSound("gameMusic");
		else if(tt.guankaDa == 2)
			t3.gameAudio.stopSound("gameMusic2");
		else if(tt.guankaDa == 3)
			t3.gameAudio.stopSound("gameMusic3");
		else if(tt.guankaDa == 4)
			t3.gameAudio.stopSound("gameMusic4");
		else if(tt.guankaDa == 5)
			t3.gameAudio.stopSound("gameMusic5");
		
		// tt.guankaXiao at most 2 gives nextGuan; exactly 3 with tt.guankaDa below 5 gives
		// nextXingQiu; anything else, such as guankaXiao 3 on guankaDa 5, adds no button.
		if(tt.guankaXiao <= 2)
		{
			nextGuan = new StateButton(240,1200-640 ,t3.image("nextGuan"))
			{
				public void state_change(int state)
				{
					// Each per-guankaDa counter rises only while it is at most 2, so it stops at
					// 3: 2 becomes 3, 3 stays 3. For guankaDa 1 without tt.hadBuyTongGuan the
					// counter stays and libao opens instead, once, with type 2.
					if(tt.guankaDa == 1)
					{
						if(tt.hadBuyTongGuan)
						{
							if(tt.guankaXiao1Num<=2)
								tt.guankaXiao1Num++;
						}
						else
						{
							if(!hadCreateBtnOfNextGuan)
							{
								tt.typeOfSceneToLiBao = 2;
								showScene("libao",false);
								hadCreateBtnOfNextGuan = true;
							}
						}
					}
					else if(tt.guankaDa == 2)
					{
						if(tt.guankaXiao2Num<=2)
							tt.guankaXiao2Num++;
					}
					else if(tt.guankaDa == 3)
					{
						if(tt.guankaXiao3Num<=2)
							tt.guankaXiao3Num++;
					}
					else if(tt.guankaDa == 4)
					{
						if(tt.guankaXiao4Num<=2)
							tt.guankaXiao4Num++;
					}
					else if(tt.guankaDa == 5)
					{
						if(tt.guankaXiao5Num<=2)
							tt.guankaXiao5Num++;
					}
						
					// The counter step above runs either way, but advancing tt.guankaXiao,
					// restarting the track and returning to the game scene happen only when
					// tt.hadBuyTongGuan is true.
					if(tt.hadBuyTongGuan)
					{
						tt.guankaXiao++;
						t3.gameAudio.stopSound("failMusic");
						t3.gameAudio.stopSound("winMusic");
						if(tt.guankaDa == 1)
							t3.gameAudio.playSound("gameMusic");
						else if(tt.guankaDa == 2)
							t3.gameAudio.playSound("gameMusic2");
						else if(tt.guankaDa == 3)
							t3.gameAudio.playSound("gameMusic3");
						else if(tt.guankaDa == 4)
							t3.gameAudio.playSound("gameMusic4");
						else if(tt.guankaDa == 5)
							t3.gameAudio.playSound("gameMusic5");
						if(tt.hadBuyTongGuan)
						{
							t3.sceneMgr.getScene("win").hide(false);//隐藏胜利界面.
							t3.sceneMgr.getScene("game").show(true);//显示主场景.
						}
						tt.pause = 0;
						pass.createTime = 0;
						pass.ZL = 0;
						pass.check = true;
						//销毁所有npc.
						tt.npcmng.num = 0;
						tt.winGame = false;
						for(int i = 0;i<tt.npcbtmng.length;i++)
						{
							if(tt.npcbtmng.npcbt[i] != null)
							{
								tt.npcbtmng.npcbt[i] = null;
							}
						}
						for(int i = 0;i<tt.npcmng.length;i++)
						{
							if(tt.npcmng.npc[i] != null)
							{
								tt.npcmng.npc[i] = null;
							}
						}
						//销毁子弹.
						for(int i=0;i<tt.playerbtmng.length;i++)
						{
							if(tt.playerbtmng.playerbt[i] != null)
							{
								tt.playerbtmng.playerbt[i] = null;
							}
						}
						for(int i=0;i<tt.propmng.length;i++)
						{
							if(tt.propmng.prop[i] != null)
							{
								tt.propmng.prop[i] = null;
							}
						}
						//销毁我方飞机.
						for(int i = 0;i<tt.playermng.length;i++)
						{
							if(tt.playermng.player[i] != null)
							{
								tt.playermng.player[i] = null;
								tt.playermng.create(tt.playerType);
							}
						}
						tt.daZhaoPeiJianXianShiTime = 0;
						tt.daZhaoPeiJianXianShi = false;
						tt.daZhaoPeiJianXianShiRight = false;
						tt.zhuFire = true;
					}
				}
			};
			addChild(nextGuan);
		}
		else if(tt.guankaXiao ==3 && tt.guankaDa < 5)//到了“其他星球”按钮.
		{
			nextGuan = new StateButton(240,1200-650 ,t3.image("nextXingQiu"))
			{
				public void state_change(int state)
				{
					// All background slots are cleared before two layers for the new guankaDa are
					// created at x 240; the third argument is 0.8 for bg3_di, 0.6 for the other
					// _di images and 3 for each _ding.
					for(int i = 0;i<tt.bkgmng.length;i++)
					{
						if(tt.bkgmng.bkg[i] != null)
						{
							tt.bkgmng.bkg[i] = null;
						}
					}
					// Moves tt.guankaDa up by one from 1 to 4 and sets that guankaDa's counter to
					// 1; enter builds this button only below 5, so the chain stops at 5.
					if(tt.guankaDa == 1)
					{
						tt.guankaDa = 2;
						tt.guankaXiao2Num = 1;
						tt.bkgmng.create(240,0,0.6f,t3.image("bg2_di"));
						tt.bkgmng.create(240,0,3f,t3.image("bg2_ding"));
					}
					else if(tt.guankaDa == 2)
					{
						tt.guankaDa = 3;
						tt.guankaXiao3Num = 1;
						tt.bkgmng.create(240,0,0.8f,t3.image("bg3_di"));
						tt.bkgmng.create(240,0,3f,t3.image("bg3_ding"));
					}
					else if(tt.guankaDa == 3)
					{
						tt.guankaDa = 4;
						tt.guankaXiao4Num = 1;
						tt.bkgmng.create(240,0,0.6f,t3.image("bg4_di"));
						tt.bkgmng.create(240,0,3f,t3.image("bg4_ding"));
					}
					else if(tt.guankaDa == 4)
					{
						tt.guankaDa = 5;
						tt.guankaXiao5Num = 1;
						tt.bkgmng.create(240,0,0.6f,t3.image("bg5_di"));
						tt.bkgmng.create(240,0,3f,t3.image("bg5_ding"));
					}
					// the next planet starts at its first level, the only one open there
					tt.guankaXiao = 1;
					// The new guankaDa and backgrounds stay even without tt.hadBuyTongGuan, but
					// only with it does play switch back to the game; the track follows the
					// updated value, so going from 2 to 3 plays gameMusic3.
					if(tt.hadBuyTongGuan)
					{
						t3.gameAudio.stopSound("failMusic");
						t3.gameAudio.stopSound("winMusic");
						if(tt.guankaDa == 1)
							t3.gameAudio.playSound("gameMusic");
						else if(tt.guankaDa == 2)
							t3.gameAudio.playSound("gameMusic2");
						else if(tt.guankaDa == 3)
							t3.gameAudio.playSound("gameMusic3");
						else if(tt.guankaDa == 4)
							t3.gameAudio.playSound("gameMusic4");
						else if(tt.guankaDa == 5)
							t3.gameAudio.playSound("gameMusic5");
						t3.sceneMgr.getScene("win").hide(false);//隐藏胜利界面.
						t3.sceneMgr.getScene("game").show(true);//显示主场景.
						tt.pause = 0;
						pass.createTime = 0;
						pass.ZL = 0;
						pass.check = true;
						//销毁所有npc.
						tt.npcmng.num = 0;
						tt.winGame = false;
						for(int i = 0;i<tt.npcbtmng.length;i++)
						{
							if(tt.npcbtmng.npcbt[i] != null)
							{
								tt.npcbtmng.npcbt[i] = null;
							}
						}
						for(int i = 0;i<tt.npcmng.length;i++)
						{
							if(tt.npcmng.npc[i] != null)
							{
								tt.npcmng.npc[i] = null;
							}
						}
						//销毁子弹.
						for(int i=0;i<tt.playerbtmng.length;i++)
						{
							if(tt.playerbtmng.playerbt[i] != null)
							{
								tt.playerbtmng.playerbt[i] = null;
							}
						}
						for(int i=0;i<tt.propmng.length;i++)
						{
							if(tt.propmng.prop[i] != null)
							{
								tt.propmng.prop[i] = null;
							}
						}
						//销毁我方飞机.
						for(int i = 0;i<tt.playermng.length;i++)
						{
							if(tt.playermng.player[i] != null)
							{
								tt.playermng.player[i] = null;
								tt.playermng.create(tt.playerType);
							}
						}
						tt.daZhaoPeiJianXianShiTime = 0;
						tt.daZhaoPeiJianXianShi = false;
						tt.daZhaoPeiJianXianShiRight = false;
						tt.zhuFire = true;
					}
				}
			};
			addChild(nextGuan);
		}
	}
	
	public void exit()
	{
		// zhiYin_case is removed only on a first win; clearing tt.firstTimeToWin here makes later
		// visits skip the hand button and lets the jiku and exit handlers act.
		onWinScene = false;
		//退出场景时调用.
		if(nextGuan != null)
			removeChild(nextGuan.getHandle());
		if(tt.firstTimeToWin)
		{
			tt.firstTimeToWin = false;
			removeChild(zhiYin_case.getHandle());
		}
		tt.firstWin = true;
		// Hidden with false so the game scene keeps its contents; the loops below clear npc,
		// bullet, player and effect slots, but props and tt.npcmng.num are left as they are.
		t3.sceneMgr.getScene("game").hide(false);//隐藏场景,不销毁容器内所有元素.
		tt.pause = 0;
		//销毁所有npc.
		for(int i = 0;i<tt.npcbtmng.length;i++)
		{
			if(tt.npcbtmng.npcbt[i] != null)
			{
				tt.npcbtmng.npcbt[i] = null;
			}
		}
		for(int i = 0;i<tt.npcmng.length;i++)
		{
			if(tt.npcmng.npc[i] != null)
			{
				tt.npcmng.npc[i] = null;
			}
		}
		//销毁子弹.
		for(int i=0;i<tt.playerbtmng.length;i++)
		{
			if(tt.playerbtmng.playerbt[i] != null)
			{
				tt.playerbtmng.playerbt[i] = null;
			}
		}
		//销毁我方飞机.
		for(int i = 0;i<tt.playermng.length;i++)
		{
			if(tt.playermng.player[i] != null)
			{
				tt.playermng.player[i] = null;
				tt.playermng.create(tt.playerType);
			}
		}
		//销毁效果.
		for(int i=0;i<tt.effectmng.length;i++)
		{
			if(tt.effectmng.effect[i] != null)
			{
				tt.effectmng.effect[i] = null;
			}
		}
	}
	
	public void pause()
	{
		//场景切换暂停时.
		if(t3.gameAudio.get("winMusic").isPlaying())
			t3.gameAudio.pauseSound("winMusic");
	}
	
	public void resume()
	{
		//场景切换继续时.
		
	}
	
	public void paint(Graphics g)
	{
		// Draws only the winScene image, at 240,400 with the fixed arguments shown.
		g.drawImagef(t3.image("winScene"), 240,400 ,0.5f,0.5f,1,1,0 ,0xffffffff);
	}
	
	public void upDate()
	{
		//帧动画回调.
		if(tt.firstTimeToWin && firstToThisScene)
		{
			firstToThisScene = false;
			zhiYin_case = new StateButton(240 ,1200-590 ,new Image[]{t3.image("hand1"),t3.image("hand2")})
        	{
                public void state_change(int state)
                {
                	t3.gameAudio.stopSound("winMusic");
                	t3.gameAudio.playSound("menuMusic");
                	tt.typeOfSceneToLiBao = 2;
					showScene("libao",false);
					tt.pause = 0;
					pass.createTime = 0;
					pass.ZL = 0;
					pass.check = true;
					//销毁所有npc.
					tt.npcmng.num = 0;
					for(int i = 0;i<tt.npcbtmng.length;i++)
					{
						if(tt.npcbtmng.npcbt[i] != null)
						{
							tt.npcbtmng.npcbt[i] = null;
						}
					}
					for(int i = 0;i<tt.npcmng.length;i++)
					{
						if(tt.npcmng.npc[i] != null)
						{
							tt.npcmng.npc[i] = null;
						}
					}
					//销毁子弹.
					for(int i=0;i<tt.playerbtmng.length;i++)
					{
						if(tt.playerbtmng.playerbt[i] != null)
						{
							tt.playerbtmng.playerbt[i] = null;
						}
					}
					for(int i=0;i<tt.effectmng.length;i++)
					{
						if(tt.effectmng.effect[i] != null)
						{
							tt.effectmng.effect[i] = null;
						}
					}
					for(int i=0;i<tt.propmng.length;i++)
					{
						if(tt.propmng.prop[i] != null)
						{
							tt.propmng.prop[i] = null;
						}
					}
					//销毁我方飞机.
					for(int i = 0;i<tt.playermng.length;i++)
					{
						if(tt.playermng.player[i] != null)
						{
							tt.playermng.player[i] = null;
							tt.playermng.create(tt.playerType);
						}
					}
					tt.daZhaoPeiJianXianShiTime = 0;
					tt.daZhaoPeiJianXianShi = false;
					tt.daZhaoPeiJianXianShiRight = false;
					tt.zhuFire = true;
				}
			};
			addChild(zhiYin_case);
		}
		if(tt.firstTimeToWin)
		{
			timeForFirstToWin++;
			// The blink period is 40 frames: remainders 0 to 20 give state 0 and 21 to 39 give
			// state 1, so counter 25 gives state 1 and 41 gives state 0.
			if(timeForFirstToWin%40 <= 20)
				zhiYin_case.setState(0);
			else
				zhiYin_case.setState(1);
		}
	}
	
	public void action_end(int ID)
	{
		// 显示完毕结束.
	}
	
	//重写OnTouchPressed事件.
	public boolean OnTouchPressed(int fingerID, float x, float y)
	{
		// Every input override here returns false without reading its arguments.
		return false;
	}
	
	//重写OnTouchMoved事件.
	public boolean OnTouchMoved(int fingerID, float x, float y)
	{
		return false;
	}
	
	//重写OnTouchReleased事件.
	public boolean OnTouchReleased(int fingerID, float x, float y)
	{
		return false;
	}
	
	//重写KeyPressed事件.
	public boolean KeyPressed(int keyCode,KeyEvent msg)
	{
		return false;
	}
	
	//重写KeyReleased事件.
	public boolean KeyReleased(int keyCode,KeyEvent msg)
	{
		return false;
	}
}
