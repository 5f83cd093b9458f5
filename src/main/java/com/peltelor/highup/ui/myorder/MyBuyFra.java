/*
 * Shows the user's purchase orders, filtered by a status code picked from a horizontal tab strip,
 * with paged loading and actions on each order. initView reads the starting code and builds the
 * tabs, then asks the MyBuyPt presenter for a page. Results come back through getMyBuy, which
 * replaces the list when offset is 0 and appends otherwise. Each order action stores the tapped
 * order in CurBean before calling the presenter, and the presenter's no-argument callbacks then
 * update that same object. So each callback must follow its own request before another action
 * overwrites CurBean.
 */
package com.peltelor.highup.ui.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peltelor.highup.Constant;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpFra;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.ui.myorder.adapter.ComOrderAdapter;
import com.peltelor.highup.ui.myorder.adapter.HeaderAdapter;
import com.peltelor.highup.ui.myorder.adapter.ItemBean;
import com.peltelor.highup.ui.myorder.presenter.MyBuyPt;
import com.peltelor.highup.ui.myorder.presenter.Viewimpl;
import com.peltelor.highup.ui.payment.PayBean;
import com.peltelor.highup.ui.payment.PaySelAct;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.view.VerSlideRecyclerView;
import com.peltelor.highup.view.recyclerview.base.LoadManager;

import java.util.List;

public class MyBuyFra extends BaseMvpFra<MyBuyPt> implements BaseAdapter.OnItemClickListener<ItemBean>,
        ComOrderAdapter.OnBuyListener, Viewimpl.MyBuyView {
    @Bind(R.id.id_stickynavlayout_innerscrollview)
    VerSlideRecyclerView mRvOption;
    @Bind(R.id.m_rv_buy)
    RecyclerView mRvBuy;
    @Bind(R.id.m_tv_nothing)
    TextView mTvNothing;
    HeaderAdapter mAdapter;
    ComOrderAdapter mOrderAdapter;

    /**
     * Tab titles; CreateData gives index 5 the status code -1, and indexes 0 to 4 use their own
     * index as the code.
     */
    String[] title = {"全部", "待支付", "待发货", "待收货", "待评价", "退款/售后"};
    int state = 0;
    /**
     * Paging offset; 0 means the next result replaces the list instead of being appended.
     */
    int offset = 0;
    /**
     * Set to 1 by setType and read only in initView, so setType must run before the view is built
     * for mPresenter.handle to be called.
     */
    int styleType = 0;
    /**
     * Order last acted on; the presenter callbacks and OnCallBack change it in place, and it is
     * null until an action is taken.
     */
    MyOrderBean CurBean;
    int code = 0;//评价code

    public static MyBuyFra instance(int state) {
        MyBuyFra fra = new MyBuyFra();
        Bundle bundle = new Bundle();
        bundle.putInt("state", state);
        fra.setArguments(bundle);
        return fra;
    }

    @Override
    protected MyBuyPt getPresenter() {
        return new MyBuyPt(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_buy;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            state = bundle.getInt("state");
        } else if (mContext instanceof GenMyOrderAct) {
            state = ((GenMyOrderAct) mContext).getState();
        }
        RecyViewHelper.instance().setGyHorizontal(mContext, mRvOption);
        mAdapter = new HeaderAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        mRvOption.setAdapter(mAdapter);
        CreateData();
        // Code -1 has no matching position, so it maps to tab 5 explicitly; any other code is used
        // directly as the tab position.
        if (state == -1) {
            mAdapter.setIndex(5);
            mRvOption.scrollToPosition(5);
        } else {
            mAdapter.setIndex(state);
        }
        mAdapter.notifyDataSetChanged();

        mOrderAdapter = new ComOrderAdapter(mContext);
        mOrderAdapter.setOnBuyListener(this);
        mOrderAdapter.setFinText("亲,没有了哦~");
        // LoadManager passes the offset of the next page, which is stored before load so that
        // getMyBuy appends rather than replaces.
        new LoadManager(mContext, mRvBuy, mOrderAdapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int offset) {
                MyBuyFra.this.offset = offset;
                load();
            }
        });
        // Tabs 0 to 2 sit at the start of the strip and the rest at its end, so the strip scrolls
        // to position 0 or 5 accordingly.
        if (state >= 0 && state < 3) mRvOption.scrollToPosition(0);
        else mRvOption.scrollToPosition(5);

        show();
        load();
        if (styleType == 1) mPresenter.handle();
    }

    public void setType() {
        this.styleType = 1;
    }

    public void load() {
        mPresenter.load(offset, state);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before reloading from offset 0, so one raise of the flag causes one
        // reload.
        if (Constant.myorderflag == 1) {
            Constant.myorderflag = 0;
            offset = 0;
            load();
        }
    }

    private void CreateData() {
        for (int i = 0; i < title.length; i++) {
            ItemBean bean = new ItemBean();
            if (i == 5) {
                bean.setCode(-1);
            } else {
                bean.setCode(i);
            }
            bean.setName(title[i]);
            mAdapter.add(bean);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadComplete(int loaded, int total) {
        dismiss();
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        // Request 1018 uses the code saved by comment. Code 0 marks the order status 4 with
        // isreview 1. Any other code removes the order on tab state 4, or sets status 4 with
        // isreview 2 on state 0, and leaves other tabs unchanged. Request 1007 reloads from the
        // first page.
        switch (requestCode) {
            case 1018:
                if (code == 0) {
                    CurBean.setStatus(4);
                    CurBean.setIsreview(1);
                    mOrderAdapter.notifyDataSetChanged();
                } else {
                    if (state == 4) {
                        mOrderAdapter.removeItem(CurBean);
                        mOrderAdapter.notifyDataSetChanged();
                        setNotThing();
                    } else if (state == 0) {
                        CurBean.setStatus(4);
                        CurBean.setIsreview(2);
                        mOrderAdapter.notifyDataSetChanged();
                    }
                }
                break;
            case 1007:
                offset = 0;
                load();
                break;
        }
    }

    @Override
    public void onItemClick(int position, ItemBean data) {
        // Tapping the active tab does nothing; otherwise the list is cleared and reloaded from
        // offset 0 under the new code. Example: tapping position 5 sets state to -1 and scrolls to
        // 5.
        if (state != data.getCode()) {
            state = data.getCode();
            mAdapter.setIndex(position);
            mAdapter.notifyDataSetChanged();
            if (position < 3) mRvOption.scrollToPosition(0);
            else mRvOption.scrollToPosition(5);
            mOrderAdapter.clear();
            mOrderAdapter.notifyDataSetChanged();
            show();
            offset = 0;
            load();
        }
    }

    @Override
    public void loadFailed() {
        mOrderAdapter.loadFailed();
    }

    @Override
    public void getMyBuy(List<MyOrderBean> data) {
        // Only a first page that is null or empty shows mTvNothing; later pages always hide it and
        // append.
        if (offset == 0) {
            mOrderAdapter.clear();
            if (data == null || data.size() == 0) {
                mTvNothing.setVisibility(View.VISIBLE);
                mOrderAdapter.clear();
                mOrderAdapter.notifyDataSetChanged();
            } else {
                mTvNothing.setVisibility(View.GONE);
                mOrderAdapter.setDatas(data);
            }
        } else {
            mTvNothing.setVisibility(View.GONE);
            mOrderAdapter.loadMoreData(data);
        }
    }

    @Override
    public void OnRemindSend(MyOrderBean data) {
        show();
        mPresenter.remindsend(data.getOrderid(), data.getUser_id());
    }

    @Override
    public void CloseOrder(MyOrderBean data) {
        CurBean = data;
        show();
        mPresenter.closeOrder(data.getOrderid());
    }

    @Override
    public void removeOrder(MyOrderBean data) {
        CurBean = data;
        show();
        mPresenter.delOrder(data.getOrderid());
    }

    @Override
    public void payOrder(MyOrderBean data) {
        CurBean = data;
        PayBean bean = new PayBean();
        bean.setNeedpaymoney(data.getTotal());
        bean.setAccountmoney("0.00");
        bean.setIs_derate(data.getIs_share());
        bean.setYhmoney(data.getDerate_money());
        bean.setOrderids(data.getOrderid());
        // Order types 1, 2 and 3 become pay types 0, 1 and 2; any other order type leaves the
        // PayBean type unset here.
        switch (data.getOrder_type()){
            case 1:
                bean.setType(0);
                break;
            case 2:
                bean.setType(1);
                break;
            case 3:
                bean.setType(2);
                break;
        }
        bean.setProids(data.getProductid());
        PaySelAct.startAct(mContext, bean);
    }

    @Override
    public void confirReceipt(MyOrderBean data) {
        CurBean = data;
        show();
        mPresenter.confirRecipt(data.getOrderid());
    }

    @Override
    public void comment(MyOrderBean data, int code) {
        this.code = code;
        CurBean = data;
        // The code is kept for OnCallBack, and CommentAct receives true only when it is 0.
        CommentAct.startAct(mContext, data, code == 0);
    }

    @Override
    public void closeOrder() {
        // On state 0 the closed order stays with status 6; on state 1 it is removed; other tabs
        // only refresh.
        if (state == 0) {
            CurBean.setStatus(6);
        } else if (state == 1) {
            mOrderAdapter.removeItem(CurBean);
            setNotThing();
        }
        mOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void delOrder() {
        mOrderAdapter.removeItem(CurBean);
        mOrderAdapter.notifyDataSetChanged();
        setNotThing();
    }

    @Override
    public void confirRecipt() {
        // On state 3 the received order leaves the list; on any other tab it stays with status 4.
        if (state == 3) {
            mOrderAdapter.removeItem(CurBean);
            setNotThing();
        } else {
            CurBean.setStatus(4);
        }
        mOrderAdapter.notifyDataSetChanged();
    }

    /**
     * After a removal, a single remaining position whose item is null means no orders are left, so
     * the adapter is cleared and mTvNothing is shown; any other count hides it.
     */
    private void setNotThing() {
        if (mOrderAdapter.getItemCount() == 1) {
            if (mOrderAdapter.getItem(0) == null) {
                mOrderAdapter.clear();
                mOrderAdapter.notifyDataSetChanged();
                mTvNothing.setVisibility(View.VISIBLE);
            } else {
                mTvNothing.setVisibility(View.GONE);
            }
        } else {
            mTvNothing.setVisibility(View.GONE);
        }
    }
}
