/*
 * Timer task that hides the DrawArea's top ad, then renders the area again and flushes its
 * graphics.
 */
package com.sm.example.paint.views;

import java.util.TimerTask;

final class DrawAreaRefreshTask extends TimerTask {

	private final DrawArea drawArea;
	
	DrawAreaRefreshTask(DrawArea area) {
		drawArea = area;
	}

	public void run() {
		drawArea.advertisements.setTopAddvisible(false);
		drawArea.render();
		drawArea.flushGraphics();
	}

}
