package target;

import android.view.View;

/** Listens for changes in the attached state of the view. */
class AttachStateListener implements View.OnAttachStateChangeListener {

  final ViewTarget outer;

  AttachStateListener(ViewTarget outer) {
    this.outer = outer;
  }

  @Override
  public void onViewAttachedToWindow(View v) {
    outer.handleAttach();
  }

  @Override
  public void onViewDetachedFromWindow(View v) {
    outer.handleDetach();
  }
}
