package com.t3.action;

import java.util.ArrayList;

/**
 * Stand-in for the T3 engine's combo action: actions run one after another.
 */
public class ComboAction {
	final int id;
	public final ArrayList<Color> actions = new ArrayList<Color>();

	ComboAction(int id) {
		this.id = id;
	}

	public void addAction(Color action) {
		actions.add(action);
	}

	public int getID() {
		return id;
	}
}
