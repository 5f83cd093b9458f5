/*
 * Stand-in for the image picker library's picked image (com.lzy.imagepicker.bean.ImageItem) under
 * the obfuscated name com.lzy.imagepicker.b.b_2 the callers use, whose field b is the path. Own
 * code. The picker screen hands back these, so callers reading either name get the file.
 */
package com.lzy.imagepicker.b;

import com.lzy.imagepicker.bean.ImageItem;

public class b_2 extends ImageItem {
    /** The image file's absolute path (the same as path). */
    public String b;

    public b_2(String path) {
        super(path);
        b = path;
    }
}
