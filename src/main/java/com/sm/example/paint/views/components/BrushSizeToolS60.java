/*
 * Large variant that replaces the small sprite with one whose frames are 69 by 62.
 */
package com.sm.example.paint.views.components;

public class BrushSizeToolS60 extends BrushSizeTool {

	public BrushSizeToolS60() {
		setSprite("/line_width_large.png", 69, 62);
	}

}
