/*
 * Non-instantiable holder that groups three empty final handler classes, one per content kind.
 */
package app.share;

// The share dialog's handlers, one for each kind of content; the bundle providers belong to them.
public final class SharePresenter {
    private SharePresenter() {
    }

    public static final class LinkHandler {
    }

    public static final class PhotoHandler {
    }

    public static final class VideoHandler {
    }
}
