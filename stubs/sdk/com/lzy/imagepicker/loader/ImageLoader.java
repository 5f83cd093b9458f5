/*
 * Stand-in for the image picker library's image loader plug (com.lzy.imagepicker.loader.ImageLoader):
 * the app's utils/ImgUtil implements it, and the stand-in picker screen shows its thumbnails with it.
 * Own code.
 */
package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

public interface ImageLoader {
    /** Shows the image file at path in imageView, decoded at about width x height pixels. */
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);

    void clearMemoryCache();
}
