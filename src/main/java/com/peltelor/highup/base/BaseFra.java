/*
 * Abstract fragment base mirroring the activity base: it inflates the subclass layout, binds
 * views, and offers a cover view, a progress dialog and result routing. The host activity is kept
 * from onAttach, views are bound in onViewCreated, and setPresenter, initView and initCover run in
 * onActivityCreated in that order. View lookups go through mView, so they depend on onCreateView
 * having run, and onDestroyView releases the dialog and cached views. Only results with
 * RESULT_CODE are passed on, to OnCallBack.
 */
package com.peltelor.highup.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.LeadingInlayout;
import com.peltelor.highup.view.dialog.CustomProgressDialog;

public abstract class BaseFra extends Fragment implements ComSub.ICallBack {
    @Override
    public void onAttach(Activity context) {
        // mContext holds the host activity and is the context the loading dialog is built with.
        mContext = context;
        super.onAttach(context);
    }

    protected LayoutInflater inflater;
    protected Activity mContext;
    protected View mView;
    private TextView mTvtitle;
    private LeadingInlayout mViewCover;
    private CustomProgressDialog mDialogloading;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    public static final int RESULT_CODE = 111;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected void setTitle(String title) {
        if (mTvtitle == null) mTvtitle = findId(R.id.m_tv_title);
        if (!StringUtil.isEmpty(mTvtitle)) mTvtitle.setText(title);
    }

    protected void show(String content) {
        // Same rule as the activity: nothing is shown while the cover is visible, and the dialog
        // is built once per view.
        if (mViewCover != null && mViewCover.getVisibility() == View.VISIBLE) return;
        if (mDialogloading == null) mDialogloading = new CustomProgressDialog(mContext);
        mDialogloading.setMessage(content);
        mDialogloading.show();
    }

    protected void show() {
        show("加载中...");
    }

    protected void setMessage(String content) {
        if (mDialogloading != null && mDialogloading.isShowing()) mDialogloading.setMessage(content);
    }

    protected void dismiss() {
        if (mDialogloading != null && mDialogloading.isShowing()) mDialogloading.dismiss();
    }

    public void setVisible(View view, int code_visi) {
        // A null view is ignored; otherwise only hidden-to-visible or visible-to-hidden changes
        // apply, so GONE on an INVISIBLE view keeps it INVISIBLE.
        if (view != null) {
            if (code_visi == View.GONE || code_visi == View.INVISIBLE) {
                if (view.getVisibility() == View.VISIBLE) view.setVisibility(code_visi);
            } else {
                if (view.getVisibility() == View.GONE || view.getVisibility() == View.INVISIBLE)
                    view.setVisibility(code_visi);
            }
        }
    }

    public <T extends View> T findId(int id) {
        // Searches mView, the root inflated in onCreateView, so it cannot find anything before
        // that call.
        return ButterKnife.findById(mView, id);
    }

    public <T extends View> T findVId(View view, int id) {
        return ButterKnife.findById(view, id);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setPresenter();
        initView();
        // initCover runs after initView here, so initView cannot rely on the cover's reload
        // listener being set yet.
        initCover();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        // The dialog is dismissed and dropped with the view, and the next show() builds a new one.
        dismiss();
        mDialogloading = null;
        // Cached views are dropped so setTitle and initCover look them up again in the next view.
        mTvtitle = null;
        mViewCover = null;
    }

    protected void setPresenter() {
    }

    @Override
    public void OnSuccess(int id, Object data) {

    }

    @Override
    public void OnFailed(int code, int error) {
    }

    @Override
    public void complete(int code, int operation) {

    }

    private void initCover() {
        if (mViewCover == null) mViewCover = findId(R.id.m_cover);
        if (mViewCover != null) {
            mViewCover.setImg();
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

    /**
     * 设置cover
     */
    public void setCover() {
        if (mViewCover != null) {
            mViewCover.loadFailed();
        }
    }

    /**
     * 重新加载
     */
    public void reload() {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other code are not passed to any hook.
        if (resultCode == RESULT_CODE) {
            OnCallBack(requestCode, data);
        }
    }

    protected void OnCallBack(int requestCode, Intent data) {
    }
}
