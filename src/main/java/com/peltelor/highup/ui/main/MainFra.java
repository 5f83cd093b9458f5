/*
 * Drives the home screen: a header with an auto-scrolling banner, a tag grid, an ad list and a
 * recommended category row, above a product list that pages in more items as it scrolls. initView
 * wires the views and listeners, then calls load. load either asks the presenter for fresh data
 * or, when offline, replays the cached "main" bean through getData. The presenter answers through
 * the MainFraView callbacks: getData fills the header and resets paging, loadMore adds product
 * pages, onCompleted ends pull-to-refresh, and getVersion may show an update dialog and starts a
 * database download. Banner, tag and ad taps all end in OnImageClick, which picks the next screen
 * by banner type.
 */
package com.peltelor.highup.ui.main;

import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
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
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.goodsdetail.model.PrddetailBean;
import com.peltelor.highup.ui.groupbuy.GpBuyAct;
import com.peltelor.highup.ui.main.adapter.AdAdapter;
import com.peltelor.highup.ui.main.adapter.ComBannerAdapter;
import com.peltelor.highup.ui.main.adapter.MainAdapter;
import com.peltelor.highup.ui.main.adapter.ReComCateAdapter;
import com.peltelor.highup.ui.main.adapter.TagAdapter;
import com.peltelor.highup.ui.main.model.BannerBean;
import com.peltelor.highup.ui.main.model.HotActBean;
import com.peltelor.highup.ui.main.model.MainBean;
import com.peltelor.highup.ui.main.model.ReComCategoryBean;
import com.peltelor.highup.ui.main.presenter.MainFraPt;
import com.peltelor.highup.ui.main.presenter.MainFraView;
import com.peltelor.highup.ui.my.agent.AgentAct;
import com.peltelor.highup.ui.my.set.SelectRoleAct;
import com.peltelor.highup.ui.qrcode.QRcodeAct;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.searchprd.SearchAct;
import com.peltelor.highup.ui.seckill.SeckillAct;
import com.peltelor.highup.utils.NetworkUtils;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.utils.UpLoadHelper;
import com.peltelor.highup.view.HeaderViewPager;
import com.peltelor.highup.view.StatusBarView;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;
import com.peltelor.highup.view.recyclerview.base.LoadGvManager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;
import com.peltelor.highup.view.viewpager.AutoLoopViewPager;
import com.peltelor.highup.view.viewpager.HeaderScrollHelper;
import com.peltelor.highup.view.viewpager.indicator.SimpleCircleIndicator;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.List;

public class MainFra extends BaseMvpFra<MainFraPt> implements
        ComBannerAdapter.OnImageClickListner,
        MainFraView,
        BaseRvAdapter.OnItemClickListener<BannerBean>,
        HeaderScrollHelper.ScrollableContainer {
    @Bind(R.id.m_vp_banner)
    AutoLoopViewPager mVpBanner;
    @Bind(R.id.m_indicator)
    SimpleCircleIndicator mIndicator;

    @Bind(R.id.m_rv_adv)
    RecyclerView mRvAdv;
    @Bind(R.id.m_rv_recommed)
    RecyclerView mRvRecommed;

    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_rv_tag)
    RecyclerView mRvTag;
    /**
     * Holds the next product page to request. getData resets it to 1 and each loadMore result
     * advances it by one.
     */
    int page = 1;
    @Bind(R.id.m_iv_scan)
    ImageView mIvScan;
    @Bind(R.id.m_tv_search)
    TextView mtvSearch;
    @Bind(R.id.m_view_bg)
    View mViewBg;
    @Bind(R.id.fake_status_bar)
    StatusBarView mViewBar;

    @Bind(R.id.m_rv_content)
    RecyclerView mRvMain;
    MainAdapter mAdapter;
    DividerGridItemDecoration decoration;
    ReComCateAdapter mRecomCateAdapter;
    AdAdapter mAdAdapter;
    ComBannerAdapter mBannerAdapter;
    @Bind(R.id.scrollableLayout)
    HeaderViewPager scrollableLayout;
    @Bind(R.id.ptr_frame_layout)
    PtrHTFrameLayout mPlyRefresh;
    @Bind(R.id.m_iv_to_top)
    ImageView mIvToTop;
    TagAdapter mTagAdapter;//一级、栏目、的Adapter


    @Override
    protected MainFraPt getPresenter() {
        return new MainFraPt(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_main;
    }

    @Override
    protected void initView() {
        mAdapter = new MainAdapter(mContext);
        scrollableLayout.setCurrentScrollableContainer(this);
        // When the list needs more items, the manager requests the page held in page. The response
        // arrives in loadMore, which advances page.
        new LoadGvManager(mContext, 2, new LoadGvManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int loadIndex) {
                mPresenter.getShopSort(page);
            }
        }, true).init(mAdapter, mRvMain).setOnStateListener(new LoadGvManager.OnStateListener() {
            @Override
            public void OnState(int state) {
            }

            @Override
            public void OnScroll(int scrollY) {
                // Shows the back-to-top button once the list has scrolled past 3, and hides it
                // again below that.
                if (scrollY > 3) {
                    startAnim(mIvToTop);
                } else {
                    setVisible(mIvToTop, View.GONE);
                }
            }
        });
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int offsetY) {
                setVisible(mIvToTop, View.GONE);
            }
        });
        decoration = new DividerGridItemDecoration(mContext);
        decoration.isMain(true);
        mRvMain.addItemDecoration(decoration);
        //刷新设置
        RecyViewHelper.instance().setRefreshSet(mContext, mPlyRefresh);
        mPlyRefresh.setViewPager(true);

        mViewBar.setBackgroundColor(UIUtil.getColor(R.color.cl_232323));
        // Pulling down reloads all data through the presenter. A pull may start only while
        // scrollableLayout.canPtr() returns true.
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.load();
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return scrollableLayout.canPtr();
            }
        });
        scrollableLayout.setOnScrollListener(new HeaderViewPager.OnScrollListener() {
            @Override
            public void onScroll(int scrollY, int offsetY) {
                // The fake status bar and the background fade in as the header scrolls away. Alpha
                // is scrollY divided by the height from dip2px(276), capped at 1, so a scrollY of
                // half that height gives 0.5.
                float height = UIUtil.dip2px(276);
                float alpha = scrollY > height ? 1f : scrollY / height;
                mViewBar.setAlpha(alpha);
                mViewBg.setAlpha(alpha);

                // Past the screen height plus offsetY, the back-to-top button fades in after 200
                // ms. Otherwise it is hidden but keeps its space, because it is set to INVISIBLE
                // rather than GONE.
                if (scrollY > HUApp.getSHeight() + offsetY) {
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

        mBannerAdapter = new ComBannerAdapter(mContext, 276);
        mBannerAdapter.setOnImageClickListner(this);
        mTagAdapter = new TagAdapter(mContext);
        mTagAdapter.setOnItemClickListener(this);

        // A width of -1 is MATCH_PARENT. The tag grid takes its height from the adapter and sits
        // below the banner with a top margin from dip2px(7).
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(-1, mTagAdapter.getHeight());
        params.addRule(RelativeLayout.BELOW, R.id.m_vp_banner);
        params.topMargin = UIUtil.dip2px(7);
        // Lays the tags out in five columns.
        RecyViewHelper.instance().setGridVertical(mContext, mRvTag, 5);
        mRvTag.setLayoutParams(params);
        mRvTag.setAdapter(mTagAdapter);
        mVpBanner.setInterval(3000);
        RecyViewHelper.instance().setGyHorizontal(mContext, mRvRecommed);
        mRecomCateAdapter = new ReComCateAdapter(mContext);
        mRvRecommed.setAdapter(mRecomCateAdapter);

        RecyViewHelper.instance().setLvVertical(mContext, mRvAdv);
        mAdAdapter = new AdAdapter(mContext);
        mAdAdapter.setOnItemClickListener(this);
        mRvAdv.setAdapter(mAdAdapter);
        // The data load starts at once; the version check runs on its own two-second delay.
        load();
        checkVersion();
        // With no cached birthday, the role selection screen opens one second later with request
        // code 1023.
        String birthday = CaCheHelper.getString("birthday");
        if (StringUtil.isEmpty(birthday)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SelectRoleAct.startAct(mContext, 1023);
                }
            }, 1000);
        }
    }

    /**
     * Acts only when canPtr() is false. It first jumps the list to its first item, then scrolls
     * the outer header layout back 100 ms later, after the list has moved.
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
     * Fades the view in over one second, but only if it is not already visible. Visibility becomes
     * VISIBLE as soon as the animation starts, so repeated scroll events during the fade do not
     * restart it.
     */
    private void startAnim(final ImageView iv) {
        if (iv.getVisibility() != View.VISIBLE) {
            AlphaAnimation animation = new AlphaAnimation(0.0f, 1.0f);
            animation.setDuration(1000);
            iv.startAnimation(animation);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    setVisible(iv, View.VISIBLE);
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


    /**
     * Offline with no cached bean, nothing is loaded and the screen keeps its current content.
     */
    public void load() {
        mRvMain.scrollToPosition(0);
        if (NetworkUtils.isNetworkReachable(mContext)) {
            mPresenter.load();
        } else {
            MainBean bean = CaCheHelper.get().getBean("main", MainBean.class);
            if (bean != null) {
                getData(bean);
            }
        }
    }

    public void checkVersion() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                int versionCode = UpLoadHelper.instance().getVersionCode(mContext);
                mPresenter.checkVersion(versionCode);
            }
        }, 2000);
    }

    @Override
    public void getData(MainBean bean) {
        // Only data received while online is written to the cache. A cached bean replayed by load
        // while offline therefore does not rewrite the cache.
        if (NetworkUtils.isNetworkReachable(mContext)) {
            CaCheHelper.get().putBean("main", bean);
        }
        // A new header load restarts product paging from the first page.
        page = 1;
        //viewpager轮播
        if (!StringUtil.isEmpty(bean.getBannerlist())) {
            mBannerAdapter.setList(bean.getBannerlist());
            mVpBanner.setAdapter(mBannerAdapter);
            mVpBanner.startAutoScroll();
            // The dot indicator is attached only when there are two or more banners. A single
            // banner is still shown, with the indicator left unattached.
            if (bean.getBannerlist().size() > 1) {
                mIndicator.setViewPager(mVpBanner);
                mIndicator.notifyDataSetChanged();
            }
            setVisible(mVpBanner, View.VISIBLE);
            setVisible(mIndicator, View.VISIBLE);
        } else {
            setVisible(mVpBanner, View.INVISIBLE);
            setVisible(mIndicator, View.INVISIBLE);
        }
        // The tags are cleared on every load, so old tags never remain even when the new bean has
        // none.
        mTagAdapter.clear();
        //一级栏目
        if (!StringUtil.isEmpty(bean.getBannerlabel())) {
            if (bean.getBannerlabel().size() > 0) {
                mTagAdapter.notifyData(bean.getBannerlabel());
            } else {
                mTagAdapter.notifyDataSetChanged();
            }
        } else {
            mTagAdapter.notifyDataSetChanged();
        }
        //广告banner
        if (!StringUtil.isEmpty(bean.getBanneractivity())) {
            mAdapter.clear();
            // The index is set to the number of activities plus one, and a null entry is added
            // after them. For example, 3 activities give an index of 4 and 4 entries, the last of
            // which is null. Without activities, the adapter keeps its earlier entries.
            mAdapter.setIndex(bean.getBanneractivity().size() + 1);
            for (HotActBean hot : bean.getBanneractivity()) {
                mAdapter.add(hot);
            }
            mAdapter.add(null);//需要多一个标记
            mAdapter.setState(1);
        }
        mAdapter.notifyDataSetChanged();

        if (!StringUtil.isEmpty(bean.getReCommandCategory())) {
            ReComCategoryBean recom = bean.getReCommandCategory();
            // The ad list is refreshed only when the category has banners; otherwise its old
            // entries stay. The title and category row are still updated.
            if (!StringUtil.isEmpty(recom.getBanner())) {
                List<BannerBean> banner = recom.getBanner();
                mAdAdapter.clear();
                mAdAdapter.notifyData(mRvAdv, banner);
            }
            mTvTitle.setText(recom.getTitle());
            mRecomCateAdapter.clear();
            mRecomCateAdapter.notifyData(recom.getCategoryList());
        }
    }


    @Override
    public void loadMore(List<ProduBean> list) {
        // Page 1 replaces the product list and later pages are added after it. For example, after
        // getData the first result replaces the list and page becomes 2, so the next request asks
        // for page 2.
        if (page == 1) {
            mAdapter.setMainDatas(list);
        } else {
            mAdapter.loadMainMoreData(list);
        }
        page++;
    }

    @Override
    public void loadMoreFailed() {
        // Guards against a failure callback arriving while mAdapter is still null.
        if (mAdapter != null) {
            mAdapter.loadFailed();
        }
    }

    @Override
    public void onCompleted() {
        mPlyRefresh.refreshComplete();
    }

    @Override
    public void getVersion(VersionBean bean) {
        // A code of 1 shows the update dialog, with this fragment set as the dialog's target.
        if (bean.getCode() == 1) {
            UpVerDialogFra dialogFra = new UpVerDialogFra();
            dialogFra.setValue(bean);
            dialogFra.setTargetFragment(this, 0);
            dialogFra.show(getChildFragmentManager(), "mDialogloading");
        }

        if (!StringUtil.isEmpty(bean.getDb_version())) {
            // Caches one string made of the database version with ".db" appended, then the URL,
            // then the name, separated by single spaces.
            CaCheHelper.put("db_version", bean.getDb_version() + ".db" + " " + bean.getDb_url() + " " + bean.getDb_name());
        }
        // Runs whether or not a new database version was reported.
        loadDb();
    }

    public void loadDb() {
        UpLoadHelper.instance().load(new UpLoadHelper.OnProgressListener() {
            @Override
            public void OnProgress(long total, long current) {

            }

            @Override
            public void complete(File path) {
                // A non-empty download path sets the is_update_db entry in the cache. Progress
                // updates are ignored.
                if (!StringUtil.isEmpty(path)) {
                    CaCheHelper.put("is_update_db", "111");
                }
            }
        });
    }


    @Override
    public void attendGpBuy(PrddetailBean bean, String productId) {
        // The dialog receives the product detail under "bean" and the id under "productid".
        GpBuyDialogFra fra = new GpBuyDialogFra();
        Bundle args = new Bundle();
        args.putSerializable("bean", bean);
        args.putString("productid", productId);
        fra.setArguments(args);
        fra.show(getFragmentManager(), "mfra");
    }


    @OnClick({R.id.m_iv_scan, R.id.m_tv_search, R.id.m_iv_to_top})
    public void OnBtnClick(final View view) {
        switch (view.getId()) {
            case R.id.m_iv_scan:
                // A customer id of 0 sends the user to quick login instead of the scanner.
                if (HUApp.getCustId() == 0) {
                    QuickLoginAct.startAct(mContext);
                } else {
                    QRcodeAct.startAct(mContext, null);
                }

                break;
            case R.id.m_tv_search:
                SearchAct.startAct(mContext);
                break;

            case R.id.m_iv_to_top:
                scrollToTop();
                break;
        }
    }

    @Override
    public View getScrollableView() {
        // Hands mRvMain to scrollableLayout, which was given this fragment as its scrollable
        // container in initView.
        return mRvMain;
    }


    @Override
    public void OnImageClick(BannerBean bean) {
        // Types 0 and 6 both open the product list, and type 2 asks for login first when the
        // customer id is 0. Any other type does nothing.
        if (bean.getBan_type() == 0 || bean.getBan_type() == 6) {//商品列表
            ShopSortAct.startAct(mContext, bean.getItemid(), bean.getTitle());
        } else if (bean.getBan_type() == 1) {//web
            WebOtherAct.startAct(mContext, bean.getTitle(), bean.getLink(), "0", "");
        } else if (bean.getBan_type() == 2) {//代理
            if (HUApp.getCustId() == 0) {
                QuickLoginAct.startAct(mContext);
            } else {
                AgentAct.startAct(mContext);
            }
        } else if (bean.getBan_type() == 3) {//详情页
            GoodsDetailAct.startAct(mContext, bean.getItemid(), bean.getTitle());
        } else if (bean.getBan_type() == 4) {//爆款团购
            GpBuyAct.startAct(mContext);
        } else if (bean.getBan_type() == 5) {//秒杀
            SeckillAct.startAct(mContext);
        }
    }


    @Override
    public void onItemClick(View view, int position, BannerBean bean) {
        OnImageClick(bean);
    }
}
