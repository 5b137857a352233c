/*
 * A semi-transparent petal that falls at a fixed speed, drifts sideways in alternating directions,
 * turns slowly one way and cycles through its tiles. Each update scales the speeds by the elapsed
 * seconds. Once y drops below 0, init recycles the petal to a new x and a y above scrHeight, with
 * new random directions and a new start tile.
 */
package welnelix.andengine.sprites;

import javax.microedition.khronos.opengles.GL10;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpritePetal  extends TiledSprite{

	final float TIME_TO_CHANGE_TILE = 0.2f;
	
	/**
	 * Seconds of drift in one direction before xInc flips; at XSPEED of 20 units per second that
	 * is about 200 units each way.
	 */
	final float TIME_FORXINC = 10f;
	final float XSPEED = 20f;
	/**
	 * Negative, so y falls over time; a petal starting at y 800 reaches 0 after 32 seconds and is
	 * recycled.
	 */
	final float YSPEED = -25f;
	final float ANGLESPEED = 5f;
	float lastChange = 0;
	boolean xInc = true;
	boolean angleInc = true;
	float timeBegXInc = 0f;

	float allTime;
	
	boolean isShowed = false;
	float minX;
	float maxX;
	float scrHeight;
	
	
	public SpritePetal(float minX, float maxX, float scrHeight,float width, float height, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexManager) {
		super(0, 0, width, height, pTiledTextureRegion, vertexManager);
		this.minX = minX;
		this.maxX = maxX;
		this.scrHeight = scrHeight;
		
		init();
		// This position overrides the one set by init, with y inside 0..scrHeight, so new petals
		// start scattered instead of all entering from above.
		float x = Utils.RandomFromToF(minX, maxX);
		float y = Utils.RandomFromToF(0, scrHeight);
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		setAlpha(0.45f);
		setPosition(x, y);
	}
	void init()
	{
		allTime = 0f;
		lastChange = 0f;
		xInc = Utils.getRandomBoolean();
		angleInc = Utils.getRandomBoolean();
		timeBegXInc = 0f;
		
		float x = Utils.RandomFromToF(minX, maxX);
		float y = Utils.RandomFromToF(scrHeight, scrHeight*1.3f);
		setPosition(x, y);
		setRotation(0);
		setCurrentTileIndex(Utils.RandomFromTo(0, getTileCount()-1));
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		allTime += pSecondsElapsed;
		
		float x = getX();
		float y = getY();
		
		y += YSPEED * pSecondsElapsed;
		
		
		// Recycling instead of detaching keeps the petal count fixed, and the base update still
		// runs before the early return.
		if (y<0)
		{
			init();
			super.onManagedUpdate(pSecondsElapsed);
			return;
		}
		else
		{
			
			if (xInc)
			{
				x+= XSPEED*pSecondsElapsed;
				
			}
			else
			{
				x-= XSPEED*pSecondsElapsed;				
			}
			
			timeBegXInc += pSecondsElapsed;
			
			if (timeBegXInc>TIME_FORXINC)
			{
				timeBegXInc = 0;
				xInc = !xInc;
			}
			
			setPosition(x, y);
			
			float angle = getRotation();
			
			
			
			if (angleInc)
			{
				angle += ANGLESPEED * pSecondsElapsed;
			}
			else
			{
				angle -= ANGLESPEED * pSecondsElapsed;
			}
			setRotation(angle);
			
			
			// The comparison is strict, so each tile shows for just over 0.2 s; after the last
			// tile the index wraps to 0.
			if (allTime - lastChange > TIME_TO_CHANGE_TILE) {
				
				int i = getCurrentTileIndex();
				i++;
				if (i >= getTileCount()) {
					i = 0;

				}
				setCurrentTileIndex(i);
				lastChange = allTime;
			}

			super.onManagedUpdate(pSecondsElapsed);
		}
		
		
	}

	
	
public void touch(float x, float y)
{
}
}
