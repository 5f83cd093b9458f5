/*
 * Holds a title, text and image for sharing, with getters only; implementing Serializable lets it
 * go into a Bundle or Intent extra.
 */
package com.peltelor.highup.model;

import java.io.Serializable;

public class ShareBean implements Serializable {

    private String share_copy_title;
    private String share_copy_content;
    private String share_copy_image;

    public String getShare_copy_title() {
        return share_copy_title;
    }

    public String getShare_copy_content() {
        return share_copy_content;
    }

    public String getShare_copy_image() {
        return share_copy_image;
    }
}
