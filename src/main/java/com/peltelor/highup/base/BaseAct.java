/*
 * Abstract activity base that fixes the setup order for every screen and routes request callbacks
 * and activity results to overridable hooks. onCreate optionally attaches swipe-back handling,
 * then inflates the subclass layout, binds views, styles the status bar, and calls setPresenter,
 * initCover and initView in that order. A cover view (R.id.m_cover) and a lazily built progress
 * dialog give subclasses load, failure and reload handling: a failed request shows the cover, and
 * its reload button calls reload(). Results whose code equals RESULT_CODE go to OnCallBack, all
 * others to onActyResult.
 */
package com.peltelor.highup.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.b.a.c_2;
import com.c.a.b_2;
import com.peltelor.highup.R;
import com.peltelor.highup.kotlin.base.LifeCycle;
import com.peltelor.highup.kotlin.thirdsdk.swipbackhelper.SwipeBackHelper;
import com.peltelor.highup.kotlin.thirdsdk.swipbackhelper.SwipeListener;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.LeadingInlayout;
import com.peltelor.highup.view.dialog.CustomProgressDialog;

public abstract class BaseAct extends AppCompatActivity implements ComSub.ICallBack {

    /**
     * Custom result code; onActivityResult sends results with exactly this code to OnCallBack
     * instead of onActyResult.
     */
    public static final int RESULT_CODE = 111;
    private TextView mTvtitle;
    private LeadingInlayout mViewCover;
    private CustomProgressDialog mDialogloading;
    /**
     * Set by the swipe listener: true while the page is dragged away from rest, false at zero
     * percent or once the page closes.
     */
    private boolean isBacking = false;
    /**
     * Created only when isUseisSwipeBackEnable() is true, so onPostCreate and onDestroy check the
     * same flag before using it.
     */
    private LifeCycle mLifeCycle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isUseisSwipeBackEnable()) {
            mLifeCycle = new LifeCycle();
            mLifeCycle.OnAttach(this, isSwipeBackEnable());
            SwipeBackHelper.getCurrentPage(this).addListener(new SwipeListener() {
                @Override
                public void onScroll(float percent, int px) {
                    if (percent == 0) isBacking = false;
                    else isBacking = true;
                }

                @Override
                public void onEdgeTouch() {
                }

                @Override
                public void onScrollToClose() {
                    isBacking = false;
                }
            });
        }
        // Views must be inflated before ButterKnife binds them and before initCover looks up the
        // cover; setPresenter runs before initView so initView can use a presenter the subclass
        // creates there.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        setStatusBar();
        setPresenter();
        initCover();
        initView();
    }

    protected abstract int getLayoutId();

    protected abstract void initView();

    public boolean isSwipeBackEnable() {
        return true;
    }

    public boolean isUseisSwipeBackEnable() {
        return true;
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if (isUseisSwipeBackEnable()) mLifeCycle.onPostCreate();
    }

    protected void setStatusBar() {
        c_2.a(this, UIUtil.getColor(R.color.colorPrimaryDark), true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        b_2.a(getClass().getName());
        b_2.b(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.b(getClass().getName());
        b_2.a(this);

    }

    protected void setTitle(String title) {
        // The title view is looked up once and cached; text is set only when StringUtil.isEmpty
        // returns false for that view.
        if (mTvtitle == null) mTvtitle = findId(R.id.m_tv_title);
        if (!StringUtil.isEmpty(mTvtitle)) mTvtitle.setText(title);
    }

    private void initCover() {
        if (mViewCover == null) mViewCover = findId(R.id.m_cover);
        if (mViewCover != null) {
            mViewCover.setOnReloadClickListener(new LeadingInlayout.OnReloadClickListener() {
                @Override
                public void OnReload() {
                    reload();
                }
            });
        }
    }

    /**
     * 隐藏cover
     */
    public void hideCover() {
        if (mViewCover != null) {
            mViewCover.loadOk();
        }
    }

    public void setCover() {
        if (mViewCover != null) {
            mViewCover.loadFailed();
        }
    }

    protected void reload() {
    }

    public <T extends View> T findVId(View view, int id) {
        return ButterKnife.findById(view, id);
    }

    public <T extends View> T findId(int id) {
        return ButterKnife.findById(this, id);
    }

    protected void show(String content) {
        // Nothing is shown while the cover is visible, so the dialog never stacks over it; the
        // dialog is built on the first call and reused, with its message replaced each time.
        if (mViewCover != null && mViewCover.getVisibility() == View.VISIBLE) return;
        if (mDialogloading == null) mDialogloading = new CustomProgressDialog(this);
        mDialogloading.setMessage(content);
        mDialogloading.show();
    }

    protected void show() {
        show("加载中...");
    }

    protected void setMessage(String content) {
        // Both this and dismiss act only on a dialog that is showing, so calling them before
        // show() or twice does nothing.
        if (mDialogloading != null && mDialogloading.isShowing()) mDialogloading.setMessage(content);
    }

    protected void dismiss() {
        if (mDialogloading != null && mDialogloading.isShowing()) mDialogloading.dismiss();
    }

    public void setVisible(View view, int code_visi) {
        // Visibility changes only across the hidden/visible boundary: asking for GONE on an
        // INVISIBLE view leaves it INVISIBLE, and asking for VISIBLE on a VISIBLE view does
        // nothing.
        if (code_visi == View.GONE || code_visi == View.INVISIBLE) {
            if (view.getVisibility() == View.VISIBLE) view.setVisibility(code_visi);
        } else {
            if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE)
                view.setVisibility(code_visi);
        }
    }

    protected void setPresenter() {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.unbind(this);
        if (isUseisSwipeBackEnable() && mLifeCycle != null) mLifeCycle.OnDestroy();
    }

    @Override
    public void OnSuccess(int id, Object data) {

    }

    @Override
    public void complete(int code, int operation) {

    }

    @Override
    public void OnFailed(int code, int error) {
        // Any request failure switches the cover to its failed state, if the layout has one.
        setCover();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A child returning 111 reaches OnCallBack; RESULT_OK (-1) or RESULT_CANCELED (0) reaches
        // onActyResult.
        if (resultCode == RESULT_CODE) {
            OnCallBack(requestCode, data);
        } else onActyResult(requestCode, data);
    }

    protected void onActyResult(int requestCode, Intent data) {
    }

    protected void OnCallBack(int requestCode, Intent data) {
    }
}
