// Plain stand-in for libGDX's map renderer: keeps its map, unit scale and batch; it draws nothing.
package anywheresoftware.b4a.libgdx.maps;

import anywheresoftware.b4a.libgdx.graphics.lgOrthographicCamera;
import anywheresoftware.b4a.libgdx.graphics.lgSpriteBatch;

import com.badlogic.gdx.maps.tiled.TiledMap;
import com.badlogic.gdx.maps.tiled.TiledMapTileLayer;

public class lgOrthogonalTiledMapRenderer {
	public TiledMap map;
	public TiledMapTileLayer lastRendered;
	private float unitScale;
	private lgSpriteBatch batch;

	public void Initialize4(TiledMap map, float unitScale, lgSpriteBatch batch) {
		this.map = map;
		this.unitScale = unitScale;
		this.batch = batch;
	}

	public float getUnitScale() {
		return unitScale;
	}

	public lgSpriteBatch getSpriteBatch() {
		return batch;
	}

	public void SetCameraView(lgOrthographicCamera camera) {
	}

	/**
	 * Only records the layer here, unlike libGDX, which draws its tiles through the batch.
	 */
	public void renderTileLayer(TiledMapTileLayer layer) {
		lastRendered = layer;
	}

	public void dispose() {
	}
}
