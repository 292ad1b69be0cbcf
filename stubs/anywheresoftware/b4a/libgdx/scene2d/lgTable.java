// Stand-in for B4A's libGDX table: a group with cells in rows; it does no layout.
package anywheresoftware.b4a.libgdx.scene2d;

import anywheresoftware.b4a.BA;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.esotericsoftware.tablelayout.Cell;

public class lgTable extends Group {
	public boolean fillParent;

	public void setFillParent(boolean fillParent) {
		this.fillParent = fillParent;
	}

	public Cell AddCell() {
		return new Cell(this);
	}

	public Cell AddActor(Actor actor) {
		Cell c = new Cell(this);
		c.setWidget(actor);
		return c;
	}

	public void NewRow() {
	}
}
