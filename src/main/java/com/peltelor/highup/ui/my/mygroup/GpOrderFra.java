/*
 * Shows one list of group-buy orders, filtered by the type read from its arguments, with
 * pull-to-refresh and paging, and turns row actions from the adapter into presenter calls or
 * screen launches. Every fetch goes through mPresenter.loadData(offset, type); the answer arrives
 * in getGpOrderList, which replaces the list when offset is 0 and appends otherwise, and
 * onCompleted ends the refresh animation. Each row action stores its order in CurBean before the
 * request, and the matching success callback edits or removes that same bean, so CurBean must not
 * change between the two. OnCallBack reacts to two request codes: one reloads from the start, the
 * other updates the order last sent to commenting.
 */
package com.peltelor.highup.ui.my.mygroup;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.my.mygroup.adapter.GpOrderAdapter;
import com.peltelor.highup.ui.my.mygroup.presenter.GpOrderPt;
import com.peltelor.highup.ui.my.mygroup.presenter.GpOrderView;
import com.peltelor.highup.ui.myorder.CommentAct;
import com.peltelor.highup.ui.payment.PayBean;
import com.peltelor.highup.ui.payment.PaySelAct;
import com.peltelor.highup.view.recyclerview.base.LoadManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.List;

public class GpOrderFra extends BaseMvpFra<GpOrderPt> implements GpOrderAdapter.GpOrderListener, GpOrderView {
    @Bind(R.id.m_rv_order)
    RecyclerView mRvOrder;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    @Bind(R.id.m_tv_nothing)
    TextView mTvNothing;

    /**
     * Paging position sent to the presenter; 0 means the first page, and getGpOrderList uses that
     * to choose between replacing and appending.
     */
    int offset = 0;
    /**
     * Order filter read from the arguments, passed with every load and checked by the success
     * callbacks to decide whether an order changes status or leaves the list.
     */
    private int type;
    /**
     * A value of -1 stops initView from loading at once; the list then stays empty until load() or
     * loadData() is called.
     */
    private int currentType;
    GpOrderAdapter adapter;
    /**
     * Set once any list arrives; load() skips the request while it is true, so repeated calls
     * fetch only until the first success.
     */
    boolean isSuccess = false;
    private MyOrderBean CurBean;
    /**
     * Keeps the code given to comment() so the 1018 result knows which status change to apply to
     * CurBean.
     */
    private int code = 0;

    /**
     * Both ints go into the arguments bundle rather than fields, and initView reads them back from
     * there.
     */
    public static GpOrderFra instance(int type, int currentType) {
        GpOrderFra fra = new GpOrderFra();
        Bundle b = new Bundle();
        b.putInt("type", type);
        b.putInt("currentType", currentType);
        fra.setArguments(b);
        return fra;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_gp_order;
    }

    @Override
    protected GpOrderPt getPresenter() {
        return new GpOrderPt(mContext, this);
    }

    @Override
    protected void initView() {
        Bundle b = getArguments();
        if (b != null) {
            type = b.getInt("type");
            currentType = b.getInt("currentType");
        }
        adapter = new GpOrderAdapter(mContext);
        adapter.setGpOrderListener(this);
        adapter.setFootBg(R.color.cl_f5f5f5);
        // LoadManager supplies the offset of the next page; storing it in offset before loading
        // makes getGpOrderList append rather than replace.
        new LoadManager(mContext, mRvOrder, adapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int loadOffset) {
                offset = loadOffset;
                mPresenter.loadData(offset, type);
            }
        });
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting offset to 0 makes the answer replace the whole list instead of being
                // appended to it.
                offset = 0;
                mPresenter.loadData(offset, type);
            }
        });
        if (currentType != -1) {
            loadData();
        }
    }

    public void load() {
        if (!isSuccess) {
            show();
            mPresenter.loadData(offset, type);
        }
    }

    @Override
    public void loadData() {
        mPresenter.loadData(offset, type);
    }

    @Override
    public void getGpOrderList(List<MyOrderBean> bean) {
        isSuccess = true;
        // On the first page the adapter is cleared first, so an empty answer leaves an empty list
        // and setNotThing shows mTvNothing.
        if (offset == 0) {
            adapter.clear();
            if (bean.size() != 0)
                adapter.setDatas(bean);
            setNotThing();
        } else {
            adapter.loadMoreData(bean);
        }
        mContext.hideCover();
    }

    @Override
    public void onError() {
        mContext.showCover();
    }

    @Override
    public void onCompleted() {
        mPlyRefresh.refreshComplete();
    }

    @Override
    public void CloseOrder(MyOrderBean bean) {
        CurBean = bean;
        mPresenter.closeOrder(bean.getOrderid());
    }

    @Override
    public void closeOrderSuccess() {
        // In the type 0 list a closed order stays with status 6; in the type 1 list it is removed;
        // other types only redraw.
        if (type == 0) {
            CurBean.setStatus(6);
        } else if (type == 1) {
            adapter.removeItem(CurBean);
        }
        adapter.notifyDataSetChanged();
        setNotThing();
    }

    @Override
    public void removeOrder(MyOrderBean bean) {
        CurBean = bean;
        mPresenter.delOrder(bean.getOrderid());
    }

    @Override
    public void delOrderSuccess() {
        adapter.removeItem(CurBean);
        adapter.notifyDataSetChanged();
        setNotThing();
    }

    @Override
    public void OnRemindSend(MyOrderBean bean) {
        mPresenter.remindsend(bean.getOrderid(), bean.getUser_id());
    }

    @Override
    public void payOrder(MyOrderBean bean) {
        CurBean = bean;
        PayBean payBean = new PayBean();
        payBean.setNeedpaymoney(bean.getTotal());
        payBean.setAccountmoney("0.00");
        payBean.setIs_derate(bean.getIs_share());
        payBean.setYhmoney(bean.getDerate_money());
        payBean.setOrderids(bean.getOrderid());
        // Order type 1 is paid with pay type 0, every other order type with pay type 1.
        if (bean.getOrder_type() == 1)
            payBean.setType(0);
        else
            payBean.setType(1);
        payBean.setProids(bean.getProductid());
        PaySelAct.startAct(mContext, payBean);
    }

    @Override
    public void confirReceipt(MyOrderBean bean) {
        CurBean = bean;
        mPresenter.confirRecipt(bean.getOrderid());
    }

    @Override
    public void confirSuccess() {
        // In the type 3 list a confirmed order leaves the list; in every other list it stays with
        // status 4.
        if (type == 3)
            adapter.removeItem(CurBean);
        else
            CurBean.setStatus(4);
        adapter.notifyDataSetChanged();
        setNotThing();
    }

    @Override
    public void comment(MyOrderBean bean, int code) {
        this.code = code;
        CurBean = bean;
        // The third argument is true only when code is 0.
        CommentAct.startAct(mContext, bean, code == 0);
    }

    private void setNotThing() {
        // mTvNothing is shown exactly when the adapter reports no items.
        if (adapter.getItemCount() == 0) {
            mTvNothing.setVisibility(View.VISIBLE);
        } else {
            mTvNothing.setVisibility(View.GONE);
        }
    }

    public void OnCallBack(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Clearing offset and isSuccess lets load() show the cover and fetch the first page
            // again.
            case 1007:
                offset = 0;
                isSuccess = false;
                load();
                break;
            case 1018:
                // Code 0 sets status 4 with isreview 1; any other code removes the order in the
                // type 4 list, sets status 4 with isreview 2 in the type 0 list, and changes
                // nothing in other lists.
                if (code == 0) {
                    CurBean.setStatus(4);
                    CurBean.setIsreview(1);
                    adapter.notifyDataSetChanged();
                } else {
                    if (type == 4) {
                        adapter.removeItem(CurBean);
                        adapter.notifyDataSetChanged();
                        setNotThing();
                    } else if (type == 0) {
                        CurBean.setStatus(4);
                        CurBean.setIsreview(2);
                        adapter.notifyDataSetChanged();
                    }
                }

                break;
        }
    }


}
