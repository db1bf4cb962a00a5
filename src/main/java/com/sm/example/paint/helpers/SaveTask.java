/*
 * Saves the current drawing as a Timer task. run shows the progress alert, picks a folder, opens
 * name + ".bmp" (creating it when absent) and streams the DrawArea image through writeBmp. On
 * success the alert text changes and HideProgressTask clears it 1500 ms later. An IOException
 * instead shows the error alert, which then returns to the drawing.
 */
package com.sm.example.paint.helpers;

import com.sm.example.paint.ApplicationMidlet;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Image;

/**
 * Writes the drawing as a 24-bit BMP file, name + ".bmp", into the photos folder or else the first
 * file system root, behind the progress alert.
 */
public final class SaveTask extends TimerTask {

	private final String name;

	public SaveTask(String name) {
		this.name = name;
	}

	public void run() {
		ApplicationMidlet midlet = ApplicationMidlet.getInstance();
		midlet.showProgressAlert();
		try {
			// Directory URLs end in "/", as do file system root names, so appending the file name
			// gives a full file URL.
			String folder = System.getProperty("fileconn.dir.photos");
			if (folder == null) {
				Enumeration roots = FileSystemRegistry.listRoots();
				if (!roots.hasMoreElements()) {
					throw new IOException("No place to save to");
				}
				folder = "file:///" + roots.nextElement();
			}
			FileConnection file = (FileConnection) Connector.open(folder + name + ".bmp");
			try {
				if (!file.exists()) {
					file.create();
				}
				OutputStream out = file.openOutputStream();
				writeBmp(midlet.getDrawArea().getDrawing(), out);
				out.close();
			} finally {
				// The connection is closed even when writing throws.
				file.close();
			}
			midlet.updateProgressText("Saved " + name + ".bmp");
			new Timer().schedule(new HideProgressTask(this), 1500);
		} catch (IOException e) {
			midlet.showError("Could not save " + name + ".bmp: " + e.getMessage());
		}
	}

	/**
	 * Rows go bottom-up, each in blue, green, red order and padded to a multiple of 4 bytes.
	 */
	private static void writeBmp(Image image, OutputStream out) throws IOException {
		int width = image.getWidth();
		int height = image.getHeight();
		// Rows are padded to 4 bytes: a width of 5 gives 15 bytes, and (15 + 3) / 4 * 4 = 16.
		int rowSize = (width * 3 + 3) / 4 * 4;
		byte[] header = new byte[54];
		header[0] = 'B';
		header[1] = 'M';
		// Fields are little-endian: total size at offset 2, pixel data offset 54 at 10, info
		// header size 40 at 14, then width, height, one plane, 24 bits and the image size at 34.
		// Width 5 and height 2 give 54 + 16 * 2 = 86 bytes.
		putInt(header, 2, 54 + rowSize * height);
		putInt(header, 10, 54);
		putInt(header, 14, 40);
		putInt(header, 18, width);
		putInt(header, 22, height);
		header[26] = 1;
		header[28] = 24;
		putInt(header, 34, rowSize * height);
		out.write(header);
		int[] pixels = new int[width];
		// This buffer is reused for every row. Only the first width * 3 bytes are rewritten, so
		// the padding bytes stay zero.
		byte[] row = new byte[rowSize];
		for (int y = height - 1; y >= 0; y--) {
			image.getRGB(pixels, 0, width, 0, y, width, 1);
			for (int x = 0; x < width; x++) {
				// The low byte of 0xAARRGGBB is blue, >> 8 gives green and >> 16 gives red; alpha
				// is dropped.
				row[x * 3] = (byte) pixels[x];
				row[x * 3 + 1] = (byte) (pixels[x] >> 8);
				row[x * 3 + 2] = (byte) (pixels[x] >> 16);
			}
			out.write(row);
		}
	}

	/**
	 * Writes the value low byte first: 86 becomes 86, 0, 0, 0.
	 */
	private static void putInt(byte[] data, int offset, int value) {
		for (int i = 0; i < 4; i++) {
			data[offset + i] = (byte) (value >> (8 * i));
		}
	}

}
