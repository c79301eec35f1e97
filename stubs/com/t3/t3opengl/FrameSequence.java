package com.t3.t3opengl;

import java.util.ArrayList;

/**
 * Stand-in for the T3 engine's frame sequence: images with an offset and a time each.
 */
public class FrameSequence {
	final String name;
	final float width, height;
	final ArrayList<Image> images = new ArrayList<Image>();
	final ArrayList<float[]> offsets = new ArrayList<float[]>();
	final ArrayList<Integer> times = new ArrayList<Integer>();

	public FrameSequence(String name, float width, float height) {
		this.name = name;
		this.width = width;
		this.height = height;
	}

	public void addFrame(Image img, float offX, float offY, int ms) {
		images.add(img);
		offsets.add(new float[] { offX, offY });
		times.add(ms);
	}
}
