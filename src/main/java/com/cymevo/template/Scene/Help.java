/*
 * Shows one help image and a single button that returns to the "title" scene. The scene fades in
 * from black to white over 600 through its show action. enter and exit set tt.codeOfScene to
 * tp.HELP and then back to 0, and pause and resume stop and restart "menuMusic".
 */
package com.cymevo.template.Scene;

import android.view.KeyEvent;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Scene;

public class Help extends Scene
{
	ComboAction showAct;
	public Help(String name)
	{
		super(name);
	}
	//初始化场景
	public void init()
	{
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 600, 0));
		set_show_action(showAct.getID());
		
		//返回主界面
		addChild(new Button(240, 738, t3.image("returnToMenuBt"))
		{
			public void down(int handle)
			{
				Help.this.gotoScene("title", true);
			}
		});
	}
	
	//进入场景
	public void enter()
	{
		tt.codeOfScene = tp.HELP;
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
		// With the 0.5, 0.5 arguments, the image is centred at 240, 400.
		g.drawImagef(t3.image("help"), 240, 400, 0.5f, 0.5f, 1, 1, 0, -1);
	}
	
	public void upDate()
	{
		
	}
	
	public void action_end(int id)
	{}
	
	/**
	 * All touch and key handlers here return false without acting, so the return button is the
	 * only input this scene handles itself.
	 */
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
