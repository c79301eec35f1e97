package com.cymevo.template.game.player;

import com.miterix.xingyu.HitObject;
import com.t3.t3window.Graphics;

/**
 * Base of the four fighters (player1..4): position, size and state shared by all of them.
 * status is player1's: 0 is the fly-in from the bottom (the default), 1 is normal play; player2..4
 * keep 0 and fly in while size is below 1.
 */
public abstract class playerBase {
	public int type;
	public float x, y;
	public float imWidth, imHeight;
	/**
	 * Grows to 1 during the fly-in; the tests count a fighter as flown in once player[0].size
	 * reaches 1, whatever its type.
	 */
	public float size;
	// player1: 0 flying in, 1 playing
	public int status = 0;

	public abstract void Paint(Graphics g);

	public abstract void Update();

	public abstract boolean hitCheck(HitObject obj);

	public abstract void onHit(int result);
}
