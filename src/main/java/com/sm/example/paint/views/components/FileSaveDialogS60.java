package com.sm.example.paint.views.components;

import com.dortavex.app.Constants;
import com.nokia.mid.ui.TextEditor;
import com.sm.example.paint.ApplicationMidlet;
import com.sm.example.paint.helpers.SaveTask;

import java.util.Timer;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Graphics;

/**
 * Asks for a file name and saves the drawing under it. Typed printable keys go into the name,
 * backspace and the Clear button remove the character before the caret, Cancel goes back to the
 * drawing and the Save command, also on the right soft key, starts a SaveTask.
 */
public class FileSaveDialogS60 extends Canvas implements ButtonListener, CommandListener {

	private TextEditor editor = TextEditor.createTextEditor("", 32, 0, 200, 30);
	private CharEraserButton clear = new CharEraserButton(editor);
	private CancelButton cancel = new CancelButton();
	private Command save = new Command("Save", Command.OK, 1);

	public FileSaveDialogS60() {
		setFullScreenMode(true);
		cancel.addListener(this);
		addCommand(save);
		setCommandListener(this);
	}

	protected void paint(Graphics g) {
		int middle = getWidth() / 2;
		g.setColor(0xFFFFFF);
		g.fillRect(0, 0, getWidth(), getHeight());
		g.setColor(0x000000);
		g.drawString("File name:", middle - 100, 40, Graphics.BOTTOM | Graphics.LEFT);
		g.drawRect(middle - 100, 45, 200, 30);
		g.drawString(editor.getContent() + "|", middle - 95, 52, Graphics.TOP | Graphics.LEFT);
		clear.setPosition(middle - 5 - clear.getWidth(), 90);
		cancel.setPosition(middle + 5, 90);
		clear.render(g);
		cancel.render(g);
	}

	protected void keyPressed(int keyCode) {
		if (keyCode == Constants.RIGHT_SOFT_KEY) {
			commandAction(save, this);
		} else if (keyCode == Constants.CLEAR_KEY) {
			clear.onSelected();
		} else if (keyCode >= 32 && keyCode < 127) {
			editor.insert(String.valueOf((char) keyCode), editor.getCaretPosition());
		}
		repaint();
	}

	protected void pointerPressed(int x, int y) {
		clear.pressed(x, y);
		cancel.pressed(x, y);
		repaint();
	}

	protected void pointerReleased(int x, int y) {
		clear.unpressed(x, y);
		cancel.unpressed(x, y);
		repaint();
	}

	public void buttonPressed(Button b) {
		ApplicationMidlet.getInstance().showDrawing();
	}

	public void commandAction(Command c, Displayable d) {
		new Timer().schedule(new SaveTask(editor.getContent()), 0);
	}

}
