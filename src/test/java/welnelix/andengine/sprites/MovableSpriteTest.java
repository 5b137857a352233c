/*
 * Exercises MovableSprite and MovableTiledSprite in three cases: a screen-sized sprite sliding
 * until an edge meets the screen's side, sprites tied to a main sprite within limits measured from
 * its left edge, and tiles stepped by real time. x is a centre, so an edge lies half a width away.
 */
package welnelix.andengine.sprites;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.andengine.entity.Entity;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

public class MovableSpriteTest {

	static final float FRAME = 0.016f;
	final TextureRegion region = new TextureRegion(100, 200);

	static void updateUntilCorner(MovableSprite sprite) {
		// 100 updates cap the loop, so a sprite that never reaches a corner cannot hang the test.
		for (int i = 0; i < 100 && !sprite.getWascorner(); i++) {
			sprite.onUpdate(FRAME);
		}
	}

	@Test
	public void screenSizedSpriteSlowsAndStopsAtTheScreenEdges() {
		MovableSprite bkg = new MovableSprite(480, 800, 10, region, null);
		// Expected widths: 624, 1.3 times the 480 screen width, for this tall texture, and 1200,
		// the 300 x 200 texture scaled to 800 high.
		assertEquals(624f, bkg.getWidth(), 1e-3f);
		assertEquals(1200f, new MovableSprite(480, 800, 10, new TextureRegion(300, 200), null).getWidth(), 1e-3f);

		bkg.Move(true);
		bkg.onUpdate(FRAME);
		// Move(true) goes left with steps of 10 then 9.8 and a speed of -9.6 after, so each update
		// moves by the speed and then takes 0.2 off it.
		assertEquals(230f, bkg.getX(), 1e-3f);
		bkg.onUpdate(FRAME);
		assertEquals(220.2f, bkg.getX(), 1e-3f);
		assertEquals(-9.6f, bkg.getSpeed(), 1e-4f);
		assertFalse(bkg.getWascorner());

		updateUntilCorner(bkg);
		// The right edge, 168 + 312, meets the screen's side at 480.
		assertEquals(168f, bkg.getX(), 1e-3f);
		assertEquals(0f, bkg.getSpeed(), 0f);

		bkg.Move(false);
		bkg.onUpdate(FRAME);
		assertFalse(bkg.getWascorner());
		updateUntilCorner(bkg);
		assertEquals(312f, bkg.getX(), 1e-3f);
	}

	@Test
	public void spritesTiedToAMainSpriteKeepTheirLimits() {
		MovableSprite main = new MovableSprite(480, 800, 10, region, null);
		// Limits 100 and 500 from the main sprite's left edge, -72 while it stands at 240.
		MovableSprite cover = new MovableSprite(main, 100, 500, 10, 320, 400, 600, 100, region, null);
		MovableSprite clamped = new MovableSprite(main, 100, 500, 10, 410, 400, 50, 50, region, null);
		clamped.setWhenMoveShowAllWidth(false);
		MovableSprite free = new MovableSprite(main, 100, 500, 10, 410, 400, 50, 50, region, null);
		free.setnoLimits(true);
		MovableTiledSprite tiled = new MovableTiledSprite(0, main, 100, 500, 10, 410, 400, 50, 50, new TiledTextureRegion(50, 50, 2), null);
		tiled.setWhenMoveShowAllWidth(false);
		Entity scene = new Entity();
		for (Entity entity : new Entity[] {main, cover, clamped, free, tiled}) {
			scene.attachChild(entity);
		}
		for (MovableSprite sprite : new MovableSprite[] {cover, clamped, free}) {
			sprite.Move(false);
		}
		tiled.Move(false);

		scene.onUpdate(FRAME);
		// The main sprite has not moved yet, and in this update no tied sprite moves either, free
		// included.
		assertArrayEquals(new float[] {320, 410, 410, 410}, new float[] {cover.getX(), clamped.getX(), free.getX(), tiled.getX()}, 1e-3f);

		// The main sprite moves to 230, so the limits become 18..418.
		main.Move(true);
		for (MovableSprite sprite : new MovableSprite[] {cover, clamped, free}) {
			sprite.Move(false);
		}
		tiled.Move(false);
		scene.onUpdate(FRAME);
		assertEquals(230f, main.getX(), 1e-3f);
		// cover's right edge may not pass 18 + 600: centre 318, speed kept
		assertEquals(318f, cover.getX(), 1e-3f);
		assertEquals(9.8f, cover.getSpeed(), 1e-4f);
		assertEquals(418f, clamped.getX(), 1e-3f);
		assertEquals(0f, clamped.getSpeed(), 0f);
		assertEquals(418f, tiled.getX(), 1e-3f);
		// Free of the limits, it simply moves 10 from 410.
		assertEquals(420f, free.getX(), 1e-3f);
	}

	@Test
	public void tiledSpriteLoopsItsTilesByWallClock() throws InterruptedException {
		// Each 70 ms sleep lets the next update step one tile, wrapping from 2 to 0 over the 3
		// tiles; the second of two back-to-back updates comes too soon to step.
		MovableTiledSprite water = new MovableTiledSprite(50, 480, 800, 10, new TiledTextureRegion(100, 200, 3), null);
		int[] tiles = new int[4];
		for (int i = 0; i < tiles.length; i++) {
			water.onUpdate(FRAME);
			tiles[i] = water.getCurrentTileIndex();
			Thread.sleep(70);
		}
		assertArrayEquals(new int[] {1, 2, 0, 1}, tiles);
		water.onUpdate(FRAME);
		water.onUpdate(FRAME);
		assertEquals(2, water.getCurrentTileIndex());
	}
}
