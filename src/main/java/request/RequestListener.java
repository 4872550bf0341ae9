/*
 * Each callback gets the model that was loaded and returns a boolean to its caller.
 */
package request;

// Hears how an image request ended.
public interface RequestListener<R> {
    boolean onLoadFailed(Exception e, Object model);

    boolean onResourceReady(R resource, Object model);
}
