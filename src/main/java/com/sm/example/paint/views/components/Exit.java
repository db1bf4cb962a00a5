/*
 * Exit button that does not quit directly: it sets DrawArea's showFullScreenAd flag and
 * skipActionCode 5, then renders the shared DrawArea.
 */
package com.sm.example.paint.views.components;

import com.sm.example.paint.views.DrawArea;

public class Exit extends Button {

	public Exit() {
		super("/exit_highlight_small.png", "/exit_small.png");
	}

	public void onSelected() {
		DrawArea.showFullScreenAd = true;
		DrawArea.skipActionCode = 5;
		DrawArea.drawArea.render();
	}

}
