/*
 * Stand-in for the image picker library's settings singleton (com.lzy.imagepicker.ImagePicker)
 * under the obfuscated name c_2 the callers use; all its members are in ImagePicker. Own code.
 */
package com.lzy.imagepicker;

public class c_2 extends ImagePicker {
    private static c_2 instance;

    private c_2() {
    }

    /** getInstance: the one picker settings object. */
    public static synchronized c_2 a() {
        if (instance == null) instance = new c_2();
        return instance;
    }
}
