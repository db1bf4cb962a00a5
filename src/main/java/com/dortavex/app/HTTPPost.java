/*
 * Sends a POST with no body to a URL and returns the reply as text, through one lazily created
 * shared instance. The connection is closed in finally whether the call returns or throws.
 */
package com.dortavex.app;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Blocking HTTP POST. Call it off the UI thread.
 */
public class HTTPPost {

	private static HTTPPost instance;

	public static HTTPPost getInstance() {
		if (instance == null) {
			instance = new HTTPPost();
		}
		return instance;
	}

	/**
	 * Returns the response body without surrounding white space. Any status but 200 throws.
	 */
	public String HttpByPost(String url) throws IOException {
		HttpConnection connection = (HttpConnection) Connector.open(url);
		try {
			connection.setRequestMethod(HttpConnection.POST);
			int status = connection.getResponseCode();
			if (status != HttpConnection.HTTP_OK) {
				throw new IOException("HTTP " + status);
			}
			InputStream in = connection.openInputStream();
			ByteArrayOutputStream body = new ByteArrayOutputStream();
			int b;
			while ((b = in.read()) != -1) {
				body.write(b);
			}
			in.close();
			// The bytes are decoded with the platform default encoding, and trim drops a trailing
			// newline, so a body of "Yes\n" gives "Yes".
			return new String(body.toByteArray()).trim();
		} finally {
			connection.close();
		}
	}

}
