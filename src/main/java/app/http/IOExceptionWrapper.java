/*
 * Wraps an IOException in an Error so it can pass through code that cannot declare checked
 * exceptions. ioException casts the cause back to an IOException.
 */
package app.http;

import java.io.IOException;

public class IOExceptionWrapper extends Error {
	public IOExceptionWrapper(IOException e) {
		super(e);
	}

	public IOException ioException() {
		return (IOException) getCause();
	}
}
