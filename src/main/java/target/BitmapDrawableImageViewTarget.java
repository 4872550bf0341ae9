/*
 * Shows a Bitmap in an ImageView by overriding DrawableImageViewTarget's toDrawable hook to wrap
 * the bitmap in a BitmapDrawable.
 */
package target;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

/**
 * Wraps {@link Bitmap}s in {@link android.graphics.drawable.BitmapDrawable}s for display in an
 * {@link android.widget.ImageView}.
 */
public class BitmapDrawableImageViewTarget extends DrawableImageViewTarget<Bitmap> {

  public BitmapDrawableImageViewTarget(ImageView view) {
    super(view);
  }

  @Deprecated
  public BitmapDrawableImageViewTarget(ImageView view, boolean waitForLayout) {
    super(view, waitForLayout);
  }

  @Override
  protected Drawable toDrawable(Bitmap resource) {
    // Passing the view's Resources makes the BitmapDrawable use the view's display density rather
    // than a default one.
    return new BitmapDrawable(view.getResources(), resource);
  }
}
