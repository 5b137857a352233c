/*
 * Stand-in for AndEngine's ITiledTextureRegion: its size is that of one tile.
 */
package org.andengine.opengl.texture.region;

public interface ITiledTextureRegion extends ITextureRegion {

	public int getTileCount();
}
