/*
 * Branch sprite that sways back and forth around its rotation centre a few times, then rests, and
 * starts again when touched. Each update steps the rotation by 0.1 degrees in the current
 * direction and reverses just past ±5. Every return through zero counts as a pass, and after four
 * passes, about two full swings, swaying stops. onAreaTouched resets only the count, so a new sway
 * continues from the current angle and direction.
 */
package welnelix.andengine.sprites;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteBranch extends Sprite{
final float MAX_SWAYING_CYCLE=4;
final float MAX_ANGLE=5f;
final float MIN_ANGLE=-5f;
final float ANGLE_INCREMENT=0.1f;
	float curAngle=0;
	boolean incrementAngle=true;		
	int curCycle=0;
	boolean isSwaying=true;
	SpriteBkg spriteBkg;
	float screenWidth=0;
	float moveSpeedAtenuation;
	boolean whenMoveShowedAllWidth=true;
	boolean nolimits=false;
	boolean wascorner=false;
	float mainLeft=0;
	float mainRight=0;
	float speed;

	public SpriteBranch(float x, float y, float newWidth, float newHeight, ITextureRegion braches, VertexBufferObjectManager pVertexBufferObjectManager)
	{
		super(x, y, newWidth, newHeight , braches, pVertexBufferObjectManager);		
		// The random starting direction keeps branches created together from swaying in step.
		incrementAngle=Utils.getRandomBoolean();		
		this.setRotationCenterX(1.0f);
		speed=0f;
		mainLeft=x;
		mainRight=x;
	}
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		isSwaying=true;
		curCycle=0;
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}

		@Override
		protected void onManagedUpdate(float pSecondsElapsed) 
		   {
		   if (isSwaying){
			   if (incrementAngle) curAngle+=ANGLE_INCREMENT;
			   else curAngle-=ANGLE_INCREMENT;
			   
			   // With 0.1 steps the angle peaks at about 5.1 before turning, so going out from
			   // zero and back takes about 102 updates.
			   if (curAngle>MAX_ANGLE) {
				   incrementAngle=false;
				   }
			   if (curAngle<MIN_ANGLE) {
				   incrementAngle=true;
				 
				   }
			 
			  // each pass through zero counts as one swaying cycle
			  if (curAngle>-0.05f && curAngle<0.05f) 
			  {
				  // Snapping to exactly 0 clears accumulated float error, so later crossings stay
				  // inside the ±0.05 window; the starting 0 is not counted because the first
				  // update moves away before this check.
				  curAngle=0f;
				  curCycle++;
				  
				  // Four passes means out to +5.1 and back, then to -5.1 and back, done twice,
				  // which is about 408 updates.
				  if(curCycle>=MAX_SWAYING_CYCLE)
				  {
					  isSwaying=false;
				  }
			  }
			  this.setRotation(curAngle);
			  }
		   
		   super.onManagedUpdate(pSecondsElapsed);
		   }

}
