// Stand-in for the table layout's cell: holds a widget in its table and keeps its settings; no layout math.
package com.esotericsoftware.tablelayout;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Cell {
	private final Group table;
	private Actor widget;
	public int colspan = 1;
	public float height, spaceRight;

	public Cell(Group table) {
		this.table = table;
	}

	public Cell setWidget(Actor widget) {
		if (this.widget != null)
			this.widget.remove();
		this.widget = widget;
		table.addActor(widget);
		return this;
	}

	public Cell AlignLeft() {
		return this;
	}

	public Cell AlignRight() {
		return this;
	}

	public Cell Expand() {
		return this;
	}

	public Cell setExpandX(int expandX) {
		return this;
	}

	public Cell setColspan(int colspan) {
		this.colspan = colspan;
		return this;
	}

	public Cell setHeight(float height) {
		this.height = height;
		return this;
	}

	public Cell setSpaceRight(float spaceRight) {
		this.spaceRight = spaceRight;
		return this;
	}
}
