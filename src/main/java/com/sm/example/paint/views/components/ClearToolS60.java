/*
 * The same clear action, with large images set after the base constructor loads the small ones.
 */
package com.sm.example.paint.views.components;

public class ClearToolS60 extends ClearTool {

	public ClearToolS60() {
		setImages("/clear_highlight_large.png", "/clear_large.png");
	}

}
