package com.peltelor.highup.ui.message.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ConverBean;
import com.peltelor.highup.ui.chat.rong.IWGoodsMsg;
import com.peltelor.highup.ui.message.model.NoticBean;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

import io.rong.imlib.model.Conversation;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.LocationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

import java.util.List;

/**
 * Holds chat conversations (ConverBean, view type 11) and notice rows (NoticBean, view type 200)
 * in one list that shares adapter_msg_list.
 */
public class NoticListAdapter extends BaseRvAdapter<Object> {

    int noRedCount = 0;


    /**
     * Clears the unread flag for notice rows only and leaves conversation rows at poit unchanged.
     * A poit outside the list throws IndexOutOfBoundsException.
     */
    public void setMsgRed(int poit) {
        if (datas.get(poit) instanceof NoticBean) {
            ((NoticBean) datas.get(poit)).setIs_new(0);
            NoticListAdapter.this.notifyDataSetChanged();
        }
    }

    /**
     * The count rises by one each time bindData binds a row with the unread dot visible.
     */
    public int getNoRedCount() {
        return noRedCount;
    }

    public NoticListAdapter(Context context) {
        super(context);
    }

    @Override
    protected void bindData(BaseRvHolder rvh, int position, Object data, int viewType) {
        RelativeLayout rlContentList = rvh.getView(R.id.m_rl_content_list);
        ImageView ivPotr = rvh.getView(R.id.m_iv_potr);
        View viewDisturb = rvh.getView(R.id.m_view_disturb);
        TextView tvChatName = rvh.getView(R.id.m_tv_chat_name);
        TextView tvLastMsg = rvh.getView(R.id.m_tv_last_msg);
        TextView tvMsgTime = rvh.getView(R.id.m_tv_msg_time);
        ImageView ivFlag = rvh.getView(R.id.m_iv_flag);


        if (viewType == 11) {
            ConverBean bean = (ConverBean) data;
            ImgUtil.instance().loadCircle(context, bean.getPortraitUrl(), ivPotr, UIUtil.getDimens(R.dimen.space_dp_45));

            // The flag is shown for any notification status other than NOTIFY.
            if (bean.getNotificationStatus() == Conversation.ConversationNotificationStatus.NOTIFY) {
                UIUtil.setVisible(ivFlag, View.GONE);
            } else {
                UIUtil.setVisible(ivFlag, View.VISIBLE);
            }

            if (bean.getUnreadMessageCount() > 0) {
                noRedCount++;
                UIUtil.setVisible(viewDisturb, View.VISIBLE);
            } else {
                UIUtil.setVisible(viewDisturb, View.GONE);
            }
            tvChatName.setText(bean.getConversationTitle());


            // Stays empty when there is no latest message or its type is not one of those checked
            // below.
            String content = "";
            if (bean.getLatestMessage() != null) {
                if (bean.getLatestMessage() instanceof TextMessage) {
                    content = UIUtil.getTextMessageContent((TextMessage) bean.getLatestMessage()).toString();
                } else if (bean.getLatestMessage() instanceof ImageMessage) {
                    content = "[图片]";
                } else if (bean.getLatestMessage() instanceof VoiceMessage) {
                    content = "[语音]";
                } else if (bean.getLatestMessage() instanceof LocationMessage) {
                    content = "[位置]";
                } else if (bean.getLatestMessage() instanceof InformationNotificationMessage) {
                    content = ((InformationNotificationMessage) bean.getLatestMessage()).getMessage();
                } else if (bean.getLatestMessage() instanceof IWGoodsMsg) {
                    content = "[推荐]" + ((IWGoodsMsg) bean.getLatestMessage()).getTitle();
                }

            }

            tvLastMsg.setText(content);
            // Shows the later of the received and sent times. These are used as they are, while
            // notice dates below are seconds scaled by 1000.
            tvMsgTime.setText(UIUtil.getTimeAndData(Long.valueOf(bean.getReceivedTime() > bean.getSentTime() ? bean.getReceivedTime() : bean.getSentTime()), false));
        } else if (viewType == 200) {
            NoticBean bean = (NoticBean) data;
            ImgUtil.instance().loadCircle(context, bean.getImage(), ivPotr, UIUtil.getDimens(R.dimen.space_dp_45));
            tvChatName.setText(bean.getTitle());
            tvLastMsg.setText(bean.getNew_title());
            tvMsgTime.setText(UIUtil.getTimeAndData(Long.valueOf(Long.parseLong(bean.getNew_date()) * 1000), false));
            if (bean.getIs_new() == 1) {
                noRedCount++;
                viewDisturb.setVisibility(View.VISIBLE);
            } else {
                viewDisturb.setVisibility(View.GONE);
            }

            ivFlag.setVisibility(View.GONE);
        }

    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_msg_list;
    }

    @Override
    public int getViewType(Object data, int position) {
        // Anything that is not a ConverBean is treated as a NoticBean, so bindData throws
        // ClassCastException for any other type.
        return data instanceof ConverBean ? 11 : 200;
    }

    public interface OnNoticListener {
        void OnNoticClick(int pos, Object data);
    }

    private OnNoticListener listener;

    public void OnNoticListener(OnNoticListener listener) {
        this.listener = listener;
    }

    @Override
    public void onItemClickListener(View v, int pos, Object data) {
        // Conversation clicks are not forwarded. The listener must be set before a notice row is
        // clicked, or this throws NullPointerException.
        if (data instanceof NoticBean) {
            listener.OnNoticClick(pos, data);
        }
    }

    public void AddConverData(List<ConverBean> beanList) {
        // Appends without notifying the adapter, so callers must refresh it themselves.
        datas.addAll(beanList);
    }

    public void AddNoticData(List<NoticBean> beanList) {
        datas.addAll(beanList);
    }

}
