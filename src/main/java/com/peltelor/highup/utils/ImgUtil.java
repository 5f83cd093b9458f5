/*
 * Loads images into ImageViews with Glide. An OSS address is first turned into a resize request
 * for the target size, then Glide is asked for that same size and crops to the view. Each load
 * returns early for a finishing or destroyed Activity or a null view. Circle and rounded loads
 * center-crop and then apply RoundTransform, and displayImage serves the image picker.
 */
package com.peltelor.highup.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lzy.imagepicker.loader.ImageLoader;

import java.io.File;

/**
 * Image loading through Glide: plain, circle and rounded images sized to the view, and the image
 * loader of the image picker.
 */
public class ImgUtil implements ImageLoader {
    /**
     * instance() builds this lazily, and volatile with the double check lets it create at most
     * one.
     */
    private static volatile ImgUtil instance;

    public ImgUtil() {
    }

    public static ImgUtil instance() {
        if (instance == null) {
            synchronized (ImgUtil.class) {
                if (instance == null) instance = new ImgUtil();
            }
        }
        return instance;
    }

    /**
     * Image address asked at the given size. Only the OSS image service can resize, so other
     * addresses are returned as they are.
     */
    public String getUrl(String url, int w, int h) {
        if (StringUtil.isEmpty(url)) return "";
        // The resize suffix is added only for an aliyuncs.com address with no query and with both
        // sizes positive. For example, w 200 and h 100 add
        // "?x-oss-process=image/resize,m_fill,w_200,h_100".
        if (url.contains("aliyuncs.com") && !url.contains("?") && w > 0 && h > 0)
            return url + "?x-oss-process=image/resize,m_fill,w_" + w + ",h_" + h;
        return url;
    }

    private static boolean gone(Context context) {
        // Only an Activity can count as gone; any other Context is always loaded into.
        return context instanceof Activity && (((Activity) context).isFinishing() || ((Activity) context).isDestroyed());
    }

    /** w and h in px */
    public void load(Context context, String url, ImageView iv, int w, int h) {
        if (gone(context) || iv == null) return;
        Glide.with(context).load(getUrl(url, w, h)).override(size(w), size(h)).centerCrop().into(iv);
    }

    public void load(Context context, String url, ImageView iv, int w, int h, int placeholder) {
        if (gone(context) || iv == null) return;
        Glide.with(context).load(getUrl(url, w, h)).override(size(w), size(h)).placeholder(placeholder)
                .error(placeholder).centerCrop().into(iv);
    }

    /** w and h in dp */
    public void loaddp(Context context, String url, ImageView iv, int wDp, int hDp) {
        load(context, url, iv, UIUtil.dip2px(wDp), UIUtil.dip2px(hDp));
    }

    public void loadCircle(Context context, String url, ImageView iv, int size) {
        if (gone(context) || iv == null) return;
        // Radius -1 makes RoundTransform use half the shorter side, so the square center-cropped
        // image becomes a circle.
        Glide.with(context).load(getUrl(url, size, size)).override(size(size), size(size))
                .bitmapTransform(new CenterCrop(context), new RoundTransform(context, -1, false)).into(iv);
    }

    public void loadRound(Context context, String url, ImageView iv, int radius, int w, int h) {
        if (gone(context) || iv == null) return;
        Glide.with(context).load(getUrl(url, w, h)).override(size(w), size(h))
                .bitmapTransform(new CenterCrop(context), new RoundTransform(context, radius, false)).into(iv);
    }

    public void loadTopRound(Context context, String url, ImageView iv, int radius, int w, int h) {
        if (gone(context) || iv == null) return;
        Glide.with(context).load(getUrl(url, w, h)).override(size(w), size(h))
                .bitmapTransform(new CenterCrop(context), new RoundTransform(context, radius, true)).into(iv);
    }

    /** a file on the device */
    public void loadLocal(Context context, String path, ImageView iv) {
        if (gone(context) || iv == null || path == null) return;
        // Local files get no size override, so Glide sizes them from the view.
        Glide.with(context).load(new File(path)).centerCrop().into(iv);
    }

    /** image picker: shows a picked file */
    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        if (gone(activity) || imageView == null || path == null) return;
        Glide.with(activity).load(new File(path)).override(size(width), size(height)).centerCrop().into(imageView);
    }

    @Override
    public void clearMemoryCache() {
    }

    private static int size(int px) {
        // A size of 0 or less becomes Target.SIZE_ORIGINAL, so Glide keeps the image's own
        // dimension instead of getting an invalid size.
        return px > 0 ? px : com.bumptech.glide.request.target.Target.SIZE_ORIGINAL;
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) return ((BitmapDrawable) drawable).getBitmap();
        // Intrinsic sizes of -1, as for a drawable with no size of its own, are raised to 1
        // because createBitmap rejects sizes below 1.
        int w = Math.max(1, drawable.getIntrinsicWidth());
        int h = Math.max(1, drawable.getIntrinsicHeight());
        // An opaque drawable needs no alpha channel, so it gets the smaller RGB_565 config.
        Bitmap bitmap = Bitmap.createBitmap(w, h, drawable.getOpacity() != PixelFormat.OPAQUE
                ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    /** Rounds the corners (radius px; -1 = a circle); topOnly keeps the bottom corners square. */
    static class RoundTransform extends BitmapTransformation {
        private final int radius;
        private final boolean topOnly;

        RoundTransform(Context context, int radius, boolean topOnly) {
            super(context);
            this.radius = radius;
            this.topOnly = topOnly;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap source, int outWidth, int outHeight) {
            int w = source.getWidth(), h = source.getHeight();
            // Reuses a same-size bitmap from Glide's pool when one is available and creates one
            // otherwise. The output keeps the source size, not outWidth and outHeight.
            Bitmap result = pool.get(w, h, Bitmap.Config.ARGB_8888);
            if (result == null) result = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            // For example, a 200 x 150 source with radius -1 gets r = 75.
            float r = radius < 0 ? Math.min(w, h) / 2f : radius;
            canvas.drawRoundRect(new RectF(0, 0, w, h), r, r, paint);
            // Drawing the lower half again as a plain rectangle with the same shader covers the
            // two bottom round corners.
            if (topOnly && radius > 0) canvas.drawRect(0, h / 2f, w, h, paint);
            return result;
        }

        @Override
        public String getId() {
            // Glide keys cached transformed results by this id, so radius and topOnly are part of
            // it and differently rounded copies don't share an entry.
            return "RoundTransform" + radius + topOnly;
        }
    }
}
