/*
 * A stem sprite that sways by rotating about a centre at local y 0. While isSwaying is set, each
 * update steps curAngle by a fixed amount and reverses it past ±1 degree. The stem stops after
 * MAX_SWAYING_CYCLE returns to zero. A touch on its area restarts the sway.
 */
package welnelix.andengine.sprites;

import android.util.Log;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteStem extends Sprite {

	final float MAX_SWAYING_CYCLE = 4;

	final float MAX_ANGLE = 1f;
	final float MIN_ANGLE = -1f;
	/**
	 * The step is applied per update, not per second, so sway speed follows the frame rate; one
	 * pass from -1 to 1 takes about 200 updates.
	 */
	final float ANGLE_INCREMENT = .01f;

	
	float curAngle = -20f;
	boolean incrementAngle = true;
	int curCycle = 0;
	boolean isSwaying = true;
	
	
	float moveSpeedAtenuation;
	
	
	
	float screenWidth = 0;
	
	float mainLeft = 0;
	float mainRight = 0;
	float speed;
	
	SpriteBkg spriteBkg;
	public void setSpriteBkg(SpriteBkg value){spriteBkg=value;}
	
	
	public SpriteStem(float x, float y, float newWidth, float newHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObjectManager) {
		super(x, y, newWidth, newHeight, pTextureRegion, pVertexBufferObjectManager);

		incrementAngle = Utils.getRandomBoolean();
		setRotationCenterY(0);
		setRotation(20);
		speed = 0f;
		mainLeft = x;
		mainRight = x;
	}

	@Override
	public boolean
	onAreaTouched (TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
	{
		// Resetting curCycle gives four fresh zero crossings, even when a sway is already in
		// progress.
		isSwaying = true;
		curCycle = 0;
		
		return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
	}
	
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (isSwaying)
		{
			if (incrementAngle) {
				curAngle += ANGLE_INCREMENT;

				if (curAngle > MAX_ANGLE) {
					incrementAngle = false;

				}

			} else {
				curAngle -= ANGLE_INCREMENT;

				if (curAngle < MIN_ANGLE) {
					incrementAngle = true;

				}
			}

			// A window of ±0.005 catches the zero crossing, because repeated 0.01 float steps
			// seldom land on exactly 0. Snapping to 0 keeps later crossings aligned, so four
			// crossings equal two full swings.
			if ((curAngle > -0.005f) && (curAngle < 0.005f)) {
				curAngle = 0;
				curCycle++;

				if (curCycle >= MAX_SWAYING_CYCLE)
					isSwaying = false;
			}
			setRotation(curAngle);
		}
		

		
		super.onManagedUpdate(pSecondsElapsed);
	}

public void logTest()
{
	Log.e("logTest", Integer.toString(spriteBkg.getTest()));
}
}
