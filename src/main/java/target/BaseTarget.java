package target;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import request.Request;

/**
 * A base implementation of {@link Target} that keeps the request and does nothing on the
 * load and lifecycle callbacks.
 *
 * @param <Z> The type of resource that will be received by this {@link Target}.
 */
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
  private Request request;

  @Override
  public void onLoadStarted(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void onLoadFailed(@Nullable Drawable errorDrawable) {
    // Do nothing.
  }

  @Override
  public void onLoadCleared(@Nullable Drawable placeholder) {
    // Do nothing.
  }

  @Override
  public void setRequest(@Nullable Request request) {
    this.request = request;
  }

  @Override
  @Nullable
  public Request getRequest() {
    return request;
  }

  @Override
  public void onStart() {
    // Do nothing.
  }

  @Override
  public void onStop() {
    // Do nothing.
  }

  @Override
  public void onDestroy() {
    // Do nothing.
  }
}
