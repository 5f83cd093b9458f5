/*
 * Binds product comments into rows, choosing a placeholder layout or a full comment layout for
 * each item. A full row shows the avatar, name, star level, the text with an optional follow-up
 * prefix, the date, the chosen options, an image strip backed by its own PicAdapter, and a like
 * checkbox. Ticking the box either sends a logged-out user to login, or locks the box and reports
 * the comment to the listener given to setOnZanListener.
 */
package com.peltelor.highup.ui.prodetail.adapter;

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
import com.peltelor.highup.ui.loginregister.LoginRegAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.StarsView;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;

public class CommentAdapter extends BaseRvAdapter<CmtBean> {

    public CommentAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        // Type 22 comes from getViewType for items with flag 1 and selects the placeholder layout,
        // which has no fields and is skipped in bindData. Every other item uses the comment
        // layout.
        return viewType==22?R.layout.adapter_comment_null:R.layout.adapter_comment;
    }

    @Override
    public int getViewType(CmtBean item, int position) {
        return item.getFlag()==1?22:0;
    }

    @Override
    public void onItemClickListener(View itemView, int pos, CmtBean data) {

    }

    @Override
    protected void bindData(BaseRvHolder holder, int position, final CmtBean cmtBean, int viewType) {
        if(viewType==22)return;
        ImageView mIvIcon = holder.getView(R.id.m_iv_icon);
        TextView mTvName = holder.getView(R.id.m_tv_name);
        StarsView mSlyStar = holder.getView(R.id.m_sly_star);
        TextView mTvContent = holder.getView(R.id.m_tv_content);
        TextView mTvComTime = holder.getView(R.id.m_tv_com_time);
        TextView mTvOption = holder.getView(R.id.m_tv_option);
        TextView mTvTalk = holder.getView(R.id.m_tv_talk);
        CheckBox mCbZan = holder.getView(R.id.m_cb_zan);
        final LinearLayout mllyItem=holder.getView(R.id.m_lly_item);

        RecyclerView mRvPic = holder.getView(R.id.m_rv_pic);
        RecyViewHelper.instance().setGyHorizontal(context,mRvPic);

        // Type 1 comments hide the row with INVISIBLE, which keeps its space, and bind nothing
        // else.
        if(cmtBean.getType()==1){
            UIUtil.setVisible(mllyItem,View.INVISIBLE);
            return;
        }else {
            if(StringUtil.isEmpty(cmtBean.getCmtimgs())){
                UIUtil.setVisible(mRvPic,View.GONE);
            }else{
                UIUtil.setVisible(mRvPic,View.VISIBLE);
                // A new PicAdapter holding this comment's images is built on each bind and
                // replaces whatever adapter the recycled row held.
                PicAdapter picAdapter=new PicAdapter(context);
                picAdapter.addMoreDatas(cmtBean.getCmtimgs());
                mRvPic.setAdapter(picAdapter);
            }
            // Visibility is set back because the same row may have been hidden earlier for a type
            // 1 comment.
            UIUtil.setVisible(mllyItem, View.VISIBLE);

            ImgUtil.instance().loadCircle(context,cmtBean.getHeadurl(),mIvIcon, 26);
            mTvName.setText(cmtBean.getNickname());
            mSlyStar.levelset(cmtBean.getStarnum());
            mCbZan.setText(cmtBean.getVotes()+"");

            // Content and options are cleared before appending because recycled rows still hold
            // the previous comment's text. For a follow-up comment the text reads as the prefix
            // followed by the content.
            mTvContent.setText("");
            if(cmtBean.getIsadditinal() == 1) {//追加评论
                mTvContent.setText("(追加评论)");
            }

            mTvContent.append(cmtBean.getCmtcontent());
            mTvComTime.setText(cmtBean.getCmtdate());
            mTvOption.setText("");
            if(cmtBean.getOptionlist()!=null&&cmtBean.getOptionlist().size()>0){
                for(CmtBean.OptionlistBean item:cmtBean.getOptionlist()){
                    // Each option value is followed by three spaces, so two options read as the
                    // first value, three spaces, the second value and three spaces.
                    mTvOption.append(item.getValuename()+"   ");
                }
            }

            // An already voted comment shows a checked, disabled box. Otherwise the box is enabled
            // again, unchecked, and given a fresh listener.
            if(cmtBean.getIsvoted()==1){
                mCbZan.setChecked(true);
                mCbZan.setEnabled(false);
            }else {
                mCbZan.setEnabled(true);
                mCbZan.setChecked(false);
                mCbZan.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(((CheckBox)v).isChecked()){
                            // A customer id of 0 means no one is logged in. The tick is undone and
                            // context, which must be an Activity, opens the login screen.
                            if(HUApp.getCustId() == 0) {
                                ((CheckBox)v).setChecked(false);
                                LoginRegAct.startAct((Activity) context);
                                return;
                            }
                            // Disabling the box before notifying stops a second vote from the same
                            // row. If no listener is set, only the box changes.
                            v.setEnabled(false);
                            if(listener!=null){
                                listener.OnZan(cmtBean);
                            }
                        }
                    }
                });

            }


        }

    }


    /**
     * Receives the comment whose like box the logged-in user has just ticked.
     */
    public interface OnZanListener{
        void OnZan(CmtBean cmtBean);
    }

    OnZanListener listener;

    public void setOnZanListener(OnZanListener listener) {
        this.listener = listener;
    }
}
