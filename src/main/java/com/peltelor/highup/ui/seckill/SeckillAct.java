/*
 * Flash-sale screen with a horizontal strip of time slots at the top and a vertical product list
 * below, headed by a banner, a hint and a countdown. The presenter's loadHeadData result comes
 * back through getHeadData, which stores it in mBean and rebuilds both lists in setData. Tapping a
 * slot, the countdown ending, or a reminder being set or cancelled all reload with slot number
 * topPosition + 1. List rows call OnRoblList to open the reminder dialog, cancel a reminder or go
 * to product detail. A customer id of 0 sends the user to quick login instead of sharing or
 * reminding.
 */
package com.peltelor.highup.ui.seckill;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.model.SecKillBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.main.model.BannerBean;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.seckill.presenter.SecKillAdapter;
import com.peltelor.highup.ui.seckill.presenter.SecKillPt;
import com.peltelor.highup.ui.seckill.presenter.SecKillTopAdapter;
import com.peltelor.highup.ui.seckill.presenter.SecKillView;
import com.peltelor.highup.ui.share.SecKillShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.utils.CountDownTimer;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.VerSlideRecyclerView;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

import java.util.List;

/**
 * 限时抢购
 */
public class SeckillAct extends BaseMvpAct<SecKillPt> implements BaseAdapter.OnItemClickListener,
        SecKillAdapter.OnToRobListener, SecKillView {
    @Bind(R.id.m_top_recy_view)
    VerSlideRecyclerView mTopRecyView;
    @Bind(R.id.m_rv_buy)
    XCRecyclerView mRvBuy;
    @Bind(R.id.m_iv_nothing)
    ImageView mIvNothing;
    @Bind(R.id.m_tv_nothing)
    TextView mTvNothing;
    private SecKillTopAdapter mTopAdapter;  // 顶部适配器
    private SecKillAdapter mAdapter; //列表适配器

    private View head; //列表头布局 广告图
    private ImageView topBanner;
    private TextView hint;
    private TextView mTvhours1;
    private TextView mTvhours2;
    private TextView mTvMinut1;
    private TextView mTvMinut2;
    private TextView mTvSecond1;
    private TextView mTvSecond2;
    LinearLayoutManager layout;
    private LinearLayout mLlLastTime;
    private RemindDialog dialog;
    private String shareUrl;
    private String shareImage;

    public static void startAct(Activity act) {
        act.startActivity(new Intent(act, SeckillAct.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_sec_kill;
    }

    /**
     * Index of the selected time slot. Requests send topPosition + 1, so the presenter receives
     * 1-based slot numbers.
     */
    private int topPosition = 0;  // 进来默认第一个

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("限时抢购");


        layout = new LinearLayoutManager(this);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopRecyView.setLayoutManager(layout);

        RecyViewHelper.instance().setLvVertical(this, mRvBuy);

        mTopAdapter = new SecKillTopAdapter(this);
        mTopAdapter.setOnItemClickListener(this);

        mAdapter = new SecKillAdapter(this);
        mAdapter.OnToRobListener(this);
        mTopRecyView.setAdapter(mTopAdapter);

        mRvBuy.setAdapter(mAdapter);

        // The header must be inflated before addHeaderView, and its child views are kept in fields
        // that setData and openTime update later.
        initHead();
        mRvBuy.addHeaderView(head);

        // The first request passes an empty slot, so the is_selected flags in the response decide
        // which slot is shown.
        mPresenter.loadHeadData("");

    }

    @Override
    protected void loadData() {
        mPresenter.loadHeadData("");

    }

    @Override
    protected SecKillPt getPresenter() {
        return new SecKillPt(this, this);
    }


    @Override
    public void onCompleted() {

    }

    public void initHead() {
        head = getLayoutInflater().inflate(R.layout.seckill_list_head, null);
        topBanner = (ImageView) findVId(head, R.id.m_iv_banner);
        hint = (TextView) findVId(head, R.id.m_tv_hint);

        mLlLastTime = (LinearLayout) findVId(head, R.id.m_ll_last_time);
        mTvhours1 = (TextView) findVId(head, R.id.m_tv_hours1);
        mTvhours2 = (TextView) findVId(head, R.id.m_tv_hours2);

        mTvMinut1 = (TextView) findVId(head, R.id.m_tv_minut1);
        mTvMinut2 = (TextView) findVId(head, R.id.m_tv_minut2);
        mTvSecond1 = (TextView) findVId(head, R.id.m_tv_second1);
        mTvSecond2 = (TextView) findVId(head, R.id.m_tv_second2);
    }


    @Override
    public void getHeadData(SecKillBean data) {
        mBean = data;
        setData(data);
    }

    public void setData(SecKillBean data) {
        hideCover();
        mTopAdapter.clear();

        // status stays 0 when the response has no slots or topPosition is out of range. It is
        // passed to the product adapter to pick its row style.
        int status = 0;

        List<SecKillBean.TimeBean> infos = data.getTime();

        if (!StringUtil.isEmpty(infos)) {

            for (int i = 0; i < infos.size(); i++) {

                // If several slots are marked selected, the last one wins. If none is, topPosition
                // keeps its earlier value, such as a slot the user tapped.
                if (infos.get(i).getIs_selected() == 1) {

                    topPosition = i;

                }
            }

            int count = infos == null ? 0 : infos.size();

            // Guards against a topPosition left over from a longer earlier list: topPosition 5
            // with only 4 slots leaves status at 0.
            if (topPosition < count) {

                status = data.getTime().get(topPosition).getStatus();
            }

        }


        // Scrolls so the selected slot appears with two slots before it, so slot 5 scrolls to
        // position 3; slots 0 to 2 leave the strip where it is.
        if (topPosition > 2) {
            mTopRecyView.scrollToPosition(topPosition - 2);
        }

        mTopAdapter.addAll(infos);
        mTopAdapter.notifyDataSetChanged();

        List<SecKillBean.SaleActivityBean.ProductInfoBean> list
                = data.getSale_activity().getProduct_info();

        // With no products, the header is hidden, the list is emptied, and the method returns
        // before the timer, banner, hint and share fields are touched.
        if (list == null || list.size() == 0) {
            head.setVisibility(View.GONE);  // 隐藏头
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            return;
        }

        head.setVisibility(View.VISIBLE);
        mAdapter.setState(status);  //影响布局里适配器的样子
        mAdapter.clear();

        // The old timer is cancelled and set to null because openTime only creates a timer when
        // mTimer is null.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = null;
        // 设置顶部广告图
        BannerBean bannerBean = data.getSale_image().get(0);
        // The first sale image becomes the banner at full screen width and 116dp height, so the
        // response must contain at least one image.
        ImgUtil.instance().load(this, bannerBean.getImage(), topBanner, HUApp.getSWidth(), UIUtil.dip2px(116));
        // 提示
        hint.setText(data.getContent());
        // 设置倒计时
        currentTime = HUApp.getCurTime();
        // date_start is in seconds. openTime converts it to milliseconds and compares it with
        // currentTime, which must be set on the line above first.
        openTime("" + data.getSale_activity().getDate_start());
        mAdapter.notifyData(list);


        // Saved for toShare, which combines them with the share copy in mBean.
        shareUrl = data.getShare_url();

        shareImage = data.getSale_image().get(0).getImage();

    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {


    }


    @OnClick({R.id.m_iv_right})
    public void OnClick(View view) {
        if (view.getId() == R.id.m_iv_right) {
            // A customer id of 0 counts as not logged in.
            if (HUApp.getCustId() == 0) {
                QuickLoginAct.startAct(this);
            } else {
                toShare();
            }
        }
    }

    private MsgItem item;

    /**
     * Reads mBean from the last getHeadData, so it does nothing until a response has arrived.
     */
    public void toShare() {
        if (mBean == null) return;
        item = new MsgItem();
        item.setTitle( mBean.getShareBean().getShare_copy_title());
        item.setLink(shareUrl);
        item.setContent(mBean.getShareBean().getShare_copy_content());
        item.setImgurl(shareImage);
        SecKillShareAct.startAct(this, item, 2001);

    }



    // 顶部 监听事件
    @Override
    public void onItemClick(int position, Object o) {

        // Tapping the selected slot again does nothing. Any other slot scrolls the strip the way
        // setData does, calls show, and reloads with its 1-based number, so index 3 requests "4".
        if (topPosition != position) {
            if (position > 2) {
                mTopRecyView.scrollToPosition(position - 2);
            }


            topPosition = position;
            show();
            mPresenter.loadHeadData("" + (topPosition + 1));

        }


    }

    SecKillBean mBean;

    /**
     * The one countdown for the current sale; it is cancelled in setData before each rebuild and
     * in onDestroy.
     */
    CountDownTimer mTimer;

    /**
     * Sale start time in milliseconds, set by openTime.
     */
    Long StartTime;

    private long currentTime;

    private void openTime(String time) {

        // An empty start time leaves the countdown row as it was.
        if (StringUtil.isEmpty(time)) return;

        // Long.parseLong throws NumberFormatException on a non-numeric value; a start of 1000
        // seconds becomes 1000000 ms.
        StartTime = Long.parseLong(time) * 1000;

        // A start time already reached hides the row. Otherwise the remaining time drives a new
        // timer: a start of 5000 ms with currentTime 2000 gives 3000 ms.
        if (StartTime <= currentTime) {
            mLlLastTime.setVisibility(View.GONE);
        }else {
            mLlLastTime.setVisibility(View.VISIBLE);
            Long playTime = (StartTime - currentTime);  // 距活动开始还剩多少时间
            if (mTimer == null) {
                mTimer = new CountDownTimer(playTime);
                mTimer.start();
                mTimer.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
                    @Override
                    public void onGetTime(String day, String hours, String minutes, String second) {
                        // Each digit goes into its own view, so hours, minutes and seconds must
                        // each have at least two characters; day is not shown.
                        mTvhours1.setText(hours.charAt(0) + "");
                        mTvhours2.setText(hours.charAt(1) + "");

                        mTvMinut1.setText(minutes.charAt(0) + "");
                        mTvMinut2.setText(minutes.charAt(1) + "");

                        mTvSecond1.setText(second.charAt(0) + "");
                        mTvSecond2.setText(second.charAt(1) + "");
                    }

                    // When the countdown ends, the row is hidden and the same slot is reloaded, so
                    // the list is rebuilt from a fresh response.
                    @Override
                    public void onFinished() { // 倒计时结束 隐藏倒计时 重新请求
                        mLlLastTime.setVisibility(View.GONE);
                        mPresenter.loadHeadData("" + (topPosition + 1));
                    }
                });
            }
        }

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops the timer's listener from updating this activity's views after it is
        // destroyed.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }


    @Override
    public void OnRoblList(SecKillBean.SaleActivityBean.ProductInfoBean bean, int type) {
        // type 0 is the reminder button. is_remind 2 means no reminder yet, and any other value
        // cancels the reminder using remind_id. Types 1 and 2 open product detail with the sale
        // id, and other types do nothing.
        if (type == 0) {

            if (bean.getIs_remind() == 2) { // 未提醒，设置提醒
                if (HUApp.getCustId() == 0) {
                    QuickLoginAct.startAct(this);
                } else {

                    // One dialog instance is reused. Later taps replace its arguments bundle, so
                    // the new ids are used the next time it reads its arguments.
                    if (dialog == null) {
                        dialog = RemindDialog.instance(bean.getProduct_id(), bean.getSale_id());
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("product_id", bean.getProduct_id());
                        bundle.putString("sale_id", bean.getSale_id());
                        dialog.setArguments(bundle);
                    }
                    dialog.show(getSupportFragmentManager(), "share");


                }


            } else {   // 取消提醒
                mPresenter.onCancelRemind(bean.getRemind_id() + "");
            }

        } else if (type == 1 || type == 2) { //抢购按钮  去详情

            GoodsDetailAct.startAct(this, bean.getProduct_id(), "", bean.getSale_id());
        }

    }

    @Override
    public void remindSuccess() {
        // Closes and clears the dialog, then reloads the current slot so the rows show reminder
        // state from a fresh response.
        dialog.toDissmiss();
        UIUtil.showToast("已给您添加提醒");

        mPresenter.loadHeadData("" + (topPosition + 1));
    }

    @Override
    public void remindCancelSuccess() {
        // 取消提醒时弹窗可能从未创建
        if (dialog != null) {
            dialog.dismiss();
        }
        UIUtil.showToast("取消提醒成功");
        mPresenter.loadHeadData("" + (topPosition + 1));
    }

}
