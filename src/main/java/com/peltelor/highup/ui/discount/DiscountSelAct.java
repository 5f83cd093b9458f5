/*
 * Coupon picker that is opened for a result. It asks its presenter for coupons and shows them in a
 * vertical list, or an empty-state label when there are none. It finishes with result code 111,
 * either with the tapped coupon under the extra "bean" or with no data when the user chooses not
 * to use a coupon. startAct passes the products under "list" with request code 1020, so the
 * caller's onActivityResult receives both outcomes.
 */
package com.peltelor.highup.ui.discount;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.discount.adapter.DiscountSelAdapter;
import com.peltelor.highup.ui.discount.model.DiscountBean;
import com.peltelor.highup.ui.discount.presenter.DiscountSelPt;
import com.peltelor.highup.ui.discount.presenter.DiscountSelView;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.divider.SpaceItemDecoration;
import com.peltelor.highup.view.textview.TextViewDrawable;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 优惠券选择
 */
public class DiscountSelAct extends BaseMvpAct<DiscountSelPt> implements DiscountSelView, BaseRvAdapter.OnItemClickListener<DiscountBean> {
    @Bind(R.id.m_rv_discount)
    RecyclerView mRvDiscount;
    @Bind(R.id.m_tvd_empty)
    TextViewDrawable mTvdEmpty;

    DiscountSelAdapter mAdapter;

    public static void startAct(Activity activity, ArrayList<ProduBean> list) {
        new Skip(activity).setClass(DiscountSelAct.class).put("list", list).start(1020);
    }


    @Override
    protected DiscountSelPt getPresenter() {
        return new DiscountSelPt(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_discount_sel;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("优惠券");
        mAdapter = new DiscountSelAdapter(this);
        mAdapter.setOnItemClickListener(this);
        RecyViewHelper.instance().setLvVertical(this, mRvDiscount);
        mRvDiscount.addItemDecoration(new SpaceItemDecoration(UIUtil.dip2px(7), 0, 1).setlastSpace());
        mRvDiscount.setAdapter(mAdapter);

        // Data is requested only after the adapter is attached, so the list callback always has an
        // adapter to fill.
        loadData();
    }


    @Override
    public void loadData() {
        mPresenter.loadData();
    }

    //清除不使用优惠券点击事件
    @OnClick(R.id.m_tv_exit)
    public void onClick() {
        // This is the same code as a selection but has no Intent, so the caller tells the two
        // cases apart by the missing "bean" extra.
        setResult(111);
        finish();
    }

    //获取优惠券列表
    @Override
    public void getDiscountSelList(List<DiscountBean> list) {
        if (StringUtil.isEmpty(list)) {
            setVisible(mTvdEmpty, View.VISIBLE);
        } else {
            setVisible(mTvdEmpty, View.GONE);
            // Clearing first makes each delivery replace the rows rather than append to them; on
            // an empty result the old rows are left as they are.
            mAdapter.clear();
            mAdapter.notifyData(list);
        }
        hideCover();
    }

    //选择优惠券
    @Override
    public void onItemClick(View v, int position, DiscountBean bean) {
        // Only coupons flagged with value 1 end the screen; taps on any other value are ignored
        // and the picker stays open.
        if (bean.getIs_available() == 1) {
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            setResult(111, intent);
            finish();
        }
    }
}
