/*
 * Receives a 0xRRGGBB color with alpha removed, from ColorPicker or from the eraser's white.
 */
package com.sm.example.paint.views.components;

public interface ColorChangeListener {

	public void colorChanged(int newRGBColor);
	
}
