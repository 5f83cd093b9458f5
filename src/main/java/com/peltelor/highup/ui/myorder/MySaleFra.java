/*
 * Fragment listing orders the user has sold, filtered by a four-tab status header above a paged
 * order list. The header adapter reports a tab tap; the fragment stores that tab's status code in
 * state, resets offset to 0 and asks the MySalePt presenter for that page. The presenter answers
 * through getMySale, loadComplete and loadFailed. Row actions from ComOrderAdapter record the row
 * in CurBean before calling the presenter, because the confirRecipt and delOrder result callbacks
 * act on CurBean. setType only has an effect if called before initView runs.
 */
package com.peltelor.highup.ui.myorder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpFra;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.ui.myorder.adapter.ComOrderAdapter;
import com.peltelor.highup.ui.myorder.adapter.HeaderAdapter;
import com.peltelor.highup.ui.myorder.adapter.ItemBean;
import com.peltelor.highup.ui.myorder.presenter.MySalePt;
import com.peltelor.highup.ui.myorder.presenter.Viewimpl;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.view.recyclerview.base.LoadManager;

import java.util.List;

/**
 * 我卖出的订单
 */
public class MySaleFra extends BaseMvpFra<MySalePt> implements
        BaseAdapter.OnItemClickListener<ItemBean>,ComOrderAdapter.OnSaleListener,Viewimpl.MySaleView{

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRvOption;
    @Bind(R.id.m_rv_buy)
    RecyclerView mRvSale;
    @Bind(R.id.m_tv_nothing)
    TextView mTvNothing;
    HeaderAdapter mAdapter;
    ComOrderAdapter mOrderAdapter;
    MyOrderBean CurBean;

    /**
     * Parallel to codes: title[i] is the label of the tab whose status code is codes[i].
     */
    String[] title = {"全部", "待发货", "待收货", "退款/售后"};
    int[] codes = {0, 2, 3, -1};
    /**
     * Holds a status code, not a tab index; it starts at 0, the code of the first tab.
     */
    int state = 0;
    /**
     * Page number passed to the presenter; 0 means the first page, which getMySale uses to replace
     * rather than append.
     */
    int offset = 0;
    int styleType=0;//供Activity区别样式而设置

    @Override
    protected MySalePt getPresenter() {
        return new MySalePt(mContext,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_buy;
    }

    @Override
    protected void initView() {
        RecyViewHelper.instance().setGridVertical(mContext,mRvOption,4);
        mAdapter = new HeaderAdapter(mContext,0);
        mAdapter.setOnItemClickListener(this);
        // Passing state as an index works here only because the initial code 0 sits at index 0.
        mAdapter.setIndex(state);
        mRvOption.setAdapter(mAdapter);
        CreateData();

        mOrderAdapter=new ComOrderAdapter(mContext);
        mOrderAdapter.setOnSaleListener(this);
        mOrderAdapter.setFinText("亲,没有了哦~");
        mOrderAdapter.setType();//设置为卖家样式

        // Each load-more page number is stored in offset, so the resulting getMySale call appends
        // to the list.
        new LoadManager(mContext, mRvSale, mOrderAdapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                offset = page;
                mPresenter.load(offset,state);
            }
        });

        mPresenter.load(offset,state);
        //操作样式
        if(styleType==1){
            // Reached only when setType was called before initView, since styleType starts at 0.
            mPresenter.handle();
        }
    }

    public void setType(){
        this.styleType=1;
    }

    public void load(){
        // Progress shown here is dismissed in loadComplete.
        show();
        mPresenter.load(offset,state);
    }

    private void CreateData() {
        for (int i = 0; i < title.length; i++) {
            ItemBean itemBean = new ItemBean();
            itemBean.setCode(codes[i]);
            itemBean.setName(title[i]);
            mAdapter.add(itemBean);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void loadComplete(int page, int totlePage) {
        dismiss();
    }

    @Override
    public void onItemClick(int position, ItemBean itemBean) {
        // Tapping the current tab does nothing. For example, tapping the third tab moves to
        // position 2 and sets state to 3, then clears the list and reloads page 0.
        if(state!=itemBean.getCode()){
            state=itemBean.getCode();
            mRvOption.scrollToPosition(position);
            mAdapter.setIndex(position);
            mAdapter.notifyDataSetChanged();
            mOrderAdapter.clear();
            mOrderAdapter.notifyDataSetChanged();
            offset=0;
            load();
        }
    }

    @Override
    public void getMySale(List<MyOrderBean> list) {
        // On the first page, an empty or null list shows the empty text. Later pages hide it and
        // append.
        if(offset==0){
            if(list==null||list.size()==0){
                mTvNothing.setVisibility(View.VISIBLE);
            }else{
                mTvNothing.setVisibility(View.GONE);
                mOrderAdapter.setDatas(list);
            }
        }else{
            mTvNothing.setVisibility(View.GONE);
            mOrderAdapter.loadMoreData(list);
        }
    }

    @Override
    public void confirRecipt() {
        // The state-3 tab lists only orders awaiting receipt, so a confirmed order leaves it.
        // Other tabs keep the row and set its status to 4 in place.
        if(state==3){//待收货
            mOrderAdapter.removeItem(CurBean);
            setNotThing();
        }else{
            CurBean.setStatus(4);
        }
        mOrderAdapter.notifyDataSetChanged();
    }

    @Override
    public void delOrder() {
        mOrderAdapter.removeItem(CurBean);
        mOrderAdapter.notifyDataSetChanged();
        setNotThing();
    }

    private void setNotThing(){
        //如果头部加载中，再加一层判断
        if(mOrderAdapter.getItemCount()==1){
            if(mOrderAdapter.getItem(0)==null){
                mOrderAdapter.clear();
                mOrderAdapter.notifyDataSetChanged();
                //没有数据显示
                mTvNothing.setVisibility(View.VISIBLE);
            }else{
                mTvNothing.setVisibility(View.GONE);
            }
        }else{
            mTvNothing.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadFailed() {
        mOrderAdapter.loadFailed();
    }

    //=================================================
    @Override
    public void OnRemindSend(MyOrderBean senBean) {//提醒发货
        show();
        mPresenter.remindsend(senBean.getOrderid(),senBean.getUser_id());
    }

    @Override
    public void confirReceipt(MyOrderBean senBean) {
        // Must be set before the request so confirRecipt knows which row to update.
        CurBean=senBean;
        show();
        mPresenter.confirRecipt(senBean.getOrderid());
    }

    @Override
    public void removeOrder(MyOrderBean senBean) {
        // Must be set before the request so delOrder knows which row to remove.
        CurBean=senBean;
        show();
        mPresenter.delOrder(senBean.getOrderid());
    }
}
