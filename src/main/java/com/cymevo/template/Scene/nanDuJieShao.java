/*
 * Shows the difficulty description as one image on the level map, with a back button to "guanka".
 * On init a colour tween from black to white is built and its ID set as the scene's show action.
 * enter and exit set tt.codeOfScene, and pause and resume stop and restart "menuMusic".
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

/**
 * Difficulty information shown over the level map (Guanka opens it when tt.nanDuXianShi is set):
 * one image and a button back to the map.
 */
public class nanDuJieShao extends Scene
{
	ComboAction showAct;
	public nanDuJieShao(String name)
	{
		super(name);
	}
	//初始化场景
	public void init()
	{
		showAct = t3.cactMgr.create(true);
		showAct.addAction(Color.To(new Colour(0xff000000), new Colour(0xffffffff), 600, 0));
		set_show_action(showAct.getID());
		
		//返回地图
		addChild(new Button(240, 690, t3.image("backBt"))
		{
			public void down(int handle)
			{
				back2Scene("guanka");
			}
		});
	}
	
	//进入场景
	public void enter()
	{
		tt.codeOfScene = tp.NANDUJIESHAO;
	}
	
	//离开场景
	public void exit()
	{
		// Leaving sets the level map's code rather than 0, since this scene only returns there.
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
		//难度介绍
		g.drawImagef(t3.image("nanDuJieShao"), 240, 340, 0.5f, 0.5f, 1, 1, 0, -1);
	}
	
	public void upDate()
	{
		
	}
	
	public void action_end(int id)
	{}
	
	public boolean OnTouchPressed(int id, float x, float y)
	{
		// Every touch and key handler returns false, so the back button is the scene's only
		// control.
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
