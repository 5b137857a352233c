/*
 * Runs the branch and stem under Robolectric and checks that each sways four times through zero,
 * peaks just past its limit and then rests. This is checked both from creation and again after a
 * touch. The stem's logTest output is read back through Robolectric's ShadowLog.
 */
package welnelix.andengine.sprites;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.TextureRegion;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SwayingSpritesTest {

	final TextureRegion region = new TextureRegion(20, 100);

	/** Runs the updates and checks that the angle passed zero four times, within the limit, then rests. */
	static void swaysFourTimes(Sprite sprite, int updates, float limit) {
		int zeros = 0;
		float peak = 0;
		for (int i = 0; i < updates; i++) {
			float before = sprite.getRotation();
			sprite.onUpdate(0.016f);
			// Only an exact return to 0 counts, so the sprite must land on zero rather than pass
			// it.
			if (sprite.getRotation() == 0f && before != 0f) {
				zeros++;
			} else if (zeros == 4) {
				assertEquals(0f, sprite.getRotation(), 0f);
			}
			if (zeros > 0) {
				// The peak is taken only from the first zero on.
				peak = Math.max(peak, Math.abs(sprite.getRotation()));
			}
		}
		assertEquals(4, zeros);
		assertTrue(peak > limit && peak < limit + 0.11f);
	}

	@Test
	public void branchRocksAfterATouch() {
		SpriteBranch branch = new SpriteBranch(100, 400, 20, 100, region, null);
		swaysFourTimes(branch, 1000, 5f);
		// The touch restarts the sway even though the handler returns false.
		assertFalse(branch.onAreaTouched(null, 0, 0));
		swaysFourTimes(branch, 1000, 5f);
	}

	@Test
	public void stemSwaysAndATouchRestartsIt() {
		SpriteStem stem = new SpriteStem(100, 400, 20, 100, region, null);
		swaysFourTimes(stem, 3500, 1f);
		stem.onAreaTouched(null, 0, 0);
		swaysFourTimes(stem, 1000, 1f);
	}

	@Test
	public void stemLogsItsBackgroundsTestValue() {
		SpriteBkg bkg = new SpriteBkg(240, 400, 624, 800, region, null);
		bkg.setTest(7);
		SpriteStem stem = new SpriteStem(100, 400, 20, 100, region, null);
		stem.setSpriteBkg(bkg);
		stem.logTest();
		assertEquals("7", ShadowLog.getLogsForTag("logTest").get(0).msg);
	}
}
