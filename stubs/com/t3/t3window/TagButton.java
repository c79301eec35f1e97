package com.t3.t3window;

import com.t3.t3opengl.Image;

/**
 * Stand-in for the T3 engine's tag button: one page of a TagSlide, its image centred in the box
 * (x, y, w, h) of its cell; a tap on the shown page calls down(handle).
 */
public abstract class TagButton extends Widget {
	final Image img;

	public TagButton(Image img, float x, float y, float w, float h) {
		super(x, y, w, h, 0, 0);
		this.img = img;
	}

	public abstract void down(int handle);

	@Override
	public void paint(Graphics g) {
		g.drawImagef(img, w / 2, h / 2, 0.5f, 0.5f, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {
	}
}
