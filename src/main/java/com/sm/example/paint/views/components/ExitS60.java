/*
 * Large variant with images set after the base constructor loads the small ones.
 */
package com.sm.example.paint.views.components;

public class ExitS60 extends Exit {

	public ExitS60() {
		setImages("/exit_highlight_large.png", "/exit_large.png");
	}

}
