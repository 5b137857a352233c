/*
 * Numeric helpers for sizing sprites to the screen and for random values, all drawn from one
 * Random shared by every caller.
 */
package welnelix.utils;

import java.util.Random;

public class Utils {

	static Random random=new Random();

	/**
	 * c scaled as a is to b: the width of a texture a high, c wide, once its height becomes b.
	 */
	public static float proportionalF(float a, float b, float c)
	{
		// A zero a gives an infinite or NaN result, not an exception, as with any float division.
		return c*b/a;
	}

	/**
	 * size scaled by the smaller screen side over testScreen, the side it was drawn for.
	 */
	public static float getProportionalToSmallSide(float screenWidth, float screenHeight, float testScreen, float size)
	{
		return size*((screenWidth<screenHeight)?screenWidth:screenHeight)/testScreen;
	}

	public static float RandomFromToF(float min, float max)
	{
		return min+random.nextFloat()*(max-min);
	}

	/**
	 * From min up to, not including, max; min when both are equal.
	 */
	public static int RandomFromTo(int min, int max)
	{
		if (min==max) return min;
		// A max below min makes the bound negative, so nextInt throws IllegalArgumentException.
		return min+random.nextInt(max-min);
	}

	public static boolean getRandomBoolean()
	{
		return random.nextBoolean();
	}
}
