/*
 * Binds chat conversations into list rows: a portrait, a title, a one-line preview of the latest
 * message and the time of the newest activity. The mute state and the unread count each toggle an
 * indicator view. The preview text is chosen by the class of the latest message.
 */
package com.peltelor.highup.ui.msg.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.model.ConverBean;
import com.peltelor.highup.ui.chat.rong.IWGoodsMsg;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;

import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class MsgListAdapter extends BaseRecyclerViewAdapter<ConverBean> {
    public MsgListAdapter(Context context) {
        super(context, R.layout.adapter_msg_list);
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, ConverBean o, int position) {
        ImageView mIVPortr = holder.getView(R.id.m_iv_potr);
        View mVDisturb = holder.getView(R.id.m_view_disturb);
        TextView mTVChatName = holder.getView(R.id.m_tv_chat_name);
        TextView mTVLastMsg = holder.getView(R.id.m_tv_last_msg);
        TextView mTVMsgTime = holder.getView(R.id.m_tv_msg_time);
        ImageView mIVFlag = holder.getView(R.id.m_iv_flag);

        ImgUtil.instance().loadCircle(context, o.getPortraitUrl(), mIVPortr, UIUtil.getDimens(R.dimen.space_dp_45));

        // Any notification status other than NOTIFY shows the flag icon.
        if (o.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
            UIUtil.setVisible(mIVFlag, View.GONE);
        } else {
            UIUtil.setVisible(mIVFlag, View.VISIBLE);
        }
        // The m_view_disturb view shows whenever at least one message is unread and is hidden at
        // zero.
        if (o.getUnreadMessageCount() > 0) {
            UIUtil.setVisible(mVDisturb, View.VISIBLE);
        } else {
            UIUtil.setVisible(mVDisturb, View.GONE);
        }
        mTVChatName.setText(o.getConversationTitle());
        // Starts empty, so a conversation with no latest message, or with a message type not
        // matched below, shows a blank preview.
        String disc = "";
        if (o.getLatestMessage() != null) {
            if (o.getLatestMessage() instanceof TextMessage) {
                // Text messages go through UIUtil.getTextMessageContent. The SpannableString
                // wrapper is turned straight back into a plain string.
                SpannableString textMessageContent = new SpannableString(UIUtil.getTextMessageContent((TextMessage) o.getLatestMessage()));
                disc = textMessageContent.toString();
            } else if (o.getLatestMessage() instanceof ImageMessage) {
                // Image, voice and location messages each show a fixed bracketed tag instead of
                // their content.
                disc = "[图片]";
            } else if (o.getLatestMessage() instanceof VoiceMessage) {
                disc = "[语音]";
            } else if (o.getLatestMessage() instanceof LocationMessage) {
                disc = "[位置]";
            } else if (o.getLatestMessage() instanceof InformationNotificationMessage) {
                // Notification messages show their own text. Goods messages show a recommendation
                // tag followed by the goods title.
                disc = ((InformationNotificationMessage) o.getLatestMessage()).getMessage();
            } else if (o.getLatestMessage() instanceof IWGoodsMsg) {
                disc = "[推荐]" + ((IWGoodsMsg) o.getLatestMessage()).getTitle();
            }
        }
        mTVLastMsg.setText(disc);
        // Takes the later of the received and sent times, so received 1000 and sent 2000 gives
        // 2000.
        long time = o.getReceivedTime() > o.getSentTime() ? o.getReceivedTime() : o.getSentTime();
        mTVMsgTime.setText(UIUtil.getTimeStr(time));
    }
}
