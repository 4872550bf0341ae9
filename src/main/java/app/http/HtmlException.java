package app.http;

/**
 * An unchecked exception, so methods can throw it without declaring it.
 */
public final class HtmlException extends RuntimeException {
	public HtmlException() {
	}

	public HtmlException(String str) {
		super(str);
	}

	public HtmlException(Throwable th) {
		super(th);
	}

	public HtmlException(String str, Throwable th) {
		super(str, th);
	}
}
