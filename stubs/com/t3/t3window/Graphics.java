package com.t3.t3window;

import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.t3.t3opengl.Image;

/**
 * Stand-in for the T3 engine's renderer, drawing on an android Canvas: images placed by an anchor,
 * scaled, turned and tinted (argb -1 = no tint), multiplied by the tint of the scene being drawn.
 */
public class Graphics {
	final Canvas canvas;
	final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
	int sceneTint = -1;

	public Graphics(Canvas canvas) {
		this.canvas = canvas;
	}

	public void drawImagef(Image img, float x, float y, float anchorX, float anchorY, float scaleX, float scaleY,
			float angle, int argb) {
		if (img == null)
			return;
		float w = img.getWidth(), h = img.getHeight();
		canvas.save();
		canvas.translate(x, y);
		canvas.rotate(angle);
		canvas.scale(scaleX, scaleY);
		tint(argb);
		canvas.drawBitmap(img.bitmap, img.src, new RectF(-anchorX * w, -anchorY * h, (1 - anchorX) * w, (1 - anchorY) * h), paint);
		canvas.restore();
	}

	public void drawImage(Image img, float x, float y) {
		drawImagef(img, x, y, 0, 0, 1, 1, 0, -1);
	}

	/**
	 * Draws the number with the digits 0-9 that stand side by side in the strip, at least n digits.
	 */
	public void drawNumber(Image strip, float x, float y, float anchorX, float anchorY, float scaleX, float scaleY,
			float angle, int number, int n, int argb) {
		if (strip == null)
			return;
		StringBuilder digits = new StringBuilder(String.valueOf(Math.abs(number)));
		while (digits.length() < n)
			digits.insert(0, '0');
		float dw = strip.getWidth() / 10, h = strip.getHeight(), total = dw * digits.length();
		canvas.save();
		canvas.translate(x, y);
		canvas.rotate(angle);
		canvas.scale(scaleX, scaleY);
		tint(argb);
		for (int i = 0; i < digits.length(); i++) {
			int d = digits.charAt(i) - '0', left = strip.src.left + Math.round(d * dw);
			canvas.drawBitmap(strip.bitmap, new Rect(left, strip.src.top, left + Math.round(dw), strip.src.bottom),
					new RectF(-anchorX * total + i * dw, -anchorY * h, -anchorX * total + (i + 1) * dw, (1 - anchorY) * h), paint);
		}
		canvas.restore();
	}

	public void Scissor(float x, float y, float w, float h) {
		canvas.save();
		canvas.clipRect(x, y, x + w, y + h);
	}

	public void DisableScissor() {
		canvas.restore();
	}

	void tint(int argb) {
		int a = (argb >>> 24) * (sceneTint >>> 24) / 255;
		int r = (argb >> 16 & 255) * (sceneTint >> 16 & 255) / 255;
		int gr = (argb >> 8 & 255) * (sceneTint >> 8 & 255) / 255;
		int b = (argb & 255) * (sceneTint & 255) / 255;
		paint.setAlpha(a);
		paint.setColorFilter(r == 255 && gr == 255 && b == 255 ? null : new LightingColorFilter(r << 16 | gr << 8 | b, 0));
	}
}
