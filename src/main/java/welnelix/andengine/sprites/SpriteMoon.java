/*
 * Moon sprite sized by Utils.getProportionalToSmallSide against a 600-unit reference screen,
 * centred horizontally with its top edge at the screen height. It keeps Sprite's update behaviour
 * and only sets its blending and a random alphaIncrement at construction.
 */
package welnelix.andengine.sprites;

import android.opengl.GLES20;

import welnelix.utils.Utils;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteMoon extends Sprite{

	static final float TEST_SCREEN=600f;
	public SpriteMoon(float _screenWidth, float _screenHeight,ITextureRegion pTextureRegion, VertexBufferObjectManager vertexBufferObjectManager) {
		super(_screenWidth/2, _screenHeight - Utils.getProportionalToSmallSide(_screenWidth, _screenHeight, TEST_SCREEN, pTextureRegion.getHeight())/2, Utils.getProportionalToSmallSide(_screenWidth, _screenHeight, TEST_SCREEN, pTextureRegion.getWidth()), Utils.getProportionalToSmallSide(_screenWidth, _screenHeight, TEST_SCREEN, pTextureRegion.getHeight()) , pTextureRegion, vertexBufferObjectManager );
		// Source-alpha over one-minus-source-alpha blending lets the transparent parts of the
		// texture show the scene behind.
		setBlendFunction(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
		alphaIncrement=Utils.getRandomBoolean();
	}
	
	boolean alphaIncrement=true;
	final float INC=0.001f;

}
