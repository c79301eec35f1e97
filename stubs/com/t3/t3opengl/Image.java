package com.t3.t3opengl;

import android.graphics.Bitmap;
import android.graphics.Rect;

/**
 * Stand-in for the T3 engine's image: a region of a decoded bitmap.
 */
public class Image {
	public final Bitmap bitmap;
	public final Rect src;

	Image(Bitmap bitmap, Rect src) {
		this.bitmap = bitmap;
		this.src = src;
	}

	public float getWidth() {
		return src.width();
	}

	public float getHeight() {
		return src.height();
	}

	public float width() {
		return src.width();
	}

	public float height() {
		return src.height();
	}
}
