/*
 * Dialog button with no action of its own; callers react through listeners. It draws "Cancel" in
 * black, centred, with the baseline 5 pixels below the midpoint.
 */
package com.sm.example.paint.views.components;

import javax.microedition.lcdui.Graphics;

public class CancelButton extends Button {

	public CancelButton() {
		super("/dialog_btn_pressed.png", "/dialog_btn.png");
	}

	public void onSelected() {
		
	}

	public void render(Graphics g) {
		super.render(g);
		g.setColor(0x000000);
		g.drawString("Cancel", x + width / 2, y + height / 2 + 5,
				Graphics.BASELINE | Graphics.HCENTER);
	}

}
