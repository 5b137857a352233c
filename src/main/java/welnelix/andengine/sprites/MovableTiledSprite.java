/*
 * Tiled counterpart of MovableSprite: it uses the same decaying horizontal motion and clamping,
 * plus a tile animation timed by the wall clock. Each onManagedUpdate first advances the tile once
 * timeToChangeTile milliseconds have passed since the last change, wrapping after the last tile.
 * It then moves and clamps the sprite as MovableSprite does. A follower's main sprite is a
 * MovableSprite, whose speed and wascorner gate this sprite's movement.
 */
package welnelix.andengine.sprites;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.TiledSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class MovableTiledSprite extends TiledSprite {

	/**
	 * Milliseconds per tile, compared with System.currentTimeMillis, so the animation rate does
	 * not depend on the update rate; lastTileChange starts at 0, so the first update normally
	 * switches tile at once.
	 */
	long timeToChangeTile;
	long lastTileChange;
	
	float speedKoef;
	float speedAtenuation;
	MovableSprite mainSprite;
	float speed;
	float mainLeft;
	float mainRight=0f;
	float screenWidth;
	float screenHeight;
	boolean whenMoveShowedAllWidth=true;
	boolean nolimits=false;
	boolean wascorner=false;
	public void setWhenMoveShowAllWidth(boolean value){whenMoveShowedAllWidth=value;}
	public void setnoLimits(boolean value){nolimits=value;}
	public float getSpeed(){return speed;}
	public boolean getWascorner(){return wascorner;}
	public MovableTiledSprite(long timeToChangeTile, float pScreenWidth, float pScreenHeight,  float pSpeedKoef, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		// Width is at least 1.3 times the screen width, as in MovableSprite; height is the screen
		// height.
		super(pScreenWidth/2, pScreenHeight/2, (Utils.proportionalF(pTextureRegion.getHeight(), pScreenHeight, pTextureRegion.getWidth())<pScreenWidth*1.3f)?pScreenWidth*1.3f:Utils.proportionalF(pTextureRegion.getHeight(), pScreenHeight, pTextureRegion.getWidth()), pScreenHeight, pTextureRegion, pVertexBufferObjectManager);
		
		speedKoef=pSpeedKoef;		
		this.mainSprite=null;
		this.screenWidth=pScreenWidth;
		this.screenHeight=pScreenHeight;
		speedAtenuation=pSpeedKoef/50f;
		speed=0f;
		nolimits=false;
		this.timeToChangeTile = timeToChangeTile;
	}
	
	public MovableTiledSprite(long timeToChangeTile, MovableSprite pMainSprite,float pMainLeft, float pMainRight,float pSpeedKoef,float pX, float pY, float pWidth, float pHeight, ITiledTextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
		speedKoef=pSpeedKoef;
		mainSprite=pMainSprite;
		mainLeft=pMainLeft;
		mainRight=pMainRight;
		speedAtenuation=pSpeedKoef/50f;
		speed=0f;
		whenMoveShowedAllWidth=true;
		nolimits=false; 
		this.timeToChangeTile = timeToChangeTile;
	}
	public void Move(boolean _left)
	{
		if(_left)
			speed=-speedKoef;
		else
			speed=speedKoef;
	}
	@Override
	protected void onManagedUpdate(float pSecondsElapsed)
	{
		// Proceed to next tile in TileSprite if the time is reached;
		if(System.currentTimeMillis() - this.lastTileChange > this.timeToChangeTile)
		{
			// The next tile id, so that we can loop from tile 0 to tileCount
			int nextTileId = this.getCurrentTileIndex()+1 >= this.getTileCount() ? 0 : this.getCurrentTileIndex()+1; 
			this.setCurrentTileIndex(nextTileId);
			lastTileChange = System.currentTimeMillis(); // set lastChange to current time
		}	
		
		// Zeroes any speed smaller than one attenuation step, so float remainders cannot keep the
		// sprite creeping.
		if (speed>-1f*speedAtenuation && speed<speedAtenuation) speed=0f;
		
		float ttX=getX();
		float ttY=getY();
		if (mainSprite!=null)
			if (mainSprite.getSpeed()==0 || mainSprite.getWascorner()) speed=0f;
		if (speed!=0)
		{
			ttX+=speed;
			if (speed>0) speed-=speedAtenuation; else speed+=speedAtenuation;
		}
		
		if (mainSprite!=null)
		{
			// Limits are offsets from the main sprite's current left edge.
			float tmpUltraright=mainSprite.getX()-mainSprite.getWidth()/2+mainRight;
			float tmpUltraleft=mainSprite.getX()-mainSprite.getWidth()/2+mainLeft;
			if (!nolimits) 
			if (whenMoveShowedAllWidth)
				{
					// Edge mode keeps the limits covered by this sprite's edges and leaves the
					// speed unchanged.
					if (ttX-getWidth()/2>tmpUltraleft) 
						{
						ttX=tmpUltraleft+getWidth()/2;
						}
					if (ttX+getWidth()/2<tmpUltraright) 
							{
							ttX=tmpUltraright-getWidth()/2;
							}
				}
				else if (!nolimits)
				{
					// Centre mode pins the centre to the limit it reached and stops the motion.
					if (ttX<=tmpUltraleft) {ttX=tmpUltraleft; speed=0;}
					if (ttX>=tmpUltraright) {ttX=tmpUltraright; speed=0f;}					
				}
		} else
		{ 
			// With no main sprite, the sprite is clamped so it covers the screen, and wascorner
			// records whether this update clamped it.
			wascorner=false;
			
			float tmpUltraleft=getWidth()/2;
			float tmpUltraright=screenWidth-getWidth()/2;
			if (ttX<=tmpUltraright) {ttX=tmpUltraright; speed=0; wascorner=true;}
			if (ttX>= tmpUltraleft) {ttX=tmpUltraleft; speed=0f;wascorner=true;}
		}
		this.setPosition(ttX, ttY);
		super.onManagedUpdate(pSecondsElapsed);
	}
	

}
