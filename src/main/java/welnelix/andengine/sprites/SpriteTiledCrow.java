/*
 * A crow that flies within a band from 70% of scrHeight up to scrHeight and may overshoot the
 * screen sides by 50 units before turning. Each update it advances one of 22 frames every 0.05 s
 * and moves a fixed 0.5 units on each axis. It bounces off the limits and sometimes picks a new
 * random heading. It is scaled larger the lower it flies.
 */
package welnelix.andengine.sprites;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteTiledCrow extends TiledSprite {

	final float TIME_TO_CHANGE = .05f;
	final float XSPEED = 0.5f;
	final float YSPEED = 0.5f;
	float lastChange = 0;
	
	float allTime;
	boolean xInc = true;
	boolean yInc = false;
	
	boolean isFlipped = false;
	float scaleKoef = 0.2f;
	
	float scrWidth;
	float scrHeight;
	public SpriteTiledCrow(float scrWidth,float scrHeight,ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexManager) 
	{
		super(0, 0, pTiledTextureRegion, vertexManager);
		
		this.scrWidth = scrWidth;
		this.scrHeight = scrHeight;
		
		float x = Utils.RandomFromToF(0, scrWidth);
		float y = Utils.RandomFromToF(scrHeight*0.7f, scrHeight);		
		
		xInc = Utils.getRandomBoolean();
		yInc = Utils.getRandomBoolean();
		scaleKoef = Utils.proportionalF(480f, ((scrWidth<scrHeight)?scrWidth:scrHeight), 0.5f);
		setCurrentTileIndex(Utils.RandomFromTo(0, 22));
		setPosition(x, y);
	}
	
	/**
	 * Calls setFlippedHorizontal only when the requested state differs from the cached isFlipped;
	 * the sprite is flipped while it moves in the increasing-x direction.
	 */
	void setFlip(boolean v)
	{
		if (v!=isFlipped)
		{
			this.setFlippedHorizontal(v);
			isFlipped = v;
		}
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		
		allTime += pSecondsElapsed;
		

		
		if (allTime - lastChange > TIME_TO_CHANGE) 
		{
			
			int i = getCurrentTileIndex();
			i++;
			// The frame count is fixed at 22 rather than read from the region, matching the
			// constructor's random start frame.
			if (i >= 22) 
			{					
				i = 0;
			}
		
			setCurrentTileIndex(i);				
			lastChange = allTime;
		}
		
		float x = getX();
		float y = getY();
		

		
		if (xInc)
		{
			x+= XSPEED;
			setFlip(true);
		}
		else
		{
			x-= XSPEED;
			setFlip(false);
		}
		if (yInc)
		{
			y+= YSPEED;
		}
		else
		{
			y-= YSPEED;
		}
		
		
		// wasChange skips the random turn on any update that hit a limit, so a random pick cannot
		// undo the bounce straight away.
		boolean wasChange = false;
		
		if (x>scrWidth+50)
		{
			xInc = false;
			wasChange = true;
		}
		if (x<-50)
		{
			xInc = true;
			wasChange = true;
		}
		if (y<scrHeight*0.7f)
		{
			yInc = true;
			wasChange = true;
		}
		if (y>scrHeight)
		{
			yInc = false;
			wasChange = true;
		}
		
		// When this single value comes up from the RandomFromTo(0, 200) draw, both directions are
		// re-rolled.
		if (!wasChange&&Utils.RandomFromTo(0, 200)==25) 
		{
			xInc = Utils.getRandomBoolean();
			yInc= Utils.getRandomBoolean();
		}
		
		setPosition(x, y);
		// The scale is ((scrHeight+100)-y)/scrHeight times scaleKoef; with scrHeight 800, y 560
		// gives 0.425 and y 790 gives 0.1375.
		if (y<scrHeight)
			setScale(((scrHeight+100) - y)/scrHeight *scaleKoef);
		
		super.onManagedUpdate(pSecondsElapsed);
		
	}
}
