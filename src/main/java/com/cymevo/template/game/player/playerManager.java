package com.cymevo.template.game.player;

import com.t3.t3opengl.FrameSequence;
import com.t3.t3opengl.Image;
import com.t3.t3opengl.t3;
import com.t3.t3window.Graphics;

/**
 * Slots for the player's fighter. create puts player1..4 (by fighter type 1..4) in the first
 * free slot; fs_shan is the engine flash sequence the fighters play under their ship.
 */
public class playerManager {
	public playerBase[] player;
	public int length;
	public FrameSequence fs_shan;

	public playerManager(int n) {
		length = n;
		player = new playerBase[n];

		// the two player_shan frames cut in Main stage 9, 100 ms each
		Image im0 = t3.imgMgr.getImageset("player_shan").getImage("0");
		Image im1 = t3.imgMgr.getImageset("player_shan").getImage("1");
		// The sequence takes its size from frame 0, so both frames are drawn at im0's width and
		// height.
		fs_shan = new FrameSequence("player_shan", im0.getWidth(), im0.getHeight());
		fs_shan.addFrame(im0, 0, 0, 100);
		fs_shan.addFrame(im1, 0, 0, 100);
	}

	/**
	 * Fills only the first null slot, so one call adds at most one fighter. A full array adds
	 * nothing, and so does a type outside 1..4.
	 */
	public void create(int type) {
		for (int i = 0; i < length; i++) {
			if (player[i] == null) {
				if (type == 1)
					player[i] = new player1();
				else if (type == 2)
					player[i] = new player2();
				else if (type == 3)
					player[i] = new player3();
				else if (type == 4)
					player[i] = new player4();
				return;
			}
		}
	}

	public void Paint(Graphics g) {
		for (int i = 0; i < length; i++) {
			if (player[i] != null)
				player[i].Paint(g);
		}
	}

	public void upDate() {
		for (int i = 0; i < length; i++) {
			if (player[i] != null)
				player[i].Update();
		}
	}
}
