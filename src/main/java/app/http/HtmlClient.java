/*
 * Thin static wrappers over jsoup for connecting, fetching, parsing from strings, streams or
 * files, and cleaning body HTML against a Safelist. The clean methods parse the input as a body
 * fragment, keep only what the Safelist allows, and return the body's inner HTML.
 */
package app.http;

import org.jsoup.nodes.Document;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.helper.DataUtil;

import org.jsoup.parser.Parser;

import org.jsoup.safety.Cleaner;
import org.jsoup.safety.Safelist;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Static entry points for parsing, fetching and cleaning HTML.
 */
public class HtmlClient {
	private HtmlClient() {
	}

	public static Connection newConnection(String url) {
		return Jsoup.connect(url);
	}

	public static Document fetch(URL url, int timeout) throws IOException {
		// Uses jsoup's own HttpConnection, not the app.http interface of the same name.
		Connection connection = org.jsoup.helper.HttpConnection.connect(url);
		connection.timeout(timeout);
		return connection.get();
	}

	public static Document parseStream(InputStream in, String charsetName, String baseUri) throws IOException {
		return DataUtil.load(in, charsetName, baseUri);
	}

	public static Document parseFileWithBase(File in, String charsetName, String baseUri) throws IOException {
		return DataUtil.load(in, charsetName, baseUri);
	}

	public static Document parse(String html) {
		return Parser.parse(html, "");
	}

	public static Document parseWithParser(String html, String baseUri, Parser parser) {
		return parser.parseInput(html, baseUri);
	}

	public static Document parseFile(File in, String charsetName) throws IOException {
		// The file's absolute path becomes the base URI for resolving relative links.
		return DataUtil.load(in, charsetName, in.getAbsolutePath());
	}

	public static Document connectEmpty(String url) {
		// The argument is parsed as a body fragment; no network connection is made.
		return Parser.parseBodyFragment(url, "");
	}

	public static Document connectWithBase(String url, String baseUri) {
		return Parser.parseBodyFragment(url, baseUri);
	}

	public static Document parseWithBase(String html, String baseUri) {
		return Parser.parse(html, baseUri);
	}

	public static Document parseStreamWithParser(InputStream in, String charsetName, String baseUri, Parser parser) throws IOException {
		return DataUtil.load(in, charsetName, baseUri, parser);
	}

	public static String clean(String bodyHtml, Safelist whitelist) {
		// Delegates to the three-argument clean below.
		return clean(bodyHtml, "", whitelist);
	}

	public static boolean isValid(String bodyHtml, Safelist whitelist) {
		Cleaner cleaner = new Cleaner(whitelist);
		return cleaner.isValidBodyHtml(bodyHtml);
	}

	public static String clean(String bodyHtml, String baseUri, Safelist whitelist) {
		Document dirty = HtmlClient.connectWithBase(bodyHtml, baseUri);
		Cleaner cleaner = new Cleaner(whitelist);
		// Cleaner builds a new document holding only allowed content, and dirty is not returned.
		Document clean = cleaner.clean(dirty);
		return clean.body().html();
	}

	public static String clean(String bodyHtml, String baseUri, Safelist whitelist, Document.OutputSettings outputSettings) {
		Document dirty = HtmlClient.connectWithBase(bodyHtml, baseUri);
		Cleaner cleaner = new Cleaner(whitelist);
		Document clean = cleaner.clean(dirty);
		// The output settings are applied before serializing, so they affect the returned HTML.
		clean.outputSettings(outputSettings);
		return clean.body().html();
	}
}
