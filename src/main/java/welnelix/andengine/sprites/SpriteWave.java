/*
 * A wave sprite that fades in and out by a fixed alpha step each update. It drifts up while fading
 * in and down while fading out. Each time it fades to zero, it jumps to a new random x at its
 * original y.
 */
package welnelix.andengine.sprites;

import javax.microedition.khronos.opengles.GL10;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteWave extends Sprite 
{
	/**
	 * Per update, not per second: alpha goes from 0 to 1 in about 167 updates, and Y_DISPL of 0.05
	 * moves the sprite about 8.3 units over that span.
	 */
	final float ALPHA_INC = 0.006f;
	final float Y_DISPL = .05f;
	boolean alphaIncrement = true;
	
	float minX;
	float maxX;
	
	float y;
	
	public SpriteWave(float minX, float maxX, float y,float pWidth, float pHeight,ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) 
	{
		super(Utils.RandomFromToF(minX, maxX), y, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		alphaIncrement = Utils.getRandomBoolean();
		
		this.minX = minX;
		this.maxX = maxX;
		this.y = y;
		
		setAlpha(Utils.RandomFromToF(0,1f));
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		float alpha = getAlpha();
		
		if (alphaIncrement)
		{
			alpha+=ALPHA_INC;
			if (alpha>=1f)
			{
				alpha = 1f;
				alphaIncrement = false;
			}
		}
		else
		{
			alpha-=ALPHA_INC;
			if (alpha<=0)
			{
				alpha = 0;
				alphaIncrement = true;
				
				float x = Utils.RandomFromToF(minX, maxX);
				
				// Returning to the stored y removes any uneven drift, such as the first cycle
				// starting from a random alpha.
				setPosition(x, y);
			}
		}
		
		
		setAlpha(alpha);
		
		
		
		
		float x = getX();
		float newyy = getY();
		
		if (alphaIncrement)
		{
			newyy+=Y_DISPL;
			
		}
		else
		{
			newyy-=Y_DISPL;			
		}
		
		setPosition(x, newyy);
		super.onManagedUpdate(pSecondsElapsed);
	}	
}
