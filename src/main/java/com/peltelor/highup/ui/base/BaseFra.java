/*
 * Fragment counterpart of the base activity. onCreateView inflates the subclass layout and inserts
 * the same 45dp header and cover into m_root; onViewCreated binds views and then calls
 * setPresenter and initView; onDestroyView cancels every request and drops the loading dialog.
 * Requests go through setObservable or setSubscriber with the same IO-to-main threading and
 * callback wiring. The header back button, the dialog and setVisible all rely on the host activity
 * captured in onAttach.
 */
package com.peltelor.highup.ui.base;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.peltelor.highup.R;
import com.peltelor.highup.net.http.BaseSubscriber;
import com.peltelor.highup.net.http.HttpProvider;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.http.ReqSubscriber;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.LeadingInlayout;
import com.peltelor.highup.view.dialog.CustomProgressDialog;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.internal.util.SubscriptionList;
import rx.schedulers.Schedulers;

public abstract class BaseFra extends Fragment implements BaseHeader.OnHeaderClickListener {
    protected boolean hasHeader = true;
    protected boolean hasCover = true;
    protected BaseHeader mHeaderView;
    protected BaseAct mContext;
    LeadingInlayout mViewCover;
    SubscriptionList sublist;
    protected LayoutInflater inflater;
    protected View mView;
    public static final int RESULT_CODE = 111;

    @Override
    public void onAttach(Activity context) {
        // mContext stays null unless the host is a BaseAct, yet header creation, the dialog,
        // setVisible and the back button all use it, so hosts must extend BaseAct.
        if (context instanceof BaseAct) {
            mContext = (BaseAct) context;
        }
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        this.inflater = inflater;
        // Inflated without attaching to the container, since the framework adds the returned view
        // itself; binding waits until onViewCreated.
        mView = inflater.inflate(getLayoutId(), container, false);
        ViewGroup mRootView = (ViewGroup) findVId(mView,R.id.m_root);
        initCover(mRootView);
        initHeaderView(mRootView);
        return mView;
    }
    /**
     * Delegates to the host activity's visibility rule, which changes a view only on a real switch
     * between shown and hidden.
     */
    public void setVisible(View view,int m_i_visible){
        mContext.setVisible(view,m_i_visible);
    }

    public <T extends View> T findId(int id) {
        // Looks up inside mView, so it only works after onCreateView has run.
        return (T) mView.findViewById(id);
    }

    public <T extends View> T findVId(View v,int id) {
        return ButterKnife.findById(v,id);
    }
    protected void show(String message){
        if (mDialogloading == null) {
            mDialogloading = new CustomProgressDialog(mContext);
        }
        mDialogloading.setMessage(message);
        mDialogloading.show();
    }

    protected void show(){
        show("加载中...");
    }

    protected void setMessage(String message){
        if(mDialogloading != null && mDialogloading.isShowing()){
            mDialogloading.setMessage(message);
        }
    }


    public void dismiss(){
        if(mDialogloading != null && mDialogloading.isShowing()){
            mDialogloading.dismiss();
        }
    }
    private CustomProgressDialog mDialogloading;
    /**
     * The header is built with the host activity as context and, as in the activity, is placed at
     * index 0 after the cover, so it ends up above it.
     */
    private void initHeaderView(ViewGroup mRootView) {
        if(mRootView!=null&&hasHeader){
            if (mRootView instanceof LinearLayout) {
                mHeaderView = new BaseHeader(mContext);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(45));
                mHeaderView.setLayoutParams(ll);
                mHeaderView.setOnHeaderClickListener(this);
                mRootView.addView(mHeaderView, 0);
            } else {
                mHeaderView = new BaseHeader(mContext);
                RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(45));
                mHeaderView.setLayoutParams(ll);
                mHeaderView.setOnHeaderClickListener(this);
                mRootView.addView(mHeaderView, 0);
            }
        }
    }

    @Override
    public void OnHeaderClick(int id) {
        if (id == R.id.m_iv_left) {
            // The back button closes the whole host activity, not just this fragment.
            mContext.finish();
        }
    }

    protected abstract int getLayoutId();

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes first so setPresenter and initView see bound fields.
        ButterKnife.bind(this,view);
        setPresenter();
        initView();
    }

    protected void setPresenter() {
    }

    protected abstract void initView();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Subscriptions and the dialog live only as long as the view: both are cancelled here, and
        // the next show or setSubscriber builds fresh ones for a recreated view.
        if (sublist != null)
            sublist.unsubscribe();
        sublist = null;
        ButterKnife.unbind(this);
        dismiss();
        mDialogloading = null;
    }
    /**
     * Same placement as the activity version, except that the fallback m_cover lookup searches
     * mView rather than the activity window.
     */
    private void initCover(ViewGroup mRootView) {
        if(mRootView!=null&&hasCover){
            if (mRootView instanceof LinearLayout) {
                mViewCover = new LeadingInlayout(mContext);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mViewCover.setLayoutParams(ll);
                mRootView.addView(mViewCover, 0);
            } else {
                mViewCover = new LeadingInlayout(mContext);
                RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ll.topMargin = UIUtil.dip2px(45);
                mViewCover.setLayoutParams(ll);
                mRootView.addView(mViewCover);
            }
        }else{
            mViewCover = findVId(mView,R.id.m_cover);
        }
        if (mViewCover != null)
            mViewCover.setOnReloadClickListener(new LeadingInlayout.OnReloadClickListener() {
                @Override
                public void OnReload() {
                    loadData();
                }
            });
    }

    /**
     * Called by the cover's reload action; it does nothing by default.
     */
    public void loadData() {
    }

    public void hideCover(){
        if (mViewCover != null)
            mViewCover.loadOk();
    }
    public void showCover(){
        if (mViewCover != null)
            mViewCover.loadFailed();
    }
    /**
     * Like hideCover and showCover, it does nothing when there is no cover.
     */
    public void resetCover(){
        if (mViewCover != null)
            mViewCover.resetCover();
    }

    /**
     * The dialog is passed to the callback only if show has created it since the last
     * onDestroyView.
     */
    public void setObservable(Observable observable, ReqDataCallBack reqCallBack){
       if(mViewCover != null)
            reqCallBack.setloadView(mViewCover);
        if(mDialogloading != null)
            reqCallBack.setCustom(mDialogloading);
        setSubscriber(observable, new ReqSubscriber<>(reqCallBack));
    }

    public void setObservable(Observable observable, ReqCallBack reqCallBack){
        if(mViewCover != null)
            reqCallBack.setloadView(mViewCover);
        if(mDialogloading != null)
            reqCallBack.setCustom(mDialogloading);
        setSubscriber(observable, new BaseSubscriber<>(reqCallBack));
    }
    public void setSubscriber(Observable observable, Subscriber subscriber){
        if(sublist == null)
            sublist = new SubscriptionList();
        // Subscribes on the IO scheduler and delivers on the main thread; the list is recreated
        // lazily after onDestroyView has cleared it.
        Subscription s = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(subscriber);
        sublist.add(s);
    }
    public <V> V createService(Class<V>  clz) {
        return HttpProvider.instance().create(clz);
    }

}
