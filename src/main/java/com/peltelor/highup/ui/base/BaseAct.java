/*
 * Base activity that installs optional swipe-to-close, sets the subclass layout, and adds a 45dp
 * header and a cover view into the view with id m_root before calling setPresenter and initView.
 * Network work goes through setObservable or setSubscriber, which run on an IO thread, deliver on
 * the main thread, tie the callback to the cover and the loading dialog, and keep each
 * Subscription in a list that onDestroy unsubscribes. The cover's reload action and state
 * restoration both call loadData, and activity results are split by result code into OnCallBack or
 * onActResult.
 */
package com.peltelor.highup.ui.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.b.a.c_2;
import com.c.a.b_2;
import com.peltelor.highup.R;
import com.peltelor.highup.kotlin.base.LifeCycle;
import com.peltelor.highup.kotlin.thirdsdk.swipbackhelper.SwipeBackHelper;
import com.peltelor.highup.kotlin.thirdsdk.swipbackhelper.SwipeListener;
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

public abstract class BaseAct extends AppCompatActivity implements BaseHeader.OnHeaderClickListener {
    /**
     * Both flags are read inside setContentView during onCreate, so a subclass must change them in
     * a field initializer or constructor, not in initView.
     */
    protected boolean hasHeader = true;
    protected boolean hasCover = true;
    protected BaseHeader mHeaderView;
    LeadingInlayout mViewCover;
    /**
     * Created on the first setSubscriber call, and unsubscribed and cleared in onDestroy.
     */
    SubscriptionList sublist;
    private LifeCycle mLifeCycle;
    /**
     * A child activity that finishes with this result code is routed to OnCallBack instead of
     * onActResult.
     */
    public static final int RESULT_CODE = 111;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Swipe-back is attached before the layout is set. The listener flags isBacking while the
        // page is partly dragged (any percent other than 0). On a completed swipe it clears the
        // flag and reuses the header back-button path, so an OnHeaderClick override also governs
        // swipe closing.
        if(isUseisSwipeBackEnable()){
            mLifeCycle = new LifeCycle();
            mLifeCycle.OnAttach(this,isSwipeBackEnable());
            SwipeBackHelper.getCurrentPage(this)
                    .addListener(new SwipeListener() {
                        @Override
                        public void onScroll(float percent, int px) {
                            if(percent==0){
                                isBacking=false;
                            }else{
                                isBacking=true;
                            }
                        }
                        @Override
                        public void onEdgeTouch() {
                        }
                        @Override
                        public void onScrollToClose() {
                            isBacking=false;
                            OnHeaderClick(R.id.m_iv_left);
                        }
                    });
        }
        // Order matters: setContentView binds views and inserts the cover and header, so
        // setPresenter and initView can already use bound fields and mHeaderView.
        setContentView(getLayoutId());
        setStatusBar();
        setPresenter();
        initView();
    }

    // 滑动返回过程中屏蔽返回键
    boolean isBacking = false;
    @Override
    public void onBackPressed() {
        if(!isBacking)
            super.onBackPressed();
    }

    public boolean isSwipeBackEnable(){
        return true;
    }
    /**
     * 用于屏蔽Activity滑动返回
     */
    public boolean isUseisSwipeBackEnable(){
        // Returning false skips LifeCycle creation in onCreate and its calls in onPostCreate and
        // onDestroy. The value must stay the same across those calls because onPostCreate uses
        // mLifeCycle without a null check.
        return true;
    }

    /**
     * Takes the first child of the content frame, which is the subclass layout root, paints it
     * black and applies the alpha; for example, 0.5f gives a half-transparent dark backdrop.
     */
    public void setAlpha(float alpha){
        View view = ((ViewGroup) findViewById(android.R.id.content)).getChildAt(0);
        view.setBackgroundColor(UIUtil.getColor(R.color.cl_000000));
        view.setAlpha(alpha);
    }

    protected void setStatusBar(){
            c_2.a(this, UIUtil.getColor(R.color.colorPrimaryDark), true);
    }

    /**
     * Dims whatever lies behind this window to half brightness; dimAmount only takes effect
     * together with FLAG_DIM_BEHIND.
     */
    public void setAttr(){
        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        layoutParams.dimAmount = 0.5f;//任意设置0-1
        getWindow().setAttributes(layoutParams);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
        // The cover is inserted before the header. In a LinearLayout both go to index 0, so the
        // final order is header, cover, then the layout's own children. In any other root the
        // cover gets RelativeLayout params, is appended on top and is offset 45dp, so the header
        // added at index 0 stays visible.
        ViewGroup mRootView = (ViewGroup) findId(R.id.m_root);
        initCover(mRootView);
        initHeaderView(mRootView);
    }

    private void initHeaderView(ViewGroup mRootView) {
        if(hasHeader&&mRootView!=null){
            if (mRootView instanceof LinearLayout) {
                mHeaderView = new BaseHeader(this);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtil.dip2px(45));
                mHeaderView.setLayoutParams(ll);
                mHeaderView.setOnHeaderClickListener(this);
                mRootView.addView(mHeaderView, 0);
            } else {
                mHeaderView = new BaseHeader(this);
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
            finish();
        }
    }

    /**
     * When there is no m_root or hasCover is false, the cover is taken from an m_cover view in the
     * layout instead, if one exists. Either way its reload action calls loadData.
     */
    private void initCover(ViewGroup mRootView) {
        if(mRootView!=null&&hasCover){
            if (mRootView instanceof LinearLayout) {
                mViewCover = new LeadingInlayout(this);
                LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                mViewCover.setLayoutParams(ll);
                mRootView.addView(mViewCover, 0);
            } else {
                mViewCover = new LeadingInlayout(this);
                RelativeLayout.LayoutParams ll = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                ll.topMargin = UIUtil.dip2px(45);
                mViewCover.setLayoutParams(ll);
                mRootView.addView(mViewCover);
            }
        }else{
            mViewCover = (LeadingInlayout) findId(R.id.m_cover);
        }
        if (mViewCover != null)
            mViewCover.setOnReloadClickListener(new LeadingInlayout.OnReloadClickListener() {
                @Override
                public void OnReload() {
                    loadData();
                }
            });
    }
    public void hideCover(){
        if (mViewCover != null)
            mViewCover.loadOk();
    }
    public void showCover(){
        if (mViewCover != null)
            mViewCover.loadFailed();
    }
    @Override
    protected void onResume() {
        super.onResume();
        b_2.a(getClass().getName());
        b_2.b(this);
    }

    /**
     * Changes visibility only on a real switch between shown and hidden, using the platform values
     * 0 VISIBLE, 4 INVISIBLE and 8 GONE. Asking for 0 on a GONE view sets it, but asking for 4 on
     * a GONE view leaves it GONE, because only a VISIBLE view gets hidden.
     */
    public void setVisible(View view,int m_i_visible){
        if(8!= m_i_visible&&4!= m_i_visible){
            if(8==view.getVisibility()||4==view.getVisibility())
                view.setVisibility(m_i_visible);
        }else{
            if(0==view.getVisibility())
                view.setVisibility(m_i_visible);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        b_2.b(getClass().getName());
        b_2.a(this);
    }

    protected void loadData() {
    }
    protected abstract int getLayoutId();
    protected abstract void initView();

    public <T extends View> T findVId(View v, int id) {
        return ButterKnife.findById(v, id);
    }
    public <T extends View> T findId(int id) {
        return ButterKnife.findById(this, id);
    }

    private CustomProgressDialog mDialogloading;
    /**
     * One dialog is created lazily and reused; later calls only replace its message.
     */
    protected void show(String message){
        if (mDialogloading == null) {
            mDialogloading = new CustomProgressDialog(this);
        }
        mDialogloading.setMessage(message);
        mDialogloading.show();
    }

    public void show(){
        show("加载中...");
    }

    /**
     * Ignored unless the dialog exists and is showing.
     */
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

    protected void setPresenter() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, including the standard OK and canceled codes, goes to
        // onActResult.
        if(resultCode == RESULT_CODE)
            OnCallBack(requestCode, data);
        else
            onActResult(requestCode, data);
    }

    protected void OnCallBack(int requestCode,Intent data){}

    protected void onActResult(int requestCode, Intent data){}

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        if(isUseisSwipeBackEnable()){
            mLifeCycle.onPostCreate();
        }
    }

    @Override
    protected void onDestroy() {
        // Pending requests are cancelled before the activity is torn down, so their callbacks no
        // longer reach this activity's views or dialog.
        if (sublist != null)
            sublist.unsubscribe();
        sublist = null;

        super.onDestroy();
        ButterKnife.unbind(this);
        if(isUseisSwipeBackEnable()) {
            if (mLifeCycle != null)
                mLifeCycle.OnDestroy();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // A restored activity fetches its data again through loadData.
        loadData();
    }

    /**
     * The dialog is attached only if show has already created it; the cover is attached whenever
     * one exists. The overload decides the subscriber type: a ReqDataCallBack gets a ReqSubscriber
     * and a ReqCallBack gets a BaseSubscriber.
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
    /**
     * Work subscribes on the IO scheduler and delivers on the main thread; each Subscription is
     * stored so onDestroy can cancel it.
     */
    public void setSubscriber(Observable observable, Subscriber subscriber){
        if(sublist == null)
            sublist = new SubscriptionList();
        Subscription s = observable.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io()).subscribe(subscriber);
        sublist.add(s);
    }
    public <V> V createService(Class<V> clz) {
        return HttpProvider.instance().create(clz);
    }
}
