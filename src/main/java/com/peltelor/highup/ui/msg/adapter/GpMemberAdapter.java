/*
 * Lists group members with an avatar, a masked phone number and a nickname. The adapter registers
 * itself as the item click handler, so tapping another member opens a private chat. The grouper
 * value, set from outside, decides whether delete buttons appear. A delete tap is passed to the
 * inherited listener with code 0 and the member.
 */
package com.peltelor.highup.ui.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.MemberBean;
import com.peltelor.highup.ui.chat.PrivatChatAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class GpMemberAdapter extends BaseRecyclerViewAdapter<MemberBean> implements BaseAdapter.OnItemClickListener<MemberBean> {
    /**
     * Zero means delete buttons stay hidden, and any other value enables them. It is read at bind
     * time, so a change only shows on rows bound after it.
     */
    int grouper = 0;

    public GpMemberAdapter(Context context) {
        super(context, R.layout.adapter_gp_member);
        setOnItemClickListener(this);
    }

    public void isGrouper(int grouper) {
        this.grouper = grouper;
    }

    public int getGrouper() {
        return grouper;
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, final MemberBean o, int position) {
        ImageView mIVIcon = holder.getView(R.id.m_iv_icon);
        TextView mTVDel = holder.getView(R.id.m_tv_del);
        TextView mTVPhone = holder.getView(R.id.m_tv_phone);
        TextView mTVTitle = holder.getView(R.id.m_tv_title);
        ImgUtil.instance().loadCircle(context, o.getHeadurl(), mIVIcon, 17);
        String temphone = o.getTelephone();
        // Only numbers of exactly 11 characters are masked, keeping the first 3 and last 4, so
        // 13812345678 becomes 138****5678. Other lengths are shown unchanged.
        if (!StringUtil.isEmpty(temphone) && temphone.length() == 11) {
            temphone = temphone.substring(0, 3) + "****" + temphone.substring(7);
        }
        mTVPhone.setText(temphone);
        mTVTitle.setText(o.getNickname());
        if (grouper == 0) {
            // INVISIBLE rather than GONE keeps the row's layout the same whether or not the button
            // shows. Visibility is set on every bind because rows are recycled.
            UIUtil.setVisible(mTVDel, View.INVISIBLE);
        } else {
            //若自己是群主则可以删除
            if (o.getCustomerid().equals(HUApp.getCustId() + "")) {
                UIUtil.setVisible(mTVDel, View.INVISIBLE);
            } else {
                UIUtil.setVisible(mTVDel, View.VISIBLE);
                mTVDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.OnItemOfOneClick(v, 0, o);
                        }
                    }
                });
            }
        }
    }

    @Override
    public void onItemClick(int position, MemberBean memberBean) {
        // The current user's id is turned into a string before it is compared with customerid, so
        // tapping one's own row does nothing.
        if (!(HUApp.getCustId() + "").equals(memberBean.getCustomerid())) {
            PrivatChatAct.startPrivateChat(context, memberBean.getCustomerid(), memberBean.getNickname(), memberBean.getIsfriend());
        }
    }
}
