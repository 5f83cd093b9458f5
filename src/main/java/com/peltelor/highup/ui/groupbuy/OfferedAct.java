/*
 * Shows the groups for one product and lets the user open a new group, or join or share an
 * existing one. initView reads the product from the intent, then sets up the list adapter, paging
 * and pull-to-refresh. loadData asks the presenter for the page held in page, and the presenter
 * answers through getOfferdInfo, loadFailed, OnErrorCode and onCompleted. The first page sets the
 * open button, the empty label and a countdown to the end time, while later pages are appended.
 * Opening or joining goes through the presenter and ends in openOrAttented, which passes the
 * product to the order screen.
 */
package com.peltelor.highup.ui.groupbuy;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.groupbuy.adapter.OfferedAdapter;
import com.peltelor.highup.ui.groupbuy.model.GroupBean;
import com.peltelor.highup.ui.groupbuy.presenter.OfferedPt;
import com.peltelor.highup.ui.groupbuy.presenter.OfferedView;
import com.peltelor.highup.ui.share.ShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.ui.shoppingcart.CommitOrderAct;
import com.peltelor.highup.utils.CountDownTimer;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.base.LoadManager;
import com.peltelor.highup.view.recyclerview.divider.SpaceItemDecoration;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.ArrayList;

/**
 * 开团开团页面
 */
public class OfferedAct extends BaseMvpAct<OfferedPt> implements OfferedView, OfferedAdapter.OnStatusListener {

    @Bind(R.id.m_rv_grouplist)
    RecyclerView mRvGrouplist;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    @Bind(R.id.m_tv_count)
    TextView mTvCount;
    @Bind(R.id.m_tv_time)
    TextView mTvTime;
    @Bind(R.id.m_tv_open)
    TextView mTvOpen;
    @Bind(R.id.m_tv_empty)
    TextView mTvEmpty;
    @Bind(R.id.m_tv_end)
    TextView mTvEnd;
    @Bind(R.id.m_rly_bottom)
    RelativeLayout mRlyBottom;

    /**
     * page is the page number sent on the next load; state holds the last is_open_group value, and
     * the open button only acts when it is 1; isChange makes closing report result 111.
     */
    OfferedAdapter mAdapter;
    int page = 1;
    int state = 0;
    boolean isChange=false;
    PromptDialog mDialogPt;
    /**
     * Set by openTime in milliseconds; onClick compares it with the current time, so it needs a
     * first page with an end time before the button can act.
     */
    Long endTime;

    public void setPage(int page) {
        this.page = page;
    }

    CountDownTimer mTimer;

    ProduBean curProduBean;

    public ProduBean getCurProduBean() {
        return curProduBean;
    }

    /**
     * The request code 1022 lets the caller match the result 111 that onBackPressed sets when
     * something changed here.
     */
    public static void startAct(Activity mContext, ProduBean mBean,String total) {
        new Skip(mContext).setClass(OfferedAct.class)
                .put("bean", mBean)
                .put("total", total)
                .start(1022);
    }

    @Override
    protected OfferedPt getPresenter() {
        return new OfferedPt(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_offered;
    }

    @Override
    protected void initView() {
        curProduBean= getIntent().getParcelableExtra("bean");
        mHeaderView.setLeftTitle("参团");
        mAdapter = new OfferedAdapter(this);
        mAdapter.setFootBg(R.color.cl_eeeeee);
        mAdapter.setFinText("");
        mAdapter.setOnStatusListener(this);
        new LoadManager(this, mRvGrouplist, mAdapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int offsetLoad) {
                // Turns the item offset into a page number: with an offset of 20 and getCount
                // returning 10, page becomes 3.
                page = offsetLoad / mAdapter.getCount() + 1;
                loadData();
            }
        });
        mRvGrouplist.addItemDecoration(new SpaceItemDecoration(UIUtil.dip2px(6), 0, 1));
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh goes back to page 1, so getOfferdInfo replaces the list instead of
                // appending to it.
                page = 1;
                loadData();
            }
        });

        loadData();
    }

    @Override
    public void loadData() {
        mPresenter.getGroupbuylist(page);
    }

    @Override
    public void getOfferdInfo(GroupBean bean) {
        // Only a first-page answer updates the header, the empty label and the timer; any other
        // page just appends its items.
        if (page == 1) {

            if (bean.getIs_open_group() == 0) {
                setState(bean);
            } else {
                setState(bean);
            }

            if (UIUtil.isEmpty(bean.getGroup_list())) {
                setVisible(mTvEmpty, View.VISIBLE);
            } else {
                setVisible(mTvEmpty, View.GONE);
            }
            mAdapter.setDatas(bean.getGroup_list());
            openTime(bean.getEnd_time());

        } else {
            mAdapter.loadMoreData(bean.getGroup_list());
        }
        // Removes the cover that loadFailed shows, so a good answer after a failure shows the list
        // again.
        hideCover();
    }

    private void setState(GroupBean bean) {
        mTvCount.setText(bean.getGroup_num() + "人团");
        if (bean.getIs_open_group() == 0) {
            mTvOpen.setText("开  团");
            mTvOpen.setBackgroundColor(UIUtil.getColor(R.color.cl_9d9d9d));
        } else if (bean.getIs_open_group() == 2) {
            mTvOpen.setBackgroundColor(UIUtil.getColor(R.color.cl_9d9d9d));
            mTvOpen.setText("已开过团");
        } else if (bean.getIs_open_group() == 1 && state != 1) {
            mTvOpen.setText("开  团");
            mTvOpen.setBackgroundResource(R.drawable.sel_offered_tv_bg);
        }

        state = bean.getIs_open_group();
    }

    private void openTime(String time) {
        if (!StringUtil.isEmpty(time)) {
            // The server time is in seconds, so "120" becomes 120000 ms.
            endTime = Long.parseLong(time) * 1000;
            if (endTime <= System.currentTimeMillis()) {
                isChange=true;
                setVisible(mTvEnd, View.VISIBLE);
            } else {
                Long distance = endTime - System.currentTimeMillis();
                // The timer is created only once, so a later refresh with a different end time
                // does not restart it; each tick rewrites the time label, and the finish callback
                // shows the end label and sets isChange.
                if (mTimer == null) {
                    mTimer = new CountDownTimer(distance);
                    mTimer.start();
                    mTimer.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
                        @Override
                        public void onGetTime(String days, String hour, String minute, String second) {
                            mTvTime.setText("距结束 " + days +" "+ hour + ":" + minute + ":" + second);
                        }

                        @Override
                        public void onFinished() {
                            isChange=true;
                            setVisible(mTvEnd, View.VISIBLE);
                        }
                    });
                }
            }
        }
    }

    @Override
    public void loadFailed() {
        // Any failure covers the screen until a later successful answer reaches getOfferdInfo.
        showCover();
    }


    @Override
    public void OnErrorCode(int retcode) {
        // Both codes show the end label and set isChange; 3101 also replaces its text. Any other
        // code does nothing here.
        if (retcode == 3102) {
            isChange=true;
            setVisible(mTvEnd, View.VISIBLE);
        } else if (retcode == 3101) {
            isChange=true;
            mTvEnd.setText("团购活动异常");
            setVisible(mTvEnd, View.VISIBLE);
        }
    }

    @Override
    public void OnHeaderClick(int id) {
        switch (id) {
            case R.id.m_iv_left:
                onBackPressed();
                break;
        }
    }


    @Override
    public void onBackPressed() {
        // Result 111 is set only when the group ended, failed or an order step was started;
        // otherwise the caller gets the default result.
        if(isChange){
            setResult(111);
        }
        finish();
    }

    @Override
    public void onCompleted() {
        mPlyRefresh.refreshComplete();
    }

    /**
     * Writes the chosen group into the shared curProduBean: type 2 from onClick and 1 from
     * OnStatus, a quantity of 1, then the join and group ids. It then opens the order screen with
     * the total passed in at start, parsed to a double.
     */
    @Override
    public void openOrAttented(int type, String joinId,String groupid) {
        ArrayList<ProduBean> list=new ArrayList<>();
        curProduBean.setType(2);
        curProduBean.setGroup_type(type);
        curProduBean.setJoin_id(joinId);
        curProduBean.setNumber(1);
        curProduBean.setGroup_id(groupid);
        list.add(curProduBean);
        CommitOrderAct.startAct(this, list,UIUtil.str2Double(getIntent().getStringExtra("total")),1);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the countdown so its callbacks no longer write to this screen's views after it is
        // destroyed.
        if(mTimer!=null){
            mTimer.cancel();
        }
    }

    @OnClick(R.id.m_tv_open)
    public void onClick() {
        if (state == 1) {
            // Past the end the tap only shows a message and the end label; within 600000 ms (ten
            // minutes) it asks first; otherwise it opens the group at once.
            if (endTime - System.currentTimeMillis() < 0) {
                UIUtil.showText("团购已结束");
                isChange=true;
                setVisible(mTvEnd, View.VISIBLE);
            } else if (endTime - System.currentTimeMillis() <= 10 * 60 * 1000) {
                if (mDialogPt == null) {
                    mDialogPt = new PromptDialog(this) {
                        @Override
                        public void ensure() {
                            OfferedAct.this.show();
                            mPresenter.OpenOrAttendGroup(2,"");
                        }

                        @Override
                        public void cancel() {

                        }
                    };
                }
                // Whole minutes left, rounded down: 90 s gives 1, and 30 s gives 0, which is
                // raised to 1 so the prompt never says zero minutes.
                long min = (endTime - System.currentTimeMillis()) / 1000 / 60;
                if (min == 0) {
                    min = 1;
                }
                mDialogPt.setText("活动剩余时间还不到"+min+"分钟\n是否还继续开团", "是", "否");
                mDialogPt.show();
            } else {
                show();
                mPresenter.OpenOrAttendGroup(2,"");
            }
        }
    }

    @Override
    public void OnStatus(GroupBean.GpListBean bean) {
        // A join status of 1 shares the group's invite link; any other status asks the presenter
        // to join with that group's join id.
        if(bean.getJoin_group_status()==1){
            share(bean.getInvite_url());
        }else{
            show();
            mPresenter.OpenOrAttendGroup(1,bean.getJoin_id());
        }
    }

    /**
     * Builds the share card from curProduBean with no price difference, the product name prefixed
     * with a group marker, and the invite link.
     */
    private void share(String link){
        MsgItem item=new MsgItem();
        item.setLink(link);
        item.setPriceDiff(0.0);
        item.setFinalprice(UIUtil.str2Double(curProduBean.getFinalprice()));
        item.setTitle("【团】"+curProduBean.getProductname());
        item.setContent(curProduBean.getDescription());
        item.setProid(curProduBean.getProductid());
        item.setImgurl(curProduBean.getProductimg());
        item.setOriginprice(curProduBean.getOriginalprice());
        ShareAct.startAct(this,item, 0, 0);
    }
}
