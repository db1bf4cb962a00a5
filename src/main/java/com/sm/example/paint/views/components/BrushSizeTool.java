/*
 * Sprite button that cycles brush widths. Each selection advances the frame and sets the DrawArea
 * brush to 4, 6, 8 or 10 for frames 0 to 3; any other frame keeps 4.
 */
package com.sm.example.paint.views.components;

import com.sm.example.paint.ApplicationMidlet;

public class BrushSizeTool extends Button {

	public BrushSizeTool() {
		super("/line_width_small.png");
	}
	
	public void onSelected() {
		sprite.nextFrame();
		int brush = 4;
		switch(sprite.getFrame()) {
			case 0:
				brush = 4;
				break;
			case 1:
				brush = 6;
				break;
			case 2:
				brush = 8;
				break;
			case 3:
				brush = 10;
				break;
		}
		ApplicationMidlet.getInstance().getDrawArea().setBrush(brush);
	}

}
