/*
 * Steps each simpler scene sprite by hand on a 480 x 800 screen and compares positions, angles,
 * scales, tiles and alpha with values worked out from their speeds. Sprites placed at random are
 * checked against ranges, and the cloud check runs over ten fresh clouds. x and y are centres,
 * with y growing upwards.
 */
package welnelix.andengine.sprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.texture.region.TiledTextureRegion;
import org.junit.Test;

public class SceneSpritesTest {

	static final float FRAME = 0.016f;
	final TextureRegion region = new TextureRegion(200, 100);

	@Test
	public void backgroundGlidesUntilAnEdge() {
		SpriteBkg bkg = new SpriteBkg(240, 400, 624, 800, region, null);
		bkg.startMove(5f, 480, 800);
		bkg.onUpdate(FRAME);
		bkg.onUpdate(FRAME);
		// The expected values fit a speed that loses 0.005 an update: 5 then 4.995 take x from 240
		// to 249.995.
		assertEquals(249.995f, bkg.getX(), 1e-3f);
		assertTrue(bkg.getWasMoving());
		for (int i = 0; i < 100; i++) {
			bkg.onUpdate(FRAME);
		}
		// the left edge stops at 0
		assertEquals(312f, bkg.getX(), 1e-3f);
		assertFalse(bkg.getWasMoving());

		bkg.startMove(-0.012f, 480, 800);
		for (int i = 0; i < 10; i++) {
			bkg.onUpdate(FRAME);
		}
		// 0.012 then 0.007, and the rest is below one step
		assertEquals(311.981f, bkg.getX(), 1e-4f);
		assertTrue(bkg.getWasMoving());
	}

	@Test
	public void cloudsDriftAndRespawnOffTheOppositeEdge() {
		for (int n = 0; n < 10; n++) {
			SpriteClouds cloud = new SpriteClouds(480, 800, 100, 50, region, null);
			float x = cloud.getX();
			// 8000 steps of 0.2 cover 1600, more than the 1210 from the farthest respawn place,
			// -680, to past 530; the last check fails the test if no respawn came.
			for (int i = 0; i < 8000; i++) {
				cloud.onUpdate(FRAME);
				float step = cloud.getX() - x;
				if (Math.abs(Math.abs(step) - 0.2f) > 1e-3f) {
					// respawned: off screen on the side it drifts from
					assertTrue(x + 0.2f > 480 + 50 || x - 0.2f < -50);
					// x below 0 means it left on the left, so it must come back 530 to 680 on the
					// right, and the other way round -680 to -50.
					assertTrue(x < 0 ? cloud.getX() >= 530 && cloud.getX() < 680 : cloud.getX() >= -680 && cloud.getX() < -50);
					assertTrue(cloud.getY() >= 400 && cloud.getY() < 800);
					break;
				}
				x = cloud.getX();
				assertTrue(i < 7999);
			}
		}
	}

	@Test
	public void flareTurnsAndReversesWithAPulse() {
		SpriteFlare flare = new SpriteFlare(240, 400, 100, 100, region, null);
		for (int i = 0; i < 200; i++) {
			flare.onUpdate(0.1f);
		}
		// After 20 s the angle is 100, an average of 0.5 an update; the next update adds 0.5 and
		// pulses the scale to 1.05, and the one after takes the 0.5 back at scale 1.
		assertEquals(100f, flare.getRotation(), 1e-2f);
		assertEquals(1f, flare.getScaleX(), 0f);
		flare.onUpdate(0.1f);
		assertEquals(100.5f, flare.getRotation(), 1e-2f);
		assertEquals(1.05f, flare.getScaleX(), 0f);
		flare.onUpdate(0.1f);
		assertEquals(100f, flare.getRotation(), 1e-2f);
		assertEquals(1f, flare.getScaleX(), 0f);
	}

	@Test
	public void moonHangsFromTheTopCentre() {
		SpriteMoon moon = new SpriteMoon(480, 800, region, null);
		// 160 is a third of the 480 width and 80 keeps the texture's 2 to 1 ratio; 760 + 40 puts
		// the top edge at 800.
		assertEquals(160f, moon.getWidth(), 1e-3f);
		assertEquals(80f, moon.getHeight(), 1e-3f);
		assertEquals(240f, moon.getX(), 1e-3f);
		assertEquals(760f, moon.getY(), 1e-3f);
	}

	@Test
	public void petalFallsSpinsCyclesAndRespawns() {
		SpritePetal petal = new SpritePetal(0, 480, 800, 20, 20, new TiledTextureRegion(20, 20, 3), null);
		assertTrue(petal.getX() >= 0 && petal.getX() <= 480 && petal.getY() >= 0 && petal.getY() <= 800);
		petal.setPosition(240, 500);
		petal.touch(240, 500);
		int tile = petal.getCurrentTileIndex();
		for (int i = 1; i <= 4; i++) {
			petal.onUpdate(0.25f);
			// Each 0.25 s update drops it 6.25, moves it 5 sideways, turns it 1.25 and steps one
			// tile, wrapping over 3.
			assertEquals(500 - 6.25f * i, petal.getY(), 1e-3f);
			assertEquals(5f * i, Math.abs(petal.getX() - 240), 1e-3f);
			assertEquals(1.25f * i, Math.abs(petal.getRotation()), 1e-3f);
			assertEquals((tile + i) % 3, petal.getCurrentTileIndex());
		}
		petal.setPosition(240, 1);
		petal.onUpdate(0.25f);
		// From y 1 a 6.25 drop passes the bottom, so it reappears above the screen with its angle
		// reset.
		assertTrue(petal.getY() >= 800 && petal.getY() <= 1040);
		assertEquals(0f, petal.getRotation(), 0f);
	}

	@Test
	public void cometShowsEveryThirtySecondsAndPlaysItsTilesOnce() {
		SpriteTiledComet comet = new SpriteTiledComet(480, 800, 50, 50, new TiledTextureRegion(40, 60, 3), null);
		float hiddenY = comet.getY();
		assertTrue(hiddenY > 800);
		comet.onUpdate(29f);
		assertEquals(hiddenY, comet.getY(), 0f);
		comet.onUpdate(2f);
		// 29 s stays hidden and 31 s shows it at the top edge, with x in 144 to 336, the middle
		// 0.3 to 0.7 of the width.
		assertEquals(800f, comet.getY(), 0f);
		assertTrue(comet.getX() >= 144 && comet.getX() <= 336);
		comet.onUpdate(0.05f);
		comet.onUpdate(0.05f);
		assertEquals(2, comet.getCurrentTileIndex());
		// Each 0.05 s update steps one tile and drops it 6, so two reach tile 2 at 788; the next
		// wraps to tile 0 and hides it at 860.
		assertEquals(788f, comet.getY(), 1e-3f);
		comet.onUpdate(0.05f);
		assertEquals(0, comet.getCurrentTileIndex());
		assertEquals(860f, comet.getY(), 1e-3f);
	}

	@Test
	public void crowWandersInItsBandFacingItsWay() {
		SpriteTiledCrow crow = new SpriteTiledCrow(480, 800, new TiledTextureRegion(40, 40, 22), null);
		for (int i = 0; i < 3000; i++) {
			float x = crow.getX();
			crow.onUpdate(FRAME);
			assertTrue(crow.getY() >= 560 - 0.5f && crow.getY() <= 800 + 0.5f);
			assertTrue(crow.getX() >= -50.5f && crow.getX() <= 530.5f);
			assertEquals(crow.getX() > x, crow.isFlippedHorizontal());
			assertTrue(crow.getCurrentTileIndex() < 22);
			if (crow.getY() < 800) {
				// Scale shrinks with height, from 0.2125 at y 560 to 0.0625 at 800.
				assertEquals((900 - crow.getY()) / 800 * 0.5f, crow.getScaleX(), 1e-5f);
			}
		}
	}

	@Test
	public void waveFadesRisingAndSinkingThenMoves() {
		SpriteWave wave = new SpriteWave(100, 300, 200, 50, 20, region, null);
		float alpha = wave.getAlpha();
		float y = wave.getY();
		for (int i = 0; i < 400; i++) {
			wave.onUpdate(FRAME);
			if (wave.getAlpha() == 0f) {
				assertTrue(wave.getX() >= 100 && wave.getX() <= 300);
				assertEquals(200.05f, wave.getY(), 1e-4f);
				return;
			}
			float dAlpha = wave.getAlpha() - alpha;
			if (wave.getAlpha() > 0f && wave.getAlpha() < 1f) {
				// At 0.006 an update, a full rise from 0 and the fall back take about 334 updates,
				// within the 400.
				assertEquals(0.006f, Math.abs(dAlpha), 1e-5f);
			}
			assertEquals(dAlpha > 0 && wave.getAlpha() < 1f ? 0.05f : -0.05f, wave.getY() - y, 1e-4f);
			alpha = wave.getAlpha();
			y = wave.getY();
		}
		throw new AssertionError("alpha never reached 0");
	}
}
