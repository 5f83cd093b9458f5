/*
 * Binds coupon records into list rows whose styling depends on the type passed to the constructor.
 * Type 0 shows the look and share actions with black arrows, and any other type greys the row and
 * hides those actions; types 1 and 2 also show a stamp image. Each bind formats the validity
 * period from second-based timestamps and shows a remaining-time hint. It also restores the
 * expanded or collapsed notes from the bean's isShow flag, which the arrow's click listener flips,
 * so the state follows the data rather than the recycled view.
 */
package com.peltelor.highup.ui.discount.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.discount.MyCouponAct;
import com.peltelor.highup.ui.discount.model.DiscountBean;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TriangleView;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class CouponAdapter extends BaseRvAdapter<DiscountBean> {

    /**
     * Fixed per adapter instance: 0 selects the active styling, any nonzero value the greyed
     * styling, and 1 or 2 additionally choose which stamp image appears.
     */
    int type=0;
    int isShow = 0;

    public CouponAdapter(Context context, int type) {
        super(context);
        this.type=type;
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        // Every row uses one layout whatever the view type, so all styling differences are applied
        // in bindData.
        return R.layout.adapter_coupon_item;
    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, DiscountBean bean, int viewType) {

        ImageView ivState=holder.getView(R.id.m_iv_state);
        TextView tvY=holder.getView(R.id.m_tv_y);
        TextView tvDescr= holder.getView(R.id.m_tv_descr);
        TextView tvDiscountPrice=holder.getView(R.id.m_tv_discount_price);

        TextView  tvLimit=holder.getView(R.id.m_tv_limit);
        TextView tvExpireDate= holder.getView(R.id.m_tv_expire_date);
        TextView  tvOffsetExpire= holder.getView(R.id.m_tv_offset_expire);
        TextView tvCheck= holder.getView(R.id.m_tv_check);

        ImageView mIvShowDown= holder.getView(R.id.m_iv_show_down);
        TextView tvRemark= holder.getView(R.id.m_tv_remark);
        TriangleView viewLeft=holder.getView(R.id.m_view_left);
        TriangleView viewRight=holder.getView(R.id.m_view_right);
        RelativeLayout mRlBottom=holder.getView(R.id.m_rly_bottom);
        RelativeLayout rlBg=holder.getView(R.id.m_rl_bg);
        TextView tvLook=holder.getView(R.id.m_tv_look);
        TextView tvShare= holder.getView(R.id.m_tv_share);
        View viewLine=holder.getView(R.id.m_view1);

        // The look link, which opens ShopSortAct for this coupon's id and name, is only offered
        // for type 0 rows.
        tvLook.setVisibility(type==0?View.VISIBLE:View.GONE);
        tvLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ShopSortAct.startAct(context,  bean.getCoupon_id(), bean.getName(), 3);
            }
        });

        // 获取有效期
        Long mlong = Long.parseLong(bean.getDate_end()) * 1000;
        // date_end holds epoch seconds as text and is scaled to milliseconds for formatting; a
        // null or non-numeric value makes Long.parseLong throw out of bindData.
        Long mlong1 = mlong;
        String dataEnd = UIUtil.getTimeYMD(mlong1, "yyyy.MM.dd");
        // The start date goes through a string round trip but ends up as the same millisecond
        // value, for example 86400 seconds becoming 86400000.
        String dataStart = Long.parseLong(bean.getDate_start()) * 1000 + "";
        dataStart = UIUtil.getTimeYMD(Long.parseLong(dataStart), "yyyy.MM.dd");

        tvExpireDate.setText(dataStart + "~" + dataEnd);
        // 使用说明
        tvRemark.setText("优惠券使用说明:\n" + bean.getDiscount_desn());
        tvDescr.setText(bean.getName());

        // 过期时间
        Long curData = System.currentTimeMillis();
        mlong1 = mlong1 / 1000;
        curData = curData / 1000;
        // mlong1 and curData are both in seconds here, so yj is the whole number of seconds left
        // before the end date.
        Long yj = mlong1 - curData;
        if (yj > 0) {
            // Integer division truncates: yj = 200000 gives 2 days (2.31 rounded down), shown as
            // "(仅剩2天)"; 11 or more days hides the hint.
            Long day = yj / 60 / 60 / 24;
            if (day > 10) {
                UIUtil.setVisible(tvOffsetExpire, View.GONE);
            } else if (day == 0) {
                // Under a day, yj = 7300 gives 2 hours, while anything under 3600 seconds gives 0
                // hours and hides the hint.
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
        } else {
            UIUtil.setVisible(tvOffsetExpire, View.GONE);
        }
        // 折扣
        tvDiscountPrice.setText(bean.getDiscount());
        // The limit line shows the same discount_desn text that the remark also shows.
        tvLimit.setText(bean.getDiscount_desn());


        // 点击隐藏显示
        if (bean.getIsShow() == 0) {
            // isShow 0 means collapsed, so the notes are hidden and the arrow points down, black
            // for type 0 and grey otherwise.
            mRlBottom.setVisibility(View.GONE);
            if (type == 0) {
                mIvShowDown.setImageDrawable(UIUtil.getDrawable(R.mipmap.face_down_black));
            } else {
                mIvShowDown.setImageDrawable(UIUtil.getDrawable(R.mipmap.face_down_gray));
            }

        } else {
            mRlBottom.setVisibility(View.VISIBLE);
            if (type == 0) {
                mIvShowDown.setImageDrawable(UIUtil.getDrawable(R.mipmap.face_up_black));
            } else {
                mIvShowDown.setImageDrawable(UIUtil.getDrawable(R.mipmap.face_up_gray));
            }
        }
        // Type 0 rows show the share button and divider; every other type hides them and recolours
        // the text and triangle strokes grey.
        if (type==0){
            viewLine.setVisibility(View.VISIBLE);
            tvShare.setVisibility(View.VISIBLE);

        }else{
            viewLine.setVisibility(View.GONE);
            tvShare.setVisibility(View.GONE);
            tvY.setTextColor(UIUtil.getColor(R.color.cl_959595));
            tvDiscountPrice.setTextColor(UIUtil.getColor(R.color.cl_959595));
            tvLimit.setTextColor(UIUtil.getColor(R.color.cl_959595));
            tvExpireDate.setTextColor(UIUtil.getColor(R.color.cl_959595));
            tvCheck.setTextColor(UIUtil.getColor(R.color.cl_959595));
            // Greyed rows always hide the remaining-time hint, overriding whatever the expiry
            // calculation above set.
            tvOffsetExpire.setVisibility(View.GONE);

            viewLeft.setStrokpaint(UIUtil.getColor(R.color.cl_d2d2d2));
            viewRight.setStrokpaint(UIUtil.getColor(R.color.cl_d2d2d2));
            mIvShowDown.setImageDrawable(UIUtil.getDrawable(bean.getIsShow() == 0 ? R.mipmap.face_down_gray : R.mipmap.face_up_gray));
            rlBg.setBackgroundResource(R.drawable.shape_gray_line_bg);

            // Nonzero types other than 1 and 2 leave the stamp image as the layout or an earlier
            // bind left it.
            if (type == 1) {
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageDrawable(UIUtil.getDrawable(R.mipmap.coupon_has_used));
            } else if (type == 2) {
                ivState.setVisibility(View.VISIBLE);
                ivState.setImageDrawable(UIUtil.getDrawable(R.mipmap.coupon_out_data));
            }
        }

        // The click flips isShow on the bean and updates the views in place without notifying the
        // adapter; because the flag lives on the bean, a later rebind shows the same state.
        mIvShowDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bean.getIsShow() == 0) {
                    bean.setIsShow(1);
                    mRlBottom.setVisibility(View.VISIBLE);
                    if (type == 0) {
                        mIvShowDown.setImageDrawable(UIUtil.getDrawable(R.mipmap.face_up_black));
                    } else {
                        mIvShowDown.setImageDrawable(UIUtil.getDrawable(R.mipmap.face_up_gray));
                    }
                } else {
                    bean.setIsShow(0);
                    mRlBottom.setVisibility(View.GONE);
                    if (type == 0) {
                        mIvShowDown.setImageDrawable(UIUtil.getDrawable(R.mipmap.face_down_black));
                    } else {
                        mIvShowDown.setImageDrawable(UIUtil.getDrawable(R.mipmap.face_down_gray));
                    }
                }
            }
        });
        // The context is cast to MyCouponAct, so a share click throws ClassCastException if the
        // adapter was built with any other context.
        tvShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MyCouponAct)context).toShare(bean);
            }
        });
    }

    /**
     * Whole-row clicks do nothing; only the arrow, look and share views react.
     */
    @Override
    public void onItemClickListener(View v, int position, DiscountBean bean) {
    }
}
