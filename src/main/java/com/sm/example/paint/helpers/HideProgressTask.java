/*
 * Timer task that hides the progress alert through the midlet instance; SaveTask schedules it
 * after a successful save.
 */
package com.sm.example.paint.helpers;

import com.sm.example.paint.ApplicationMidlet;

import java.util.TimerTask;

final class HideProgressTask extends TimerTask {

	private final SaveTask owner;
	
	HideProgressTask(SaveTask o) {
		owner = o;
	}

	public void run() {
		ApplicationMidlet.getInstance().hideProgressAlert();
	}

}
