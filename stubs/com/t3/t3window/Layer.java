package com.t3.t3window;

/**
 * Stand-in for the T3 engine's layer: a box placed by (x, y) and its anchor, whose own drawing and
 * children are relative to its top-left.
 */
public abstract class Layer extends Widget {
	public Layer(float x, float y, float w, float h, float anchorX, float anchorY) {
		super(x, y, w, h, anchorX, anchorY);
	}
}
