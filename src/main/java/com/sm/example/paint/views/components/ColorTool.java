/*
 * Button that opens the color picker and, as a listener, keeps the last picked color. That color
 * fills a rectangle under the button image, starting black.
 */
package com.sm.example.paint.views.components;

import com.sm.example.paint.ApplicationMidlet;

import javax.microedition.lcdui.Graphics;

public class ColorTool extends Button implements ColorChangeListener {

	/**
	 * Swatch size and offset relative to the button; 46 by 41 matches the small frame.
	 */
	protected int rectWidth = 46;
	protected int rectHeight = 41;
	protected int rectX = 0;
	protected int rectY = 0;
	private int currentColor = 0x000000;

	public ColorTool() {
		super("/color_highlight_small.png", "/color_small.png");
	}

	public void onSelected() {
		ApplicationMidlet.getInstance().getDrawArea().showColorPicker();
	}

	public void colorChanged(int newRGBColor) {
		currentColor = newRGBColor;
	}
	
	public void render(Graphics g) {
		g.setColor(currentColor);
		g.fillRect(x + rectX, y + rectY, rectWidth, rectHeight);
		// Draw the button over the color
		super.render(g);
	}

}
