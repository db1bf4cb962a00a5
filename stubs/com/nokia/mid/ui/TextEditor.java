/*
 * Stand-in for Nokia's native text editor, which no registry serves. It only holds the text and
 * the caret; the canvas that uses it draws the text and hands it the typed keys.
 */
package com.nokia.mid.ui;

public class TextEditor {

	private StringBuffer content;
	private int maxSize;
	private int caret;

	private TextEditor(String text, int maxSize) {
		this.content = new StringBuffer(text);
		this.maxSize = maxSize;
		this.caret = text.length();
	}

	/**
	 * The constraints and the size on screen are not used here.
	 */
	public static TextEditor createTextEditor(String text, int maxSize, int constraints, int width, int height) {
		return new TextEditor(text, maxSize);
	}

	public String getContent() {
		return content.toString();
	}

	public int getCaretPosition() {
		return caret;
	}

	/**
	 * Text that would make the content longer than maxSize is left out.
	 */
	public void insert(String text, int position) {
		if (content.length() + text.length() <= maxSize) {
			content.insert(position, text);
			caret = position + text.length();
		}
	}

	public void delete(int offset, int length) {
		content.delete(offset, offset + length);
		caret = offset;
	}

}
