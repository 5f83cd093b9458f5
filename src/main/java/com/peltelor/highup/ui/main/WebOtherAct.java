package com.peltelor.highup.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.model.ShareBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.GpBuyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.discount.MyCouponAct;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.seckill.SeckillAct;
import com.peltelor.highup.ui.share.SecKillShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.utils.StringUtil;

public class WebOtherAct extends BaseAct {


    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_iv_right)
    ImageView mIvRight;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_web_view)
    WebView mWebView;
    @Bind(R.id.m_progress_bar)
    ProgressBar mProgressBar;
    @Bind(R.id.m_iv_webcancel)
    ImageView mIvWebcancel;
    @Bind(R.id.m_rl_head)
    RelativeLayout mRlHead;

    private String linkUrl;
    private String imageUrl;
    private String name;
    /**
     * Any value other than "1" or "2" gets the same layout as "0".
     */
    private String type = "0";//0 有标题和右边分享，1 没标题，2 没分享
    private WebSettings settings;

    private int logType = 0;

    /**
     * All four extras are put even when an argument is null, so the hasExtra checks in initView
     * pass for every Intent built by this method.
     */
    public static void startAct(Context mActivity, String name, String url, String type, String imageUrl) {
        Intent intent = new Intent(mActivity, WebOtherAct.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        intent.putExtra("type", type);
        intent.putExtra("imageUrl", imageUrl);
        mActivity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_web_other;
    }

    @Override
    protected void initView() {

        Intent intent = getIntent();
        if (intent.hasExtra("name"))
            name = intent.getExtras().getString("name");
        if (intent.hasExtra("type")) type = intent.getExtras().getString("type");
        if (intent.hasExtra("imageUrl"))
            imageUrl = intent.getExtras().getString("imageUrl");
        // The url extra is read without a hasExtra check; linkUrl stays null if it is missing, and
        // the page load below is then skipped.
        linkUrl = intent.getExtras().getString("url");

        // Type "1" hides the whole header and shows only the separate cancel icon; otherwise the
        // header shows name, and type "2" also hides the share icon.
        if (type.equals("1")) {
            mRlHead.setVisibility(View.GONE);
            mIvWebcancel.setVisibility(View.VISIBLE);
        } else {
            setVisible(mIvLeft, View.VISIBLE);
            mTvTitle.setText(name);
            if (type.equals("2"))
                mIvRight.setVisibility(View.GONE);

        }

        settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);// 使用宽视口
        settings.setJavaScriptEnabled(true);//启用JS
        settings.setLoadWithOverviewMode(true);//缩放至屏幕的大小
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDomStorageEnabled(true);//DOM Storage
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不加载缓存内容
        settings.setJavaScriptCanOpenWindowsAutomatically(true);// 设置js可以直接打开窗口,如window.open(),
        // 默认为false
        settings.setAllowFileAccess(true);//设置可以在web页面访问本地文件系统
        settings.setAppCacheEnabled(true);//启用应用程序Storage APIs
        settings.setSaveFormData(false);//设置在WebView中不保存表单数据
        settings.setLoadsImagesAutomatically(true);//设置自动加载图片。
        settings.setSupportZoom(false);//设置不支持缩放

        // The mixed-content setting exists only from API 21, and compatibility mode lets an https
        // page still load some http content, such as images.
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        settings.setBlockNetworkImage(false);
        if (linkUrl!=null){
            // Any exception while building or loading the URL is printed, and the screen stays
            // open with an empty page.
            try {
                load();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * OnCallBack also calls this to reload, so each call builds a fresh suffix from the current
     * customer id and installs new client instances.
     */
    public void load() {
        String urlSuffix = addData();
        mWebView.loadUrl(linkUrl + urlSuffix);
        mWebView.setWebChromeClient(new MyWebClient());
        mWebView.setWebViewClient(new HelloWebViewClient(this));

    }

    /**
     * 拼接用户id、来源和屏幕宽度参数.
     */
    public String addData() {
        // Worked example with customer id 5 and width 1080: "page?a=1" gives
        // "&customerid=5&source=app&width=1080", and "page" with id 0 gives
        // "?source=app&width=1080". The second check looks at linkUrl plus the suffix, so once
        // "?customerid" has been added, source is joined with "&".
        String urlSuffix = "";

        // A customer id of 0 counts as logged out, as it does in isLogin, and adds no customerid
        // parameter.
        if (!StringUtil.isEmpty(Integer.valueOf(HUApp.getCustId())) && HUApp.getCustId() != 0) {
            if (linkUrl.contains("?")) {
                urlSuffix = "&customerid=" + HUApp.getCustId();
            } else {
                urlSuffix = "?customerid=" + HUApp.getCustId();
            }
        }
        if ((linkUrl + urlSuffix).contains("?")) {
            urlSuffix = urlSuffix + "&source=" + "app" + "&width=" + HUApp.getSWidth();
        } else {
            urlSuffix = urlSuffix + "?source=" + "app" + "&width=" + HUApp.getSWidth();
        }
        return urlSuffix;
    }


    private class HelloWebViewClient extends WebViewClient {

        private Context mContext;

        public HelloWebViewClient(Context context) {
            mContext = context;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String uri) {
            if (uri.equals("rrcc://submitSuccess")) {
                finish();
            } else if (uri.equals("rrcc://cancel")) {
                finish();
            } else if (uri.equals("rrcc://Groupbuy")) {
                GpBuyAct.startAct(WebOtherAct.this);//团购列表
            } else if (uri.equals("rrcc://miaosha")) {
                SeckillAct.startAct(WebOtherAct.this);
            } else if (uri.equals("rrcc://coupon")) {
                // The coupon id comes from the page URL, not from uri. For
                // "x?coupon_id=12,34&y=1", the substring is "coupon_id=12,34&y=1", cutting at "&"
                // leaves "coupon_id=12,34", and removing the prefix passes "12,34".
                if (linkUrl.contains("coupon_id=")) {
                    String couponId = linkUrl.substring(linkUrl.indexOf("coupon_id="), linkUrl.length());
                    ShopSortAct.startAct(WebOtherAct.this, ((couponId.contains("&")) ? couponId.split("&")[0] : couponId).replace("coupon_id=", ""), "", 3);
                }
            } else if (uri.equals("rrcc://coupon-dalibao")) {
                // isLogin opens the login screen when the user is logged out, so the coupon list
                // opens only for a logged-in user.
                if (isLogin()) {
                    MyCouponAct.startAct(WebOtherAct.this);
                }
            } else if (uri.equals("rrcc://login")) {
                //转到登录页
                logType = 1;
                Constant.isRefresh = 1;
                QuickLoginAct.startAct(WebOtherAct.this);
            } else if (uri.equals("rrcc://redpacket-close")) {
                // 红包关闭：不做处理
            } else if (uri.equals("rrcc://redpacket-share")) {
                // "-1" makes redPackShare request share_type "2" and send no coupon id.
                redPackShare("-1");
            } else {
                view.loadUrl(uri);
            }
            return true;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // This hides the bar even if onProgressChanged never reported 100.
            if (mProgressBar != null && mProgressBar.getVisibility() == View.VISIBLE)
                mProgressBar.setVisibility(View.GONE);

            hideCover();
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap facIcon) {
            super.onPageStarted(view, url, facIcon);
        }

    }


    /**
     * The share icon first requires a login. It then picks a path by checking linkUrl in order:
     * red_packet wins over coupon_id, and a plain share is used when neither is present.
     */
    @OnClick({R.id.m_iv_left, R.id.m_iv_right, R.id.m_iv_webcancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_iv_right:
                if (isLogin()) {
                    if (linkUrl.contains("red_packet")) {
                        redPackShare("-1");
                    } else if (linkUrl.contains("coupon_id=")) {
                        String couponId = linkUrl.substring(linkUrl.indexOf("coupon_id="), linkUrl.length());
                        redPackShare(((couponId.contains("&")) ? couponId.split("&")[0] : couponId).replace("coupon_id=", ""));
                    } else {
                        share();
                    }

                }
                break;
            case R.id.m_iv_webcancel:
                finish();
                break;
        }
    }

    /**
     * The share item uses the header name and the page URL, and falls back to a fixed icon URL
     * when no imageUrl was passed in.
     */
    private void share() {
        MsgItem msgItem = new MsgItem();
        msgItem.setTitle(name);

        msgItem.setLink(linkUrl);

        if (StringUtil.isEmpty(imageUrl))
            msgItem.setImgurl("http://app-assets.example/ios/icon_app.png");
        else
            msgItem.setImgurl(imageUrl);
        SecKillShareAct.startAct(this, msgItem, 111);
    }

    /**
     * A comma-separated id keeps only its last entry, so "12,34" is sent as coupon_id "34" with
     * share_type "1".
     */
    private void redPackShare(String couponId) {

        MapPrams mapPrams = new MapPrams();

        if (couponId.equals("-1")) {
            mapPrams.put("share_type", "2");
        } else {
            if (couponId.contains(",")) {
                String[] array = couponId.split(",");
                couponId = array[array.length - 1];
            }
            mapPrams.put("coupon_id", couponId);
            mapPrams.put("share_type", "1");
        }
        // Only the success callback is overridden here. The share screen gets the server's title,
        // image and content, while the link stays linkUrl.
        setObservable(createService(GpBuyService.class).toShare(mapPrams
                .getParams()), new ReqCallBack<ShareBean>() {
            @Override
            public void onNext(ShareBean shareBean) {
                MsgItem msgItem = new MsgItem();
                msgItem.setTitle(shareBean.getShare_copy_title());
                msgItem.setLink(linkUrl);
                msgItem.setImgurl(shareBean.getShare_copy_image());
                msgItem.setContent(shareBean.getShare_copy_content());
                SecKillShareAct.startAct(WebOtherAct.this, msgItem, 111);
            }
        });
    }


    /**
     * This has a side effect: a customer id of 0 also starts the login screen and sets the refresh
     * flag before returning false.
     */
    public boolean isLogin() {
        if (HUApp.getCustId() == 0) {
            //转到登录页
            Constant.isRefresh = 1;
            QuickLoginAct.startAct(this);
            return false;
        }
        return true;
    }

    /**
     * Back first steps through the WebView's history, and closes the screen only when there is no
     * earlier page.
     */
    @Override
    public void onBackPressed() {
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }

    public class MyWebClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int progress) {
            if (mProgressBar != null) {
                // The bar is shown again for any load below 100 percent, so pages loaded later
                // through shouldOverrideUrlLoading also show progress.
                if (mProgressBar.getVisibility() != View.VISIBLE && progress != 100)
                    mProgressBar.setVisibility(View.VISIBLE);
                mProgressBar.setProgress(progress);
                if (progress >= 100 && mProgressBar != null) {
                    mProgressBar.setVisibility(View.GONE);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            super.onReceivedTitle(webView, title);
            // The page title replaces the header text only when no name was given or the page is a
            // red packet page; an empty title clears the header.
            if (mTvTitle != null && (StringUtil.isEmpty(name) || linkUrl.contains("red_packet"))) {
                if (StringUtil.isEmpty(title))
                    mTvTitle.setText("");
                else
                    mTvTitle.setText(title);
            }

        }
    }


    @Override
    protected void onDestroy() {

        super.onDestroy();
        // The WebView is removed from its parent before destroy so that the destroyed view is no
        // longer part of the layout; the null check guards the case where binding never filled the
        // field.
        if (mWebView != null) {
            ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            mWebView.removeAllViews();
            mWebView.destroy();
        }

        // Each time this screen is destroyed, the IS_LOAD_RED_PACKED cache entry is reset to an
        // empty string.
        Cache.create().put("IS_LOAD_RED_PACKED", "");
    }


    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        // Only request code 1004 triggers a reload, and only after a page-requested login (logType
        // 1) or on a red packet page.
        if (requestCode == 1004) {

            if (logType == 1) {
                load();
            } else if (linkUrl.contains("red_packet")) {
                //红包跳转
                load();
            }
        }

    }
}
