package com.t3.t3window;

import android.view.KeyEvent;

import com.miterix.xingyu.Main;
import com.t3.action.Color;
import com.t3.action.ComboAction;
import com.t3.t3opengl.Colour;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;

/***************************************************************************
 * This module defines loading scene
 * @purpose design loading scene's function
 * **************************************************************************/

public class Loading extends Scene
{
	//timer
	int count;
	Image back;
	
	/***************************************************************************
	 * Purpose : the constructor of loading scene
	 * Input : none
	 * Output : none
	 * ************************************************************************/
	public Loading()
	{
		// initialize the scene name as loading
		super("loading");
		
		// Every image in the "loading" directory is loaded here, and exit() deletes the same set,
		// so the two names must stay the same.
		t3.imgMgr.loadImageForDir("loading");
		
		back = t3.imgMgr.loadImage("loading.jpg");

		// initialize the timer
		count = 0;

		// create a combo action
		ComboAction show = t3.cactMgr.create(true);

		// load the different action 
		show.addAction(Color.To(new Colour(0.0f, 1.0f, 1.0f, 1.0f),
				new Colour(1f, 1f, 1f, 1F), 200, 0));
		// The second step fades from white to white over 200 with a delay of 200, so it only holds
		// the colour until the first fade has finished.
		show.addAction(Color.To(new Colour(1f, 1f, 1f, 1f),
				new Colour(1f, 1f, 1f, 1f), 200, 200));

		// run the combo action
		set_show_action(show.getID());
	}
	
    /**
     *初始化当前面
     */
	@Override
	public void init() {
		
	}
	@Override
	public void enter() {
		
	}

	@Override
	public void exit() {
		// unloading the image when exit the scene
		t3.imgMgr.deleteImageset("loading");
	}

    /**
     *暂停当前面
     */
	@Override
	public void pause() {
		
	}
    /**
     *恢复当前面
     */
	@Override
	public void resume() {
		
	}

	@Override
	public void paint(Graphics g) {
		// The background is drawn only when the "loading" image resolved, so a missing image
		// leaves the frame empty instead of failing.
		if(t3.image("loading") != null)
		{
			g.drawImage(t3.image("loading"), 0, 0);
		}
		
		//绘制读条框
		g.drawImagef(t3.imgMgr.getImage("duTiaoKuang"), 240,
				600,
				0.5f, 0.5f, 1, 1, 0.0f, -1);
		/**进度的大小（1-12）;
		 * 总长度：346
		 * 每一份为： 346/10
		 */
		g.Scissor(70, 578, count*346/10, 43);
		//绘制进度条
		g.drawImagef(t3.imgMgr.getImage("duTiao"), 240,
				600,
				0.5f, 0.5f, 1, 1, 0.0f, -1);
		// The scissor must be turned off here, or every later draw in the frame would be clipped
		// to the bar.
		g.DisableScissor();
	}

	@Override
	public void upDate() {		
		// Main.onLoading gets the value before the increment, so the stages arrive as 0, 1, 2 and
		// so on, one per frame.
		Main.onLoading(count++);

		// The scene hides once count reaches 12, after stages 0 to 11 have been reported.
		if (count >11)
		{
			hide(false);
		}
		
	}

	@Override
	public void action_end(int id) {
	}

	@Override
	public boolean OnTouchPressed(int pid, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchMoved(int pid, float x, float y) {
		return false;
	}

	@Override
	public boolean OnTouchReleased(int pid, float x, float y) {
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
