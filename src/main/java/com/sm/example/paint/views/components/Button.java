/*
 * Base for on-screen buttons drawn either as one Sprite or as a pressed/unpressed image pair. A
 * press inside the bounds sets isPressed. A release clears it and, if also inside, runs the
 * subclass's onSelected and then every ButtonListener in the order added. Subclasses may call
 * setImages or setSprite after a super constructor to swap graphics and size.
 */
package com.sm.example.paint.views.components;

import com.sm.example.paint.helpers.ImageLoader;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

public abstract class Button {

	protected Image pressed, unpressed;
	protected Sprite sprite;
	protected int width, height;
	protected int x = 0, y = 0;
	protected boolean isPressed = false;
	/**
	 * Chooses the render path, and is set by whichever of setImages or setSprite ran last.
	 */
	private boolean isSprite = false;
	private Vector listeners;

	public Button(String pressed_image_url, String unpressed_image_url) {
		this();
		setImages(pressed_image_url, unpressed_image_url);
	}
	
	public Button() {
		listeners = new Vector();
	}

	protected void setImages(String pressed_image_url, String unpressed_image_url) {
		ImageLoader loader = ImageLoader.getInstance();
		pressed = loader.loadImage(pressed_image_url);
		unpressed = loader.loadImage(unpressed_image_url);
		// The size comes from the pressed image; the unpressed image's size is not checked.
		width = pressed.getWidth();
		height = pressed.getHeight();
		isSprite = false;
	}

	protected void setSprite(String sprite_url, int sprite_width, int sprite_height) {
		sprite = new Sprite(ImageLoader.getInstance().loadImage(sprite_url), sprite_width, sprite_height);
		width = sprite.getWidth();
		height = sprite.getHeight();
		isSprite = true;
	}

	public Button(String sprite_url) {
		// Default frame size is 46 by 41.
		setSprite(sprite_url, 46, 41);
		listeners = new Vector();
	}

	public void addListener(ButtonListener listener) {
		listeners.addElement(listener);
	}

	public abstract void onSelected();
	
	public void render(Graphics g) {
		if (isSprite) {
			sprite.setPosition(x, y);
			sprite.paint(g);
		}
		else if (isPressed) {
			g.drawImage(pressed, x, y, Graphics.TOP | Graphics.LEFT);
		}
		else {
			g.drawImage(unpressed, x, y, Graphics.TOP | Graphics.LEFT);
		}
	}

	public void setPosition(int x, int y) {
		this.x = x;
		this.y = y;
	}

	public void pressed(int x, int y) {
		// The bounds include both far edges, so a button 46 wide at x 10 reacts to x from 10 to
		// 56.
		if (x >= this.x && x <= this.x + width && y >= this.y && y <= this.y
				+ height) {
			isPressed = true;
		}
	}

	public void unpressed(int x, int y) {
		// This is cleared on every release, so dragging off a button before lifting cancels it
		// without firing.
		isPressed = false;
		if (x >= this.x && x <= this.x + width && y >= this.y && y <= this.y
				+ height) {
			onSelected();
			int l = listeners.size();
			for (int i = 0; i < l; ++i) {
				ButtonListener listener = (ButtonListener) listeners
						.elementAt(i);
				listener.buttonPressed(this);
			}
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

}
