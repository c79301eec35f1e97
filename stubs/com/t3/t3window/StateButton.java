package com.t3.t3window;

import com.t3.t3opengl.Image;

/**
 * Stand-in for the T3 engine's state button: one image per state, centred on (x, y); a tap on it
 * calls state_change(handle).
 */
public class StateButton extends Widget {
	final Image[] images;
	int state;

	public StateButton(float x, float y, Image img) {
		this(x, y, new Image[] { img });
	}

	public StateButton(float x, float y, Image[] images) {
		super(x, y, images[0] == null ? 0 : images[0].getWidth(), images[0] == null ? 0 : images[0].getHeight(), 0.5f, 0.5f);
		this.images = images;
	}

	public void state_change(int handle) {
	}

	public void setState(int state) {
		this.state = state;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImage(images[state], 0, 0);
	}

	@Override
	public void upDate() {
	}

	@Override
	boolean press(int id, float px, float py) {
		if (!inside(px, py))
			return false;
		state_change(handle);
		return true;
	}
}
