/*
 * Background sprite that glides horizontally after startMove and slows by a fixed 0.005 per update
 * until it stops or reaches an edge. startMove supplies both the speed and the screen width used
 * for clamping. Each update clamps the sprite so its right edge never ends left of the screen's
 * right side and its left edge never right of 0, and stops the motion there. wasMoving turns true
 * while moving and false when a clamp stops it.
 */
package welnelix.andengine.sprites;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBkg  extends Sprite{

	final float speedAtenuation=0.005f;
	float screenWidth=0f;
	float screenHeight=0f;
	float movingSpeed=0f;
	boolean wasMoving=false;
	int test=0;
	
	public boolean getWasMoving()
	{
		return wasMoving;
	}
	public int getTest()
	{
		return test;
	}
	public void setTest(int value)
	{
		test=value;
	}
	public SpriteBkg(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion,
			VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}
	
	
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) 
	{
		   // Dead zone: for example, a speed of 0.05 runs for about 10 updates before it falls
		   // under 0.005 and is zeroed.
		   if (movingSpeed>-speedAtenuation && movingSpeed<speedAtenuation) movingSpeed=0f;
		   if (movingSpeed!=0)
		   {
			wasMoving=true;
			float ttX=getX()+movingSpeed;
			//текущее положение относительно экрана известтно, теперь сравниваем с крайнего правого положения
			
			if (getWidth()/2+ttX<screenWidth) 
				{
					// The right edge would uncover the screen, so it is pinned to screenWidth and
					// the motion stops.
					ttX=screenWidth-getWidth()/2;
					wasMoving=false;
					movingSpeed=0f;
				}
			// The left edge would uncover the screen, so it is pinned to 0 and the motion stops;
			// this check runs second, so if the sprite is narrower than the screen it wins.
			if (ttX-getWidth()/2 > 0f) {
				ttX=getWidth()/2;
				wasMoving=false;
				movingSpeed=0f;
				}
			setPosition(ttX,getY());
			// Decay is applied after moving, so each speed value is used in full once.
			if (movingSpeed>0f) movingSpeed-=speedAtenuation;
			if (movingSpeed<0f) movingSpeed+=speedAtenuation;
		   }
		   super.onManagedUpdate(pSecondsElapsed);
	}
	public void startMove(float _movingSpeed, float pScreenWidth, float pScreenHeight)
	{
		movingSpeed=_movingSpeed;
		screenWidth=pScreenWidth;
		screenHeight=pScreenHeight;
	}
	

}
