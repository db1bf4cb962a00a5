package com.sm.example.paint.helpers;

import java.util.TimerTask;

final class SaveTask extends TimerTask {

	public void run() {
	}
	
}
