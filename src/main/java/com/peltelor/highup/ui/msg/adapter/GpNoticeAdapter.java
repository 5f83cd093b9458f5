/*
 * Shows group notifications as rows with the group avatar, the group name, a sentence built from
 * the names involved and a time. Taps are routed by notice type, and the last tapped notice is
 * kept so the host can read it through getBean.
 */
package com.peltelor.highup.ui.msg.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.GpNoticeBean;
import com.peltelor.highup.ui.chat.GroupChatAct;
import com.peltelor.highup.ui.msg.GpApplyAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewHolder;

import java.util.List;

public class GpNoticeAdapter extends BaseRecyclerViewAdapter<GpNoticeBean> {
    GpNoticeBean bean;

    public GpNoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int position) {
        return R.layout.adapter_notice;
    }

    public GpNoticeBean getBean() {
        return bean;
    }

    @Override
    public void onItemClickListener(View view, int position, GpNoticeBean o) {
        // Stored before navigating, so getBean returns the notice that was just opened.
        bean = o;
        // Type 3 opens the join-request screen for that group. Every other type opens the group
        // chat with mode 1.
        if (o.getType() == 3) {
            GpApplyAct.startAct(context, o.getGroupid(), o.getGroupname());
        } else {
            GroupChatAct.startGroupChat(context, o, 1);
        }
    }

    @Override
    protected void bindData(BaseRecyclerViewHolder holder, int position, GpNoticeBean o) {
        ImageView mIVIcon = holder.getView(R.id.m_iv_icon);
        TextView mTVTitle = holder.getView(R.id.m_tv_title);
        final TextView mTVResp = holder.getView(R.id.m_tv_detail);
        TextView mTVTime = holder.getView(R.id.m_tv_time);
        ImgUtil.instance().loadCircle(context, o.getGrouphead(), mIVIcon, 45);
        mTVTitle.setText(o.getGroupname());

        // Cleared first because the loop below appends, and a recycled row would otherwise keep
        // its previous text.
        mTVResp.setText("");
        List<String> nameList = o.getNamelist();
        if (nameList != null && nameList.size() > 0) {
            for (int j = 0; j < nameList.size(); j++) {

                // Names are joined with 、 and no trailing separator, so [A, B, C] gives A、B、C
                // before the suffix.
                if (j == nameList.size() - 1) {
                    mTVResp.append(nameList.get(j));
                } else
                    mTVResp.append(nameList.get(j) + "、");
            }
            // Type 2 reads as the named people pulling the user into the group. Other types read
            // as those people applying to join.
            if (o.getType() == 2) {
                mTVResp.append("将你拉进群里");
            } else {
                mTVResp.append("等申请加入");
            }
        }
        // The date is in seconds and is scaled to milliseconds. It must be numeric, because
        // Long.parseLong throws on anything else.
        mTVTime.setText(UIUtil.getTimeStr(Long.parseLong(o.getDate()) * 1000));
    }

}
