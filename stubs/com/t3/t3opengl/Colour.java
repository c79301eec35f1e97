package com.t3.t3opengl;

/**
 * Stand-in for the T3 engine's colour: red, green, blue and alpha from 0 to 1.
 */
public class Colour {
	public final float r, g, b, a;

	public Colour(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
	}

	public Colour(int argb) {
		this((argb >> 16 & 255) / 255f, (argb >> 8 & 255) / 255f, (argb & 255) / 255f, (argb >>> 24) / 255f);
	}

	/**
	 * The colour part of the way (0 to 1) from this one to the other.
	 */
	public Colour to(Colour o, float f) {
		return new Colour(r + (o.r - r) * f, g + (o.g - g) * f, b + (o.b - b) * f, a + (o.a - a) * f);
	}

	public int argb() {
		return Math.round(a * 255) << 24 | Math.round(r * 255) << 16 | Math.round(g * 255) << 8 | Math.round(b * 255);
	}
}
