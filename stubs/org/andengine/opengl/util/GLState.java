/*
 * Stand-in for AndEngine's GLState: the model-view-projection matrix, left as the identity.
 */
package org.andengine.opengl.util;

public class GLState {

	private final float[] mModelViewProjectionGLMatrix = {1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 0, 1};

	/**
	 * AndEngine's version instead multiplies its projection and model-view matrix stacks on each
	 * call.
	 */
	public float[] getModelViewProjectionGLMatrix() {
		return this.mModelViewProjectionGLMatrix;
	}
}
