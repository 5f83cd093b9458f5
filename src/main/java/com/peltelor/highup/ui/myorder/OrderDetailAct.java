/*
 * Shows one order's detail: a list of its products with a header and a footer, plus a bar of
 * action buttons chosen from the order's state. init reads the launch extras and prepares the
 * list, and both the first load and pull-to-refresh go through reload. reload asks the presenter,
 * which answers through getOrderDetailBean and loadComplete. getOrderDetailBean swaps between two
 * adapters depending on whether the order status is 1, then fills the header, footer and status
 * bar. Button codes come back through OnStatus, which opens dialogs or other screens, or calls the
 * presenter. The presenter's closeOrder, delOrder and confirRecipt callbacks mark the shared order
 * flag, then reload or close the screen.
 */
package com.peltelor.highup.ui.myorder;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.Constant;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpAct;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.model.OrderDetailBean;
import com.peltelor.highup.model.OrderProduBean;
import com.peltelor.highup.ui.mybill.BillAct;
import com.peltelor.highup.ui.myorder.adapter.OrderDetailAdapter;
import com.peltelor.highup.ui.myorder.adapter.OrderDetailItemAdapter;
import com.peltelor.highup.ui.myorder.presenter.OrderDetailPt;
import com.peltelor.highup.ui.myorder.presenter.Viewimpl;
import com.peltelor.highup.ui.payment.PayBean;
import com.peltelor.highup.ui.payment.PaySelAct;
import com.peltelor.highup.ui.share.ShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.GpOrderView;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAct extends BaseMvpAct<OrderDetailPt> implements Viewimpl.OrderDetailView, GpOrderView.OnStatusListener {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_rv_order_detail)
    XCRecyclerView mRvOrderDetail;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    @Bind(R.id.m_view_line)
    View mViewline;
    @Bind(R.id.m_view_status)
    GpOrderView mViewStatus;

    OrderDetailAdapter mAdapter;
    OrderDetailItemAdapter mOrderAdapter;

    OrderDetailBean curBean;
    DetailHeaderLayout mHeaderView;
    DetailFooterLayout mFooterView;

    List<MyOrderBean> list;
    String service_url;

    int type=0;

    PromptDialog mDialogClose;
    PromptDialog mDialogDel;
    PromptDialog mDialogConfir;
    String status;

    /**
     * type becomes the type extra. In setState, type 0 shows more buttons than any other value,
     * and the same value is passed on to delOrder and RefundAct.
     */
    public static void startAct(Context context, String orderid, String status, String service_url, int type) {
        new Skip(context).setClass(OrderDetailAct.class).put("orderid", orderid).put("status", status).put("service_url", service_url)
                .put("type", type).start();
    }

    @Override
    protected OrderDetailPt getPresenter() {
        // The activity is passed twice, as the Context and as the view that receives the
        // presenter's results.
        return new OrderDetailPt(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_order_detail;
    }

    @Override
    protected void initView() {
        // 0 equals View.VISIBLE, so the back icon is shown.
        setVisible(mIvLeft,0);
        setTitle("订单详情");
        init();
    }

    /**
     * The extras must be read before the first reload, because reload sends the status extra to
     * the presenter. The header and footer are added once here and stay in place when the adapter
     * is swapped.
     */
    private void init() {
        type = getIntent().getIntExtra("type", 0);
        service_url = getIntent().getStringExtra("service_url");
        status=getIntent().getStringExtra("status");
        mAdapter = new OrderDetailAdapter(this);
        mOrderAdapter=new OrderDetailItemAdapter(this);
        RecyViewHelper.instance().setLvVertical(this, mRvOrderDetail);

        mHeaderView = new DetailHeaderLayout(this);
        mRvOrderDetail.addHeaderView(mHeaderView);

        mFooterView = new DetailFooterLayout(this);
        mRvOrderDetail.addFooterView(mFooterView);

        mViewStatus.setOnStatusListener(this);


        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                reload();
            }
        });
        reload();
    }


    @Override
    public void reload() {
        // Results come back asynchronously, in getOrderDetailBean for data and in loadComplete
        // when the request ends.
        mPresenter.getOrderDetail(status);
    }

    @Override
    public void loadComplete(int i, int flag) {
        // A flag of -1 puts up the cover. Whatever the flag, the pull-to-refresh indicator is
        // stopped and the progress dialog shown before the request is dismissed.
        if(flag==-1){
           setCover();
        }
        mPlyRefresh.refreshComplete();
        dismiss();
    }

    @OnClick(R.id.m_iv_left)
    public void onClick() {
       finish();
    }

    @Override
    public void getOrderDetailBean(OrderDetailBean bean) {
        // The previous bean is kept so the code can tell whether the order just moved into or out
        // of status 1, which decides whether the adapter is swapped.
        OrderDetailBean lastBean=curBean;
        curBean=bean;
        // Status 1 orders are shown through the item adapter as converted MyOrderBean rows. Every
        // other status gives the product list to the detail adapter as is.
        if(curBean.getOrder_status_id()==1){
            // The adapter is attached when the list has none yet or held the other adapter. Later
            // reloads clear the attached one and refill it.
            if(mRvOrderDetail.getAdapter()==null || lastBean==null || lastBean.getOrder_status_id()!=1){
                mOrderAdapter.clear();
                mRvOrderDetail.setAdapter(mOrderAdapter);
            }else{
                mOrderAdapter.clear();
                mOrderAdapter.notifyDataSetChanged();
            }
            // The same list object is reused across reloads and cleared before refilling, so it
            // holds only the latest order's products.
            if(list==null){
                list=new ArrayList<>();
            }
            list.clear();
            for(OrderProduBean pro : bean.getProduct()){
                list.add(getOrderBean(pro));
            }
           mOrderAdapter.notifyData(list);
        }else {
            // Mirror of the check above: the detail adapter is attached when the list has no
            // adapter, when there is no previous bean, or when the previous order was status 1.
            if (mRvOrderDetail.getAdapter() == null || lastBean == null || lastBean.getOrder_status_id() == 1) {
                mAdapter.clear();
                mRvOrderDetail.setAdapter(mAdapter);
            } else {
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
            mAdapter.notifyData(bean.getProduct());
        }
        mHeaderView.setBean(bean);
        mFooterView.setBean(bean);
        // The status bar gets an order-level summary built from the new bean, and setState then
        // picks which buttons it shows.
        mViewStatus.setBean(getOrderBean(curBean));
        setState(bean);
        hideCover();
    }

    /**
     * Converts one product into a list row. order_type must be numeric text, or Integer.parseInt
     * throws NumberFormatException and the load fails.
     */
    private MyOrderBean getOrderBean(OrderProduBean bean){
        MyOrderBean mBean=new MyOrderBean();
        mBean.setProductimg(bean.getImage());
        mBean.setProductname(bean.getName());
        mBean.setTotal(bean.getTotal());
        mBean.setNumber(bean.getQuantity());
        mBean.setOrderid(bean.getOrder_id());
        mBean.setProductid(bean.getProduct_id());
        mBean.setRepertory(bean.getWarehouse_name());
        mBean.setValuelist(bean.getOption());
        mBean.setPrice(bean.getPrice());
        mBean.setOrder_type(Integer.parseInt(bean.getOrder_type()));
        return mBean;
    }

    /**
     * Builds the order-level summary used by the status bar and the action handlers. Total and
     * derate money go through str2Double and are stored as that number's string form. The name,
     * prices, quantity, image and ids are taken from the first product only, and stay unset when
     * the product list is null or empty.
     */
    private MyOrderBean getOrderBean(OrderDetailBean bean){
        MyOrderBean mBean=new MyOrderBean();
        mBean.setFreight(bean.getFreight());
        // The merchant id is stored as user_id, and that is the value OnStatus case 5 later sends
        // to remindsend.
        mBean.setUser_id(bean.getMerchant_id());
        mBean.setIs_share(bean.getIs_share());
        mBean.setInvite_url(bean.getInvite_url());
        mBean.setDerate_money(""+UIUtil.str2Double(bean.getDerate_money()));
        mBean.setOrderid(bean.getOrder_id());
        mBean.setService_url(service_url);
        mBean.setAvailabe_balance(bean.getAvailabe_balance());
        mBean.setTotal(""+UIUtil.str2Double(bean.getTotal()));
        mBean.setOrder_type(bean.getOrder_type());
        if(bean.getProduct()!=null && bean.getProduct().size()>0){
            OrderProduBean pro=bean.getProduct().get(0);
            mBean.setProductname(pro.getName());
            mBean.setMarketprice(pro.getMarketprice());
            mBean.setOriginalprice(pro.getPrice());
            mBean.setNumber(pro.getQuantity());
            mBean.setProductimg(pro.getImage());
            mBean.setProductid(pro.getProduct_id());
            mBean.setProduct_item_name(pro.getProduct_item_name());
        }
        return mBean;
    }

    @Override
    public void closeOrder() {
        // Sets the shared static order flag, then reloads to show the order's new state.
        Constant.myorderflag =1;
        reload();
    }

    @Override
    public void delOrder() {
        Constant.myorderflag =1;
        // After deletion the screen closes instead of reloading.
        finish();
    }

    @Override
    public void confirRecipt() {
        Constant.myorderflag =1;
        reload();
    }

    /**
     * Codes match those setState passes to setSelected: 0 starts a refund application, 1 closes, 3
     * opens the refund screen, 4 deletes, 5 sends a reminder, 6 and 7 open comments, 8 shows
     * logistics, 9 confirms receipt, 10 opens the bill, 11 pays, 12 shares.
     */
    @Override
    public void OnStatus(int status, final MyOrderBean bean) {
        switch (status){
            case 0:
                // Order type 2 is the group-buy type, which only gets a message saying refunds are
                // not supported.
                if(bean.getOrder_type()==2){
                    UIUtil.showText("团购商品不支持退款");
                }else {
                    ApplyBackAct.startAct(this, bean,0);
                }
                break;
            case 1:
                // Each confirm dialog is built on first use and reused afterwards. Confirming
                // shows progress and calls the presenter, whose callback then reloads or closes
                // the screen.
                if(mDialogClose==null){
                    mDialogClose=new PromptDialog(this){

                        @Override
                        public void ensure() {
                            OrderDetailAct.this.show();
                            mPresenter.closeOrder();
                        }

                        @Override
                        public void cancel() {

                        }
                    };
                    mDialogClose.setText("是否关闭订单","是","否");
                }
                mDialogClose.show();
                break;
            case 3:
                RefundAct.startAct(this, bean, type);
                break;
            case 4:
                if(mDialogDel==null){
                    mDialogDel=new PromptDialog(this){
                        @Override
                        public void ensure() {
                            OrderDetailAct.this.show();
                            mPresenter.delOrder(type);
                        }

                        @Override
                        public void cancel() {

                        }
                    };
                    mDialogDel.setText("是否删除此订单","是","否");
                }
                mDialogDel.show();
                break;
            case 5:
                show();
                mPresenter.remindsend(bean.getUser_id());
                break;
            case 6:
                // The true or false flag is the only difference between codes 6 and 7. setState
                // picks between them from isreview 0 or 1.
                CommentAct.startAct(this,bean,true);
                break;
            case 7:
              CommentAct.startAct(this,bean,false);
                break;
            case 8:
                LogisticsAct.startAct(this,bean.getOrderid());
                break;
            case 9:
                if(mDialogConfir==null){
                    mDialogConfir=new PromptDialog(this) {
                        @Override
                        public void ensure() {
                            OrderDetailAct.this.show();
                            mPresenter.confirRecipt();
                        }

                        @Override
                        public void cancel() {

                        }
                    };
                    mDialogConfir.setText("是否确认收货","是","否");
                }
                mDialogConfir.show();
                break;
            case 10:
                BillAct.startAct(this);
                break;
            case 11:
                PayBean payBean=new PayBean();
                payBean.setNeedpaymoney(bean.getTotal());
                payBean.setAccountmoney(bean.getAvailabe_balance());
                payBean.setIs_derate(bean.getIs_share());
                payBean.setYhmoney(bean.getDerate_money());
                String oi="";
                String pi="";
                int i=0;
                // Joins the current order's product order ids and product ids with commas and
                // leaves no trailing comma. For example, products with order ids 7 and 9 give
                // "7,9". These come from curBean, not from the summary bean passed in.
                for(OrderProduBean pro : curBean.getProduct()){
                    if(i==curBean.getProduct().size()-1){
                        oi=oi+pro.getOrder_id();
                        pi=pi+pro.getProduct_id();
                    }else {
                        oi=oi+pro.getOrder_id()+",";
                        pi=pi+pro.getProduct_id()+",";
                    }
                    i++;
                }
                payBean.setOrderids(oi);
                payBean.setProids(pi);
                // Order type 1 maps to pay type 0, and every other order type maps to pay type 1.
                if (bean.getOrder_type() == 1) {
                    payBean.setType(0);
                } else {
                   payBean.setType(1);
                }
                PaySelAct.startAct(this, payBean);
                break;
            case 12:
                share(bean);
                break;
        }
    }

    private void share(MyOrderBean bean) {
        MsgItem item=new MsgItem();
        item.setLink(bean.getInvite_url());
        item.setTitle("【团】"+bean.getProductname());
        item.setContent(bean.getProductname());
        item.setProid(bean.getProductid());
        item.setImgurl(bean.getProductimg());
        // The normal price is used as the original price when it is non-empty, and the original
        // price otherwise. Likewise the agent price is preferred over the market price, and the
        // chosen one is parsed to a number.
        item.setOriginprice(StringUtil.isEmpty(bean.getNormalPrice())?bean.getOriginalprice():bean.getNormalPrice());
        item.setFinalprice(UIUtil.str2Double(StringUtil.isEmpty(bean.getAgentPrice())?bean.getMarketprice():bean.getAgentPrice()));
        ShareAct.startAct(this,item,0,0);
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        // Only request codes 1007, 1016 and 1018 mark the order flag and reload. Any other code is
        // ignored.
        switch (requestCode){
            case 1007:
            case 1016:
            case 1018:
                Constant.myorderflag =1;
                reload();
                break;
        }
    }

    // Chooses which action buttons the status bar shows for the order's state
    private void setState(OrderDetailBean bean){
        // For group-buy orders, an order type status of 2 shows only share (12) and 4 shows only
        // delete (4). Both return early. Any other value falls through to the normal status
        // switch.
        if(bean.getOrder_type()==2){//团购
            if(bean.getOrder_type_status()==2){
                mViewStatus.setSelected(12);
                return;
            }
            if(bean.getOrder_type_status()==4){
                mViewStatus.setSelected(4);
                return;
            }
        }
        switch (bean.getOrder_status_id()){
            case 1:
                // Status 1 offers close (1) and pay (11), matching the item adapter chosen for
                // status 1 in getOrderDetailBean.
                mViewStatus.setSelected(1,11);
                break;
            case 2:
                // In the nested switches, type 0 generally adds buttons that other types do not
                // get. For example, status 2 with return status 0 shows refund and remind (0, 5)
                // for type 0, but only remind (5) otherwise.
                switch (bean.getReturn_status()){
                    case 0:
                        if(type==0){
                            mViewStatus.setSelected(0,5);
                        }else {
                            mViewStatus.setSelected(5);
                        }
                        break;
                    case 1:
                        mViewStatus.setSelected(3);
                        break;
                    case 2:
                        mViewStatus.setSelected(3);
                        break;
                    case 3:
                        mViewStatus.setSelected(3,4);
                        break;
                    case 4:
                        if(type==0){
                            mViewStatus.setSelected(3,5);
                        }else {
                            mViewStatus.setSelected(3);
                        }
                        break;
                }
                break;
            case 3:
                switch (bean.getReturn_status()){
                    case 0:
                        if(type==0){
                        mViewStatus.setSelected(8,9);
                    }else {
                            mViewStatus.setSelected(8);
                        }
                        break;
                    case 1:
                        if(type==0) {
                            mViewStatus.setSelected(3, 8);
                        }else {
                            mViewStatus.setSelected(3);
                        }
                        break;
                    case 2:
                        break;
                    case 3:
                        mViewStatus.setSelected(3,4);
                        break;
                    case 4:
                        if(type==0) {
                            mViewStatus.setSelected(3, 8, 9);
                        }else {
                            mViewStatus.setSelected(3);
                        }
                        break;
                }
                break;
            case 4:
                switch (bean.getReturn_status()){
                    case 0:
                        if(type==0){
                            // isreview picks the comment button: 0 adds code 6, 1 adds code 7, and
                            // 2 adds neither. For example, status 4, return status 0, type 0 and
                            // isreview 1 shows 0, 4, 7 and 8.
                            switch (bean.getIsreview()){
                                case 0:
                                    mViewStatus.setSelected(0,4,6,8);
                                    break;
                                case 1:
                                    mViewStatus.setSelected(0,4,7,8);
                                    break;
                                case 2:
                                    mViewStatus.setSelected(0,4,8);
                                    break;
                            }
                        }else {
                            mViewStatus.setSelected(8,10);
                        }
                        break;
                    case 1:
                        mViewStatus.setSelected(3,8);
                    break;
                    case 2:
                        mViewStatus.setSelected(3,8);
                        break;

                    case 4:
                        if(type==0){
                            switch (bean.getIsreview()){
                                case 0:
                                    mViewStatus.setSelected(3,4,6,8);
                                    break;
                                case 1:
                                    mViewStatus.setSelected(3,4,7,8);
                                    break;
                                case 2:
                                    mViewStatus.setSelected(3,4,8);
                                    break;
                            }
                        }else {
                            mViewStatus.setSelected(3,8);
                        }
                    break;
                }
                break;
            case 5:
                if(type==0){
                    switch (bean.getIsreview()){
                        case 0:
                            mViewStatus.setSelected(4,6,8);
                        break;
                        case 1:
                            mViewStatus.setSelected(4,7,8);
                        break;
                        case 2:
                            mViewStatus.setSelected(4,8);
                            break;
                    }
                }else {
                    mViewStatus.setSelected(4,8,10);
                }
                break;
            case 6:
                mViewStatus.setSelected(4);
                break;
            case 7:
                mViewStatus.setSelected(3,4);
                break;
            case 11:
                // Status 11 hides the divider above the bar and removes every button view from it.
                setVisible(mViewline,View.GONE);
                mViewStatus.removeAllViews();
                break;
        }
    }
}
