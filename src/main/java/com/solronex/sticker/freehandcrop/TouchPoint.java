/*
 * A point of the traced outline, with float x and y, printed as "x, y".
 */
package com.solronex.sticker.freehandcrop;

class TouchPoint {
	float x;
	float y;

	public String toString() {
		return x + ", " + y;
	}
}
