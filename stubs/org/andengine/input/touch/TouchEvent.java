/*
 * Stand-in for AndEngine's TouchEvent: only its type is handed to onAreaTouched.
 */
package org.andengine.input.touch;

/**
 * Empty here, unlike AndEngine's, which holds action and coordinates.
 */
public class TouchEvent {
}
