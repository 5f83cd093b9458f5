/*
 * Stand-in for the image picker library's settings singleton (com.lzy.imagepicker.ImagePicker),
 * with the real method names and the obfuscated ones (a, b, c, d) the callers use on it; c_2 is
 * the obfuscated name of this class. Own code, written from the members the project calls.
 * The picker screen is ui.ImageGridActivity: it lists the image files of a folder on the device
 * (the one set with setImageFolder, else Pictures and DCIM of the external storage) and returns
 * the chosen ones with result code RESULT_CODE_ITEMS and the list in extra EXTRA_RESULT_ITEMS.
 * The stand-in has no camera entry and does not crop: the crop settings are kept, not used.
 */
package com.lzy.imagepicker;

import com.lzy.imagepicker.loader.ImageLoader;
import com.lzy.imagepicker.view.CropImageView;

import java.io.File;

public class ImagePicker {
    public static final int RESULT_CODE_ITEMS = 1004;
    public static final String EXTRA_RESULT_ITEMS = "extra_result_items";

    private ImageLoader imageLoader;
    private boolean multiMode = true;
    private int selectLimit = 9;
    private boolean crop = true;
    private boolean showCamera = true;
    private boolean saveRectangle = false;
    private int focusWidth = 280;
    private int focusHeight = 280;
    private CropImageView.Style style = CropImageView.Style.RECTANGLE;
    private File imageFolder;

    ImagePicker() {
    }

    public static ImagePicker getInstance() {
        return c_2.a();
    }

    /** getInstance. */
    public static ImagePicker a() {
        return c_2.a();
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public ImageLoader getImageLoader() {
        return imageLoader;
    }

    /** true: several images, chosen with a done button; false: one, taken on the tap. */
    public void setMultiMode(boolean multiMode) {
        this.multiMode = multiMode;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    public int getSelectLimit() {
        return selectLimit;
    }

    public void setCrop(boolean crop) {
        this.crop = crop;
    }

    public void setShowCamera(boolean showCamera) {
        this.showCamera = showCamera;
    }

    public void setSaveRectangle(boolean saveRectangle) {
        this.saveRectangle = saveRectangle;
    }

    public void setFocusWidth(int focusWidth) {
        this.focusWidth = focusWidth;
    }

    public void setFocusHeight(int focusHeight) {
        this.focusHeight = focusHeight;
    }

    public void setStyle(CropImageView.Style style) {
        this.style = style;
    }

    /** The folder the picker lists (null: Pictures and DCIM of the external storage). */
    public void setImageFolder(File folder) {
        this.imageFolder = folder;
    }

    public File getImageFolder() {
        return imageFolder;
    }

    /** setImageLoader. */
    public void a(ImageLoader imageLoader) {
        setImageLoader(imageLoader);
    }

    /** setMultiMode. */
    public void a(boolean multiMode) {
        setMultiMode(multiMode);
    }

    /** setCrop. */
    public void b(boolean crop) {
        setCrop(crop);
    }

    /** setShowCamera. */
    public void c(boolean showCamera) {
        setShowCamera(showCamera);
    }

    /** setSaveRectangle. */
    public void d(boolean saveRectangle) {
        setSaveRectangle(saveRectangle);
    }

    /** setSelectLimit. */
    public void a(int selectLimit) {
        setSelectLimit(selectLimit);
    }

    /** setFocusWidth. */
    public void b(int focusWidth) {
        setFocusWidth(focusWidth);
    }

    /** setFocusHeight. */
    public void c(int focusHeight) {
        setFocusHeight(focusHeight);
    }

    /** setStyle. */
    public void a(CropImageView.c_2 style) {
        setStyle(CropImageView.Style.valueOf(style.name()));
    }
}
