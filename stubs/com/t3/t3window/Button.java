package com.t3.t3window;

import com.t3.t3opengl.Image;

/**
 * Stand-in for the T3 engine's button: its image centred on (x, y); a press inside it calls
 * down(handle) and shows the pressed image, if any, until the release.
 */
public abstract class Button extends Widget {
	final Image img, imgDown;
	boolean pressed;

	public Button(float x, float y, Image img) {
		this(x, y, img, null);
	}

	public Button(float x, float y, Image img, Image imgDown) {
		super(x, y, img == null ? 0 : img.getWidth(), img == null ? 0 : img.getHeight(), 0.5f, 0.5f);
		this.img = img;
		this.imgDown = imgDown;
	}

	public abstract void down(int handle);

	@Override
	public void paint(Graphics g) {
		g.drawImage(pressed && imgDown != null ? imgDown : img, 0, 0);
	}

	@Override
	public void upDate() {
	}

	@Override
	boolean press(int id, float px, float py) {
		if (!inside(px, py))
			return false;
		pressed = true;
		down(handle);
		return true;
	}

	@Override
	void drag(int kind, int id, float px, float py) {
		if (kind == 2)
			pressed = false;
	}
}
