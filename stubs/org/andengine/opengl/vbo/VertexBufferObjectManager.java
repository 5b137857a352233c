/*
 * Stand-in for AndEngine's VertexBufferObjectManager: handed to sprites, holds no buffers.
 */
package org.andengine.opengl.vbo;

/**
 * AndEngine's class queues buffers to load and unload.
 */
public class VertexBufferObjectManager {
}
