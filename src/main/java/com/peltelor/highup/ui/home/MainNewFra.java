/*
 * Builds a home-feed screen: a banner, a tag grid, a pair of ad images, a group-buy carousel, a
 * flash-sale strip with a countdown, recommended categories and a paged product grid, all inside a
 * HeaderViewPager. initView configures the widgets and shows a loading mask. setData then fills
 * them from a MainNewBean and either asks the presenter for flash-sale data or reuses a cached
 * response. getSeckill fills the strip and starts openTime, and when a countdown ends the mask
 * returns and the data is requested again. Product paging runs through the page field, from
 * getShopSort(page) to loadMore, while refresh and its completion go to the HomeFra given by
 * setFra.
 */
package com.peltelor.highup.ui.home;

import android.graphics.Color;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.home.adapter.HomeSeckillAdapter;
import com.peltelor.highup.ui.home.adapter.LoopVPAdapter;
import com.peltelor.highup.ui.home.adapter.TopBannerAdapter;
import com.peltelor.highup.ui.home.model.HomeSeckillBean;
import com.peltelor.highup.ui.home.model.MainNewBean;
import com.peltelor.highup.ui.home.pt.MainNewPt;
import com.peltelor.highup.ui.home.pt.MainNewView;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.main.adapter.MainAdapter;
import com.peltelor.highup.ui.main.adapter.ReComCateAdapter;
import com.peltelor.highup.ui.main.adapter.TagAdapter;
import com.peltelor.highup.ui.main.model.BannerBean;
import com.peltelor.highup.ui.main.model.HotActBean;
import com.peltelor.highup.ui.my.agent.AgentAct;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.seckill.SeckillAct;
import com.peltelor.highup.utils.CountDownTimer;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.HeaderViewPager;
import com.peltelor.highup.view.ScaleTransformer;
import com.peltelor.highup.view.TouchRecyclerView;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.LoadGvManager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;
import com.peltelor.highup.view.viewpager.HeaderScrollHelper;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Fragment-首页-最新
 */

public class MainNewFra extends BaseMvpFra<MainNewPt> implements ICanRefresh, MainNewView, BaseRvAdapter.OnItemClickListener<BannerBean>, HeaderScrollHelper.ScrollableContainer {
    @Bind(R.id.m_vp_banner)
    UltraViewPager mVpBanner;
    @Bind(R.id.m_rv_tag)
    RecyclerView mRvTag;
    @Bind(R.id.m_iv_ad_left)
    ImageView mIvAdLeft;
    @Bind(R.id.m_iv_ad_right)
    ImageView mIvAdRight;
    @Bind(R.id.m_tv_hours)
    TextView mTvHours;
    @Bind(R.id.m_tv_minut)
    TextView mTvMinut;
    @Bind(R.id.m_tv_second)
    TextView mTvSecond;
    @Bind(R.id.m_rv_srckill)
    TouchRecyclerView mRvSrckill;
    @Bind(R.id.m_rl_seckill)
    RelativeLayout mRlSeckill;
    @Bind(R.id.m_viewPager)
    UltraViewPager mViewPager;
    @Bind(R.id.m_rl_group)
    RelativeLayout mRlGroup;
    @Bind(R.id.m_ll_ad)
    LinearLayout mLlAd;
    @Bind(R.id.m_rv_recommend)
    RecyclerView mRvRecommend;
    @Bind(R.id.m_rl_recommend)
    RelativeLayout mRlRecommend;
    @Bind(R.id.m_rv_content)
    RecyclerView mRvMain;
    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @Bind(R.id.m_iv_to_top)
    ImageView mIvToTop;
    @Bind(R.id.m_view_bg)
    View mViewBg;
    @Bind(R.id.gif_anim)
    GifImageView mGifAnim;
    @Bind(R.id.m_tv_seckill_load)
    TextView mTvSeckillLoad;
    MainAdapter mAdapter;
    TagAdapter mTagAdapter;
    TopBannerAdapter mBannerAdapter;
    LoopVPAdapter mViewPagerAdapter;
    ReComCateAdapter mRecomCateAdapter;
    LinearLayoutManager layout;
    DividerGridItemDecoration decoration;
    HomeFra mFraHome;
    HomeSeckillAdapter mSeckillAdapter;
    /**
     * Next product page to ask the presenter for; setData sets it back to 1 when it resets the
     * list, and loadMore adds one after each page arrives.
     */
    int page = 1;
    private int currentPosition = 1;
    private int dotPosition = 0;
    LoopVPAdapter mLoopVPAdapter;
    /**
     * At most one countdown runs at a time: openTime cancels any existing timer before it starts a
     * new one, and onDestroy cancels it.
     */
    CountDownTimer mTimer;
    /**
     * Last flash-sale response; setData reuses it instead of asking the presenter again when it is
     * present.
     */
    HomeSeckillBean mHomeSeckillBean;
    /**
     * Last data passed to setData, kept so that initView can apply it if it arrived before the
     * views existed.
     */
    private MainNewBean bean;
    /**
     * Recommended banners from the last setData; entries 0 and 1 back the left and right ad images
     * and their clicks.
     */
    private List<BannerBean> mList;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_main_new;
    }


    /**
     * Returns false while the layout is unbound (null), otherwise defers to the header container's
     * own pull-to-refresh check.
     */
    @Override
    public boolean canRefresh() {
        return scrollableLayout == null ? false : scrollableLayout.canPtr();
    }

    @Override
    protected void initView() {
        mAdapter = new MainAdapter(mContext);
        // Registers this fragment as the scrollable container, so the header logic checks mRvMain
        // through getScrollableView when it decides whether the list is at its top.
        scrollableLayout.setCurrentScrollableContainer(MainNewFra.this);
        // When the grid asks for more items, the presenter is asked for the current page; the
        // results come back through loadMore, which moves page forward.
        new LoadGvManager(mContext, 2, new LoadGvManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int rvState) {
                mPresenter.getShopSort(page);
            }
        }, true).init(mAdapter, mRvMain).setOnStateListener(new LoadGvManager.OnStateListener() {
            @Override
            public void OnState(int i) {

            }

            @Override
            public void OnScroll(int y) {
                // A scroll offset above 3 fades the to-top button in; at 3 or below it is removed
                // from layout (GONE).
                if (y > 3)
                    startAnim(mIvToTop);
                else
                    setVisible(mIvToTop, View.GONE);
            }
        });
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                setVisible(mIvToTop, View.GONE);
            }
        });

        decoration = new DividerGridItemDecoration(mContext);
        decoration.isMain(true);
        mRvMain.addItemDecoration(decoration);
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                // The button appears only after currentY passes screen height plus maxY (for
                // example 1920 + 600 = 2520). It is shown 200 ms later through startAnim; below
                // that threshold it is INVISIBLE, so it keeps its space.
                if (currentY > HUApp.getSHeight() + maxY) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startAnim(mIvToTop);
                        }
                    }, 200);
                } else {
                    setVisible(mIvToTop, View.INVISIBLE);
                }
            }
        });
        //标签
        mTagAdapter = new TagAdapter(mContext);
        // Tag clicks go through onItemClick, which sends them to bannerTo just like banner image
        // clicks.
        mTagAdapter.setOnItemClickListener(this);
        // The tag grid takes its height from the adapter and is placed below the banner with a 7
        // dp top gap, in a five-column vertical grid.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mTagAdapter.getHeight());
        params.addRule(RelativeLayout.BELOW, R.id.m_vp_banner);
        params.topMargin = UIUtil.dip2px(7);
        RecyViewHelper.instance().setGridVertical(mContext, mRvTag, 5);
        mRvTag.setLayoutParams(params);
        mRvTag.setAdapter(mTagAdapter);
        mVpBanner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        mVpBanner.setMaxHeight(UIUtil.dip2px(185));
        // The top banner loops without end and advances on its own every 2000 ms, and its dot
        // indicator sits at the bottom right.
        mVpBanner.setInfiniteLoop(true);
        mVpBanner.setAutoScroll(2000);
        mVpBanner.initIndicator();
        mVpBanner.getIndicator()
                .setMargin(0, 0, 20, 12)
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                .setFocusColor(UIUtil.getColor(R.color.cl_ff5555))
                .setNormalColor(Color.WHITE)
                .setRadius(UIUtil.dip2px(4))
                .setGravity(Gravity.BOTTOM | Gravity.RIGHT)
                .setIndicatorPadding(UIUtil.dip2px(6));
        mBannerAdapter = new TopBannerAdapter(mContext, 185);
        mBannerAdapter.setOnImageClickListner(new TopBannerAdapter.OnImageClickListner() {
            @Override
            public void OnImageClick(BannerBean k) {
                bannerTo(k);
            }
        });
        mVpBanner.setAdapter(mBannerAdapter);


        RecyViewHelper.instance().setGyHorizontal(mContext, mRvRecommend);
        mRecomCateAdapter = new ReComCateAdapter(mContext);
        mRvRecommend.setAdapter(mRecomCateAdapter);


        //拼团秒杀
        layout = new LinearLayoutManager(mContext);
        layout.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvSrckill.setLayoutManager(layout);
        mViewPager.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        mLoopVPAdapter = new LoopVPAdapter(mContext);
        mViewPager.setAdapter(mLoopVPAdapter);
        // Each carousel page is narrower than the pager, so neighbouring pages show at the sides,
        // and ScaleTransformer scales them while they scroll; the height is capped at 143 dp.
        mViewPager.setMultiScreen(0.6f);
        mViewPager.setItemRatio(1);
        mViewPager.setRatio(1.75f);
        mViewPager.setMaxHeight(UIUtil.dip2px(143));
        mViewPager.setInfiniteLoop(true);
        mViewPager.setPageTransformer(false, new ScaleTransformer());

        mSeckillAdapter = new HomeSeckillAdapter(mContext);
        mRvSrckill.setAdapter(mSeckillAdapter);
        //遮罩
        mViewBg.setVisibility(View.VISIBLE);
        mTvSeckillLoad.setVisibility(View.VISIBLE);
        mGifAnim.setVisibility(View.VISIBLE);
        mGifAnim.setBackgroundResource(R.mipmap.gif_icon_loading);

        // Applies data that setData received before this method had built the adapters.
        if (null != bean)
            setData(bean);
        toTop();
    }

    /**
     * Stores the parent that loadData and onCompleted call, so it must be set before either of
     * them runs.
     */
    public void setFra(HomeFra fra) {
        mFraHome = fra;
    }

    /**
     * Both arguments are epoch seconds as decimal strings and are turned into milliseconds. If the
     * end time is not after the current time, fresh data is requested at once. Otherwise a
     * countdown runs for the difference, for example end "1000" and now "940" give 60000 ms. A
     * string that is not a number makes parseLong throw NumberFormatException.
     */
    private void openTime(String m_time, String curTime) {
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
        Long milliseconds = Long.parseLong(m_time) * 1000;
        Long cur_time = Long.parseLong(curTime) * 1000;
        if (milliseconds <= cur_time) {
            mPresenter.getSecKillData();
        } else {
            Long time = milliseconds - cur_time;
            // Always true here, since any earlier timer was cancelled and cleared at the top of
            // this method.
            if (null == mTimer) {
                mTimer = new CountDownTimer(time);
                mTimer.start();
                mTimer.setOnCountDownTimeListener(new CountDownTimer.OnCountDownTimeListener() {
                    @Override
                    public void onGetTime(String day, String hours, String minutes, String seconds) {
                        // The timer can keep ticking after the views have been unbound, so the
                        // text is only updated while the field is still set.
                        if (null != mTvHours) {
                            mTvHours.setText(hours);
                            mTvMinut.setText(minutes);
                            mTvSecond.setText(seconds);
                        }

                    }

                    @Override
                    public void onFinished() {
                        // When the countdown ends, the loading mask comes back and the data is
                        // requested again 1500 ms later. The response goes to getSeckill, which
                        // starts a new countdown.
                        if (mGifAnim != null) {
                            UIUtil.setVisible(mViewBg, View.VISIBLE);
                            UIUtil.setVisible(mTvSeckillLoad, View.VISIBLE);
                            UIUtil.setVisible(mGifAnim, View.VISIBLE);
                            mGifAnim.setBackgroundResource(R.mipmap.gif_icon_loading);
                        }
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mPresenter != null) {
                                    mPresenter.getSecKillData();
                                }
                            }
                        }, 1500);
                    }
                });

            }
        }
    }

    @Override
    public void loadData() {
        // Refresh is handled by the parent HomeFra, not by this fragment's presenter.
        mFraHome.loadData();
    }

    @Override
    protected MainNewPt getPresenter() {
        return new MainNewPt(mContext, this);
    }

    @Override
    public void getData(MainNewBean bean) {

    }

    @OnClick({R.id.m_iv_to_top, R.id.m_iv_ad_left, R.id.m_iv_ad_right, R.id.m_ll_seckill, R.id.m_ll_group})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_iv_to_top:
                scrollToTop();
                break;
            case R.id.m_iv_ad_left:
                // Only null is checked here; the ad row is made visible only when mList has more
                // than one entry (see setData), so both indexes exist whenever these images can be
                // tapped.
                if (mList != null)
                    bannerTo(mList.get(0));
                break;
            case R.id.m_iv_ad_right:
                if (mList != null && mList.size() > 1)
                    bannerTo(mList.get(1));
                break;
            case R.id.m_ll_seckill://秒杀
                SeckillAct.startAct(mContext);
                break;
            case R.id.m_ll_group://拼团
                GpBuyAct.startAct(mContext);
                break;
        }
    }

    /**
     * Waits 100 ms before jumping the product list to position 0, so that it runs after any
     * pending layout; the null check covers the case where the views are unbound before the delay
     * ends.
     */
    public void toTop() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != mRvMain)
                    mRvMain.scrollToPosition(0);
            }
        }, 100);
    }

    /**
     * Works only when the header cannot pull to refresh, that is when the page is scrolled away
     * from the top. It hides the button and jumps the list to its start, then resets the header
     * container 100 ms later.
     */
    public void scrollToTop() {
        if (!scrollableLayout.canPtr()) {
            setVisible(mIvToTop, View.INVISIBLE);
            mRvMain.scrollToPosition(0);
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollableLayout.scrollTo(0, 0);
                }
            }, 100);
        }
    }


    /**
     * Fades a view from transparent to opaque over 1000 ms and marks it VISIBLE when the fade
     * begins. A view that is already visible is left alone, so repeated scroll callbacks do not
     * restart the fade.
     */
    private void startAnim(final ImageView mIv) {
        if (mIv.getVisibility() != View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(0, 1);
            animation.setDuration(1000);
            mIv.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setVisible(mIv, View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {

                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
        }
    }


    @Override
    public void onItemClick(View itemView, int position, BannerBean bean) {
        bannerTo(bean);
    }

    /**
     * banner的操作
     */
    public void bannerTo(BannerBean bean) {
        // Chooses the target screen from the banner type. Types 0 and 6 open a category list by
        // item id, 1 opens a web page, 2 opens the agent screen (or quick login when no user is
        // signed in), 3 opens goods detail, 4 group buy and 5 flash sale. Any other type does
        // nothing.
        if (bean.getBan_type() == 0 || bean.getBan_type() == 6) {
            ShopSortAct.startAct(mContext, bean.getItemid(), bean.getTitle());
        } else if (bean.getBan_type() == 1) {//Url
            WebOtherAct.startAct(mContext, bean.getTitle(), bean.getLink(), "0", "");
        } else if (bean.getBan_type() == 2) {//代理
            // A customer id of 0 is taken to mean no user is signed in.
            if (HUApp.getCustId() == 0) {//未登录则跳快速登录
                QuickLoginAct.startAct(mContext);
            } else {//登录了进代理
                AgentAct.startAct(mContext);
            }
        } else if (bean.getBan_type() == 3) {//商品
            GoodsDetailAct.startAct(mContext, bean.getItemid(), bean.getTitle());
        } else if (bean.getBan_type() == 4) {//拼团
            GpBuyAct.startAct(mContext);
        } else if (bean.getBan_type() == 5) {//秒杀
            SeckillAct.startAct(mContext);
        }
    }

    @Override
    public View getScrollableView() {
        return mRvMain;
    }

    /**
     * Stores the bean first so that initView can replay it, then fills each section only once the
     * tag adapter is ready. A section with too little data is hidden instead of being shown empty.
     */
    public void setData(MainNewBean bean) {
        this.bean = bean;
        if (!StringUtil.isEmpty(mTagAdapter)) {
            mList = bean.getNewRecommandBanner();
            mTagAdapter.clear();
            // A missing or empty label list still clears the grid, because clear ran above and
            // only the notify call differs between the cases.
            if (StringUtil.isEmpty(bean.getBannerlabel())) {
                mTagAdapter.notifyDataSetChanged();
            } else if (bean.getBannerlabel().size() > 0) {
                mTagAdapter.notifyData(bean.getBannerlabel());
            } else
                mTagAdapter.notifyDataSetChanged();

            // The pager is refreshed after setList. With no banners the pager keeps its space
            // (INVISIBLE).
            if (!StringUtil.isEmpty(bean.getBannerlist())) {
                mBannerAdapter.setList(bean.getBannerlist());
                mVpBanner.refresh();
                mVpBanner.getIndicator().build();
                setVisible(mVpBanner, View.VISIBLE);
            } else {
                setVisible(mVpBanner, View.INVISIBLE);
            }

            if (null != mList && mList.size() > 1) {
                UIUtil.setVisible(mLlAd, View.VISIBLE);
                // Each ad image is half the screen width minus a 3 dp gap, with integer division,
                // and 87 dp high. For example, width 1080 with a 9 px gap gives 535 px per image.
                ImgUtil.instance().load(mContext, mList.get(0).getImage(), mIvAdLeft, (HUApp.getSWidth() - UIUtil.dip2px(3)) / 2, UIUtil.dip2px(87));
                ImgUtil.instance().load(mContext, mList.get(1).getImage(), mIvAdRight, (HUApp.getSWidth() - UIUtil.dip2px(3)) / 2, UIUtil.dip2px(87));
            } else {
                UIUtil.setVisible(mLlAd, View.GONE);
            }

            // The group-buy carousel needs at least two items; with one item or none the whole
            // section is GONE.
            if (!StringUtil.isEmpty(bean.getGroupbuy()) && bean.getGroupbuy().size() > 1) {
                UIUtil.setVisible(mRlGroup, View.VISIBLE);
                mLoopVPAdapter.setList(bean.getGroupbuy());
                mViewPager.refresh();
            } else {
                UIUtil.setVisible(mRlGroup, View.GONE);
            }

            mRecomCateAdapter.clear();
            mRecomCateAdapter.notifyData(bean.getReCommandCategory());

            // With activities present, the product list restarts at page 1. Each activity is
            // added, then a null entry, and the index is set to the activity count plus one, so 3
            // activities give 4 entries and index 4. Without activities, the existing items are
            // kept and the list is only notified.
            if (!StringUtil.isEmpty(bean.getBanneractivity())) {
                mAdapter.clear();
                page = 1;
                mAdapter.setIndex(bean.getBanneractivity().size() + 1);
                for (HotActBean hotAct : bean.getBanneractivity()) {
                    mAdapter.add(hotAct);
                }
                mAdapter.add(null);
                mAdapter.setState(1);
            }
            mAdapter.notifyDataSetChanged();

            // Cached flash-sale data is shown at once and the mask is hidden; otherwise the
            // presenter is asked, and its answer arrives at getSeckill.
            if (StringUtil.isEmpty(mHomeSeckillBean)) {//无秒杀数据则请求
                mPresenter.getSecKillData();
            } else {
                SeckillCompleted();
                getSeckill(mHomeSeckillBean);
            }
        }
    }

    /**
     * Makes sure the flash-sale screen opens only once per visit from the end-of-strip gesture;
     * onResume clears it so that it can fire again after the user returns.
     */
    boolean isEnter = false;
    /**
     * Kept so that each call to getSeckill can remove the listener it added before, rather than
     * stacking another one on the strip.
     */
    private RecyclerView.OnScrollListener mSeckillScrollListener;

    @Override
    public void onResume() {
        super.onResume();
        isEnter = false;
    }

    @Override
    public void getSeckill(HomeSeckillBean mHomeSeckillBean) {
        this.mHomeSeckillBean = mHomeSeckillBean;
        mSeckillAdapter.clear();
        if (mHomeSeckillBean.getSale() != null && mHomeSeckillBean.getSale().size() != 0) {
            mRlSeckill.setVisibility(View.VISIBLE);

            mSeckillAdapter.clear();
            mSeckillAdapter.setSaleId(mHomeSeckillBean.getSale_id());
            mSeckillAdapter.addAllData(mHomeSeckillBean.getSale());
            // More than four sales adds one extra trailing item. The same threshold below adds the
            // scroll behaviour that acts on reaching the end.
            if (mHomeSeckillBean.getSale().size() > 4) {
                mSeckillAdapter.add(0);
            }
            mSeckillAdapter.notifyDataSetChanged();

            openTime(mHomeSeckillBean.getDate_end(), HUApp.getCurTime() / 1000 + "");
        } else {
            mRlSeckill.setVisibility(View.GONE);
            if (null != mTimer) {
                mTimer.cancel();
            }
        }
        // Removes the previous listener before deciding whether a new one is needed, so a response
        // with four or fewer sales leaves the strip with no end-of-list behaviour.
        if (mSeckillScrollListener != null) {
            mRvSrckill.removeOnScrollListener(mSeckillScrollListener);
            mSeckillScrollListener = null;
        }
        if (mHomeSeckillBean.getSale() != null && mHomeSeckillBean.getSale().size() > 4) {//滑到末尾弹回并进入秒杀
            mSeckillScrollListener = new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(final RecyclerView recyclerView, int newState) {
                    final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    final int lastVisibleItem;
                    // Acts only when scrolling stops with the last item visible. If the strip
                    // cannot move further right it scrolls back 105 dp and opens the flash-sale
                    // screen 500 ms later, guarded by isEnter. Otherwise it only scrolls back by
                    // the same amount.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        // A layout manager other than LinearLayoutManager gives -1, which does not
                        // match the last index while the strip has items.
                        lastVisibleItem = ((layoutManager instanceof LinearLayoutManager) ? ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() : -1);
                        int itemCount = recyclerView.getLayoutManager().getItemCount();
                        if (lastVisibleItem == itemCount - 1) {
                            if (!recyclerView.canScrollHorizontally(1)) {
                                recyclerView.smoothScrollBy(-UIUtil.dip2px(105), 500);
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!isEnter) {
                                            SeckillAct.startAct(mContext);
                                        }
                                        isEnter = true;
                                    }
                                }, 500);
                            } else {
                                recyclerView.smoothScrollBy(-UIUtil.dip2px(105), 0);
                            }
                        }
                    }
                }
            };
            mRvSrckill.addOnScrollListener(mSeckillScrollListener);
        }
    }

    @Override
    public void SeckillCompleted() {
        UIUtil.setVisible(mViewBg, View.GONE);
        UIUtil.setVisible(mTvSeckillLoad, View.GONE);
        UIUtil.setVisible(mGifAnim, View.GONE);
    }

    @Override
    public void onCompleted() {
        mFraHome.refreshComplete();
    }

    @Override
    public void loadMoreFailed() {
        // Guards against a failure that arrives before initView has created the adapter.
        if (null != mAdapter)
            mAdapter.loadFailed();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the countdown so that it no longer posts updates after the fragment is destroyed.
        if (mTimer != null)
            mTimer.cancel();
    }

    @Override
    public void loadMore(List<ProduBean> mList) {
        if (page == 1) {
            mAdapter.setMainDatas(mList);
        } else
            mAdapter.loadMainMoreData(mList);
        page++;
    }
}
