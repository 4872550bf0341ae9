/*
 * Maps each load callback onto the image view. Start and clear show the placeholder, failure shows
 * the error drawable, and a ready resource goes to the subclass's setResource.
 */
package target;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

// Shows the placeholders and then the loaded resource in an image view.
public abstract class ImageViewTarget<Z> extends ViewTarget<ImageView, Z> {
    public ImageViewTarget(ImageView view) {
        super(view);
    }

    @Deprecated
    public ImageViewTarget(ImageView view, boolean waitForLayout) {
        super(view, waitForLayout);
    }

    protected abstract void setResource(Z resource);

    @Override
    public void onLoadStarted(Drawable placeholder) {
        // A null placeholder clears the image.
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        view.setImageDrawable(errorDrawable);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        view.setImageDrawable(placeholder);
    }

    @Override
    public void onResourceReady(Z resource) {
        // Only setResource decides how the resource becomes an image.
        setResource(resource);
    }
}
