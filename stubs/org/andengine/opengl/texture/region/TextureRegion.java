/*
 * Stand-in for AndEngine's TextureRegion: made with a size; no image is loaded.
 */
package org.andengine.opengl.texture.region;

public class TextureRegion implements ITextureRegion {

	protected final float mWidth;
	protected final float mHeight;

	public TextureRegion(final float pWidth, final float pHeight) {
		this.mWidth = pWidth;
		this.mHeight = pHeight;
	}

	public float getWidth() { return this.mWidth; }
	public float getHeight() { return this.mHeight; }
}
