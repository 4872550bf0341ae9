/*
 * Subclasses supply toDrawable, and setResource puts its result on the image view. Placeholders
 * and failures are handled by ImageViewTarget.
 */
package target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

// Shows a resource that is turned into a drawable first.
public abstract class DrawableImageViewTarget<T> extends ImageViewTarget<T> {
    public DrawableImageViewTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public DrawableImageViewTarget(ImageView view, boolean waitForLayout) {
        // waitForLayout is passed on, but ViewTarget drops it.
        super(view, waitForLayout);
    }

    protected abstract Drawable toDrawable(T resource);

    @Override
    protected void setResource(T resource) {
        view.setImageDrawable(toDrawable(resource));
    }
}
