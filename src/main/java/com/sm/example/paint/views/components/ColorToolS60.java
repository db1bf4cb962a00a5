/*
 * Large variant: swaps to the large images and grows the swatch to 69 by 62 to match.
 */
package com.sm.example.paint.views.components;

public class ColorToolS60 extends ColorTool {

	public ColorToolS60() {
		setImages("/color_highlight_large.png", "/color_large.png");
		rectX = 0;
		rectY = 0;
		rectWidth = 69;
		rectHeight = 62;
	}

}
