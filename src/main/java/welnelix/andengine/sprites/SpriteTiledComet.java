/*
 * A comet that waits TIME_BETWEEN_SHOWS seconds of update time, then plays its tile sequence once
 * and hides again. When a show starts, it is placed at scrHeight with a random x between 30% and
 * 70% of scrWidth and a random vertical flip. While shown, it advances one tile every 0.03 s and
 * moves by XSPEED and YSPEED on each tile change.
 */
package welnelix.andengine.sprites;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteTiledComet extends TiledSprite{

	final float TIME_TO_CHANGE = .03f;
	final float XSPEED = 0f;
	final float YSPEED = -6f;
	final float TIME_BETWEEN_SHOWS = 30f;
	float lastChange = 0;

	float allTime;
	float lastShowed = 0f; 
	boolean isShowed = false;
	
	float scrWidth;
	float scrHeight;
	
	public SpriteTiledComet(float scrWidth,float scrHeight,	float width, float height, ITiledTextureRegion pTiledTextureRegion, VertexBufferObjectManager vertexManager) 
	{
		super(0, 0, pTiledTextureRegion, vertexManager);
		
		this.scrWidth = scrWidth;
		this.scrHeight = scrHeight;
		
		float x = Utils.RandomFromToF(scrWidth*0.3f, scrWidth*0.7f);
		// Until the first show, the start y is taken from scrWidth; the show then moves the comet
		// to scrHeight.
		float y = scrWidth*2f;
		setPosition(x, y);
	}

	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		
		if (!isShowed)
		{
			allTime += pSecondsElapsed;
			
			// Both counters restart at 0 after each show, so this is simply 30 seconds of
			// accumulated hidden time.
			if (allTime-lastShowed>TIME_BETWEEN_SHOWS)
			{
				isShowed = true;
				allTime = 0f;
				lastShowed = 0f;
				lastChange = 0f;
				
				float x = Utils.RandomFromToF(scrWidth*0.3f, scrWidth*0.7f);
				float y = scrHeight;
				setPosition(x, y);
				
				setFlippedVertical(Utils.getRandomBoolean());
			}
			
		}
		else
		{
			allTime += pSecondsElapsed;
			
	
			
			if (allTime - lastChange > TIME_TO_CHANGE) 
			{
				
				int i = getCurrentTileIndex();
				i++;
				// Past the last tile the show ends: the timers reset for the next wait, and the
				// comet is parked at scrHeight plus its own height.
				if (i >= getTileCount()) 
				{
					isShowed = false;
					allTime = 0f;
					lastShowed = 0f;
					lastChange = 0f;
					
					setCurrentTileIndex(0);
					setPosition(0f,scrHeight+getHeight());
					
					super.onManagedUpdate(pSecondsElapsed);
					return;
					
				}
				else
				{
				
					setCurrentTileIndex(i);
					
					lastChange = allTime;
					
					float x = getX();
					float y = getY();
	
					// The offsets are added once per tile, not scaled by time; for example, a
					// 10-tile region moves the comet 60 units down in about 0.3 s.
					x+= XSPEED;
					y+= YSPEED;
					
					setPosition(x, y);
				}
				
			}
		}
		
			super.onManagedUpdate(pSecondsElapsed);
		
	}
}
