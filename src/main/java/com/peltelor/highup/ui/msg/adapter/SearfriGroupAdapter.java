/*
 * Renders search results that mix users (type 0) and groups (any other type) in one list. Each row
 * shows an avatar, a name, a masked phone for users, and an action button whose label and
 * clickability follow the row's friend or group status. Taps on the button go to the base
 * adapter's listener with action code 0. Taps on the row itself come back to onItemClick, because
 * the constructor registers the adapter as its own item click listener. A row tap opens a private
 * chat for another user, or a group chat only for a group the user has joined.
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
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.model.SearfriGroupBean;
import com.peltelor.highup.ui.chat.GroupChatAct;
import com.peltelor.highup.ui.chat.PrivatChatAct;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class SearfriGroupAdapter extends BaseRecyclerViewAdapter<SearfriGroupBean>
        implements BaseAdapter.OnItemClickListener<SearfriGroupBean>{

    public SearfriGroupAdapter(Context context) {
        super(context, R.layout.adapter_gp_member);
        setOnItemClickListener(this);
    }

    /**
     * Labels for a row that can still be acted on, indexed by row type: index 0 is the add label
     * for users and index 1 the apply label for groups; itemUn holds the matching already-done
     * labels at the same indexes.
     */
    private String[] items={"添加","申请"};
    private String[] itemUn={"已添加","已申请"};

    @Override
    public void BindViewHolder(BaseViewHolder holder, final SearfriGroupBean bean, int position) {
        ImageView ivIcon=holder.getView(R.id.m_iv_icon);
        TextView tvDel=holder.getView(R.id.m_tv_del);
        TextView tvPhone=holder.getView(R.id.m_tv_phone);
        TextView tvName=holder.getView(R.id.m_tv_name);
        ImgUtil.instance().loadCircle(context,bean.getHeadurl(),ivIcon, 17);
        // Only 11-character numbers are masked, keeping the first three and last four, so
        // 13812345678 becomes 138****5678; other lengths are shown as they are, and group rows
        // clear the field.
        if(bean.getType()==0){
            String telephone=bean.getTelephone();
            if(!StringUtil.isEmpty(telephone)&&telephone.length()==11){
                telephone=telephone.substring(0,3)+"****"+telephone.substring(7);
            }
            tvPhone.setText(telephone);
        }else{
            tvPhone.setText("");
        }
        tvName.setText(bean.getName());

        if(bean.getType()==0){
            // The signed-in user's id is a number and is turned into a string to compare with the
            // row id; on the user's own row the button is hidden but still keeps its space.
            if((HUApp.getCustId()+"").equals(bean.getId())){
                UIUtil.setVisible(tvDel,View.INVISIBLE);
            }else{
                UIUtil.setVisible(tvDel,View.VISIBLE);
                // Friend status 0 leaves the button actionable; any other value shows the done
                // label in grey with click handling removed.
                if(bean.getFriendstatus()==0){
                    tvDel.setText(items[bean.getType()]);
                    tvDel.setBackgroundResource(R.drawable.sel_shop_car_tv_press);
                    tvDel.setTextColor(UIUtil.getColor(R.color.black));
                    tvDel.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(listener!=null) {
                                listener.OnItemOfOneClick(v,0,bean);
                            }
                        }
                    });
                }else{
                    tvDel.setText(itemUn[bean.getType()]);
                    // setOnClickListener marks a view clickable even when given null, so clickable
                    // is cleared after it; without this a reused view could keep the handler and
                    // style of an earlier row.
                    tvDel.setOnClickListener(null);
                    tvDel.setClickable(false);
                    tvDel.setTextColor(UIUtil.getColor(R.color.cl_b0b0b0));
                    tvDel.setBackgroundColor(UIUtil.getColor(R.color.transparent));
                }
            }
        }else{
            if(bean.getGroupstatus()==0){
                tvDel.setText(items[bean.getType()]);
                tvDel.setBackgroundResource(R.drawable.sel_shop_car_tv_press);
                tvDel.setTextColor(UIUtil.getColor(R.color.black));
                tvDel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener!=null) {
                            listener.OnItemOfOneClick(v,0,bean);
                        }
                    }
                });
            }else{
                tvDel.setOnClickListener(null);
                tvDel.setClickable(false);
                // Group status 1 shows the applied label, and any other non-zero status shows the
                // joined label.
                if(bean.getGroupstatus()==1){
                    tvDel.setText(itemUn[bean.getType()]);
                }else{
                    tvDel.setText("已加入");
                }
                tvDel.setTextColor(UIUtil.getColor(R.color.cl_b0b0b0));
                tvDel.setBackgroundColor(UIUtil.getColor(R.color.transparent));
            }
        }
    }

    @Override
    public void onItemClick(int position, SearfriGroupBean item) {
        if(item.getType()==0){
            // Tapping the user's own row does nothing; for any other user a private chat opens and
            // also receives that user's friend status.
            if(!(HUApp.getCustId()+"").equals(item.getId())) {
                PrivatChatAct.startPrivateChat(context,
                        item.getId(), item.getName(), item.getFriendstatus());
            }
        }else{
            // Only groups with status 2, which the bind step labels as joined, open a chat. The
            // group info is built from the search row, with an empty creator name because the row
            // carries none.
            if(item.getGroupstatus()==2){
                GpInfoBean bean=new GpInfoBean();
                bean.setCreator(item.getCreator());
                bean.setCreatorname("");
                bean.setGrouphead(item.getHeadurl());
                bean.setGroupid(item.getId());
                bean.setGroupname(item.getName());
                if(item.getGroupstatus()==2){
                    bean.setHasbeenremove(0);
                }else{
                    bean.setHasbeenremove(1);
                }
                bean.setTotal(item.getTotal());
                GroupChatAct.startGroupChat(context,bean);
            }
        }
    }
}
