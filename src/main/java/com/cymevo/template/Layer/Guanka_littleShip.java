package com.cymevo.template.Layer;

import com.t3.t3opengl.MainGame;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;
import com.t3.t3window.Layer;
import com.cymevo.template.Scene.Guanka;

/**
 * The little ship on the level map: it leaves the mothership and flies to the selected planet,
 * the Guanka scene's circleX/circleY, turning its nose toward it on the way.
 */
public class Guanka_littleShip extends Layer {
	float shipX, shipY;
	float angle; //0 = 机头朝上
	
	public Guanka_littleShip(float x, float y, float w, float h, float ax, float ay) {
		super(x, y, w, h, ax, ay);
		// Starts at the mothership button of the map.
		shipX = 300;
		shipY = 600;
		angle = 0;
	}

	@Override
	public void paint(Graphics g) {
		g.drawImagef(t3.image("littleShip"), shipX, shipY, 0.5f, 0.5f, 1, 1, angle, -1);
	}

	@Override
	public void upDate() {
		Guanka guanka = (Guanka) t3.sceneMgr.getScene("guanka");
		float dx = guanka.circleX - shipX;
		float dy = guanka.circleY - shipY;
		float dis = (float) Math.sqrt(dx * dx + dy * dy);
		// Speed and turn rate scale with the frame time: 0.15 px and 0.5 degrees per ms.
		float step = 0.15f * MainGame.lastTime();
		// Within one step of the planet the ship snaps onto it. So it never overshoots, and dx /
		// dis is only taken while dis is above zero. A 16 ms frame gives a step of 2.4 px and a
		// turn limit of 8 degrees.
		if (dis > step) {
			// The image points up, so the heading angle is atan2 plus 90 degrees.
			float aim = (float) Math.toDegrees(Math.atan2(dy, dx)) + 90;
			float turn = aim - angle;
			// Wrapping the difference into -180..180 makes the ship turn the short way. For
			// example, aim 350 with angle 10 gives 340, which wraps to -20.
			while (turn > 180)
				turn -= 360;
			while (turn < -180)
				turn += 360;
			float maxTurn = 0.5f * MainGame.lastTime();
			// When the rest of the turn fits in this frame's limit, the ship locks onto aim
			// exactly instead of swinging past it.
			if (Math.abs(turn) <= maxTurn)
				angle = aim;
			else if (turn > 0)
				angle += maxTurn;
			else
				angle -= maxTurn;
			shipX += dx / dis * step;
			shipY += dy / dis * step;
		} else {
			//到达
			shipX = guanka.circleX;
			shipY = guanka.circleY;
		}
	}

}
