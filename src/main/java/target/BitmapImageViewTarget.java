/*
 * Shows a Bitmap in an ImageView by implementing ImageViewTarget's setResource hook as a direct
 * setImageBitmap call, with no wrapping drawable.
 */
package target;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Displays {@link Bitmap}s in an {@link android.widget.ImageView}.
 */
public class BitmapImageViewTarget extends ImageViewTarget<Bitmap> {

  public BitmapImageViewTarget(ImageView view) {
    super(view);
  }

  @Deprecated
  public BitmapImageViewTarget(ImageView view, boolean waitForLayout) {
    super(view, waitForLayout);
  }

  @Override
  protected void setResource(Bitmap resource) {
    view.setImageBitmap(resource);
  }
}
