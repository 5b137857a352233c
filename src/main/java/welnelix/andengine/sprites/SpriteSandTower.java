/*
 * A sprite drawn with alpha blending and the shared ShaderVerticalDisappear program; a touch
 * inside the sprite's box starts that shader's run.
 */
package welnelix.andengine.sprites;

import javax.microedition.khronos.opengles.GL10;

import welnelix.andengine.shaders.ShaderVerticalDisappear;

import org.andengine.entity.sprite.Sprite;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class SpriteSandTower extends Sprite {

	boolean isSpawned = false;
	
	public SpriteSandTower(float pX, float pY, float pWidth, float pHeight,
			ITextureRegion pTextureRegion, VertexBufferObjectManager pVertexBufferObject) {
		super(pX, pY, pWidth, pHeight, pTextureRegion, pVertexBufferObject);

		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		setShaderProgram(ShaderVerticalDisappear.getInstance());
	}
	public boolean detachSelf()
	{
		return super.detachSelf();
	}

	/**
	 * The box spans half the width and half the height on each side of getX and getY; while
	 * ShaderVerticalDisappear.runed is set, touches do nothing.
	 */
	public void touch(float x, float y) {
		if (!ShaderVerticalDisappear.runed) {
			if ((x > getX() - getWidth() / 2) && (x < getX() + getWidth() / 2)
					&& (y > getY() - getHeight() / 2)
					&& (y < getY() + getHeight() / 2))
				ShaderVerticalDisappear.setRuning(true);
		}
	}
}
