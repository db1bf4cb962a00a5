/*
 * Toolbar button that clears the drawing in the midlet's current DrawArea.
 */
package com.sm.example.paint.views.components;

import com.sm.example.paint.ApplicationMidlet;

public class ClearTool extends Button {

	public ClearTool() {
		super("/clear_highlight_small.png", "/clear_small.png");
	}

	public void onSelected() {
		ApplicationMidlet.getInstance().getDrawArea().clearDrawing();
	}

}
