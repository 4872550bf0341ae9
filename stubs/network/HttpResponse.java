// Stand-in for the Fenreria ad SDK (an ad service, not rebuilt): called members only.
package network;

// An HTTP answer: its status code and its body.
public class HttpResponse<T> {
    public final int code;
    public final T body;

    public HttpResponse(int code, T body) {
        this.code = code;
        this.body = body;
    }
}
