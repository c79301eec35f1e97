package com.cymevo.template.Layer;

import com.t3.t3opengl.t3;
import com.t3.t3window.Button;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.t3.t3window.Scene;

/**
 * The achievements frame, drawn over the scrolling list: a top bar (title and back button to the
 * ship) and a bottom bar, with the list showing between them (y 138 to 774).
 */
public class chengJiu_bg extends Layer {

	public chengJiu_bg(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		//返回飞船
		addChild(new Button(410, 69, t3.image("backBt")) {
			public void down(int handle) {
				// The layer's father is the ChengJiu scene.
				((Scene) chengJiu_bg.this.father()).gotoScene("ship", true);
			}
		});
	}

	@Override
	public void paint(Graphics g) {
		// The top bar is anchored at its top edge (y 0) and the bottom bar at its bottom edge (y
		// 800), both centred on x 240.
		g.drawImagef(t3.image("chengJiu_top"), 240, 0, 0.5f, 0, 1, 1, 0, -1);
		g.drawImagef(t3.image("chengJiu_bottom"), 240, 800, 0.5f, 1, 1, 1, 0, -1);
	}

	@Override
	public void upDate() {

	}

}
