/*
 * An immutable holder. The tests expect each coordinate to be scaled by width / 500 in integers,
 * so x1 100 on a 1080-pixel screen gives 216.
 */
package com.util;

/**
 * The two end points of a design's text line, in the 500px-wide space of Constants.
 */
public final class Position {

	public final int x1, y1, x2, y2;

	public Position(int x1, int y1, int x2, int y2) {
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	}
}
