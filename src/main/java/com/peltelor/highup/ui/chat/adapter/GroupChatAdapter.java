/*
 * Binds a list of the chat library's Message objects into a RecyclerView and picks one layout for
 * each message content class. getViewType maps the content to a code from 0 to 5, and
 * BindViewHolder fills the layout for that code. onItemClick is registered on the adapter itself
 * and opens a product page, a web page or a picture viewer for the tapped item. Voice messages and
 * unrecognised content get a layout but no data.
 */
package com.peltelor.highup.ui.chat.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.base.adapter.BaseViewHolder;
import com.peltelor.highup.ui.chat.rong.IWGoodsMsg;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.TextViewLine;

import io.rong.imkit.activity.PicturePagerActivity;
import io.rong.imkit.widget.AsyncImageView;
import io.rong.imlib.model.Message;
import io.rong.message.ImageMessage;
import io.rong.message.InformationNotificationMessage;
import io.rong.message.TextMessage;
import io.rong.message.VoiceMessage;

public class GroupChatAdapter extends BaseRecyclerViewAdapter<Message> implements BaseAdapter.OnItemClickListener<Message> {
    public GroupChatAdapter(Context context) {
        // The six layouts are listed in the same order as the codes 0 to 5 returned by
        // getViewType, ending with the empty layout used for any content it does not recognise.
        super(context, R.layout.adapter_text, R.layout.adapter_img, R.layout.adapter_voice,
                R.layout.adapter_infomation, R.layout.rc_item_iwgoods_msg, R.layout.act_null);
        setOnItemClickListener(this);
    }

    @Override
    public void BindViewHolder(BaseViewHolder holder, Message bean, int position) {

        // Each branch casts the content to the class that getViewType matched for this code, so
        // the two methods must keep the same code-to-class pairs.
        if (getViewType(position) == 0) {
            TextView textView = (TextView) holder.getView(R.id.m_tv_text);
            TextMessage textMessage = ((TextMessage) bean.getContent());
            textView.setText(UIUtil.getTextMessageContent(textMessage));
        } else if (getViewType(position) == 1) {
            AsyncImageView imageView = (AsyncImageView) holder.getView(R.id.m_iv_img);
            ImageMessage imageMessage = ((ImageMessage) bean.getContent());
            // The thumbnail URI is preferred, the remote original is used only when no thumbnail
            // is set, and null is passed when neither exists.
            Uri uri1;
            //显示缩略图
            if (!StringUtil.isEmpty(imageMessage.getThumUri()))
                uri1 = imageMessage.getThumUri();
            else if (!StringUtil.isEmpty(imageMessage.getRemoteUri())) {
                //如果有原图
                uri1 = imageMessage.getRemoteUri();
            } else {
                uri1 = null;
            }

            imageView.setResource(uri1);
        } else if (getViewType(position) == 2) {

        } else if (getViewType(position) == 3) {
            TextView infoView = (TextView) holder.getView(R.id.m_tv_info);
            InformationNotificationMessage infoMsg = ((InformationNotificationMessage) bean.getContent());
            // When the message or its text is missing, the TextView is not written and keeps
            // whatever text it already holds.
            if (infoMsg != null && !TextUtils.isEmpty(infoMsg.getMessage()))
                infoView.setText(infoMsg.getMessage());

        } else if (getViewType(position) == 4) {
            ImageView img_ic = (ImageView) holder.getView(R.id.m_iv_ic);
            TextView m_tv_title = (TextView) holder.getView(R.id.m_tv_title);
            TextView m_tv_true_price = (TextView) holder.getView(R.id.m_tv_true_price);
            TextViewLine m_tv_price = (TextViewLine) holder.getView(R.id.m_tv_price);
            IWGoodsMsg mgs = (IWGoodsMsg) bean.getContent();
            ImgUtil.instance().loaddp(context, mgs.getImgurl(), img_ic, 71, 71);
            m_tv_title.setText(mgs.getTitle());
            // Each price field is cleared to an empty string when no value is given, because a
            // reused holder would otherwise still show the previous item's price.
            if (StringUtil.isEmpty(mgs.getOriginprice())) {
                m_tv_price.setText("");
            } else {
                UIUtil.setMoneyText(m_tv_price, mgs.getOriginprice());
            }
            if (!StringUtil.isEmpty(mgs.getFinalprice())) {
                UIUtil.setMoneyText(m_tv_true_price, mgs.getFinalprice());
            } else {
                m_tv_true_price.setText("");
            }

        }

    }

    @Override
    public int getViewType(int position) {
        // Checks the content class in a fixed order and returns 5 for anything outside the five
        // handled classes; an ImageMessage, for example, yields 1 and selects the second layout.
        return getItem(position).getContent() instanceof TextMessage ? 0
                : getItem(position).getContent() instanceof ImageMessage ? 1
                : getItem(position).getContent() instanceof VoiceMessage ? 2
                : getItem(position).getContent() instanceof InformationNotificationMessage ? 3
                : getItem(position).getContent() instanceof IWGoodsMsg ? 4
                : 5;
    }

    @Override
    public void onItemClick(int position, Message message) {
        // A goods message with no link opens the product detail page by product id and title, and
        // one with a link opens as a web page instead.
        if (message.getContent() instanceof IWGoodsMsg) {
            IWGoodsMsg mgs = (IWGoodsMsg) message.getContent();
            if (mgs.getLink() == null || StringUtil.isEmpty(mgs.getLink())) {
                GoodsDetailAct.startAct(context, mgs.getProductid(), mgs.getTitle());
            } else {
                WebOtherAct.startAct(context, mgs.getTitle(), mgs.getLink(), "0",mgs.getImgurl());
            }

        } else if (message.getContent() instanceof ImageMessage) {
            // Tapping an image opens the library's picture viewer and passes the whole Message
            // under the key "message".
            Intent intent = new Intent(context, PicturePagerActivity.class);
            intent.putExtra("message", message);
            context.startActivity(intent);
        }

    }
}
