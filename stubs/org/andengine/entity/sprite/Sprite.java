/*
 * Stand-in for AndEngine's Sprite: a sized entity on a texture region. It keeps its flips, blend
 * function and shader program; nothing is drawn.
 */
package org.andengine.entity.sprite;

import org.andengine.entity.Entity;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.shader.ShaderProgram;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Sprite extends Entity {

	protected final ITextureRegion mTextureRegion;
	protected float mWidth;
	protected float mHeight;
	protected boolean mFlippedHorizontal;
	protected boolean mFlippedVertical;
	protected int mBlendFunctionSource;
	protected int mBlendFunctionDestination;
	protected ShaderProgram mShaderProgram;

	public Sprite(final float pX, final float pY, final float pWidth, final float pHeight, final ITextureRegion pTextureRegion, final VertexBufferObjectManager pVertexBufferObjectManager) {
		super(pX, pY);
		this.mWidth = pWidth;
		this.mHeight = pHeight;
		// The shader program stays null and the manager is unused in this stub, unlike AndEngine,
		// whose Sprite starts with PositionColorTextureCoordinatesShaderProgram's instance.
		this.mTextureRegion = pTextureRegion;
	}

	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
	public boolean isFlippedHorizontal() { return this.mFlippedHorizontal; }
	public void setFlippedHorizontal(final boolean pFlippedHorizontal) { this.mFlippedHorizontal = pFlippedHorizontal; }
	public boolean isFlippedVertical() { return this.mFlippedVertical; }
	public void setFlippedVertical(final boolean pFlippedVertical) { this.mFlippedVertical = pFlippedVertical; }
	public ShaderProgram getShaderProgram() { return this.mShaderProgram; }
	public void setShaderProgram(final ShaderProgram pShaderProgram) { this.mShaderProgram = pShaderProgram; }

	public void setBlendFunction(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		this.mBlendFunctionSource = pBlendFunctionSource;
		this.mBlendFunctionDestination = pBlendFunctionDestination;
	}

	public boolean onAreaTouched(final TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		return false;
	}
}
