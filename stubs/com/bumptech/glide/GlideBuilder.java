// Stand-in for Glide (an AAR): called members only. It loads the image for real, from a file path, file, URI, URL,
// bytes, bitmap, drawable or resource id, on a background thread, and sets it on the view on the main looper.
package com.bumptech.glide;

public class GlideBuilder {
}
