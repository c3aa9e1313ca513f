/*
 * Holds a float x and y pair, printed as "x, y".
 */
package com.solronex.sticker.freehandcrop;

class PathPoint {
	float x;
	float y;

	public String toString() {
		return x + ", " + y;
	}
}
