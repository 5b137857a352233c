/*
 * Checks Utils's random ranges by sampling and its proportion helpers on worked sizes.
 */
package welnelix.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class UtilsTest {

	@Test
	public void randomRangesHoldTheirBoundsAndExcludeTheIntTop() {
		boolean[] seen = new boolean[3];
		boolean[] seenBoolean = new boolean[2];
		// With 2000 draws, the chance that one of the three ints never appears is about 3 x
		// (2/3)^2000, far too small to matter.
		for (int i = 0; i < 2000; i++) {
			int n = Utils.RandomFromTo(0, 3);
			assertTrue(n >= 0 && n < 3);
			seen[n] = true;
			float f = Utils.RandomFromToF(-2f, 5f);
			assertTrue(f >= -2f && f <= 5f);
			seenBoolean[Utils.getRandomBoolean() ? 1 : 0] = true;
		}
		assertTrue(seen[0] && seen[1] && seen[2]);
		assertTrue(seenBoolean[0] && seenBoolean[1]);
		// Equal bounds take the early return in RandomFromTo, since nextInt(0) would throw.
		assertEquals(7, Utils.RandomFromTo(7, 7));
	}

	@Test
	public void proportionsScaleBySideRatio() {
		assertEquals(0.5f, Utils.proportionalF(480f, 480f, 0.5f), 1e-6f);
		// a 100 x 200 texture whose height becomes 800 is 400 wide
		assertEquals(400f, Utils.proportionalF(200f, 800f, 100f), 1e-4f);
		// the smaller side, 480, over the 600 test screen
		assertEquals(80f, Utils.getProportionalToSmallSide(480f, 800f, 600f, 100f), 1e-4f);
		assertEquals(80f, Utils.getProportionalToSmallSide(800f, 480f, 600f, 100f), 1e-4f);
	}
}
