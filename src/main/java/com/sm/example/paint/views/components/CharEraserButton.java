/*
 * Dialog button labelled "Clear" that deletes the character just before the TextEditor caret each
 * time it is selected, working like a backspace.
 */
package com.sm.example.paint.views.components;

import com.nokia.mid.ui.TextEditor;

import javax.microedition.lcdui.Graphics;

public class CharEraserButton extends Button {

	private TextEditor editor;
	
	public CharEraserButton(TextEditor editor) {
		super("/dialog_btn_pressed.png", "/dialog_btn.png");
		this.editor = editor;
	}

	public void onSelected() {
		int c = editor.getCaretPosition();
		// Nothing to delete before the start of the text
		if (c > 0) {
			// With "abcd" and the caret at 3, delete(2, 1) removes 'c' and leaves "abd".
			editor.delete(c-1, 1);
		}
	}

	public void render(Graphics g) {
		super.render(g);
		g.setColor(0x000000);
		g.drawString("Clear", x + width / 2, y + height / 2 + 5,
				Graphics.BASELINE | Graphics.HCENTER);
	}

}
