/*
 * Shows a fixed set of notice categories, where each Integer item from 0 to 3 picks one category
 * and its icon. Order and freight rows take their texts from string resources. The group and
 * invalid-product rows, and the dates of all four, are read from the NoticeBean set through
 * setBean.
 */
package com.peltelor.highup.ui.msg.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.NoticeBean;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class NoticeAdapter extends BaseRecyclerViewAdapter<Integer> {
    /**
     * Must be set before any row binds, because every category from 0 to 3 reads from it without a
     * null check.
     */
    private NoticeBean bean;

    public NoticeAdapter(Context context) {
        super(context, R.layout.adapter_notice);
    }

    public void setBean(NoticeBean bean) {
        this.bean = bean;
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, Integer o, int position) {
        ImageView mIVIcon = holder.getView(R.id.m_iv_icon);
        TextView mTVTitle = holder.getView(R.id.m_tv_title);
        final TextView mTVResp = holder.getView(R.id.m_tv_detail);
        TextView mTVTime = holder.getView(R.id.m_tv_time);
        // Defaults to "0", so an item outside 0 to 3 sets no icon or text and formats a time of
        // zero.
        String date = "0";
        if (o == 0) {
            mIVIcon.setImageResource(R.mipmap.notice_dd);
            mTVTitle.setText(UIUtil.getString(R.string.string_notice_ddxx));
            mTVResp.setText(UIUtil.getString(R.string.string_notice_ddxq));
            date = bean.getOrdermsgdate();
        } else if (o == 1) {
            mIVIcon.setImageResource(R.mipmap.notice_wl);
            mTVTitle.setText(UIUtil.getString(R.string.string_notice_wlxx));
            mTVResp.setText(UIUtil.getString(R.string.string_notice_wlxq));
            date = bean.getFreightmsgdate();
        } else if (o == 2) {
            mIVIcon.setImageResource(R.mipmap.notice_ql);
            mTVTitle.setText(UIUtil.getString(R.string.string_notice_qxx));
            NoticeBean.GroupmsgBean groupmsg = bean.getGroupmsg();
            // Group rows show the latest info from the group message instead of a fixed string.
            mTVResp.setText(groupmsg.getLatestinfo());
            date = groupmsg.getDate();
        } else if (o == 3) {
            NoticeBean.InvalidprdinfoBean invalidprdinfo = bean.getInvalidprdinfo();
            mIVIcon.setImageResource(R.mipmap.notice_sxgwc);
            mTVTitle.setText(UIUtil.getString(R.string.string_noticesxspxx));
            // The invalid quantity is inserted into a fixed sentence telling how many products are
            // invalid.
            mTVResp.setText("您有" + invalidprdinfo.getQuantity() + "款商品失效");
            date = invalidprdinfo.getDate();
        }
        // An empty date clears the time text. Otherwise the date must be numeric seconds, e.g.
        // "1500000000" becomes 1500000000000 ms.
        if (!StringUtil.isEmpty(date)) {
            mTVTime.setText(UIUtil.getTimeStr(Long.parseLong(date) * 1000));
        } else {
            mTVTime.setText("");
        }
    }

}
