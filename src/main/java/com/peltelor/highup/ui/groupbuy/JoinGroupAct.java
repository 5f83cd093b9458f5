/*
 * Shows a single group-buy offer and lets the user join it or share it. A presenter loads the
 * offer for the product passed in the launch intent, and its getData callback fills the screen
 * through setData: image, name, counts, styled price, a countdown to the group's end time, a row
 * of step labels and the avatars of people already joined. Tapping join first requires a non-zero
 * customer id, then asks the presenter to check the group status, and its checkGroupStatus
 * callback opens the order screen. When the countdown runs out the screen returns result 111 and
 * closes after three seconds.
 */
package com.peltelor.highup.ui.groupbuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.groupbuy.adapter.NoticAdapter;
import com.peltelor.highup.ui.groupbuy.adapter.PeopleGpAdapter;
import com.peltelor.highup.ui.groupbuy.model.JoinBean;
import com.peltelor.highup.ui.groupbuy.model.JoinGpBean;
import com.peltelor.highup.ui.groupbuy.presenter.JoinGroupPt;
import com.peltelor.highup.ui.groupbuy.presenter.JoinGroupView;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.share.SecKillShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.ui.shoppingcart.CommitOrderAct;
import com.peltelor.highup.utils.CountDownTimer;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.flowlayout.FlowLayout;
import com.peltelor.highup.view.flowlayout.TagAdapter;
import com.peltelor.highup.view.flowlayout.TagFlowLayout;
import com.peltelor.highup.view.textview.TextViewDrawable;

import java.util.ArrayList;
import java.util.List;

public class JoinGroupAct extends BaseMvpAct<JoinGroupPt> implements JoinGroupView {

    @Bind(R.id.m_iv_shop)
    ImageView mIvShop;
    @Bind(R.id.m_tv_name)
    TextView mTvName;
    @Bind(R.id.m_tv_people_number)
    TextViewDrawable mTvPeopleNumber;
    @Bind(R.id.m_tv_shop_number)
    TextView mTvShopNumber;
    @Bind(R.id.m_tv_price)
    TextView mTvPrice;
    @Bind(R.id.m_tv_join)
    TextView mTvJoin;
    @Bind(R.id.m_tv_save)
    TextView mTvSave;
    @Bind(R.id.m_flow_people)
    TagFlowLayout mFlowPeople;
    @Bind(R.id.m_tv_gap)
    TextViewDrawable mTvGap;
    @Bind(R.id.m_tv_time)
    TextView mTvTime;
    @Bind(R.id.m_rv_notice)
    RecyclerView mRvNotice;
    /**
     * Created in initView but not attached to any view in this class.
     */
    PeopleGpAdapter mAdapter;
    CountDownTimer mTimer;
    private List<String> list;
    /**
     * Both are set in setData before openTime runs; endTime has already been multiplied by 1000 at
     * that point.
     */
    Long currentTime, endTime;
    ProduBean bean;
    /**
     * Holds the last loaded offer; toShare and openGpBuy read it, so both need setData to have run
     * first.
     */
    JoinGpBean mJoinGpBean;
    private NoticAdapter mNoticAdapter;

    /**
     * The extra key "bean" must match the key initView reads back with getParcelableExtra.
     */
    public static void startAct(Activity activity, ProduBean mBean) {
        new Skip(activity)
                .setClass(JoinGroupAct.class)
                .put("bean", mBean)
                .start(1003);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.act_join_group;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("嗨企拼团");
        list = new ArrayList<>();
        // The product from the launch intent is kept because later presenter calls reuse its join,
        // group and product ids.
        bean = getIntent().getParcelableExtra("bean");
        RecyViewHelper.instance().setGyHorizontal(this, mRvNotice);
        mNoticAdapter=new NoticAdapter(this);
        mRvNotice.setAdapter(mNoticAdapter);
        mAdapter = new PeopleGpAdapter(this);
        // Loading starts here, so the presenter's getData callback arrives only after the adapters
        // above exist.
        loadData();
    }

    @Override
    protected void loadData() {
        mPresenter.loadData(bean);
    }

    public void setData(JoinGpBean mBean) {
        mJoinGpBean = mBean;
        ImgUtil.instance().loaddp(this, mBean.getProduct_image(), mIvShop, 100, 100);
        mTvName.setText(mBean.getProduct_name());
        mTvPeopleNumber.setText(mBean.getGroup_number() + "人团");
        // A count of zero hides the sold-count view entirely rather than showing a zero.
        if (mBean.getHas_group_number() == 0) {
            setVisible(mTvShopNumber, View.GONE);
        } else {
            setVisible(mTvShopNumber, View.VISIBLE);
            mTvShopNumber.setText("已团" + mBean.getHas_group_number() + "件");
        }
        //设置文本
        setTruePrice(mBean.getGroup_price());
        mTvSave.setText("拼团省" + mBean.getFight_group_price() + "元");
        final String current_grop_number = mBean.getOpen_short_number();
        // The plain text is set first so that getTextBuilder can style the shortfall count inside
        // it; the styled result then replaces it.
        mTvGap.setText("拼团中, 还差  " + current_grop_number + "  人");
        SpannableString style5 = UIUtil.getTextBuilder(mTvGap, R.style.style_join_group, current_grop_number);
        mTvGap.setText(style5);

        //开启倒计时
        currentTime = HUApp.getCurTime();
        // The end time is parsed as whole seconds and scaled, so "120" becomes 120000, which is
        // compared directly with HUApp.getCurTime(); non-numeric text makes Long.parseLong throw.
        endTime = Long.parseLong(mBean.getGroup_end_time()) * 1000;
        openTime(endTime, currentTime);
        // The four step labels are appended to the shared field list each time setData runs.
        list.add("支付开团\n或参团");
        list.add("邀请好友\n参团");
        list.add("人满分别\n发货");
        list.add("人不满将\n退款");
        mNoticAdapter.notifyData(list);
        setData(mFlowPeople, mBean.getJoin_grouper());
        hideCover();
    }

    /**
     * Each JoinBean becomes one inflated avatar view; the badge text is shown only when
     * join_status equals "2" and is hidden for every other value.
     */
    public void setData(TagFlowLayout tagfl, List<JoinBean> list) {
        tagfl.setAdapter(new TagAdapter<JoinBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, JoinBean o) {
                View view = LayoutInflater.from(JoinGroupAct.this).inflate(R.layout.adapter_grou_join_people, tagfl, false);
                ImageView ivAvatar = findVId(view, R.id.m_iv_avatar);
                TextView tvZhang = findVId(view, R.id.m_tv_zhang);
                ImgUtil.instance().loadCircle(JoinGroupAct.this, o.getJoiner_image(), ivAvatar, 50);
                if (o.getJoin_status().equals("2")) {
                    tvZhang.setVisibility(View.VISIBLE);
                } else {
                    tvZhang.setVisibility(View.GONE);
                }
                return view;
            }
        });
    }


    //设置实际价格
    private void setTruePrice(String stringData) {
        // The price is first normalized by UIUtil.saveOf2, then its last three characters and the
        // currency sign are styled separately, so the string must have at least three characters.
        String numberStr = UIUtil.saveOf2(stringData);
        mTvPrice.setText("¥" + numberStr);
        //后3位数字
        SpannableString style1 = UIUtil.getTextBuilder(mTvPrice, R.style.style_join_group_1, numberStr.substring(numberStr.length() - 3));
        SpannableString style2 = UIUtil.getTextBuilder(style1, mTvPrice, R.style.style_join_group_1, "¥");
        mTvPrice.setText(style2);
    }

    /**
     * Both ids also have listeners set by the generated binder; the switch picks the action by the
     * clicked view's id.
     */
    @OnClick({R.id.m_tv_join, R.id.m_iv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_tv_join:
                if (isLogin()) {
                    show();
                    mPresenter.checkGroupStatus(bean.getJoin_id(), bean.getGroup_id(), bean.getProductid());
                }
                break;
            case R.id.m_iv_right:
                // Unlike isLogin, this branch opens login without setting Constant.isRefresh.
                if (HUApp.getCustId()==0) {
                    QuickLoginAct.startAct(this);
                } else {
                    toShare();
                }
                break;
        }
    }

    /**
     * A customer id of 0 counts as logged out: it sets the refresh flag, opens the login screen
     * and returns false, so callers skip their action.
     */
    public boolean isLogin() {
        boolean flag = true;
        if (HUApp.getCustId() == 0) {
            Constant.isRefresh = 1;
            QuickLoginAct.startAct(this);
            flag = false;
        }
        return flag;
    }

    //打开嗨企拼团
    private void openGpBuy() {
        ArrayList<ProduBean> list = new ArrayList<>();
        // The item id from the loaded offer is copied onto the intent's product before it goes
        // into the single-item order list, with the group price parsed to a double.
        bean.setProduct_item_id(mJoinGpBean.getProduct_item_id());
        list.add(bean);
        CommitOrderAct.startAct(JoinGroupAct.this, list, UIUtil.str2Double(mJoinGpBean.getGroup_price()), 1);
    }

    //分享
    public void toShare() {
        MsgItem item = new MsgItem();
        item.setTitle(mJoinGpBean.getShareBean().getShare_copy_title());
        item.setLink(mJoinGpBean.getShare_group_url());
        item.setContent(mJoinGpBean.getShareBean().getShare_copy_content());
        item.setImgurl(mJoinGpBean.getProduct_image());
        SecKillShareAct.startAct(this, item, 1027);
    }


    @Override
    public void onCompleted() {

    }

    @Override
    public void getData(JoinGpBean bean) {
        setData(bean);
    }

    @Override
    public void checkGroupStatus(String data) {
        // The status string is ignored; reaching this callback is enough to proceed to ordering.
        openGpBuy();
    }

    @Override
    protected JoinGroupPt getPresenter() {
        return new JoinGroupPt(this, this);
    }


    /**
     * An end time equal to now is not treated as past, so a zero-length countdown is started. The
     * timer is created only once, so a later setData call does not replace a running countdown.
     */
    private void openTime(Long endTime, Long nowTime) {
        //当结束时间小于当前时间
        if (endTime < nowTime) {
            mTvTime.setVisibility(View.GONE);
        } else {
            mTvTime.setVisibility(View.VISIBLE);
            Long time = endTime - nowTime;
            if (mTimer == null) {
                mTimer = new CountDownTimer(time);
                mTimer.start();
                mTimer.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
                    @Override
                    public void onGetTime(String day, String hour, String minute, String second) {
                        // The day part is dropped when it is "00", so 0 days, 1 hour, 5 minutes
                        // and 9 seconds shows as 01:05:09 followed by the ending suffix.
                        String content = (day.equals("00") ? "" : day + "天") + hour + ":" + minute + ":" + second + "后结束";
                        mTvTime.setText(content);
                    }

                    @Override
                    public void onFinished() {
                        //置灰，3秒后返回并通知刷新
                        mTvGap.setText("本次团购已结束");
                        mTvJoin.setBackgroundResource(R.drawable.sel_join_group_tv_no_bg);
                        // The Handler posts on the current thread's looper; the finish runs 3000
                        // ms later even if the user stays on the screen.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Intent intent = new Intent();
                                setResult(111, intent);
                                finish();
                            }
                        }, 3000);

                    }
                });
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating views of a destroyed activity.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        // After returning from login with a non-zero customer id, the status check resumes without
        // a second tap; code 1027 does nothing, and every other code sets result 111 and closes
        // the screen.
        if (requestCode == 1004) {
            if (HUApp.getCustId() != 0) {
                //打开嗨企拼团
                show();
                mPresenter.checkGroupStatus(bean.getJoin_id(), bean.getGroup_id(), bean.getProductid());
            }
        }else if(requestCode==1027){
        }else {
            setResult(111);
            finish();
        }

    }
}
