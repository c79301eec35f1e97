package com.t3.t3window;

import java.util.ArrayList;

/**
 * Stand-in for the T3 engine's window element: a box (x, y at its anchor, w x h) in its father's
 * coordinates, with children drawn and touched relative to its top-left. Children update and paint
 * after their container, in add order; a press is offered to the last added first.
 */
public abstract class Widget {
	static int handles;
	final int handle = ++handles;
	Widget father;
	final ArrayList<Widget> children = new ArrayList<Widget>();
	float x, y, w, h, ax, ay;
	boolean visible = true;

	Widget(float x, float y, float w, float h, float ax, float ay) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.ax = ax;
		this.ay = ay;
	}

	public abstract void paint(Graphics g);

	public abstract void upDate();

	public int getHandle() {
		return handle;
	}

	public Widget father() {
		return father;
	}

	public void addChild(Widget child) {
		child.father = this;
		children.add(child);
	}

	public void removeChild(int handle) {
		Widget child = getChild(handle);
		if (child != null) {
			children.remove(child);
			child.father = null;
		}
	}

	public Widget getChild(int handle) {
		for (Widget child : children)
			if (child.handle == handle)
				return child;
		return null;
	}

	public void setPosition(float x, float y) {
		this.x = x;
		this.y = y;
	}

	public void setAnchorf(float ax, float ay) {
		this.ax = ax;
		this.ay = ay;
	}

	public void setSize(float w, float h) {
		this.w = w;
		this.h = h;
	}

	public void hide(boolean b) {
		visible = false;
	}

	float left() {
		return x - ax * w;
	}

	float top() {
		return y - ay * h;
	}

	boolean inside(float px, float py) {
		return visible && px >= left() && px <= left() + w && py >= top() && py <= top() + h;
	}

	void draw(Graphics g) {
		if (!visible)
			return;
		g.canvas.save();
		g.canvas.translate(left(), top());
		paint(g);
		for (Widget child : new ArrayList<Widget>(children))
			child.draw(g);
		g.canvas.restore();
	}

	void update() {
		upDate();
		for (Widget child : new ArrayList<Widget>(children))
			if (child.father == this)
				child.update();
	}

	/**
	 * Offers a press at (px, py) in the father's coordinates; true when something took it.
	 */
	boolean press(int id, float px, float py) {
		if (!visible)
			return false;
		ArrayList<Widget> list = new ArrayList<Widget>(children);
		for (int i = list.size() - 1; i >= 0; i--)
			if (list.get(i).press(id, px - left(), py - top()))
				return true;
		return false;
	}

	/**
	 * A move (kind 1) or release (kind 2) at (px, py) in the father's coordinates.
	 */
	void drag(int kind, int id, float px, float py) {
		for (Widget child : new ArrayList<Widget>(children))
			child.drag(kind, id, px - left(), py - top());
	}
}
