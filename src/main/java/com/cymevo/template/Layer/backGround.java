/*
 * Creates the shared background manager in tt.bkgmng when built, draws it on each paint, and
 * advances it only while tt.pause is even, so odd counts freeze it.
 */
package com.cymevo.template.Layer;

import com.miterix.xingyu.tt;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.game.bkg.bkgManager;

public class backGround extends Layer {

	public backGround(float x, float y, float width, float height,
			float xOffset, float yOffset) {
		super(x, y, width, height, xOffset, yOffset);

		tt.bkgmng = new bkgManager();
	}

	@Override
	public void paint(Graphics g) {
		
		tt.bkgmng.paint(g);
	}

	@Override
	public void upDate() {
		if(tt.pause%2==0){
			tt.bkgmng.upDate();
		}
		
	}

}
