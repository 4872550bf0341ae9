/*
 * The contract for a chainable HTTP client. The connection setters return HttpConnection, and
 * Request and Response share the self-typed Base for headers, cookies, method and URL. KeyVal
 * describes a form field that holds either a string value or an input stream with a content type.
 */
package app.http;

import org.jsoup.nodes.Document;

import org.jsoup.parser.Parser;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.Proxy;
import java.net.URL;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public interface HttpConnection {
    HttpConnection postDataCharset(String charset);

    HttpConnection timeout(int millis);

    HttpConnection requestBody(String body);

    HttpConnection maxBodySize(int bytes);

    HttpConnection method(Method method);

    HttpConnection request(Request request);

    HttpConnection response(Response response);

    HttpConnection parser(Parser parser);

    HttpConnection data(String key, String filename, InputStream inputStream);

    HttpConnection data(String key, String filename, InputStream inputStream, String contentType);

    /**
     * Adds a batch of form fields already built as KeyVal objects.
     */
    HttpConnection data(Collection<KeyVal> data);

    KeyVal data(String key);

    HttpConnection proxy(String host, int port);

    Response execute() throws IOException;

    HttpConnection followRedirects(boolean followRedirects);

    Document get() throws IOException;

    HttpConnection headers(Map<String, String> headers);

    HttpConnection header(String name, String value);

    HttpConnection cookies(Map<String, String> cookies);

    HttpConnection data(Map<String, String> data);

    HttpConnection cookie(String name, String value);

    HttpConnection data(String key, String value);

    HttpConnection ignoreContentType(boolean ignore);

    HttpConnection referrer(String referrer);

    Document post() throws IOException;

    HttpConnection proxy(Proxy proxy);

    Request request();

    Response response();

    HttpConnection url(String url);

    HttpConnection url(URL url);

    HttpConnection userAgent(String userAgent);

    HttpConnection ignoreHttpErrors(boolean ignore);

    /**
     * Takes keys and values in alternating order: key, value, key, value.
     */
    HttpConnection data(String... keyValues);

    HttpConnection validateCertificates(boolean validate);

    /**
     * hasBody is true only for POST, PUT and PATCH, the methods that send a request body.
     */
    public enum Method {
        GET(false),
        POST(true),
        PUT(true),
        DELETE(false),
        PATCH(true),
        HEAD(false),
        OPTIONS(false),
        TRACE(false);
        
        private final boolean hasBody;

        private Method(boolean z) {
            this.hasBody = z;
        }

        public final boolean hasBody() {
            return this.hasBody;
        }
    }

    /**
     * T is the concrete subtype, so Base methods return Request or Response and chaining keeps the
     * full type.
     */
    public interface Base<T extends Base> {
        String getHeaderCaseInsensitive(String name);

        boolean hasHeader(String name);

        T method(Method method);

        T addHeader(String name, String value);

        boolean hasCookie(String name);

        T header(String name, String value);

        String header(String name);

        List<String> headers(String name);

        Map<String, String> headers();

        T removeCookie(String name);

        Map<String, List<String>> multiHeaders();

        /**
         * Checks one header name and value pair, rather than only whether the name is present.
         */
        boolean hasHeaderWithValue(String name, String value);

        T cookie(String name, String value);

        Method method();

        T removeHeader(String name);

        T url(URL url);

        URL url();

        Map<String, String> cookies();
    }

    public interface KeyVal {
        KeyVal contentType(String contentType);

        String contentType();

        /**
         * Tells a file-style field, which has a stream, from a plain key and value.
         */
        boolean hasInputStream();

        KeyVal inputStream(InputStream inputStream);

        InputStream inputStream();

        KeyVal key(String key);

        String key();

        KeyVal value(String value);

        String value();
    }

    public interface Request extends Base<Request> {
        Request postDataCharset(String charset);

        boolean ignoreContentType();

        boolean ignoreHttpErrors();

        Request timeout(int millis);

        Request requestBody(String body);

        Request maxBodySize(int bytes);

        String postDataCharset();

        Request data(KeyVal keyVal);

        Request parser(Parser parser);

        Collection<KeyVal> data();

        Request proxy(String host, int port);

        int maxBodySize();

        Request followRedirects(boolean followRedirects);

        boolean followRedirects();

        boolean validateCertificates();

        String requestBody();

        void setIgnoreContentType(boolean z);

        Parser parser();

        Request proxy(Proxy proxy);

        Proxy proxy();

        int timeout();

        Request ignoreHttpErrors(boolean ignore);

        Request validateCertificates(boolean validate);
    }

    public interface Response extends Base<Response> {
        int statusCode();

        String body();

        Response charset(String charset);

        String charset();

        String contentType();

        String statusMessage();

        byte[] bodyAsBytes();

        Document parse() throws IOException;

        BufferedInputStream bodyStream();

        /**
         * Buffers the body, as the name and return type suggest, so that it can be read later
         * through body or bodyAsBytes.
         */
        Response bufferBody();
    }
}
