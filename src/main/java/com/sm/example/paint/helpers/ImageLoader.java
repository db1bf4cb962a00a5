package com.sm.example.paint.helpers;

import java.io.IOException;

import javax.microedition.lcdui.Image;

/**
 * Loads images from the jar's resources.
 */
public class ImageLoader {

	private static ImageLoader instance;

	public static ImageLoader getInstance() {
		if (instance == null) {
			instance = new ImageLoader();
		}
		return instance;
	}

	/**
	 * A failed load is printed and gives null.
	 */
	public Image loadImage(String url) {
		try {
			return Image.createImage(url);
		} catch (IOException ex) {
			ex.printStackTrace();
			return null;
		}
	}

}
