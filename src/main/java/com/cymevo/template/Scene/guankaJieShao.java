package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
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

/**
 * Planet intro shown over the level map for planet tt.guankaDa: the planet's intro image, its
 * three difficulty buttons (level n opens when n <= that planet's guankaXiaoNNum, level 1
 * always; a locked one shows a lock and does nothing), a difficulty-info button and a back
 * button. A difficulty starts the game on that planet with its two background layers.
 */
public class guankaJieShao extends Scene
{
	StateButton[] nanDu;//三个难度
	ComboAction showAct;
	public guankaJieShao(String name)
	{
		super(name);
	}
	//初始化场景
	public void init()
	{
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 600, 0));
		set_show_action(showAct.getID());
		
		// State 0 is the difficulty's own image, state 1 the lock.
		nanDu = new StateButton[3];
		for(int i = 0;i<3;i++)
		{
			final int n = i+1;
			// The buttons sit at x 100, 240 and 380. n is the 1-based difficulty, copied per loop
			// pass so each button keeps its own.
			nanDu[i] = new StateButton(100+140*i, 580, new Image[]{t3.image("btNanDu"+n), t3.image("btNanDuLock")})
			{
				public void state_change(int handle)
				{
					kaiShi(n);
				}
			};
			addChild(nanDu[i]);
		}
		//难度介绍
		addChild(new Button(130, 690, t3.image("btNanDuInfo"))
		{
			public void down(int handle)
			{
				// Guanka.upDate opens "nandujieshao" once it is the top scene again.
				tt.nanDuXianShi = true;
				back2Scene("guanka");
			}
		});
		//返回地图
		addChild(new Button(350, 690, t3.image("backBt"))
		{
			public void down(int handle)
			{
				back2Scene("guanka");
			}
		});
	}
	
	//该星球已开启的难度数
	int xiaoNum()
	{
		if(tt.guankaDa == 1)
			return tt.guankaXiao1Num;
		else if(tt.guankaDa == 2)
			return tt.guankaXiao2Num;
		else if(tt.guankaDa == 3)
			return tt.guankaXiao3Num;
		else if(tt.guankaDa == 4)
			return tt.guankaXiao4Num;
		else if(tt.guankaDa == 5)
			return tt.guankaXiao5Num;
		// Any other planet number opens nothing beyond difficulty 1.
		return 0;
	}
	
	boolean kaiQi(int n)
	{
		// Difficulty 1 stays open even when the planet's count is 0.
		return n == 1 || n <= xiaoNum();
	}
	
	//按钮显示是否锁定
	void suoDing()
	{
		for(int i = 0;i<3;i++)
		{
			if(kaiQi(i+1))
				nanDu[i].setState(0);
			else
				nanDu[i].setState(1);
		}
	}
	
	//开始第n个难度
	void kaiShi(int n)
	{
		// A locked press starts nothing; every button is set back to its open or lock frame.
		if(!kaiQi(n))
		{
			suoDing();
			return;
		}
		// The difficulty is stored before the game is shown. Only planets 1 to 5 get backgrounds;
		// any other guankaDa starts with the layers cleared.
		tt.guankaXiao = n;
		hide(false);
		t3.sceneMgr.getScene("guanka").hide(false);
		t3.sceneMgr.getScene("game").show(true);
		// A game scene kept from the last level still holds its layers: they go first, as Win's
		// next planet does.
		for(int i = 0;i<tt.bkgmng.length;i++)
		{
			tt.bkgmng.bkg[i] = null;
		}
		//背景加到游戏界面
		if(tt.guankaDa == 1)
		{
			tt.bkgmng.create(240, 0, 0.6f, t3.image("bg1_di"));
			tt.bkgmng.create(240, 0, 3.0f, t3.image("bg1_ding"));
		}
		else if(tt.guankaDa == 2)
		{
			tt.bkgmng.create(240, 0, 0.6f, t3.image("bg2_di"));
			tt.bkgmng.create(240, 0, 3f, t3.image("bg2_ding"));
		}
		else if(tt.guankaDa == 3)
		{
			tt.bkgmng.create(240, 0, 0.8f, t3.image("bg3_di"));
			tt.bkgmng.create(240, 0, 3f, t3.image("bg3_ding"));
		}
		else if(tt.guankaDa == 4)
		{
			tt.bkgmng.create(240, 0, 0.6f, t3.image("bg4_di"));
			tt.bkgmng.create(240, 0, 3f, t3.image("bg4_ding"));
		}
		else if(tt.guankaDa == 5)
		{
			tt.bkgmng.create(240, 0, 0.6f, t3.image("bg5_di"));
			tt.bkgmng.create(240, 0, 3f, t3.image("bg5_ding"));
		}
	}
	
	//进入场景
	public void enter()
	{
		tt.codeOfScene = tp.GUANKAJIESHAO;
		// The locks are refreshed on every entry, since the counts change after games.
		suoDing();
	}
	
	//离开场景
	public void exit()
	{
		// Exit sets the map's code, because this scene always returns to "guanka".
		tt.codeOfScene = tp.GUANKA;
	}
	
	//暂停
	public void pause()
	{
		t3.gameAudio.pauseSound("menuMusic");
	}
	
	//继续
	public void resume()
	{
		t3.gameAudio.playSound("menuMusic");
	}
	
	public void paint(Graphics g)
	{
		//星球简介
		g.drawImagef(t3.image("guankaJieShao"+tt.guankaDa), 240, 300, 0.5f, 0.5f, 1, 1, 0, -1);
	}
	
	public void upDate()
	{
		
	}
	
	public void action_end(int id)
	{}
	
	public boolean OnTouchPressed(int id, float x, float y)
	{
		return false;
	}
	
	public boolean OnTouchMoved(int id, float x, float y)
	{
		return false;
	}
	
	public boolean OnTouchReleased(int id, float x, float y)
	{
		return false;
	}
	
	public boolean KeyPressed(int keyCode, KeyEvent KE)
	{
		return false;
	}
	
	public boolean KeyReleased(int keyCode, KeyEvent KE)
	{
		return false;
	}
}
