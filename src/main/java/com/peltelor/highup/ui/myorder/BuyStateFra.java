/*
 * Lists the current user's shop orders for one order state and handles the actions a user can take
 * on each order. The state comes from the fragment arguments. Page loads go through BuyStatePt
 * with the current offset and state, and results come back in getMyBuy. Each order action first
 * records the order in CurBean and then calls the presenter. The matching callback (closeOrder,
 * delOrder or confirRecipt) then edits that recorded order in the adapter, so CurBean must be set
 * before any of those requests is sent.
 */
package com.peltelor.highup.ui.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.model.MyOrderBean;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.myorder.adapter.ComOrderAdapter;
import com.peltelor.highup.ui.myorder.presenter.BuyStatePt;
import com.peltelor.highup.ui.myorder.presenter.BuyStateView;
import com.peltelor.highup.ui.payment.PayBean;
import com.peltelor.highup.ui.payment.PaySelAct;
import com.peltelor.highup.view.recyclerview.base.LoadManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.List;

/**
 * 名称:商城订单的不同状态
 */
public class BuyStateFra extends BaseMvpFra<BuyStatePt> implements ComOrderAdapter.OnBuyListener, BuyStateView
{
	@Bind(R.id.m_rv_buy)
	RecyclerView mRvBuy;
	@Bind(R.id.m_tv_nothing)
	TextView mTvNothing;
	//当前的状态
	int state = 0;
	int offset = 0;
	ComOrderAdapter mOrderAdapter;
	@Bind(R.id.m_ply_refresh)
	PtrHTFrameLayout mPlyRefresh;
	//进行操作的记录
	MyOrderBean CurBean;
	/**
	 * Holds the code last passed to comment(); the shown code only stores it.
	 */
	int code = 0;
	
	/**
	 * Factory that puts the order state into the arguments, where initView reads it back.
	 */
	public static BuyStateFra instance(int currentType){
		BuyStateFra fra = new BuyStateFra();
		Bundle bundle = new Bundle();
		bundle.putInt("state", currentType);
		fra.setArguments(bundle);
		return fra;
	}


	@Override
	protected BuyStatePt getPresenter()
	{
		return new BuyStatePt(mContext,this);
	}
	
	
	@Override
	protected int getLayoutId()
	{
		return R.layout.fra_buy_state;
	}
	
	@Override
	protected void initView()
	{
		// A missing "state" argument falls back to state 0.
		state = getArguments().getInt("state", 0);
		mOrderAdapter = new ComOrderAdapter(mContext);
		mOrderAdapter.setOnBuyListener(this);
		mOrderAdapter.setFootBg(R.color.cl_f9f9f9);
		// LoadManager reports the offset of the next page; storing it first makes loadData and
		// getMyBuy treat the result as an appended page.
		new LoadManager(mContext, mRvBuy, mOrderAdapter, new LoadManager.OnLoadMoreListener()
		{
			@Override
			public void onLoadMore(int offset)
			{
				BuyStateFra.this.offset = offset;
				loadData();
			}
		});
		// The view may already be unbound after the 200 ms delay, and unbind sets mRvBuy to null,
		// hence the check.
		mRvBuy.postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				if (mRvBuy != null)
				{
					mRvBuy.scrollToPosition(0);
				}
			}
		},200);
		
		mPlyRefresh.setViewPager(true);
		mPlyRefresh.setPtrHandler(new PtrDefaultHandler()
		{
			@Override
			public void onRefreshBegin(PtrFrameLayout frame)
			{
				// Pull-to-refresh restarts at offset 0, so getMyBuy replaces the list instead of
				// appending.
				offset = 0;
				loadData();
			}
		});
		
		loadData();
	}
	
	
	@Override
	public void loadData()
	{
		if (mPresenter != null)
		{
			mPresenter.loadData(offset, state);
		}
	}
	
	@Override
	public void lazyLoad()
	{
		if (mPresenter != null)
		{
			mPresenter.loadData(offset, state);
		}
	}
	
	
	List<MyOrderBean> datas = null;
	boolean isLoaded = false;
	/**
	 * Offset 0 means a first page or a refresh, which replaces the data and shows the empty text
	 * for a null or empty result. Any other offset appends a page and keeps the empty text hidden.
	 */
	@Override
	public void getMyBuy(List<MyOrderBean> data)
	{
		if (offset == 0)
		{
			datas = data;
			if (data == null || data.size() == 0)
			{
				mTvNothing.setVisibility(View.VISIBLE);
			} else
			{
				mTvNothing.setVisibility(View.GONE);
			}
			mOrderAdapter.setDatas(data);
		} else
		{
			mTvNothing.setVisibility(View.GONE);
			mOrderAdapter.loadMoreData(data);
		}
		hideCover();
	}
	
	/**
	 * Runs after a close request started in CloseOrder. In state 0 it reloads from the first page;
	 * in state 1 it removes the recorded order. Other states leave the list unchanged.
	 */
	@Override
	public void closeOrder()
	{
		//关闭订单后刷新列表或移除该订单
		if (state == 0)
		{
			offset = 0;
			loadData();
		} else if (state == 1)
		{
			mOrderAdapter.removeItem(CurBean);
			setNotThing();
			mOrderAdapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void delOrder()
	{
		mOrderAdapter.removeItem(CurBean);
		mOrderAdapter.notifyDataSetChanged();
		setNotThing();
	}
	
	/**
	 * In state 3 the confirmed order is removed; in any other state the recorded bean is set to
	 * status 4 and the redrawn row reflects it.
	 */
	@Override
	public void confirRecipt()
	{
		if (state == 3)
		{
			mOrderAdapter.removeItem(CurBean);
			setNotThing();
		}else
		{
			CurBean.setStatus(4);
		}
		mOrderAdapter.notifyDataSetChanged();
	}
	
	@Override
	public void onCompleted()
	{
		mPlyRefresh.refreshComplete();
	}
	
	@Override
	public void OnRemindSend(MyOrderBean bean)
	{
		show();
		mPresenter.remindsend(bean.getOrderid(),bean.getUser_id());
	}
	
	@Override
	public void CloseOrder(MyOrderBean bean)
	{
		CurBean = bean;
		show();
		mPresenter.closeOrder(bean.getOrderid());
	}
	
	@Override
	public void removeOrder(MyOrderBean bean)
	{
		CurBean = bean;
		show();
		mPresenter.delOrder(bean.getOrderid(),0);
	}
	
	
	@Override
	public void payOrder(MyOrderBean bean)
	{
		CurBean = bean;
		PayBean mPayB = new PayBean();
		mPayB.setNeedpaymoney(bean.getAgentPrice());
		mPayB.setAccountmoney("0.00");
		mPayB.setIs_derate(bean.getIs_share());
		mPayB.setYhmoney(bean.getDerate_money());
		mPayB.setOrderids(bean.getOrderid());
		switch (bean.getOrder_type())
		{
			case 1:
				mPayB.setType(0);
				break;
			case 2:
				mPayB.setType(1);
				break;
			case 3:
				mPayB.setType(2);
				break;
		}
		mPayB.setProids(bean.getProductid());
		PaySelAct.startAct(mContext, mPayB);
	}
	
	@Override
	public void confirReceipt(MyOrderBean bean)
	{
		CurBean = bean;
		show();
		mPresenter.confirRecipt(bean.getOrderid(), 1);
	}
	
	@Override
	public void comment(MyOrderBean bean,int code)
	{
		this.code = code;
		CurBean = bean;
		CommentAct.startAct(mContext,bean,code == 0);
	}
	
	/*
	 * 当列表没有订单的时候就显示文本
	 */
	private void setNotThing()
	{
		if (mOrderAdapter.getItemCount() == 1)
		{
			if (mOrderAdapter.getItem(0) == null)
			{
				mOrderAdapter.clear();
				mOrderAdapter.notifyDataSetChanged();
				mTvNothing.setVisibility(View.VISIBLE);
			}else
			{
				mTvNothing.setVisibility(View.GONE);
			}
		}else
		{
			mTvNothing.setVisibility(View.GONE);
		}
	}
	
	
	
	
	/**
	 * Both request codes reload the list from the first page. 1018 is the request code that
	 * CommentAct.startAct uses.
	 */
	protected void OnCallBack(int requestCode, Intent data)
	{
		switch (requestCode)
		{
			case 1007:
				offset = 0;
				loadData();
				break;
			case 1018:
				offset = 0;
				loadData();
				break;
		}
	}
	
	
	
}
