/*
 * Sends share requests and logins to WeChat and QQ through one lazily created instance. init
 * builds the WeChat API object and must run before shareWx, sharePicWx or loginWx, and initQQ
 * stores an Activity context and creates mTencent for the QQ methods. Each share builds a target
 * link, title and summary, then either sends a WeChat request (sometimes after loading and
 * shrinking a thumbnail) or passes a Bundle to mTencent. WeChat login is split: loginWx sends the
 * auth request, and requestWxInfo and getUserInfo later turn a code and a token into ids and a
 * profile over HTTP.
 */
package com.peltelor.highup.ui.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.c.a.b.a_2;
import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.service.fileload.FileApi;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.utils.ImgClipUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXImageObject;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.b_2;
import com.tencent.tauth.c_2;
import com.tencent.tauth.d;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fields are package-visible and shared by every caller of instance(); ctx comes from init and
 * serves WeChat and Glide, while context comes from initQQ and is cast to Activity by the QQ
 * calls.
 */
public class ThirdHelper {
    /**
     * Stays null until initQQ; getUserinfoByQq and logoutqq check for null, the other QQ methods
     * use it directly.
     */
    c_2 mTencent;
    /**
     * Replaced by loginQQ, shareToqq and shareToQzone, so it always holds the most recent of those
     * callbacks.
     */
    b_2 mListener;
    Context ctx;
    IWXAPI api;
    Context context;

    /**
     * Also used for QQ login, where loginQQ passes empty strings for token and unionid.
     */
    public interface OnLoginWxListener {
        void OnLogin(String openid, String token, String unionid);

        void OnFailed();
    }

    /**
     * WeChat fills headimg from headimgurl, QQ from figureurl_qq_2.
     */
    public interface OnUserInfoListener {
        void OnUserInfo(String nickname, String headimg);

        void OnFailed();
    }

    /**
     * The holder class is initialized on the first call, so the single instance is created lazily
     * and JVM class initialization guarantees it is built once even across threads.
     */
    public static ThirdHelper instance() {
        return ThirdHelper.CacheHolder.INSTANCE;
    }

    private static class CacheHolder {
        private static final ThirdHelper INSTANCE = new ThirdHelper();
    }

    /**
     * ctx is overwritten on each call, but api is created only on the first, so the API object
     * keeps the first context it was given.
     */
    public void init(Context ctx) {
        this.ctx = ctx;
        if (api == null) {
            api = WXAPIFactory.createWXAPI(ctx, "YOUR_WX_APP_ID", true);
        }
    }

    /**
     * flag becomes the request scene; when WeChat is missing a toast is shown and nothing is sent.
     */
    public void shareWx(final MsgItem item, final int flag) {
        if (!api.isWXAppInstalled()) {
            UIUtil.showText("您还未安装微信客户端", 1);
            return;
        }
        String url = "";
        WXWebpageObject webPage = new WXWebpageObject();

        // Without a link the product page is built from ids, e.g. customer 7, product 12 and price
        // difference 3 give "...proxyid=7&productid=12&price=3".
        if (StringUtil.isEmpty(item.getLink())) {
            url = "http://shop-host.example/web/H5/index_ordinary.php?proxyid=" + HUApp.getCustId() + "&productid=" + item.getProid() + "&price=" + item.getPriceDiff();
        } else {
            url = item.getLink();
        }
        webPage.webpageUrl = url;

        final WXMediaMessage msg = new WXMediaMessage(webPage);
        msg.title = item.getTitle();
        // A missing content falls back to the title with the "【团】" marker stripped, so "【团】Tea"
        // becomes "Tea".
        if (StringUtil.isEmpty(item.getContent())) {
            msg.description = item.getTitle().replace("【团】", "");
        } else {
            msg.description = item.getContent();
        }

        // With no image URL the app icon is the thumbnail and the request goes out at once; this
        // branch records no share event, unlike the Glide branch.
        if (StringUtil.isEmpty(item.getImgurl())) {
            msg.setThumbImage(BitmapFactory.decodeResource(HUApp.getApp().getResources(),
                    com.peltelor.highup.R.mipmap.icon_app));

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = String.valueOf(System.currentTimeMillis());
            req.message = msg;
            req.scene = flag;
            api.sendReq(req);
        } else {
            // 使用glide加载缩略图
            String imgUrl = ImgClipUtil.urlChange(item.getImgurl(), UIUtil.dip2px(51), UIUtil.dip2px(51), 100);

            // The request is built and sent only inside onResourceReady, so if the image never
            // loads, nothing is shared.
            Glide.with(ctx).load(imgUrl).asBitmap()
                    .into(new SimpleTarget<Bitmap>(300, 300) {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // The check uses in-memory size with integer division, so anything
                            // under 26 KB passes; a 300x300 ARGB_8888 bitmap is 360000 bytes,
                            // about 351 KB, and goes through comp.
                            if (getBitmapsize(resource) / 1024 <= 25){
                                msg.setThumbImage(resource);
                            }else {
                                msg.setThumbImage(comp(resource));
                            }
                            SendMessageToWX.Req req = new SendMessageToWX.Req();
                            req.transaction = String.valueOf(System.currentTimeMillis());
                            req.message = msg;
                            req.scene = flag;
                            api.sendReq(req);
                            a_2.b_2 event;
                            // flag 1 (scene 1, the timeline) records WEIXIN_CIRCLE, and any
                            // other value (the session) records WEIXIN_FRIENDS.
                            if (flag == 1) {
                                event = a_2.b_2.WEIXIN_CIRCLE;
                            } else {
                                event = a_2.b_2.WEIXIN_FRIENDS;
                            }
                            // Records the share under the customer id as a string, together with
                            // the member nickname.
                            a_2 shareobj = new a_2(event, "" + HUApp.getCustId());
                            shareobj.a(HUApp.getMBean().getNickname());
                            com.c.a.b_2.a(ctx, shareobj); // the WeChat path sets ctx; context is set by the QQ calls only
                        }
                    });
        }
    }

    /**
     * The full bitmap is the shared image and also the thumbnail source; isTimeline true gives
     * scene 1, false gives 0.
     */
    public void sharePicWx(final Bitmap bmp, boolean isTimeline) {
        if (!api.isWXAppInstalled()) {
            UIUtil.showText("您还未安装微信客户端", 1);
            return;
        }
        WXImageObject imageObject = new WXImageObject(bmp);
        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        final SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = isTimeline ? 1 : 0;
        // Small bitmaps become the thumbnail and are sent on the calling thread; larger ones are
        // shrunk by comp in doInBackground, and onPostExecute sets the thumbnail and sends on the
        // main thread.
        if (getBitmapsize(bmp)/1024 <= 20){
            msg.setThumbImage(bmp);
            api.sendReq(req);
        }else {
            new AsyncTask<String, String, Bitmap>() {
                @Override
                protected Bitmap doInBackground(String... params) {
                    return comp(bmp);
                }

                @Override
                protected void onPostExecute(Bitmap resource) {
                    super.onPostExecute(resource);
                    msg.setThumbImage(resource);
                    api.sendReq(req);
                }
            }.execute();
        }
    }

    /**
     * Returns the decoded pixel size, not a compressed size; e.g. a 100x50 ARGB_8888 bitmap has
     * 400 row bytes, giving 20000.
     */
    public long getBitmapsize(Bitmap bitmap) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {   //API 12
            return bitmap.getByteCount();
        }
        // Pre HC-MR1
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    /**
     * Lowers JPEG quality two points at a time and returns a bitmap decoded from the last
     * encoding.
     */
    private Bitmap compressImage(Bitmap image) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int options = 100;
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Integer division means the loop stops once the data is below 19 KB; otherwise it ends
        // after quality 0, at most 50 re-encodings.
        while (baos.toByteArray().length / 1024 > 18 && options > 0) { // 循环判断如果压缩后图片是否大于18kb,大于继续压缩
            baos.reset(); // 重置baos即清空baos
            options -= 2;// 每次都减少2
            image.compress(Bitmap.CompressFormat.JPEG, options, baos);// 这里压缩options%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());// 把压缩后的数据baos存放到ByteArrayInputStream中
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, null);// 把ByteArrayInputStream数据生成图片

        return bitmap;
    }

    /**
     * Shrinks in stages: re-encodes at quality 50 if the JPEG tops 1 MB, then decodes with a
     * sample size that brings the image near 480x800 in RGB_565, then hands the result to
     * compressImage.
     */
    private Bitmap comp(Bitmap image) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        image.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        if (baos.toByteArray().length / 1024 > 1024) {// 判断如果图片大于1M,进行压缩
            baos.reset();// 重置baos即清空baos
            image.compress(Bitmap.CompressFormat.JPEG, 50, baos);// 这里压缩50%，把压缩后的数据存放到baos中
        }
        ByteArrayInputStream isBm = new ByteArrayInputStream(baos.toByteArray());
        BitmapFactory.Options newOpts = new BitmapFactory.Options();

        // A bounds-only decode returns no bitmap but fills outWidth and outHeight without
        // allocating pixels.
        newOpts.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        newOpts.inJustDecodeBounds = false;
        int w = newOpts.outWidth;
        int h = newOpts.outHeight;
        float hh = 800f;// 这里设置高度为800f
        float ww = 480f;// 这里设置宽度为480f
        // 缩放比。由于是固定比例缩放，只用高或者宽其中一个数据进行计算即可
        int be = 1;// be=1表示不缩放
        // E.g. 1920x1080 is wider than 480, so be = (int)(1920/480) = 4 and the decode is 480x270;
        // a square image matches neither branch and keeps be at 1.
        if (w > h && w > ww) {// 如果宽度大的话根据宽度固定大小缩放
            be = (int) (newOpts.outWidth / ww);
        } else if (w < h && h > hh) {// 如果高度高的话根据高度固定大小缩放
            be = (int) (newOpts.outHeight / hh);
        }
        if (be <= 0)
            be = 1;
        newOpts.inSampleSize = be;// 设置缩放比例
        // RGB_565 uses two bytes per pixel, half of ARGB_8888.
        newOpts.inPreferredConfig = Bitmap.Config.RGB_565;

        // 重新读入图片，注意此时已经把options.inJustDecodeBounds 设回false
        isBm = new ByteArrayInputStream(baos.toByteArray());
        bitmap = BitmapFactory.decodeStream(isBm, null, newOpts);
        return compressImage(bitmap);// 压缩好比例大小后再进行质量压缩
    }


    /**
     * isLoginwx is stored in the shared Constant field before the request goes out; the auth
     * result does not come back through this method.
     */
    public void loginWx(int isLoginwx) {
        if (!api.isWXAppInstalled()) {
            UIUtil.showText("您还未安装微信客户端", 1);
            return;
        }
        Constant.isLoginwx = isLoginwx;
        api.registerApp("YOUR_WX_APP_ID");
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        // The scope asks for user-info access, and state is sent back unchanged with the reply.
        req.state = "wechat_sdk_demo_test";
        api.sendReq(req);
    }

    /**
     * Runs asynchronously; a body without openid calls OnFailed, missing unionid or access_token
     * become empty strings via optString, and a network failure or exception calls no listener
     * method.
     */
    public void requestWxInfo(String code, final OnLoginWxListener listener) {
        FileApi.getInstance("https://api.weixin.qq.com/sns/oauth2/").requestWx(code, new Callback<ResponseBody>() {
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // string() reads the whole body, so it must come before close.
                    JSONObject result = new JSONObject(response.body().string());
                    response.body().close();
                    if (!result.has("openid")) {
                        if (listener != null) {
                            listener.OnFailed();
                        }
                        return;
                    }
                    String openid = result.optString("openid");
                    String unionid = result.optString("unionid");
                    String access_token = result.optString("access_token");
                    if (listener != null) {
                        listener.OnLogin(openid, access_token, unionid);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * Same flow as requestWxInfo, keyed on nickname; a missing headimgurl is passed on as an empty
     * string.
     */
    public void getUserInfo(String token, final OnUserInfoListener listener) {
        FileApi.getInstance("https://api.weixin.qq.com/sns/").requestUserInfo(token, new Callback<ResponseBody>() {
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    JSONObject result = new JSONObject(response.body().string());
                    response.body().close();
                    if (!result.has("nickname")) {
                        if (listener != null) {
                            listener.OnFailed();
                        }
                        return;
                    }
                    String nickname = result.optString("nickname");
                    String headimgurl = result.optString("headimgurl");
                    if (listener != null) {
                        listener.OnUserInfo(nickname, headimgurl);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            public void onFailure(Call<ResponseBody> call, Throwable t) {
            }
        });
    }

    /**
     * ctx must be an Activity, since every QQ call casts context to Activity.
     */
    public void initQQ(Context ctx) {
        this.context = ctx;
        if (mTencent == null) {
            mTencent = c_2.a("YOUR_QQ_APP_ID", ctx);
        }
    }

    public c_2 getqq() {
        return mTencent;
    }

    public b_2 getListener() {
        return mListener;
    }

    /**
     * The callback is kept in mListener so getListener can return it; onCancel does nothing and
     * calls no listener method.
     */
    public void loginQQ(final OnLoginWxListener listener) {
        mListener = new b_2() {
            @Override
            public void onComplete(Object o) {
                JSONObject result;
                try {
                    result = new JSONObject(o.toString());
                    // Token and openid are given to mTencent before the caller is told, so calls
                    // it makes right away already have them.
                    initOpenidAndToken(result);
                    if (listener != null) {
                        listener.OnLogin(result.optString("openid"), "", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(d e) {
                if (listener != null) {
                    listener.OnFailed();
                }
            }

            @Override
            public void onCancel() {

            }
        };
        mTencent.a((Activity) context, "all", mListener);
    }

    /**
     * getString throws on a missing key and the exception is swallowed; the values are passed on
     * only when all three are non-empty.
     */
    private void initOpenidAndToken(JSONObject jsonObject) {
        try {
            String token = jsonObject.getString("access_token");
            String expires = jsonObject.getString("expires_in");
            String openId = jsonObject.getString("openid");
            if (!StringUtil.isEmpty(token) && !StringUtil.isEmpty(expires)
                    && !StringUtil.isEmpty(openId)) {
                mTencent.a(token, expires);
                mTencent.a(openId);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Returns silently if initQQ was never called; onError shows a toast before OnFailed, while
     * onCancel calls OnFailed with no toast.
     */
    public void getUserinfoByQq(final OnUserInfoListener listener) {
        if (mTencent == null) {
            return;
        }
        com.tencent.connect.a_2 mInfo;
        mInfo = new com.tencent.connect.a_2((Activity) context, mTencent.b());
        mInfo.a(new b_2() {
            @Override
            public void onComplete(Object o) {
                try {
                    JSONObject result = new JSONObject(o.toString());
                    if (listener != null) {
                        listener.OnUserInfo(result.optString("nickname"), result.optString("figureurl_qq_2"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(d e) {
                UIUtil.showText("授权失败");
                if (listener != null) {
                    listener.OnFailed();
                }
            }

            @Override
            public void onCancel() {
                if (listener != null) {
                    listener.OnFailed();
                }
            }
        });
    }

    /**
     * Does nothing before initQQ.
     */
    public void logoutqq() {
        if (mTencent != null) {
            mTencent.a(context);
        }
    }

    public void shareToqq(final MsgItem item, final b_2 listener) {
        mListener = listener; // getListener hands the share result to this listener
        Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", item.getTitle());

        if (StringUtil.isEmpty(item.getContent())) {
            params.putString("summary", item.getTitle().replace("【团】", ""));
        } else {
            params.putString("summary", item.getContent());
        }


        String url = "";
        if (StringUtil.isEmpty(item.getLink())) {
            url = "http://shop-host.example/web/H5/index_ordinary.php?proxyid=" + HUApp.getCustId() + "&productid=" + item.getProid() + "&price=" + item.getPriceDiff();
        } else {
            url = item.getLink() + "&proxyid=" + HUApp.getCustId();
        }
        params.putString("targetUrl", url);
        params.putString("imageUrl", item.getImgurl());
        params.putString("appName", "示例商城");
        //分享类型
        params.putInt("cflag", 111);
        mTencent.a((Activity) context, params, listener);
    }

    /**
     * The image URL is wrapped in a one-item list, and the call goes to mTencent.b rather than a.
     */
    public void shareToQzone(MsgItem item, b_2 listener) {
        mListener = listener; // getListener hands the share result to this listener
        Bundle params = new Bundle();
        params.putString("title", item.getTitle());

        if (StringUtil.isEmpty(item.getContent())) {
            params.putString("summary", item.getTitle().replace("【团】", ""));
        } else {
            params.putString("summary", item.getContent());
        }
        String url;
        if (StringUtil.isEmpty(item.getLink())) {
            url = "http://shop-host.example/web/H5/index_ordinary.php?proxyid=" + HUApp.getCustId() + "&productid=" + item.getProid() + "&price=" + item.getPriceDiff();
        } else {
            url = item.getLink();
        }

        params.putString("targetUrl", url);
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(item.getImgurl());
        params.putStringArrayList("imageUrl", arrayList);
        mTencent.b((Activity) context, params, listener);
    }

    /**
     * path is a local image path; mListener is left unchanged, so getListener does not return this
     * listener.
     */
    public void sharePicToqq(String path, b_2 listener) {
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("imageLocalUrl", path);
        params.putString("appName", "Sample App");
        params.putInt("cflag", 2);
        mTencent.a((Activity) context, params, listener);
    }

    /**
     * Same call as sharePicToqq with a different cflag and no appName; mListener is likewise left
     * unchanged.
     */
    public void sharePicToQzone(String path, b_2 listener) {
        Bundle params = new Bundle();
        params.putString("imageLocalUrl", path);
        params.putInt("req_type", 5);
        params.putInt("cflag", 1);
        mTencent.a((Activity) context, params, listener);
    }


}
