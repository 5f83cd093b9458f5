/*
 * Shows the membership info page in a WebView whose address comes from a server request, and lets
 * the user move to the other pages of the host AgentAct. initView clears cookies, configures the
 * WebView and installs both clients, then requests the link and loads it. complete shows the cover
 * on a nonzero retcode and onReceivedError shows it on a failed load; a successful link or page
 * progress hides it. The two clients share mLoadError, which stops progress events from hiding the
 * cover of a failed load.
 */
package com.peltelor.highup.ui.mine.agent;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;

import org.json.JSONObject;

public class AgentAboutFra extends BaseFra {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_agent)
    TextView mTvAgent;
    @Bind(R.id.m_web_view)
    WebView mWebView;
    @Bind(R.id.m_tv_code)
    TextView mTvCode;
    @Bind(R.id.m_tv_condition)
    TextView mTvCondition;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_agent_about;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        setTitle("关于会员");
        // A nonzero is_agent hides the code and condition buttons and shows mTvAgent instead, so
        // members cannot reach the other two pages from here.
        if(HUApp.getMBean().getIs_agent() != 0){
            mTvAgent.setVisibility(View.VISIBLE);
            mTvCode.setVisibility(View.GONE);
            mTvCondition.setVisibility(View.GONE);
        }
        // Settings and cookies are set up before any URL is loaded, and the clients are installed
        // before the request so that its loadUrl already goes through them.
        initWewView();
        mWebView.setWebChromeClient(new MyWebClient());
        mWebView.setWebViewClient(new HelloWebViewClient());
        ReqProcessor.instance().getAgentLink(false, this, new OnBean<JSONObject>() {
            @Override
            public void OnSuccess(JSONObject json) {
                String url = json.optString("link");
                mWebView.loadUrl(url);
                hideCover();
            }
        });
    }

    @Override
    public void complete(int tag, int retcode) {
        dismiss();
        // Any failed request puts up the cover, not only a failed page load; a zero retcode leaves
        // the cover as the success path set it.
        if (retcode != 0) {
            setCover();
        }
    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_code, R.id.m_tv_condition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                mContext.finish();
                break;
            // Casting mContext requires the host to be AgentAct; index 1 is the code page in
            // AgentAct's list.
            case R.id.m_tv_code:
                ((AgentAct)mContext).setCurrentItem(1);
                break;
            // Index 2 is the condition page; AgentAct.setCurrentItem asks it to load its data
            // before switching to it.
            case R.id.m_tv_condition:
                ((AgentAct)mContext).setCurrentItem(2);
                break;
            default:
                break;
        }
    }

    private WebSettings settings;
    /**
     * True from a load error until the next page start; MyWebClient reads it to keep the cover up.
     */
    private boolean mLoadError;

    protected void initWewView() {
        // Runs on every initView, so each time the page is set up it starts without stored
        // cookies.
        removeAllCookie();
        settings = mWebView.getSettings();
        settings.setDisplayZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setJavaScriptEnabled(true);
        settings.setLoadWithOverviewMode(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setDomStorageEnabled(true);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(true);
        settings.setAppCacheEnabled(true);
        settings.setSaveFormData(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setSupportZoom(false);
        settings.setSupportZoom(false);
    }

    private void removeAllCookie() {
        CookieSyncManager cookieSyncManager = CookieSyncManager.createInstance(mWebView.getContext());
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.removeSessionCookie();
        cookieManager.removeAllCookie();
        cookieSyncManager.sync();
    }

    public class MyWebClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Any progress event, even the first, hides the cover, so the page shows while it is
            // still loading, unless the current load has failed.
            if (!mLoadError) {
                hideCover();
            }
        }
    }

    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link the page follows opens inside this WebView; returning true stops the
            // system from handing the URL to another app.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Clearing the flag here lets the progress of a new load hide the cover again.
            mLoadError = false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            // A load error sets the cover, and it stays until the next load starts.
            mLoadError = true;
            setCover();
        }
    }

}
