/*
 * Stand-in for AndEngine's ShaderProgramLinkException: a program that failed to link.
 */
package org.andengine.opengl.shader.exception;

public class ShaderProgramLinkException extends ShaderProgramException {

	public ShaderProgramLinkException(final String pMessage) {
		super(pMessage);
	}
}
