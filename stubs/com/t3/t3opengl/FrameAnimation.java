package com.t3.t3opengl;

import com.t3.t3window.Graphics;

/**
 * Stand-in for the T3 engine's frame animation: plays a sequence once (holding its last frame) or,
 * in mode 3, in a loop.
 */
public class FrameAnimation {
	FrameSequence seq;
	int mode, index;
	long time;

	public void setMode(int mode) {
		this.mode = mode;
	}

	public void playFrameSequence(FrameSequence seq) {
		this.seq = seq;
		index = 0;
		time = 0;
	}

	public void upDate() {
		if (seq == null || seq.images.isEmpty())
			return;
		time += MainGame.lastTime();
		while (time >= Math.max(1, seq.times.get(index))) {
			time -= Math.max(1, seq.times.get(index));
			if (index + 1 < seq.images.size())
				index++;
			else if (mode == 3)
				index = 0;
			else
				time = 0;
		}
	}

	public void paintf(Graphics g, float x, float y, float ax, float ay, float sx, float sy, float angle, int argb) {
		if (seq == null || seq.images.isEmpty())
			return;
		float[] off = seq.offsets.get(index);
		g.drawImagef(seq.images.get(index), x + off[0], y + off[1], ax, ay, sx, sy, angle, argb);
	}
}
