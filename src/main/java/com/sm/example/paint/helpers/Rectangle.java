package com.sm.example.paint.helpers;

public class Rectangle {

	private int x, y, width, height;

	public Rectangle(int x, int y, int width, int height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/**
	 * The left and top edges are inside, the right and bottom edges are not.
	 */
	public boolean isPointInside(int px, int py) {
		return px >= x && px < x + width && py >= y && py < y + height;
	}

}
