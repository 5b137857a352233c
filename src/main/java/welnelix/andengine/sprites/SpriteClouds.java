/*
 * Cloud that drifts sideways at a constant 0.2 units per update in a randomly chosen direction and
 * reappears beyond the opposite side once it is fully off screen. The constructor picks the
 * direction, a height between half and full screen height, and a starting x range that depends on
 * the direction. onManagedUpdate moves the cloud and, once it has left, draws a fresh off-screen x
 * and a fresh height from Utils.RandomFromTo.
 */
package welnelix.andengine.sprites;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteClouds extends Sprite
{
	final float CLOUD_SPEED=0.2f;
	float scrWidth=0f;
	float scrHeight=0f;
	boolean isMovingRight=true;
	public SpriteClouds(float _screenWidth, float _screenHeight, float newWidth, float newHeight, ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(0f, 0f, newWidth,	newHeight, pTextureRegion, pVertexBufferObjectManager);	
		scrWidth=_screenWidth;
		scrHeight=_screenHeight;
		isMovingRight=Utils.getRandomBoolean();
		float yy=Utils.RandomFromTo((int) (_screenHeight*0.5f), (int) (_screenHeight*1f));
		float xx=0f;
		// Right-moving clouds may start far left, down to minus the screen width minus the texture
		// width, so they enter after a random delay; left-moving ones start between 0 and the
		// screen width plus the texture width.
		if (isMovingRight) xx=Utils.RandomFromTo((int)(-1f*(_screenWidth)-pTextureRegion.getWidth()), (int)(_screenWidth));
		else
			xx=Utils.RandomFromTo(0, (int)(pTextureRegion.getWidth()+_screenWidth));
		setPosition(xx,yy);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		float xx=getX();
		float yy=getY();
		
		if (isMovingRight)
			{
			xx+=CLOUD_SPEED;
			// The cloud respawns only once its left edge has passed the right side of the screen.
			if (xx-getWidth()/2>scrWidth)
				{
				// For example, with width 100 on a 480-wide screen, the new x lies between -680
				// and -50, so the cloud re-enters after a random delay.
				xx=Utils.RandomFromTo((int) (-1f*scrWidth-getWidth()*2), (int) (-1f*getWidth()/2));
				yy=Utils.RandomFromTo((int) (scrHeight*0.5f), (int) (scrHeight*1f));
				}
			}
			else
			{
				xx-=CLOUD_SPEED;
				if (xx<-1f*getWidth()/2)
					{
						
						// Mirror of the right-moving case: once the right edge has passed 0, the
						// new x lies between half and two cloud widths beyond the right side.
						xx=Utils.RandomFromTo((int) (scrWidth+getWidth()/2), (int) (scrWidth+getWidth()*2));
						yy=Utils.RandomFromTo((int) (scrHeight*0.5f), (int) (scrHeight*1f));
					}
			}
		setPosition(xx,yy);
		super.onManagedUpdate(pSecondsElapsed);
		 
	}
}
