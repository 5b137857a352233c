/*
 * Flare that slowly rotates and reverses direction every 201 updates. Rotation advances by 5
 * degrees per second of elapsed time, so the rotation rate follows real time while the reversal
 * follows the update count.
 */
package welnelix.andengine.sprites;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteFlare extends Sprite {

	public SpriteFlare(float pX, float pY, float pWidth, float pHeight,	ITextureRegion pTextureRegion,	VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObjectManager);
	}
	final float ROTATION_KOEF=5f;
	final int MAX_MANAGED_TIME=200;	
	boolean inc=true;
	int managedTImes=0;
	@Override
	protected void onManagedUpdate(float pSecondsElapsed) {
		if (inc) this.setRotation(getRotation()	+ ROTATION_KOEF*pSecondsElapsed);
		else  this.setRotation(getRotation() - ROTATION_KOEF*pSecondsElapsed);
		setScale(1);
		managedTImes++;
		// The counter exceeds 200 on the 201st update after a reset, which is about 3.4 seconds at
		// 60 updates per second.
		if (managedTImes>MAX_MANAGED_TIME)
		{
			managedTImes=0;
			inc=(inc)?false:true;
			// The next update sets the scale back to 1, so this makes a one-update pulse at each
			// reversal.
			setScale(1.05f);
		}
		super.onManagedUpdate(pSecondsElapsed);
	}
}
