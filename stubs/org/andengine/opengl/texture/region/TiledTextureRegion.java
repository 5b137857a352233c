/*
 * Stand-in for AndEngine's TiledTextureRegion: made with a tile size and a tile count; no image is
 * loaded.
 */
package org.andengine.opengl.texture.region;

public class TiledTextureRegion extends TextureRegion implements ITiledTextureRegion {

	protected final int mTileCount;

	public TiledTextureRegion(final float pTileWidth, final float pTileHeight, final int pTileCount) {
		super(pTileWidth, pTileHeight);
		this.mTileCount = pTileCount;
	}

	public int getTileCount() { return this.mTileCount; }
}
