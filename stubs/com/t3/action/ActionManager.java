package com.t3.action;

import java.util.HashMap;

/**
 * Stand-in for the T3 engine's action manager: it makes combo actions and finds them by id.
 */
public class ActionManager {
	final HashMap<Integer, ComboAction> actions = new HashMap<Integer, ComboAction>();
	int ids;

	public ComboAction create(boolean b) {
		ComboAction act = new ComboAction(++ids);
		actions.put(act.id, act);
		return act;
	}

	public ComboAction get(int id) {
		return actions.get(id);
	}
}
