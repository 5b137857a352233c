/*
 * Stand-in for AndEngine's ShaderProgram: it keeps its two sources and makes the plain GLES20 calls.
 * The first bind compiles both shaders into a new program and links it; unbind leaves the program.
 */
package org.andengine.opengl.shader;

import android.opengl.GLES20;

import org.andengine.opengl.shader.exception.ShaderProgramException;
import org.andengine.opengl.shader.exception.ShaderProgramLinkException;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.attribute.VertexBufferObjectAttributes;

public class ShaderProgram {

	protected final String mVertexShaderSource;
	protected final String mFragmentShaderSource;
	/** Set when the program is compiled, before link runs. */
	protected int mProgramID = -1;

	public ShaderProgram(final String pVertexShaderSource, final String pFragmentShaderSource) {
		this.mVertexShaderSource = pVertexShaderSource;
		this.mFragmentShaderSource = pFragmentShaderSource;
	}

	public void bind(final GLState pGLState, final VertexBufferObjectAttributes pVertexBufferObjectAttributes) throws ShaderProgramException {
		if (this.mProgramID == -1) {
			this.mProgramID = GLES20.glCreateProgram();
			GLES20.glAttachShader(this.mProgramID, ShaderProgram.compileShader(GLES20.GL_VERTEX_SHADER, this.mVertexShaderSource));
			GLES20.glAttachShader(this.mProgramID, ShaderProgram.compileShader(GLES20.GL_FRAGMENT_SHADER, this.mFragmentShaderSource));
			this.link(pGLState);
		}
		// The attributes argument is ignored here; AndEngine's bind also sets their vertex
		// pointers.
		GLES20.glUseProgram(this.mProgramID);
	}

	public void unbind(final GLState pGLState) throws ShaderProgramException {
		GLES20.glUseProgram(0);
	}

	protected void link(final GLState pGLState) throws ShaderProgramLinkException {
		GLES20.glLinkProgram(this.mProgramID);
		final int[] status = new int[1];
		GLES20.glGetProgramiv(this.mProgramID, GLES20.GL_LINK_STATUS, status, 0);
		if (status[0] == 0) {
			throw new ShaderProgramLinkException(GLES20.glGetProgramInfoLog(this.mProgramID));
		}
	}

	public int getUniformLocation(final String pUniformName) {
		// Asked of GLES20 on each call here; AndEngine returns the location read at link and
		// throws ShaderProgramException for an unknown name.
		return GLES20.glGetUniformLocation(this.mProgramID, pUniformName);
	}

	private static int compileShader(final int pType, final String pSource) throws ShaderProgramException {
		final int shaderID = GLES20.glCreateShader(pType);
		GLES20.glShaderSource(shaderID, pSource);
		GLES20.glCompileShader(shaderID);
		final int[] status = new int[1];
		GLES20.glGetShaderiv(shaderID, GLES20.GL_COMPILE_STATUS, status, 0);
		if (status[0] == 0) {
			throw new ShaderProgramException(GLES20.glGetShaderInfoLog(shaderID));
		}
		return shaderID;
	}
}
