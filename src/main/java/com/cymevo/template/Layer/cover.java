package com.cymevo.template.Layer;

import com.miterix.xingyu.tt;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

/**
 * Dims the game field under the UI while the game is held (tt.pause odd: the pause scene and
 * the guides), with the translucent full-screen "cover" image.
 */
public class cover extends Layer {

	public cover(float x, float y, float width, float height,
			float xOffset, float yOffset) {
		super(x, y, width, height, xOffset, yOffset);
	}

	@Override
	public void paint(Graphics g) {
		// Only odd values draw; 0 and other even values leave the field undimmed. The 0xa0 top
		// byte makes the image translucent, where -1 (0xffffffff) draws it opaque.
		if (tt.pause % 2 == 1) {
			g.drawImagef(t3.image("cover"), 0, 0, 0, 0, 1, 1, 0, 0xa0ffffff);
		}
	}

	@Override
	public void upDate() {
	}
}
