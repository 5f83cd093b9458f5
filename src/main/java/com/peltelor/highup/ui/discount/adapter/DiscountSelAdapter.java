/*
 * Lists coupons for selection in two sections, available and unavailable, each with its own layout
 * and a count header. notifyData counts the available coupons before passing the list to the base
 * adapter, and bindData uses that count to decide which rows carry a section header. The header
 * placement expects every available coupon to come before every unavailable one in the list.
 */
package com.peltelor.highup.ui.discount.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.discount.model.DiscountBean;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import java.util.List;

public class DiscountSelAdapter extends BaseRvAdapter<DiscountBean> {
    public DiscountSelAdapter(Context context) {
        super(context);
    }

    /**
     * Number of coupons with is_available == 1 in the last list given to notifyData; bindData
     * reads it to place and label the headers.
     */
    int enablecount = 0;


    @Override
    public void notifyData(List<DiscountBean> list) {
        // A null list is ignored entirely, keeping both the previous count and the previous data.
        if (list != null) {
            enablecount = 0;
            for (DiscountBean bean : list) {
                if (bean.getIs_available() == 1) {
                    enablecount++;
                }

            }
            super.notifyData(list);
        }

    }

    @Override
    public int getViewType(DiscountBean bean, int position) {
        // Available coupons get view type 0 and all others 11, which inflaterItemLayout maps to
        // the selectable and unselectable layouts.
        return bean.getIs_available() == 1 ? 0 : 11;
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return viewType == 0 ? R.layout.adapter_discount_sel : R.layout.adapter_discount_unsel;
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, DiscountBean bean, int viewType) {
        TextView tvTitle = holder.getView(R.id.m_tv_title);
        TextView tvCount = holder.getView(R.id.m_tv_count);
        TextView tvExpireDate = holder.getView(R.id.m_tv_expire_date);
        TextView tvOffsetExpire = holder.getView(R.id.m_tv_offset_expire);
        TextView tvDiscountPrice = holder.getView(R.id.m_tv_discount_price);
        TextView tvLimit = holder.getView(R.id.m_tv_limit);
        TextView tvDescr = holder.getView(R.id.m_tv_descr);

        tvTitle.setText(bean.getName());

        Long mlong = Long.parseLong(bean.getDate_end()) * 1000;
        String mValidity = UIUtil.getTimeYMD(mlong, "yyyy.MM.dd");
        // 有效期
        String mDateStart = Long.parseLong(bean.getDate_start()) * 1000 + "";
        mDateStart = UIUtil.getTimeYMD(Long.parseLong(mDateStart), "yyyy.MM.dd");
        tvExpireDate.setText(mDateStart + "~" + mValidity); // 有效期
        // 过期时间
        Long curData = System.currentTimeMillis();
        // The millisecond difference is converted to whole seconds, then the same day and hour
        // thresholds as the coupon list apply: over 10 days or under one hour hides the hint.
        Long yj = (mlong - curData) / 1000;
        if (yj > 0) {
            Long day = yj / 60 / 60 / 24;
            if (day > 10) {
                UIUtil.setVisible(tvOffsetExpire, View.GONE);
            } else if (day == 0) {
                Long hour = yj / 60 / 60;
                if (hour == 0) {
                    UIUtil.setVisible(tvOffsetExpire, View.GONE);
                } else {
                    UIUtil.setVisible(tvOffsetExpire, View.VISIBLE);
                    tvOffsetExpire.setText("(" + "仅剩" + hour + "小时" + ")");
                }
            } else {
                UIUtil.setVisible(tvOffsetExpire, View.VISIBLE);
                tvOffsetExpire.setText("(" + "仅剩" + day + "天" + ")");
            }
        } else
            UIUtil.setVisible(tvOffsetExpire, View.GONE);

        tvDiscountPrice.setText(bean.getDiscount());
        // For example, a min_limit_amount of "100" produces "满¥100使用", and the default gives
        // "满¥0.00使用".
        tvLimit.setText("满¥" + bean.getMin_limit_amount() + "使用");
        tvDescr.setText(bean.getDiscount_desn());
        // With getSize() returning 5 and 3 available, position 0 reads "可使用优惠劵(3张)" and position 3
        // reads "不可使用优惠劵(2张)"; if all coupons are available, position enablecount is never bound,
        // so no unavailable header appears.
        if (enablecount > 0) {
            if (position == 0) {
                UIUtil.setVisible(tvCount, View.VISIBLE);
                tvCount.setText("可使用优惠劵(" + enablecount + "张)");
            } else if (position == enablecount) {
                UIUtil.setVisible(tvCount, View.VISIBLE);
                tvCount.setText("不可使用优惠劵(" + (getSize() - enablecount) + "张)");
            } else {
                UIUtil.setVisible(tvCount, View.GONE);
            }

        } else {
            // With no available coupons, the first row heads the unavailable section and counts
            // all of getSize().
            if (position == 0) {
                UIUtil.setVisible(tvCount, View.VISIBLE);
                tvCount.setText("不可使用优惠劵(" + (getSize() - enablecount) + "张)");
            } else {
                UIUtil.setVisible(tvCount, View.GONE);
            }
        }
    }

    /**
     * Row clicks are left empty here, so selection must be handled elsewhere.
     */
    @Override
    public void onItemClickListener(View v, int position, DiscountBean bean) {

    }
}
