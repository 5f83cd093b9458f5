/*
 * Stand-in for the image picker library's crop view (com.lzy.imagepicker.view.CropImageView): only
 * its crop-shape enum is used (Style; c_2 is the obfuscated name of the same enum). The stand-in
 * picker does not crop: it hands back the chosen file.
 */
package com.lzy.imagepicker.view;

public class CropImageView {
    public enum Style {
        RECTANGLE, CIRCLE
    }

    /** Style, under the obfuscated name the callers use. */
    public enum c_2 {
        RECTANGLE, CIRCLE
    }
}
