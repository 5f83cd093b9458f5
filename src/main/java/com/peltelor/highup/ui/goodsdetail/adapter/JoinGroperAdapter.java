/*
 * Lists open group-buy entries. Each row shows the opener's avatar, name and address, how many
 * people are still needed, a live countdown to the entry's end, and a join button. Countdowns are
 * measured against curtime, which setCurTime sets before binding. Each timer started in bindData
 * is also kept in countDownMap, keyed by holder hash, so cancelAllTimers can stop them; notifyData
 * does this before loading a new list. Subclasses supply update, which runs when the first row's
 * countdown finishes.
 */
package com.peltelor.highup.ui.goodsdetail.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.goodsdetail.model.JoinGpBuyBean;
import com.peltelor.highup.utils.CountDownTimer;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.BaseRvHolder;
import com.peltelor.highup.view.textview.SuperTextView;

import java.util.List;

public abstract class JoinGroperAdapter extends BaseRvAdapter<JoinGpBuyBean> {
    OnEnterGpBuyListener listener;
    /**
     * Reference time in milliseconds, treated as "now" by every countdown; it is 0 until
     * setCurTime is called.
     */
    long curtime;
    /**
     * Timers keyed by holder hashCode. Rebinding a holder replaces its entry, so each holder has
     * at most one tracked timer.
     */
    private SparseArray<CountDownTimer> countDownMap;

    public JoinGroperAdapter(Context context) {
        super(context);
        countDownMap = new SparseArray<>();
    }

    public void setCurTime(long curtime) {
        // Zero means no time was given, so the device clock is used instead.
        if (curtime == 0) {
            this.curtime = System.currentTimeMillis();
        } else {
            this.curtime = curtime;
        }
    }

    @Override
    public int inflaterItemLayout(int viewType) {
        return R.layout.adapter_join_grouper;
    }

    @Override
    public void onItemClickListener(View v, int position, JoinGpBuyBean bean) {

    }

    public void notifyData(RecyclerView view, List<JoinGpBuyBean> list) {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();
        // The list view is sized to fit every row at 54dp each; for example, 3 entries give 162dp
        // converted to pixels. The cast needs the view to sit in a LinearLayout.
        layoutParams.height = list.size() * UIUtil.dip2px(54);
        view.setLayoutParams(layoutParams);
        // Old timers are stopped before the new data arrives, so they no longer write into
        // recycled rows.
        cancelAllTimers();
        notifyData(list);
    }

    public void cancelAllTimers() {
        if (countDownMap != null) {
            int size = countDownMap.size();
            for (int i = 0; i < size; i++) {
                CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
                if (timer != null) {
                    timer.cancel();
                }
            }

        }
    }

    @Override
    protected void bindData(BaseRvHolder holder, final int position, final JoinGpBuyBean bean, int viewType) {
        ImageView icon = (ImageView) holder.getView(R.id.m_iv_icon);
        TextView name = (TextView) holder.getView(R.id.m_tv_name);
        TextView addr = (TextView) holder.getView(R.id.m_tv_addr);
        TextView count = (TextView) holder.getView(R.id.m_tv_count);
        final TextView mTvTime = (TextView) holder.getView(R.id.m_tv_time);
        SuperTextView joinBtn = (SuperTextView) holder.getView(R.id.m_stv_join);

        ImgUtil.instance().loadCircle(context, bean.getOpen_grouper_image(), icon, 42);
        name.setText(bean.getOpen_grouper_name());
        addr.setText(bean.getOpen_grouper_address());
        count.setText("还差" + bean.getOpen_short_number() + "人成团");
        // A recycled holder may still run a timer for the entry it showed before, so that timer is
        // cancelled first.
        if (holder.countDownTimer != null) {
            holder.countDownTimer.cancel();
        }

        // The end date is a string of seconds since the epoch. It is turned into milliseconds and
        // the reference time is subtracted; for example, an end of 1000 s with curtime 400000 ms
        // leaves 600000 ms. A non-numeric string throws NumberFormatException.
        Long t = Long.parseLong(bean.getOpen_date_end());
        Long time = t * 1000 - curtime;  //时间差
        if (time > 0) {
            holder.countDownTimer = new CountDownTimer(time);
            holder.countDownTimer.start();
            countDownMap.put(holder.hashCode(), holder.countDownTimer);
            holder.countDownTimer.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
                @Override
                public void onGetTime(String d, String h, String m, String s) {
                    String day = d + "天 ";
                    // The day part is dropped when it is zero, leaving only hours, minutes and
                    // seconds.
                    if (Integer.parseInt(d) == 0) {
                        day = "";
                    }
                    mTvTime.setText("剩余 " + day + h + ":" + m + ":" + s + "结束");
                }

                @Override
                public void onFinished() {
                    mTvTime.setText("活动已结束");
                    // Only the row at position 0 calls update when its countdown runs out.
                    if (position == 0) {
                        update();
                    }
                }
            });
        } else {
            // Entries already past their end show the ended text and start no timer.
            mTvTime.setText("活动已结束");
        }

        joinBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.OnEnterGpBuy(bean);
                }
            }
        });

    }

    public abstract void update();

    public void setOnEnterGpBuyListener(OnEnterGpBuyListener listener) {
        this.listener = listener;
    }

    public interface OnEnterGpBuyListener {
        void OnEnterGpBuy(JoinGpBuyBean bean);
    }


}
