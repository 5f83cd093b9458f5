/*
 * Binds withdrawal records into rows showing the account, time, amount and status text; item
 * clicks do nothing.
 */
package com.peltelor.highup.ui.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.model.TiXianBean;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewAdapter;
import com.peltelor.highup.view.recyclerview.load.BaseRecyclerViewHolder;

public class MontyToMeAdapter extends BaseRecyclerViewAdapter<TiXianBean> {

    public MontyToMeAdapter(Context context) {
        super(context);
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_money_to_me_item;
    }

    @Override
    public void onItemClickListener(View itemView, int pos, TiXianBean tiXianBean) {

    }

    @Override
    protected void bindData(BaseRecyclerViewHolder holder, int position, TiXianBean bean) {

        TextView mTvAccount = (TextView)holder.getView(R.id.m_tv_account);
        TextView mTvAccountName = (TextView)holder.getView(R.id.m_tv_account_name);
        TextView mTvTime = (TextView)holder.getView(R.id.m_tv_time);
        TextView mTvNumber = (TextView)holder.getView(R.id.m_tv_number);
        TextView mTvState= (TextView)holder.getView(R.id.m_tv_state);

        // Type 1 shows the account after an Alipay label. Any other type shows a WeChat label and
        // a fixed binding text in place of the account.
        mTvAccountName.setText(bean.getType()==1?bean.getAccount():"绑定微信账号");
        mTvAccount.setText(bean.getType()==1? "支付宝: " :"微信: ");   //  类型1支付宝2微信
        mTvTime.setText(bean.getTime());
        mTvNumber.setText(bean.getMoney());
        // Status is compared as a string, and a null status would throw NullPointerException. A
        // value other than 1, 2 or 3 leaves the state text as it was last set, which in a reused
        // row is the previous record's text.
        switch (bean.getStatus()){      // 状态;1处理中2成功3失败
            case "1":
                mTvState.setText("申请中");
                break;
            case "2":
                mTvState.setText("成功");
                break;
            case "3":
                mTvState.setText("失败");
                break;
        }


    }
}
