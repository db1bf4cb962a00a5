/*
 * Button that reports white, 0xFFFFFF, as the new color to its own listeners when selected. These
 * listeners, added with addListeners, are separate from Button's ButtonListener list.
 */
package com.sm.example.paint.views.components;

import java.util.Vector;

public class EraserTool extends Button {
	
	private Vector listeners;
	
	public EraserTool() {
		super("/eraser_pressed.png", "/eraser.png");
		listeners = new Vector();
	}
	
	public void addListeners(ColorChangeListener listener) {
		listeners.addElement(listener);
	}
	
	public void onSelected() {
		int l = listeners.size();
		for (int i = 0; i < l; ++i) {
			ColorChangeListener listener = (ColorChangeListener) listeners
					.elementAt(i);
			listener.colorChanged(0xFFFFFF);
		}
	}

}
