package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.DianXinSdk;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

/**
 * The gift pack: one image and one button that sends purchase 0. The SDK dialog's cancel leaves
 * by tt.typeOfSceneToLiBao (DianXinSdk case 0); the scene has no other way out.
 */
public class liBao extends Scene
{
	ComboAction showAct;
	public liBao(String name)
	{
		super(name);
	}
	//初始化场景
	public void init()
	{
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 600, 0));
		// The same 600 black-to-colour fade-in as the other menu scenes.
		set_show_action(showAct.getID());
		
		//领取礼包
		addChild(new Button(240, 690, t3.image("btLiBao"))
		{
			public void down(int handle)
			{
				// Purchase 0 is sent without the tt.hadBuyTongGuan check that lvToMax and
				// message_sell make. Every press sends a new request.
				DianXinSdk.sendMessage(0);
			}
		});
	}
	
	//进入场景
	public void enter()
	{
		// There is no gift-pack code: Main.KeyUp has no case for it, so the back key only saves.
		tt.codeOfScene = 0;
	}
	
	//离开场景
	public void exit()
	{
		// Enter and exit both leave the code at 0, so the back key acts the same throughout.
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
		//礼包
		g.drawImagef(t3.image("liBao_bg"), 240, 360, 0.5f, 0.5f, 1, 1, 0, -1);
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
