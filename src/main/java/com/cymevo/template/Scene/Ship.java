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
 * The ship hub between the title and the rest of the game: buttons to the level map (sortie),
 * the hangar, the fighter shop and the achievements. On the first visit a hand and a guide panel
 * point at the sortie button; on the second visit (after the first game) the hand points at the
 * hangar. Each guide is cleared once it is followed.
 */
public class Ship extends Scene
{
	/**
	 * Updates since enter; Main.KeyUp lets the back key leave only after 40 of them.
	 */
	public static int showActTime;
	StateButton zhiYin_case;//移动的手
	StateButton zhiYin_ship;//第一次进入时的指引
	int timeForZhiYin;
	ComboAction showAct;
	public Ship(String name)
	{
		super(name);
	}
	//初始化场景
	public void init()
	{
		showAct = t3.cactMgr.create(true);
		// Tints the scene from black to full colour over 600 when it is shown.
		showAct.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 600, 0));
		set_show_action(showAct.getID());
		
		// The guides are made in upDate, after the save has been read, as Guanka does.
		zhiYin_case = null;
		zhiYin_ship = null;
		timeForZhiYin = 0;
		
		//出航
		addChild(new Button(240, 360, t3.image("ship_btChuHang"))
		{
			public void down(int handle)
			{
				chuHang();
			}
		});
		//机库
		addChild(new Button(240, 470, t3.image("ship_btJiKu"))
		{
			public void down(int handle)
			{
				jiKu();
			}
		});
		//商店(战机)
		addChild(new Button(240, 580, t3.image("ship_btShop"))
		{
			public void down(int handle)
			{
				Ship.this.gotoScene("zhanji", true);
			}
		});
		//成就
		addChild(new Button(240, 690, t3.image("ship_btChengJiu"))
		{
			public void down(int handle)
			{
				Ship.this.gotoScene("chengjiu", true);
			}
		});
	}
	
	//出航: 第一次的指引到此完成
	void chuHang()
	{
		// Following the first guide removes both the hand and the guide panel.
		if(tt.firstTimeToShip)
		{
			tt.firstTimeToShip = false;
			removeZhiYin();
		}
		gotoScene("guanka", true);
	}
	
	//机库: 第二次的指引到此完成
	void jiKu()
	{
		// The second guide only counts once the first is done. A hangar press on the first visit
		// leaves both flags set.
		if(!tt.firstTimeToShip && tt.secondTimeToShip)
		{
			tt.secondTimeToShip = false;
			removeZhiYin();
		}
		gotoScene("jiku", true);
	}
	
	void removeZhiYin()
	{
		if(zhiYin_case != null)
		{
			removeChild(zhiYin_case.getHandle());
			zhiYin_case = null;
		}
		if(zhiYin_ship != null)
		{
			removeChild(zhiYin_ship.getHandle());
			zhiYin_ship = null;
		}
	}
	
	// The hand lies over the button it points at and takes its press, so it does that button's
	// work.
	StateButton newHand(float x, float y)
	{
		StateButton hand = new StateButton(x, y, new Image[]{t3.image("hand1"), t3.image("hand2")})
		{
			public void state_change(int handle)
			{
				// What the hand does follows the active guide: sortie on the first visit, hangar
				// on the second.
				if(tt.firstTimeToShip)
					chuHang();
				else
					jiKu();
			}
		};
		addChild(hand);
		return hand;
	}
	
	//进入场景
	public void enter()
	{
		tt.codeOfScene = tp.SHIP;
		// The count restarts on every entry, so the back key waits 40 updates each time.
		showActTime = 0;
		t3.gameAudio.playSound("menuMusic");
	}
	
	//离开场景
	public void exit()
	{
		tt.codeOfScene = 0;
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
		g.drawImagef(t3.image("ship_bg"), 240, 400, 0.5f, 0.5f, 1, 1, 0, -1);
	}
	
	public void upDate()
	{
		showActTime++;
		//第一次进入: 指引出航
		if(tt.firstTimeToShip)
		{
			// The null checks make each guide only once. After removeZhiYin the flag is already
			// cleared, so it is not made again.
			if(zhiYin_ship == null)
			{
				zhiYin_ship = new StateButton(240, 250, t3.image("zhiYin_ship"));
				addChild(zhiYin_ship);
			}
			if(zhiYin_case == null)
				zhiYin_case = newHand(330, 380);
		}
		//第二次进入: 指引机库
		else if(tt.secondTimeToShip)
		{
			if(zhiYin_case == null)
				zhiYin_case = newHand(330, 490);
		}
		// The hand changes frame every 20 updates, as Guanka's does.
		if(zhiYin_case != null)
		{
			timeForZhiYin++;
			if(timeForZhiYin%40 <= 20)
				zhiYin_case.setState(0);
			else
				zhiYin_case.setState(1);
		}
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
