/*
 * Shows the upper part of a product detail screen and turns user choices into cart, purchase and
 * group-buy actions. The presenter GoodsPt fetches data and answers through the GoodsView
 * callbacks: getRecommendGoods, getProductOption, joinShopSuccess, groupIsEnd, checkGroupStatus
 * and OnFailed. setData fills the views from a PrddetailBean and picks one of three price modes: a
 * flash sale with a countdown, a group buy, or plain pricing split by whether the user is an
 * agent. Option choices come back from GoodsOptionDialogFra through OnOption and are acted on
 * according to the pending type. The host is cast to GoodsDetailAct in several places, so any
 * other host makes those casts throw.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.cache.Config;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.chat.LinkBuyAct;
import com.peltelor.highup.ui.chat.model.LinkBuyBean;
import com.peltelor.highup.ui.goodsdetail.adapter.JoinGroperAdapter;
import com.peltelor.highup.ui.goodsdetail.model.GoodsOptionBean;
import com.peltelor.highup.ui.goodsdetail.model.JoinGpBuyBean;
import com.peltelor.highup.ui.goodsdetail.model.PrddetailBean;
import com.peltelor.highup.ui.goodsdetail.model.RecommendBean;
import com.peltelor.highup.ui.goodsdetail.presenter.GoodsPt;
import com.peltelor.highup.ui.goodsdetail.presenter.GoodsView;
import com.peltelor.highup.ui.groupbuy.JoinGroupAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.my.agent.AgentAct;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.shoppingcart.CommitOrderAct;
import com.peltelor.highup.ui.shoppingcart.GoodsOptionDialogFra;
import com.peltelor.highup.utils.CountDownTimer;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.SimplelineIndicator;
import com.peltelor.highup.view.TextViewLine;
import com.peltelor.highup.view.viewpager.SwipeControlViewPager;
import com.peltelor.highup.view.viewpager.adapter.BasePagerAdapter;
import com.peltelor.highup.view.viewpager.indicator.SimpleCircleIndicator;
import com.peltelor.highup.view.widget.VerticalSlide;
import com.peltelor.highup.view.widget.VerticalSlideHelper;
import com.peltelor.highup.view.widget.vertical.VerticalScrollView;

import java.util.ArrayList;
import java.util.List;

public class GoodsFra extends BaseMvpFra<GoodsPt> implements JoinGroperAdapter.OnEnterGpBuyListener,GoodsView
        ,GoodsOptionDialogFra.OnOptionListener{

    @Bind(R.id.m_vp_banner)
    SwipeControlViewPager mVpBanner;

    @Bind(R.id.m_indicator)
    SimpleCircleIndicator mIndicator;

    @Bind(R.id.m_vslide)
    VerticalSlide mVsilde;

    @Bind(R.id.m_tv_true_price)
    TextView mTvTruePrice;

    @Bind(R.id.m_tv_price)
    TextViewLine mTvPrice;

    @Bind(R.id.m_tv_discount)
    TextView mTvDiscount;

    @Bind(R.id.m_tv_free_ship)
    TextView mTvFreeShip;

    @Bind(R.id.m_tv_house)
    TextView mTvHouse;

    @Bind(R.id.m_tv_quantity)
    TextView mTvQuantity;

    @Bind(R.id.m_tv_sales)
    TextView mTvSales;

    @Bind(R.id.m_tv_shop_name)
    TextView mTvShopName;

    @Bind(R.id.m_et_description)
    EditText mEtDescription;

    @Bind(R.id.m_tv_sel)
    TextView mTvSel;

    @Bind(R.id.m_tv_bottom)
    TextView mTvBottom;

    @Bind(R.id.m_tv_cmtt_count)
    TextView mTvCmttCount;

    @Bind(R.id.m_indicator_tl)
    SimplelineIndicator mIndicatorTl;

    @Bind(R.id.m_vp_swipe)
    SwipeControlViewPager mVpSwipe;

    @Bind(R.id.m_sv_damp)
    VerticalScrollView mSvDamp;

    @Bind(R.id.m_rly_seckill)
    RelativeLayout mRlySeckill;

    @Bind(R.id.m_tv_off_time)
    TextView mTvOffTime;

    @Bind(R.id.m_tv_no_pay)
    TextView mTvNoPay;

    @Bind(R.id.m_tv_rule_content)
    TextView mTvRuleContent;

    @Bind(R.id.m_tv_gpbuy_tag)
    TextView mTvGpbuyTag;

    @Bind(R.id.m_rv_gpbuy)
    RecyclerView mRvGpBuy;

    @Bind(R.id.m_lly_gpbuy)
    LinearLayout mllyGpBuy;

    @Bind(R.id.m_tv_rule_limit)
    TextView mTvRuleLimit;

    @Bind(R.id.m_tv_sale_price)
    TextView mTvSalePrice;

    @Bind(R.id.m_iv_sale_vip)
    ImageView mIvSaleVip;

    @Bind(R.id.m_tv_nosale_price)
    TextViewLine mTvNosalePrice;

    @Bind(R.id.m_iv_nosale_vip)
    ImageView mIvNosaleVip;

    @Bind(R.id.m_lly_common_price)
    LinearLayout mllyCommonPrice;

    @Bind(R.id.m_lly_price)
    LinearLayout mllyPrice;

    @Bind(R.id.m_rly_vip)
    RelativeLayout mRlyVip;

    @Bind(R.id.m_tv_vip_content)
    TextView mTvVipContent;

    /**
     * Banner adapter built in initView. setData fills it with the image list, so a setData call
     * before initView only stores the bean.
     */
    BasePagerAdapter mAdapter;

    /**
     * Recommendation pages, at most two. setRecommend rebuilds them in place, and the pager
     * adapter's getItem and getCount read them.
     */
    List<GoodsRankFra> fralist;

    DetailFra mFraDetail;

    String productid;

    /**
     * Last product passed to setData. onClick, OnBottomClick, selOption and copy dereference it
     * without a check, so they assume setData has already run.
     */
    PrddetailBean bean;

    /**
     * Flash-sale countdown. It is null when none runs, and startTimer only creates a new one while
     * it is null.
     */
    CountDownTimer mTimer;

    String sale_id;

    /**
     * Sale start and end in milliseconds, the server's seconds times 1000. onFinished reuses both
     * to chain the start countdown into the end countdown.
     */
    Long startTime ;

    int type = 0;//type 0加入购物车1选规格2立即购买

    int isSel = 0;//是否已选规格 0 未选1选了

    String group_id = "";

    //0:秒杀未开始 1:秒杀中 2:非秒杀或秒杀已结束
    int sekilltype = 2;
    Long endTime = 0l;

    @Override
    protected GoodsPt getPresenter() {
        return new GoodsPt(mContext,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_goods_new;
    }

    /**
     * Reads productid from the host intent's "productid" extra before anything else, because copy
     * and the recommendation pages use it.
     */
    @Override
    protected void initView() {
        productid = mContext.getIntent().getStringExtra("productid");
        // Each banner page is a new ImageView scaled to fill. It is loaded at screen width by 360
        // dp with p_banner as the placeholder. list is the adapter's list, which setData fills.
        mAdapter = new BasePagerAdapter<String>(mContext) {
            @Override
            public View onCreateView(int position) {
                ImageView view = new ImageView(mContext);
                view.setScaleType(ImageView.ScaleType.FIT_XY);
                ImgUtil.instance().load(mContext, list.get(position), view,
                        HUApp.getSWidth(), UIUtil.dip2px(360), R.mipmap.p_banner);
                return view;
            }
        };
        mVpBanner.setAdapter(mAdapter);
        // DetailFra is declared in the layout as m_fra_detail. commitAllowingStateLoss lets the
        // show go through even when the fragment state has already been saved.
        mFraDetail = (DetailFra) getChildFragmentManager()
                .findFragmentById(R.id.m_fra_detail);
        FragmentTransaction transaction=getChildFragmentManager().beginTransaction();
        transaction.show(mFraDetail);
        transaction.commitAllowingStateLoss();
        // Reaching the lower page turns off the activity's scrolling through setScanScroll(false)
        // and hands the product description to DetailFra each time. goTop turns scrolling back on
        // and restores the pull hint.
        mVsilde.setOnShowNextPageListener(new VerticalSlide.OnShowNextPageListener() {
            @Override
            public void onShowNextPage() {
                ((GoodsDetailAct)mContext).setScanScroll(false);
                if(!StringUtil.isEmpty(bean)){
                    mFraDetail.setText(bean.getProductdesc());
                }
                mTvBottom.setText("上拉查看商品详情");
            }
        });
        mVsilde.goTop(new VerticalSlide.OnGoTopListener() {
            @Override
            public void goTop() {
                ((GoodsDetailAct)mContext).setScanScroll(true);
                mTvBottom.setText("继续拖动,查看图文详情");
            }
        });
        // The slide uses mSvDamp as its upper view and DetailFra as its lower view.
        mVsilde.setOnTopViewListener(new VerticalSlideHelper.OnTopViewListener() {
            @Override
            public View getTopView() {
                return mSvDamp;
            }
        });
        mVsilde.setOnBottomViewListener(mFraDetail);
        reqRecommendGoods();
        // If the product arrived before the views existed, setData only stored it, so it is
        // applied here.
        if(!StringUtil.isEmpty(bean)){
            setData(bean);
        }
    }

    /**
     * The null check allows a call before the presenter exists. The result arrives in
     * getRecommendGoods.
     */
    public void reqRecommendGoods() {
        if(mPresenter!=null){
            mPresenter.getRecommendGoods();
        }
    }


    /**
     * Builds up to two tabs: related items first (setInfo mode 1), then the same-category ranking
     * (mode 0), each page receiving the whole RecommendBean. Example: relevantcount 0 and
     * categorycount 5 give a single tab, whose index 0 is the ranking. When both counts are zero,
     * the indicator and pager are hidden and no adapter is set.
     */
    private void setRecommend(RecommendBean bean) {
        List<String> list = new ArrayList<>();
        if (fralist == null) {
            fralist = new ArrayList<>();
        }
        // The list is cleared rather than replaced, because the anonymous adapter below reads
        // fralist on every call.
        fralist.clear();
        if (bean.getRelevantcount() > 0) {
            GoodsRankFra fra = new GoodsRankFra();
            fra.setInfo(productid, 1);
            fra.setData(bean);
            fralist.add(fra);
            list.add("相关搭配推荐");
        }
        if (bean.getCategorycount() > 0) {
            GoodsRankFra fra = new GoodsRankFra();
            fra.setInfo(productid, 0);
            fra.setData(bean);
            fralist.add(fra);
            list.add("同类热销排行");
        }
        if (fralist.size() == 0) {
            setVisible(mIndicatorTl, View.GONE);
            setVisible(mVpSwipe, View.GONE);
        } else {
            FragmentPagerAdapter pagerAdapter = new FragmentPagerAdapter(getChildFragmentManager()) {
                @Override
                public Fragment getItem(int position) {
                    return fralist.get(position);
                }

                @Override
                public int getCount() {
                    return fralist.size();
                }

            };
            mVpSwipe.setAdapter(pagerAdapter);
            // The tab line follows the drag through position plus positionOffset. Each call to
            // setRecommend adds another listener to mVpSwipe.
            mVpSwipe.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    mIndicatorTl.scroll(position, positionOffset);
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });
            mIndicatorTl.setLayoutid(R.layout.layout_recommend);
            mIndicatorTl.setIndicatorColorBg(UIUtil.getColor(R.color.cl_f4f4f4));
            // Titles keep the order of fralist, so tab index i selects page i in OnTabItemClick.
            mIndicatorTl.setTitles(list.toArray(new String[list.size()]));
            mIndicatorTl.setOnTabItemClickListener(new SimplelineIndicator.OnTabItemClickListener() {
                @Override
                public void OnTabItemClick(int position) {
                    mVpSwipe.setCurrentItem(position);
                }
            });
        }
    }

    public String getGroup_id() {
        return group_id;
    }

    /**
     * Always stores the bean, but only touches views once mVpBanner is bound, that is after
     * initView.
     */
    public void setData(PrddetailBean bean) {
        this.bean = bean;
        if(!StringUtil.isEmpty(mVpBanner)){
            mTvShopName.setText(bean.getProductname());
            if(!StringUtil.isEmpty(bean.getImglist())){
                mAdapter.setList(bean.getImglist());
                // The dot indicator is attached only when there is more than one image, so a
                // single image shows no dots.
                if(bean.getImglist().size()>1){
                    mIndicator.setViewPager(mVpBanner);
                    mIndicator.notifyDataSetChanged();
                }
            }
            if(bean.getCmtnum()>0){
                mTvCmttCount.setText("其他小伙伴说("+bean.getCmtnum()+")");
            }
            // An empty original price hides the struck-through price instead of showing a bare
            // currency sign.
            if(!StringUtil.isEmpty(bean.getOriginalprice())){
                mTvPrice.setText("¥"+UIUtil.saveOf2(bean.getOriginalprice()));
            }else {
                setVisible(mTvPrice,View.GONE);
            }
            mTvHouse.setText(bean.getMerchantname());
            if(StringUtil.isEmpty(bean.getDiscount())){
                setVisible(mTvDiscount,View.GONE);
            }else {
                mTvDiscount.setText(bean.getDiscount()+"折");
            }

            String str = bean.getBasic_description();
            if(StringUtil.isEmpty(str)){
                setVisible(mEtDescription,View.GONE);
            }else {
                setVisible(mEtDescription,View.VISIBLE);
                mEtDescription.setText(str);

            }
            mTvQuantity.setText(UIUtil.getString(R.string.string_pro_detail_sy)+"  "+bean.getQuantity()+"件");
            mTvSales.setText(UIUtil.getString(R.string.string_pro_detail_xl)+"  "+bean.getSales());
            // The flash-sale bar starts hidden. Only the upcoming-sale and running-sale branches
            // show it again.
            setVisible(mRlySeckill,View.GONE);

            //秒杀活动优先，其次为拼团
            if(bean.getIs_sale_activity() == 1){
                sale_id = bean.getSale_id();
                // Sale bounds arrive in seconds and are scaled to milliseconds before being
                // compared with getCurrent_time. Example: sale_start "100" becomes 100000. With a
                // current time of 40000, the sale has not begun, so the bar shows finalprice and
                // the countdown runs for 60000 ms.
                startTime = Long.parseLong(bean.getSale_start())*1000;
                endTime = Long.parseLong(bean.getSale_end())*1000;
                Long duration = bean.getCurrent_time();
                if(startTime>duration){
                    setVisible(mRlySeckill,View.VISIBLE);
                    setTruePrice(bean.getFinalprice());
                    sekilltype = 0;
                    startTimer(startTime,duration);
                }else if (endTime>duration) {
                    setVisible(mRlySeckill,View.VISIBLE);
                    setTruePrice(bean.getSale_price());
                    sekilltype = 1;
                    startTimer(endTime, duration);
                }else {
                    // The sale is already over, so the flag is cleared and setData runs again into
                    // the non-sale branch. The recursion stops there because is_sale_activity is
                    // now 0.
                    sekilltype = 2;
                    bean.setIs_sale_activity(0);
                    setData(bean);
                }
            }else {
                sekilltype = 2;
                // Stops any countdown left from an earlier sale state, because startTimer will not
                // start a new one while one exists.
                cancelTimer();
                if(bean.getIs_group() == 1){
                    group_id = bean.getGroup_id();
                    setVisible(mllyGpBuy,View.VISIBLE);
                    setVisible(mTvRuleLimit,View.VISIBLE);
                    setTruePrice(bean.getGroup_price());
                    if(0==bean.getIs_open_group_free()){//判断是否为免费开团
                        setVisible(mTvNoPay,View.GONE);
                    }else {
                        setVisible(mTvNoPay,View.VISIBLE);
                    }
                    mTvSel.setText("已选择");
                    // Example: a group_number of 3 gives an invitation for 2 more people.
                    mTvRuleContent.setText("支付开团并邀请"+(bean.getGroup_number()-1)+"人参团，人数不足自动退款");
                    if(StringUtil.isEmpty(bean.getJoin_grouper())){
                        setVisible(mTvGpbuyTag, View.GONE);
                        setVisible(mRvGpBuy,View.GONE);
                    }else {
                        setVisible(mTvGpbuyTag, View.VISIBLE);
                        setVisible(mRvGpBuy,View.VISIBLE);
                        RecyViewHelper.instance().setLvVertical(mContext,mRvGpBuy);
                        // The adapter is created once and reused, and clear before notifyData
                        // replaces the previous list of open groups. setCurTime passes it the
                        // server time for its row timers, which onDestroy cancels.
                        if(mJoinGpAdapter ==null){
                            mJoinGpAdapter = new JoinGroperAdapter(mContext) {
                                @Override
                                public void update() {

                                }
                            };
                            mJoinGpAdapter.setOnEnterGpBuyListener(this);
                        }
                        mJoinGpAdapter.setCurTime(bean.getCurrent_time());
                        mRvGpBuy.setAdapter(mJoinGpAdapter);
                        mJoinGpAdapter.clear();
                        mJoinGpAdapter.notifyData(mRvGpBuy,bean.getJoin_grouper());
                    }
                    // In group mode mTvPrice shows finalprice, overwriting the original price set
                    // above.
                    mTvPrice.setText("¥"+UIUtil.saveOf2(bean.getFinalprice()));
                }else {
                    setVisible(mllyGpBuy,View.GONE);
                    setVisible(mTvRuleLimit,View.GONE);
                    setVisible(mTvNoPay,View.GONE);
                    setVisible(mRvGpBuy,View.GONE);
                    setVisible(mllyPrice,View.GONE);
                    setVisible(mllyCommonPrice,View.VISIBLE);
                    // Short-circuit means getMBean is only consulted for a logged-in user.
                    // Logged-out users and non-agents get the member promotion: the sale line
                    // shows the regular price without a badge, and the second line shows the proxy
                    // price in dark text with the VIP badge. Agents see the proxy price as their
                    // sale price with the badge, and the regular price in grey.
                    if(0 == HUApp.getCustId() || HUApp.getMBean().getIs_agent() == 0){
                        //vip
                        setVisible(mRlyVip,View.VISIBLE);
                        SpannableString ss = UIUtil.getTextBuilder(mTvVipContent, R.style.style_prodetail_3, "嗨企会员");
                        mTvVipContent.setText(ss);
                        mTvSalePrice.setText("¥" + UIUtil.saveOf2(bean.getPrice()));
                        setPrice(mTvSalePrice);
                        UIUtil.setVisible(mIvSaleVip,View.GONE);
                        mTvNosalePrice.setText("¥"+UIUtil.saveOf2(bean.getProxyprice()),false);
                        mTvNosalePrice.setTextColor(UIUtil.getColor(R.color.cl_333333));
                        setPrice(mTvNosalePrice);
                        UIUtil.setVisible(mIvNosaleVip,View.VISIBLE);
                    }else {
                        setVisible(mRlyVip,View.GONE);
                        mTvSalePrice.setText("¥" + UIUtil.saveOf2(bean.getProxyprice()));
                        setPrice(mTvSalePrice);
                        UIUtil.setVisible(mIvSaleVip,View.VISIBLE);
                        mTvNosalePrice.setText("¥"+UIUtil.saveOf2(bean.getPrice()));
                        mTvNosalePrice.setTextColor(UIUtil.getColor(R.color.cl_959595));
                        setPrice(mTvNosalePrice);
                        UIUtil.setVisible(mIvNosaleVip,View.GONE);
                    }
                }
            }
        }
    }

    /**
     * Restyles the "¥" with style_prodetail_4. Each price line calls it right after setting its
     * text.
     */
    private void setPrice(TextView view){
        SpannableString sp = UIUtil.getTextBuilder(view,R.style.style_prodetail_4,"¥");
        view.setText(sp);
    }

    /**
     * Shows the saveOf2-formatted price with a currency sign, then applies style_prodetail_1 to
     * its last three characters and to the "¥". The substring needs a formatted string of at least
     * three characters. The free-shipping tag shows from 80 upward: "80" or "99.5" show it,
     * "79.99" hides it.
     */
    private void setTruePrice(String discount) {
        String truePrice = UIUtil.saveOf2(discount);
        mTvTruePrice.setText("¥"+truePrice);
        SpannableString ss = UIUtil.getTextBuilder(UIUtil.getTextBuilder(mTvTruePrice,R.style.style_prodetail_1,truePrice.substring(truePrice.length()-3)),
                mTvTruePrice,R.style.style_prodetail_1,"¥" );
        mTvTruePrice.setText(ss);
        if(UIUtil.str2Double(discount) >=80){
            UIUtil.setVisible(mTvFreeShip, View.VISIBLE);
        }else {
            UIUtil.setVisible(mTvFreeShip, View.GONE);
        }
    }

    public String getSale_id() {
        return sale_id;
    }

    public int getSekilltype() {
        return sekilltype;
    }

    /**
     * Counts down the first argument minus the second, in milliseconds. Does nothing if a timer
     * already exists, so a restart needs cancelTimer first.
     */
    private void startTimer(Long startTime,Long duration) {
        Long targetTime = startTime-duration;
        if(mTimer == null) {
            mTimer = new CountDownTimer(targetTime);
            mTimer.start();
            mTimer.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
                @Override
                public void onGetTime(String d, String h, String m, String s) {
                    String title ;
                    // The label is chosen from sekilltype on every tick, so after onFinished
                    // switches the type, the next countdown shows the end label.
                    if(sekilltype == 0){
                        title = "距离开始还剩:   ";
                    }else {
                        title = "距离结束还剩:   ";
                    }
                    mTvOffTime.setText(title+d +" 天 "+h +" 时 "+m +" 分 "+s+" 秒");
                    // Only the fixed labels (title, 天, 时, 分, 秒) get style_prodetail_2. The number
                    // parts keep the view's own style.
                    SpannableString ss = UIUtil.getTextBuilder(mTvOffTime,R.style.style_prodetail_2,title);
                    UIUtil.getTextBuilder(ss,mTvOffTime,R.style.style_prodetail_2," 天 ");
                    UIUtil.getTextBuilder(ss,mTvOffTime,R.style.style_prodetail_2," 时 ");
                    UIUtil.getTextBuilder(ss,mTvOffTime,R.style.style_prodetail_2," 分 ");
                    UIUtil.getTextBuilder(ss,mTvOffTime,R.style.style_prodetail_2," 秒");
                    mTvOffTime.setText(ss);
                }

                @Override
                public void onFinished() {
                    // End of the pre-sale countdown. cancelTimer nulls mTimer so startTimer
                    // accepts a new one, and the price switches to the sale price. The new
                    // countdown spans sale start to sale end: for example, a start of 100000 and
                    // an end of 160000 give 60000 ms.
                    if(sekilltype == 0){
                        cancelTimer();
                        sekilltype = 1;
                        setTruePrice(bean.getSale_price());
                        startTimer(endTime,GoodsFra.this.startTime);
                    }else {
                        // End of the sale. Clearing the activity flag on the bean makes selOption
                        // and getProductOption treat the product as a normal one; the bar hides
                        // and finalprice returns.
                        sekilltype = 2;
                        bean.setIs_sale_activity(0);
                        setVisible(mRlySeckill,View.GONE);
                        setTruePrice(bean.getFinalprice());
                        cancelTimer();
                    }
                }
            });
        }
    }

    /**
     * Works with or without a running timer, and always leaves mTimer null so the next startTimer
     * builds a fresh one.
     */
    private void cancelTimer(){
        if(mTimer!=null){
            mTimer.cancel();
        }
        mTimer = null;
    }

    /**
     * Stops the countdown and the group list's row timers, so that neither ticks after the
     * fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelTimer();
        if(mJoinGpAdapter!=null){
            mJoinGpAdapter.cancelAllTimers();
        }
    }

    /**
     * Shared handler for the four views wired in the binder, dispatched on view id.
     */
    @OnClick({R.id.m_rly_vip,R.id.m_rl_sel,R.id.m_rl_cmtt_count,R.id.m_tvd_enter_rule})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.m_rl_cmtt_count://跳转评价
                ((GoodsDetailAct)mContext).setCurItem(2);
                break;
            case R.id.m_tvd_enter_rule://进入团购规则
                // Opens the rule page only when the bean carries a rule link.
                if(!StringUtil.isEmpty(bean.getRule_link())){
                    WebOtherAct.startAct(mContext, "拼团活动规则",
                            bean.getRule_link(), "2","");
                }
                break;
            case R.id.m_rl_sel:
                // Group products ignore the option row; for them copy takes the item id and name
                // from the group fields instead.
                if(bean.getIs_group() == 1){
                    return;
                }
                // The checks run in order: the sold-out message first, then login. Only a
                // logged-in user with stock opens the dialog with type 1, which records the choice
                // without ordering.
                if (bean.getQuantity() == 0) {
                    UIUtil.showText("商品已卖光了哦");
                } else {
                    if(0 == HUApp.getCustId()){
                        QuickLoginAct.startAct(mContext);
                        return;
                    }
                    type = 1;
                    selOption();
                }
                break;
            case R.id.m_rly_vip:
                if(0 == HUApp.getCustId()){
                    QuickLoginAct.startAct(mContext);
                    return;
                }
                AgentAct.startAct(mContext);
                break;
        }

    }
    /**
     * Handles the bottom bar; viewid picks the action, and checked is used only for collect.
     * Add-to-cart and buy-now reuse a stored choice when isSel is 1. Otherwise they set type, so
     * OnOption knows what to do once the dialog returns.
     */
    public void OnBottomClick(int viewid,boolean checked) {
        switch (viewid){
            case R.id.m_cb_collect://点击收藏
                show();
                mPresenter.collectPrd(checked);
                break;
            case R.id.m_tv_service:
            case R.id.m_tv_zero_service://跳转聊天界面
                // The local bean shadows the field, hence the this.bean reads that build the chat
                // payload.
                LinkBuyBean bean = new LinkBuyBean(this.bean.getProductname(),
                        this.bean.getTelephone(),this.bean.getProductimg(),
                        this.bean.getOriginalprice(),this.bean.getFinalprice(),
                        this.bean.getService_url(),"");
                LinkBuyAct.startRootChat(mContext,bean);
                break;
            case R.id.m_tv_groupbuy://拼团
                // The activity's isLogin gates opening a group. The presenter answers through
                // checkGroupStatus with click type 2.
                if(((GoodsDetailAct)mContext).isLogin()){
                    show();
                    mPresenter.checkGroupStatus(2,"");
                }
                break;
            case R.id.m_tv_join_shop://加入购物车
                    if (isSel == 1) {
                        show();
                        mPresenter.addPrdToShop(optionid,num);
                    } else {
                        type = 0;
                        selOption();
                    }
                break;
            case R.id.m_tv_imm_buy://立即购买
                if (isSel == 1) {
                    buyimmediately();
                } else {
                    type = 2;
                    selOption();
                }
                break;
        }
    }

    /**
     * With no dialog yet, it asks the presenter for options, and getProductOption builds the
     * dialog. Later calls reuse that dialog. For a group product outside a flash sale,
     * setCanSel(false) locks option selection.
     */
    private void selOption() {
        if(mFraDialogOption==null){
            show();
            mPresenter.getProductOption();
        }else {
            if((bean.getIs_sale_activity() != 1))
            {
                if(bean.getIs_group() == 1){
                    mFraDialogOption.setCanSel(false);//团购
                }
            }
            mFraDialogOption.show(getFragmentManager(),"mFraDialogOption");
        }

    }

    GoodsOptionDialogFra mFraDialogOption;
    /**
     * Zero stock only shows a message and leaves mFraDialogOption null, so the next attempt
     * fetches again. The dialog is created once, with the sale flag as it stood at that moment.
     */
    @Override
    public void getProductOption(GoodsOptionBean bean) {
        if(bean.getStock() == 0){
            UIUtil.showText("库存不足");
        }else {
            if(mFraDialogOption==null){
                mFraDialogOption = GoodsOptionDialogFra.instance(bean,this.bean.getIs_sale_activity());
                mFraDialogOption.setOnOptionListener(this);
            }
            if((this.bean.getIs_sale_activity() != 1))
            {
                if(this.bean.getIs_group() == 1){
                    mFraDialogOption.setCanSel(false);//团购
                }
            }
            mFraDialogOption.show(getFragmentManager(),"mFraDialogOption");
        }
    }

    /**
     * Last choice from the dialog. Defaults are an empty option, zero money and quantity 1; copy
     * and addPrdToShop read these values.
     */
    String optionid = "";
    String optionname ="";
    double money = 0.00;
    int num = 1;
    @Override
    public void OnOption(String optionid, String optionname, double money, int num) {
        this.optionid = optionid;
        this.num = num;
        this.optionname = optionname;
        this.money = money;
        if(type == 1){
            isSel = 1;//已选规格
            if(!StringUtil.isEmpty(optionname)){
                mTvSel.setText("已选 :   "+optionname);
            }else {
                mTvSel.setText("已选 : "+num+"商品");
            }
            mFraDialogOption.dismiss();
        }else if (type == 2) {
            buyimmediately();
            mFraDialogOption.dismiss();
        } else {
            show();
            mPresenter.addPrdToShop(optionid,num);
        }
    }

    @Override
    public void joinShopSuccess() {
        // The badge count is the cached cart total plus one. Config.change then records the change
        // under is_add_shopcar.
        int count = getUnReadShop() + 1;
        ((GoodsDetailAct)mContext).setShopCount(count);
        UIUtil.showText("亲,添加购物成功");
        // The dialog is gone after a forwarded result (onActivityResult) when the stored choice was sent.
        if (mFraDialogOption != null) mFraDialogOption.dismiss();
        Config.change("is_add_shopcar");
    }

    public int getUnReadShop() {
        int count = 0;
        // A logged-out user or an empty cache gives 0. A non-numeric cached value makes parseInt
        // throw NumberFormatException.
        if(0 != HUApp.getCustId() && !StringUtil.isEmpty(Cache.create().get("shopcount"))){
            count = Integer.parseInt(Cache.create().get("shopcount"));
        }
        return count;
    }



    @Override
    public void getRecommendGoods(RecommendBean bean) {
        setRecommend(bean);
    }

    JoinGroperAdapter mJoinGpAdapter;
    @Override
    public void OnEnterGpBuy(JoinGpBuyBean joinGpBuyBean) {
        show();
        mPresenter.groupIsEnd(joinGpBuyBean.getOpen_join_id());
    }

    @Override
    public void groupIsEnd(String join_id) {
        // group_type 1 joins an existing group through join_id at the group price. openGpBuy uses
        // type 2 with an empty join id.
        ProduBean groupbean = copy();
        groupbean.setGroup_type(1);
        groupbean.setJoin_id(join_id);
        groupbean.setFinalprice(groupbean.getGroup_price());
        JoinGroupAct.startAct(mContext,groupbean);
    }

    @Override
    public void checkGroupStatus(int click_type, String txt) {
        // Only click type 2, sent by the group button, opens a group. Other types do nothing here.
        if(click_type == 2){
            openGpBuy();
        }
    }

    @Override
    public void OnFailed() {
        // A failed load closes the whole host activity.
        mContext.finish();
    }

    private void openGpBuy() {
        ArrayList<ProduBean> list  = new ArrayList<>();
        ProduBean groupbean = copy();
        groupbean.setGroup_type(2);
        groupbean.setJoin_id("");
        double needmoney = 0.00;
        // A free opening sends "0.00" with a total of 0. Otherwise both come from group_price: for
        // example, "39.90" gives needmoney 39.9.
        if(this.bean.getIs_open_group_free() == 1){
            groupbean.setFinalprice("0.00");
        }else {
            groupbean.setFinalprice(this.bean.getGroup_price());
            needmoney = UIUtil.str2Double(this.bean.getGroup_price());
        }
        list.add(groupbean);
        CommitOrderAct.startAct(mContext, list,needmoney, 1);
    }

    private void buyimmediately() {
        ArrayList<ProduBean> list  = new ArrayList<>();
        ProduBean bean = copy();
        list.add(bean);
        // The total is unit money times quantity, for example 12.5 × 3 = 37.5.
        CommitOrderAct.startAct(mContext, list,money*num);
    }

    /**
     * The final price is money from the last option, so before any choice it becomes "0.0". A
     * running sale marks type 3 with its sale id. The group block runs after it and overrides it,
     * setting type 2, quantity 1, and the group item id and name in place of the chosen option.
     */
    public ProduBean copy(){
        ProduBean bean = new ProduBean();
        bean.setProductname(this.bean.getProductname());
        bean.setProductid(productid);
        bean.setFinalprice(money+"");
        bean.setOriginalprice(this.bean.getOriginalprice());
        bean.setFreetype(this.bean.getFreetype());
        bean.setFreecondition(this.bean.getFreecondition());
        bean.setFreight(this.bean.getFreight());
        bean.setMerchantname(this.bean.getMerchantname());
        bean.setPrice(this.bean.getPrice());
        bean.setProxyprice(this.bean.getProxyprice());
        bean.setProductimg(this.bean.getProductimg());
        bean.setDescription(this.bean.getBasic_description());
        bean.setGroup_price(this.bean.getGroup_price());
        bean.setNumber(num);
        bean.setNeedauth(this.bean.getNeedauth());
        bean.setIs_derate(this.bean.getIs_derate());
        bean.setDerate_money(this.bean.getDerate_money());
        bean.setOption(optionname);
        bean.setProduct_item_id(optionid);
        bean.setSale_price(this.bean.getSale_price());
        bean.setShare_product_group_url(this.bean.getShare_product_group_url());
        bean.setShare_product_salelimit_url(this.bean.getShare_product_salelimit_url());
        bean.setSale_end(this.bean.getSale_end());
        bean.setSale_start(this.bean.getSale_start());

        if(sekilltype == 1){
            bean.setType(3);
            bean.setIs_sale_activity(this.bean.getIs_sale_activity());
            bean.setSale_id(this.bean.getSale_id());
        }
        if(this.bean.getIs_group() == 1){
            bean.setType(2);
            bean.setGroup_id(this.bean.getGroup_id());
            bean.setProduct_item_id(this.bean.getGroup_product_item_id());
            bean.setNumber(1);
            bean.setGroup_number(this.bean.getGroup_number());
            bean.setOption(this.bean.getGroup_product_item_name());
            bean.setIs_open_group_free(this.bean.getIs_open_group_free());
        }
        return bean;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Dropping the dialog makes the next selection fetch options again and build a fresh
        // dialog.
        mFraDialogOption = null;
    }
}
