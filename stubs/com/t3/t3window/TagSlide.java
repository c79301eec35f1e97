package com.t3.t3window;

import java.util.HashMap;

/**
 * Stand-in for the T3 engine's tag slide: a grid of pages of which one column is shown; a sideways
 * swipe over it shows the next or previous filled column.
 */
public class TagSlide extends Widget {
	int rows = 1, cols = 1, line;
	float intervalX, intervalY;
	final HashMap<Integer, TagButton> tags = new HashMap<Integer, TagButton>();
	boolean tracking;
	float startX;

	public TagSlide() {
		super(0, 0, 0, 0, 0, 0);
	}

	public void set_row_line(int rows, int cols) {
		this.rows = rows;
		this.cols = cols;
	}

	public void set_interval(float x, float y) {
		intervalX = x;
		intervalY = y;
	}

	/**
	 * Pages move sideways only in this stand-in, so there is nothing more to lock.
	 */
	public void lengthways_lock(boolean b) {
	}

	public void addTag(TagButton tag, int row, int col) {
		tag.father = this;
		tags.put(row * cols + col, tag);
	}

	public int line() {
		return line;
	}

	public void setTag(int row, int col) {
		line = col;
	}

	@Override
	public void paint(Graphics g) {
		for (int key : tags.keySet()) {
			TagButton tag = tags.get(key);
			g.canvas.save();
			g.canvas.translate((key % cols - line) * intervalX + tag.x, key / cols * intervalY + tag.y);
			tag.paint(g);
			g.canvas.restore();
		}
	}

	@Override
	public void upDate() {
	}

	@Override
	boolean press(int id, float px, float py) {
		if (!inside(px, py))
			return false;
		tracking = true;
		startX = px;
		return true;
	}

	@Override
	void drag(int kind, int id, float px, float py) {
		if (kind != 2 || !tracking)
			return;
		tracking = false;
		float dx = px - startX;
		if (dx < -50 && tags.containsKey(line + 1))
			line++;
		else if (dx > 50 && line > 0)
			line--;
		else if (Math.abs(dx) <= 50 && tags.containsKey(line))
			tags.get(line).down(tags.get(line).handle);
	}
}
