package app.http;

import app.document.NetworkUtil;

import app.io.ConnectionFactory;
import app.io.DocumentLoader;

import app.parser.Parser;

import app.safety.Cleaner;
import app.safety.Whitelist;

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

	public static HttpConnection newConnection(String url) {
		return ConnectionFactory.connectTo(url);
	}

	public static NetworkUtil fetch(URL url, int timeout) throws IOException {
		HttpConnection connection = ConnectionFactory.connectToUrl(url);
		connection.timeout(timeout);
		return connection.get();
	}

	public static NetworkUtil parseStream(InputStream in, String charsetName, String baseUri) throws IOException {
		return DocumentLoader.load(in, charsetName, baseUri);
	}

	public static NetworkUtil parseFileWithBase(File in, String charsetName, String baseUri) throws IOException {
		return DocumentLoader.load(in, charsetName, baseUri);
	}

	public static NetworkUtil parse(String html) {
		return Parser.parse(html, "");
	}

	public static NetworkUtil parseWithParser(String html, String baseUri, Parser parser) {
		return parser.parseInput(html, baseUri);
	}

	public static NetworkUtil parseFile(File in, String charsetName) throws IOException {
		return DocumentLoader.load(in, charsetName, in.getAbsolutePath());
	}

	public static NetworkUtil connectEmpty(String url) {
		return Parser.parseBodyHtml(url, "");
	}

	public static NetworkUtil connectWithBase(String url, String baseUri) {
		return Parser.parseBodyHtml(url, baseUri);
	}

	public static NetworkUtil parseWithBase(String html, String baseUri) {
		return Parser.parse(html, baseUri);
	}

	public static NetworkUtil parseStreamWithParser(InputStream in, String charsetName, String baseUri, Parser parser) throws IOException {
		return DocumentLoader.load(in, charsetName, baseUri, parser);
	}

	public static String clean(String bodyHtml, Whitelist whitelist) {
		return clean(bodyHtml, "", whitelist);
	}

	public static boolean isValid(String bodyHtml, Whitelist whitelist) {
		Cleaner cleaner = new Cleaner(whitelist);
		return cleaner.isValid(bodyHtml);
	}

	public static String clean(String bodyHtml, String baseUri, Whitelist whitelist) {
		NetworkUtil dirty = HtmlClient.connectWithBase(bodyHtml, baseUri);
		Cleaner cleaner = new Cleaner(whitelist);
		NetworkUtil clean = cleaner.clean(dirty);
		return clean.body().html();
	}

	public static String clean(String bodyHtml, String baseUri, Whitelist whitelist, NetworkUtil.OutputSettings outputSettings) {
		NetworkUtil dirty = HtmlClient.connectWithBase(bodyHtml, baseUri);
		Cleaner cleaner = new Cleaner(whitelist);
		NetworkUtil clean = cleaner.clean(dirty);
		clean.setOutputSettings(outputSettings);
		return clean.body().html();
	}
}
