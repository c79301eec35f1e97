package com.t3.t3opengl;

import android.graphics.Rect;

import java.util.HashMap;

/**
 * Stand-in for the T3 engine's imageset: one image file, and the frames cut from it.
 */
public class Imageset {
	final Image whole;
	final HashMap<String, Image> frames = new HashMap<String, Image>();

	Imageset(Image whole) {
		this.whole = whole;
	}

	/**
	 * Cuts the sheet into rows x cols frames named prefix + index, row by row from 0.
	 */
	public void createImage(String prefix, int rows, int cols) {
		int w = whole.src.width() / cols, h = whole.src.height() / rows;
		for (int r = 0; r < rows; r++)
			for (int c = 0; c < cols; c++) {
				int left = whole.src.left + c * w, top = whole.src.top + r * h;
				frames.put(prefix + (r * cols + c), new Image(whole.bitmap, new Rect(left, top, left + w, top + h)));
			}
	}

	public Image getImage(String name) {
		return frames.get(name);
	}
}
