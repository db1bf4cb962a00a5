/*
 * Callback that Button.unpressed invokes with the button itself after a release inside its bounds.
 */
package com.sm.example.paint.views.components;

public interface ButtonListener {

	public void buttonPressed(Button b);
	
}
