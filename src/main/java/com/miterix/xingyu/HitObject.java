package com.miterix.xingyu;

/**
 * What bullets and NPCs are hit-tested as: a box of width x height centred on (x, y).
 */
public class HitObject {
	public float x, y;
	public float width, height;

	/**
	 * True when this box and the other overlap.
	 */
	public boolean hit(HitObject o) {
		// Comparing doubled distance with summed sizes avoids halving. Example: widths 8 and 16
		// with centres 12 apart give 24 < 24, so boxes whose edges only touch do not hit.
		return Math.abs(x - o.x) * 2 < width + o.width && Math.abs(y - o.y) * 2 < height + o.height;
	}
}
