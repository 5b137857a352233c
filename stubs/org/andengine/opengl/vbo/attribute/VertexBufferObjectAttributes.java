/*
 * Stand-in for AndEngine's VertexBufferObjectAttributes: handed to ShaderProgram.bind, holds nothing.
 */
package org.andengine.opengl.vbo.attribute;

/**
 * AndEngine's class stores the vertex attribute layout.
 */
public class VertexBufferObjectAttributes {
}
