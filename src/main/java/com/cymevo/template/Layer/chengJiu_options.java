package com.cymevo.template.Layer;

import com.miterix.xingyu.tp;
import com.miterix.xingyu.tt;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;

/**
 * The 480x1586 list of the 13 achievements that ChengJiu scrolls: it sets each tp flag from the
 * player's record and draws one 122-pixel row per achievement with its done/not-done mark.
 */
public class chengJiu_options extends Layer {

	public chengJiu_options(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
	}

	@Override
	public void paint(Graphics g) {
		// The order here fixes which row each flag marks: entry i goes with image chengJiu_(i +
		// 1).
		boolean[] done = new boolean[] { tp.FIRSTWIN, tp.KILLBOSSFIRST, tp.PASSJUEJINGFIRST,
				tp.PASSALLSTAR, tp.LVFIVE, tp.LVMAX, tp.NUMOFKILLNPC100, tp.NUMOFKILLNPC500,
				tp.NUMOFKILLNPC1000, tp.BUYENGINEFIRST, tp.ONLINETIME60, tp.ONLINETIME180,
				tp.GOTHROUGHALLSTAR };
		// Rows are drawn relative to the layer's top-left, 122 pixels apart.
		for (int i = 0; i < 13; i++) {
			// Row centres run 61, 183, ... up to 61 + 122 * 12 = 1525. The last row ends at 1586,
			// the layer's height.
			float y = 61 + 122 * i;
			g.drawImagef(t3.image("chengJiu_" + (i + 1)), 205, y, 0.5f, 0.5f, 1, 1, 0, -1);
			if (done[i])
				g.drawImagef(t3.image("chengJiu_done"), 428, y, 0.5f, 0.5f, 1, 1, 0, -1);
			else
				g.drawImagef(t3.image("chengJiu_undone"), 428, y, 0.5f, 0.5f, 1, 1, 0, -1);
		}
	}

	@Override
	public void upDate() {
		// The flags are copied from the record on every update, so paint shows the state as of the
		// last update.
		tp.FIRSTWIN = tt.firstWin;
		tp.KILLBOSSFIRST = tt.killBossFirst;
		tp.PASSJUEJINGFIRST = tt.passJueJingFirst;
		tp.PASSALLSTAR = tt.passAllStar;
		tp.LVFIVE = tt.Lv >= 5;
		// Level 9 counts as the max level.
		tp.LVMAX = tt.Lv >= 9;
		tp.NUMOFKILLNPC100 = tt.numOfKilledNpc >= 100;
		tp.NUMOFKILLNPC500 = tt.numOfKilledNpc >= 500;
		tp.NUMOFKILLNPC1000 = tt.numOfKilledNpc >= 1000;
		// The engine achievement also counts once any of the three motor parts is owned.
		tp.BUYENGINEFIRST = tt.buyEngineFirst || tt.motor1 + tt.motor2 + tt.motor3 >= 1;
		// onLineTime counts minutes.
		tp.ONLINETIME60 = tt.onLineTime >= 60;
		tp.ONLINETIME180 = tt.onLineTime >= 180;
		tp.GOTHROUGHALLSTAR = tt.gothroughAllStar;
	}

}
