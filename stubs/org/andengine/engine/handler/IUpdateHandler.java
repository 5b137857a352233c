/*
 * Stand-in for AndEngine's IUpdateHandler: what an engine runs on each update.
 */
package org.andengine.engine.handler;

public interface IUpdateHandler {

	public void onUpdate(final float pSecondsElapsed);

	public void reset();
}
