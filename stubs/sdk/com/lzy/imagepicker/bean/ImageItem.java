/*
 * Stand-in for the image picker library's picked image (com.lzy.imagepicker.bean.ImageItem). Own
 * code: the picker hands back a list of these (as com.lzy.imagepicker.b.b_2, the obfuscated name
 * other callers read) in the result extra ImagePicker.EXTRA_RESULT_ITEMS.
 */
package com.lzy.imagepicker.bean;

import java.io.Serializable;

public class ImageItem implements Serializable {
    /** The image file's absolute path. */
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
