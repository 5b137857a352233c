/*
 * Stand-in for AndEngine's ShaderProgramException: a shader that failed to compile or link.
 */
package org.andengine.opengl.shader.exception;

public class ShaderProgramException extends RuntimeException {

	public ShaderProgramException(final String pMessage) {
		super(pMessage);
	}
}
