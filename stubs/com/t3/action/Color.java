package com.t3.action;

import com.t3.t3opengl.Colour;

/**
 * Stand-in for the T3 engine's colour action: after a delay, it tints the scene from one colour to
 * another over a time, both in milliseconds.
 */
public class Color {
	public final Colour from, to;
	public final int ms, delay;

	Color(Colour from, Colour to, int ms, int delay) {
		this.from = from;
		this.to = to;
		this.ms = ms;
		this.delay = delay;
	}

	public static Color To(Colour from, Colour to, int ms, int delay) {
		return new Color(from, to, ms, delay);
	}
}
