/*
 * Binds comment records into list rows using two layouts: a placeholder for records whose flag is
 * 1, and a full row for the rest. For a full row, bindData fills the avatar, name, stars, vote
 * count, text, date and chosen options, adds a horizontal strip of attached pictures, and wires
 * the like checkbox. Liking needs a logged-in customer. With no customer id the box is unchecked
 * again and a login screen opens. Otherwise the box is disabled and the registered OnZanListener
 * is told which comment was liked.
 */
package com.peltelor.highup.ui.goodsdetail.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.CmtBean;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.StarsView;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class CommentAdapter extends BaseRvAdapter<CmtBean> {

    OnZanListener listener;

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        // View type 22 marks the placeholder row chosen in getViewType; every other type uses the
        // full comment layout.
        return viewType == 22 ? R.layout.adapter_comment_null : R.layout.adapter_comment;
    }

    @Override
    public int getViewType(CmtBean bean, int position) {
        return bean.getFlag() == 1 ? 22 : 0;
    }

    @Override
    public void onItemClickListener(View v, int position, CmtBean bean) {

    }

    @Override
    protected void bindData(final BaseRvHolder holder, final int position, final CmtBean cmtBean, int viewType) {
        // The placeholder row has no fields to fill, so nothing is bound for it.
        if (viewType != 22) {
            final ImageView icon = (ImageView) holder.getView(R.id.m_iv_icon);
            TextView nickname = (TextView) holder.getView(R.id.m_tv_name);
            final StarsView stars = (StarsView) holder.getView(R.id.m_sly_star);
            final TextView content = (TextView) holder.getView(R.id.m_tv_content);
            final TextView commentTime = (TextView) holder.getView(R.id.m_tv_com_time);
            final TextView option = (TextView) holder.getView(R.id.m_tv_option);
            final TextView talk = (TextView) holder.getView(R.id.m_tv_talk);
            final CheckBox zanBox = (CheckBox) holder.getView(R.id.m_cb_zan);
            LinearLayout itemLayout = (LinearLayout) holder.getView(R.id.m_lly_item);
            RecyclerView picList = (RecyclerView) holder.getView(R.id.m_rv_pic);

            RecyViewHelper.instance().setGyHorizontal(context, picList);

            // Type 1 hides the whole item with INVISIBLE, which keeps its space in the list, and
            // no other field of the row is set.
            if (cmtBean.getType() == 1) {
                UIUtil.setVisible(itemLayout, View.INVISIBLE);
            } else {
                // Each bind that has pictures creates a fresh PicAdapter, so a recycled row shows
                // only this comment's images. Rows without pictures hide the strip with GONE.
                if (StringUtil.isEmpty(cmtBean.getCmtimgs())) {
                    UIUtil.setVisible(picList, View.GONE);
                } else {
                    UIUtil.setVisible(picList, View.VISIBLE);
                    PicAdapter adapter = new PicAdapter(context);
                    adapter.addMoreDatas(cmtBean.getCmtimgs());
                    picList.setAdapter(adapter);


                }
                UIUtil.setVisible(itemLayout, View.VISIBLE);
                ImgUtil.instance().loadCircle(context, cmtBean.getHeadurl(), icon, 26);
                nickname.setText(cmtBean.getNickname());
                stars.levelset(cmtBean.getStarnum());
                zanBox.setText(cmtBean.getVotes() + "");
                // The text is cleared first because holders are reused. When isadditinal is 1, a
                // fixed prefix is written before the comment body is appended.
                content.setText("");
                if (cmtBean.getIsadditinal() == 1) {
                    content.setText("(追加评论)");
                }
                content.append(cmtBean.getCmtcontent());
                commentTime.setText(cmtBean.getCmtdate());
                // Options are joined with three spaces after each one, the last included. A null
                // or empty list leaves the cleared text.
                option.setText("");
                if (cmtBean.getOptionlist() != null && cmtBean.getOptionlist().size() > 0) {
                    for (CmtBean.OptionlistBean optionBean : cmtBean.getOptionlist()) {
                        option.append(optionBean.getValuename() + "   ");
                    }
                }


                // A comment already voted on shows a checked, disabled box so it cannot be voted
                // on again.
                if (cmtBean.getIsvoted() == 1) {
                    zanBox.setChecked(true);
                    zanBox.setEnabled(false);
                } else {
                    zanBox.setEnabled(true);
                    zanBox.setChecked(false);
                    zanBox.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Only a click that checks the box acts; unchecking does nothing.
                            if (((CheckBox) v).isChecked()) {
                                // A customer id of 0 counts as not logged in. The check is undone
                                // before the login screen opens, so no vote shows.
                                if (HUApp.getCustId() == 0) {
                                    ((CheckBox) v).setChecked(false);
                                    QuickLoginAct.startAct((Activity) context);
                                } else {
                                    // Disabling the box before notifying stops a second tap from
                                    // sending another vote. The listener is optional; without one,
                                    // the box only changes on screen.
                                    v.setEnabled(false);
                                    if (listener != null) {
                                        listener.OnZan(cmtBean);
                                    }
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    public void setOnZanListener(OnZanListener listener) {
        this.listener = listener;
    }

    /**
     * Implemented by the owner to send the vote for the given comment.
     */
    public interface OnZanListener {
        void OnZan(CmtBean bean);
    }
}
