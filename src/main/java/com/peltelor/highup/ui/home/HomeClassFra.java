/*
 * Shows one home category: a banner pager, a category grid, a group-buy strip and a two-column
 * product list that loads more pages. initView reads categoryid from the arguments and builds the
 * adapters. HomeClassPt loads the category and calls back getData, which renders every section,
 * sets isSuccess so lazyLoad skips further loads, keeps the response in currentBean and resets
 * page. Load-more requests getShopSort with page and loadMore advances it. Scroll listeners on the
 * list and on scrollableLayout show and hide the to-top button.
 */
package com.peltelor.highup.ui.home;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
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
import com.peltelor.highup.ui.home.adapter.ClassifyShopAdapter;
import com.peltelor.highup.ui.home.adapter.HomeClassCategoryAdapter;
import com.peltelor.highup.ui.home.adapter.HomeClassGpAdapter;
import com.peltelor.highup.ui.home.adapter.TopBannerAdapter;
import com.peltelor.highup.ui.home.model.CategoryGoodsBean;
import com.peltelor.highup.ui.home.model.HomeClassBean;
import com.peltelor.highup.ui.home.pt.HomeClassPt;
import com.peltelor.highup.ui.home.pt.HomeClassView;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.main.model.BannerBean;
import com.peltelor.highup.ui.my.agent.AgentAct;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.seckill.SeckillAct;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.HeaderViewPager;
import com.peltelor.highup.view.recyclerview.base.LoadGvManager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;
import com.peltelor.highup.view.viewpager.CanUltraViewPager;
import com.peltelor.highup.view.viewpager.HeaderScrollHelper;
import com.tmall.ultraviewpager.UltraViewPager;

import java.util.List;

public class HomeClassFra extends BaseMvpFra<HomeClassPt> implements ICanRefresh, HomeClassView, HeaderScrollHelper.ScrollableContainer {

    @Bind(R.id.m_vp_banner)
    CanUltraViewPager mVpBanner;
    @Bind(R.id.m_rv_category)
    RecyclerView mRvCategory;
    @Bind(R.id.m_rv_group)
    RecyclerView mRvGroup;
    @Bind(R.id.m_rv_content)
    RecyclerView mRvContent;
    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @Bind(R.id.m_tv_group_title)
    TextView mTvGroupTitle;
    @Bind(R.id.m_iv_to_top)
    ImageView mIvToTop;
    @Bind(R.id.m_rl_group)
    RelativeLayout mRlGroup;
    /**
     * Category sent with every request; set from the arguments in initView.
     */
    String categoryid;
    HomeClassCategoryAdapter mCategoryAdapter;
    HomeClassGpAdapter mGpAdapter;
    ClassifyShopAdapter mAdapter;
    DividerGridItemDecoration decoration;
    /**
     * Next page for getShopSort. getData resets it to 1 and each loadMore adds one, so the first
     * load-more after a refresh goes through setMainDatas and later ones through loadMainMoreData.
     */
    int page = 1;
    /**
     * Set by getData; while it is true lazyLoad makes no request, and setisSuccess clears it.
     */
    public boolean isSuccess = false;
    TopBannerAdapter mBannerAdapter;
    /**
     * Last response from getData; initView renders it again without a request, and onViewClicked
     * reads its group-buy list.
     */
    HomeClassBean currentBean;
    /**
     * Parent set through setFra; told in onCompleted that a refresh has finished.
     */
    HomeFra mFraHome;


    /**
     * Keeping categoryid in the arguments rather than a field lets initView read it back.
     */
    public static HomeClassFra instance(String cateid) {
        HomeClassFra homeClass = new HomeClassFra();
        Bundle bundle = new Bundle();
        bundle.putString("categoryid", cateid);
        homeClass.setArguments(bundle);
        return homeClass;
    }

    @Override
    protected int getLayoutId() {
        hasHeader = false;
        return R.layout.fra_home_class;
    }

    @Override
    protected void initView() {
        categoryid = getArguments().getString("categoryid");
        mAdapter = new ClassifyShopAdapter(mContext);
        scrollableLayout.setCurrentScrollableContainer(this);
        // The load-more listener ignores pageIndex and requests the page held in the field page.
        LoadGvManager manager = new LoadGvManager(mContext, 2, new LoadGvManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int pageIndex) {
                mPresenter.getShopSort(categoryid, page);
            }
        }, true);
        manager.init(mAdapter, mRvContent).setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if (mAdapter != null) {
                    int type = mAdapter.getItemViewType(position);
                    // these item types span the full row
                    if (type == 11 || type == 12) {
                        return 2;
                    } else {
                        return 1;
                    }
                }
                return 1;
            }
        });
        mRvContent.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A jump of more than twice HUApp.getSHeight() hides the button, and any other
                // non-zero scroll fades it in; with a value of 1920, a dy of 4000 hides it while a
                // dy of 40 shows it.
                if (dy > HUApp.getSHeight() * 2) {
                    setVisible(mIvToTop, View.GONE);
                } else if (dy != 0) {
                    startAnim(mIvToTop);
                }
            }
        });
        // Any scroll of the outer header layout hides the button.
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int currentY, int maxY) {
                setVisible(mIvToTop, View.GONE);
            }
        });
        setVisible(mIvToTop, View.GONE);
        decoration = new DividerGridItemDecoration(mContext);
        decoration.isMain(true);
        mRvContent.addItemDecoration(decoration);

        // Four columns, which matches getData cutting categories to four or eight items, that is
        // one or two full rows.
        RecyViewHelper.instance().setGridVertical(mContext, mRvCategory, 4);
        mCategoryAdapter = new HomeClassCategoryAdapter(mContext);
        mRvCategory.setAdapter(mCategoryAdapter);

        mVpBanner.setScrollMode(UltraViewPager.ScrollMode.HORIZONTAL);
        // 185 dp cap, the same height passed to TopBannerAdapter below.
        mVpBanner.setMaxHeight(UIUtil.dip2px(185));
        mVpBanner.setInfiniteLoop(true);
        mVpBanner.setAutoScroll(2000);
        mVpBanner.initIndicator();
        mVpBanner.getIndicator().setMargin(
                0, 0, 20, 12)

                // -- 方向
                .setOrientation(UltraViewPager.Orientation.HORIZONTAL)
                // -- 选中的圆点颜色
                .setFocusColor(UIUtil.getColor(R.color.cl_ff5555))
                // -- 默认的圆点颜色
                .setNormalColor(Color.WHITE)
                // -- 圆点直径
                .setRadius(UIUtil.dip2px(4))
                // --对齐方式, 左对齐，中间 ， 右对齐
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

        RecyViewHelper.instance().setGyHorizontal(mContext, mRvGroup);
        mGpAdapter = new HomeClassGpAdapter(mContext);
        mRvGroup.setAdapter(mGpAdapter);
        // When a response is already held, for example after the view is rebuilt, it is rendered
        // again without a new request.
        if (!StringUtil.isEmpty(currentBean)) {
            getData(currentBean);
        }
        // Scrolls the list to its first item 100 ms after setup.
        toTop();
    }

    /**
     * Clearing the flag lets the next lazyLoad request the category again.
     */
    public void setisSuccess() {
        isSuccess = false;
    }

    @Override
    public void lazyLoad() {
        // Requests only until one getData has succeeded, and only once the presenter exists.
        if (!isSuccess && mPresenter != null) {
            mPresenter.load(categoryid);
        }
    }

    /**
     * Unlike lazyLoad, reloads whether or not data was already shown.
     */
    @Override
    public void loadData() {
        if (mPresenter != null) {
            mPresenter.load(categoryid);
        }
    }

    @Override
    protected HomeClassPt getPresenter() {
        return new HomeClassPt(mContext, this);
    }


    @OnClick({R.id.m_lly_gpgroup, R.id.m_iv_to_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_lly_gpgroup:
                // The group-buy page opens only when the current data has group-buy items.
                if (!StringUtil.isEmpty(currentBean.getGroupbuy())) {
                    GpBuyAct.startAct(mContext, categoryid);
                }
                break;
            case R.id.m_iv_to_top:
                scrollToTop();
                break;
        }
    }

    @Override
    public void getData(HomeClassBean bean) {
        isSuccess = true;
        this.currentBean = bean;
        if (!StringUtil.isEmpty(bean.getBanner())) {
            setVisible(mVpBanner, View.VISIBLE);
            mBannerAdapter.setList(bean.getBanner());
            mVpBanner.refresh();
            // With several banners the pager loops, scrolls every 2000 ms and builds its
            // indicator; with one it neither loops nor scrolls, and no indicator is built here.
            if (bean.getBanner().size() > 1) {
                mVpBanner.setInfiniteLoop(true);
                mVpBanner.setAutoScroll(2000);
                mVpBanner.getIndicator().build();
            } else {
                mVpBanner.setInfiniteLoop(false);
                mVpBanner.disableAutoScroll();
            }
        } else {
            setVisible(mVpBanner, View.GONE);
        }
        if (!StringUtil.isEmpty(bean.getCategory())) {
            mCategoryAdapter.clear();
            int size = bean.getCategory().size();
            mRvCategory.setVisibility(View.VISIBLE);
            // Categories are cut to whole rows of four: 10 items show the first 8, 6 show the
            // first 4, and 3 hide the grid.
            if (size >= 8) {
                mCategoryAdapter.notifyData(bean.getCategory().subList(0, 8));
            } else if (size >= 4 && size < 8) {
                mCategoryAdapter.notifyData(bean.getCategory().subList(0, 4));
            } else {
                mRvCategory.setVisibility(View.GONE);
            }
        } else {
            mRvCategory.setVisibility(View.GONE);
        }
        if (!StringUtil.isEmpty(bean.getGroupbuy())) {
            mRlGroup.setVisibility(View.VISIBLE);
            mGpAdapter.clear();
            mTvGroupTitle.setText(bean.getCategoryname() + " 精选团购");
            // At most three group-buy items are shown, so 5 items become the first 3.
            if (bean.getGroupbuy().size() > 3) {
                mGpAdapter.notifyData(bean.getGroupbuy().subList(0, 3));
            } else {
                mGpAdapter.notifyData(bean.getGroupbuy());
            }
        } else {
            mRlGroup.setVisibility(View.GONE);
        }
        // Flattens the goods: each CategoryGoodsBean is added, followed by its own ProduBeans,
        // then the string "1" and state 1 close the list; page returns to 1 so the next load-more
        // starts over.
        if (!StringUtil.isEmpty(bean.getCategoryGoods())) {
            mAdapter.clear();
            page = 1;
            for (CategoryGoodsBean info : bean.getCategoryGoods()) {
                mAdapter.add(info);
                if (!StringUtil.isEmpty(info.getData()))
                    for (ProduBean produBean : info.getData()) {
                        mAdapter.add(produBean);
                    }
            }
            mAdapter.add("1");
            mAdapter.setState(1);
            mAdapter.notifyDataSetChanged();

        }
        // hideCover runs whichever sections were shown or hidden.
        hideCover();
    }

    public void setFra(HomeFra fra) {
        this.mFraHome = fra;
    }


    @Override
    public void onCompleted() {
        // The parent is told only when setFra was called.
        if (mFraHome != null)
            mFraHome.refreshComplete();
    }

    @Override
    public void loadMoreFailed() {
        if (mAdapter != null)
            mAdapter.loadFailed();
    }

    @Override
    public void loadMore(List<ProduBean> list) {
        if (page == 1) {
            mAdapter.setMainDatas(list);
        } else {
            mAdapter.loadMainMoreData(list);
        }
        page++;
    }

    /**
     * Given to scrollableLayout in initView through setCurrentScrollableContainer; it returns the
     * product list.
     */
    @Override
    public View getScrollableView() {
        return mRvContent;
    }

    /**
     * Does nothing while scrollableLayout.canPtr() is true. Otherwise the button becomes
     * invisible, the list jumps to its first item, and 100 ms later the header layout is scrolled
     * back to 0, 0.
     */
    public void scrollToTop() {
        if (!scrollableLayout.canPtr()) {
            setVisible(mIvToTop, View.INVISIBLE);
            mRvContent.scrollToPosition(0);     //recycleview回到顶部
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollableLayout.scrollTo(0, 0);
                }
            }, 100);
        }
    }

    public void toTop() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The null check covers a run after unbind has cleared mRvContent.
                if (mRvContent != null)
                    mRvContent.scrollToPosition(0);
            }
        }, 100);
    }

    /**
     * Fades a hidden or gone image from transparent to opaque over 1000 ms, making it visible as
     * the animation starts; an image that is already visible is left alone, so repeated scrolls
     * don't restart the fade.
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
    public boolean isLazy() {
        return true;
    }

    @Override
    public boolean canRefresh() {
        // False until the views are bound, then whatever scrollableLayout.canPtr() reports.
        return scrollableLayout == null ? false : scrollableLayout.canPtr();
    }

    /**
     * Opens a screen by ban_type: 0 or 6 opens ShopSortAct with the item id and title, 1 a web
     * page for the link, and 2 login when HUApp.getCustId() is 0, else AgentAct. 3 opens goods
     * detail, 4 GpBuyAct without a category, 5 SeckillAct; any other value does nothing.
     */
    public void bannerTo(BannerBean bean) {
        if (bean.getBan_type() == 0 || bean.getBan_type() == 6) {
            ShopSortAct.startAct(mContext, bean.getItemid(), bean.getTitle());
        } else if (bean.getBan_type() == 1) {
            WebOtherAct.startAct(mContext, bean.getTitle(), bean.getLink(), "0", "");
        } else if (bean.getBan_type() == 2) {    //代理相关页面
            if (HUApp.getCustId() == 0) {
                QuickLoginAct.startAct(mContext);
            } else {
                AgentAct.startAct(mContext);
            }
        } else if (bean.getBan_type() == 3) {
            GoodsDetailAct.startAct(mContext, bean.getItemid(), bean.getTitle());
        } else if (bean.getBan_type() == 4) {
            GpBuyAct.startAct(mContext);
        } else if (bean.getBan_type() == 5) {
            SeckillAct.startAct(mContext);
        }
    }
}
