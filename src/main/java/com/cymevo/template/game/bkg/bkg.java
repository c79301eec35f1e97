package com.cymevo.template.game.bkg;

import com.t3.t3opengl.Image;
import com.t3.t3opengl.MainGame;
import com.t3.t3window.Graphics;

/**
 * One scrolling background layer: its image tiled down the screen, moving down at speed
 * pixels per 16 ms frame and wrapping every image height.
 */
public class bkg {
	public float x, y;
	public float speed;
	public Image im;

	public bkg(float x, float y, float speed, Image im) {
		this.x = x;
		this.y = y;
		this.speed = speed;
		this.im = im;
	}

	public void upDate() {
		// Divided by 16 so the layer moves speed px in a 16 ms frame and keeps the same rate when
		// frames run long or short.
		y += speed * MainGame.lastTime() / 16f;
		float h = im.getHeight();
		if (h > 0) {
			// A positive speed ends in 0 <= y < h.
			while (y >= h)
				y -= h;
		}
	}

	public void paint(Graphics g) {
		float h = im.getHeight();
		// A zero height would make the tile loop endless, so nothing is drawn.
		if (h <= 0)
			return;
		// from one image above the offset down to the bottom of the 800 screen
		for (float ty = y - h; ty < 800; ty += h)
			g.drawImagef(im, x, ty, 0.5f, 0, 1, 1, 0, -1);
	}
}
