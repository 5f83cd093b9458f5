/*
 * Hosts the home screen: a tab strip over a swipeable pager, wrapped in a pull-to-refresh layout,
 * plus a search box and a scan button. initView wires the tabs and the refresh handler, then asks
 * the presenter to load. Results arrive in getData. The first result that has categories builds
 * the pages, with MainNewFra first and one HomeClassFra per top category. Later results only hand
 * the new bean to MainNewFra. curFra follows the selected page, so pull-to-refresh can ask it
 * whether a refresh may start, and onCompleted ends the refresh animation.
 */
package com.peltelor.highup.ui.home;

import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.model.VersionBean;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.base.DelegateFraAdapter;
import com.peltelor.highup.ui.home.model.MainNewBean;
import com.peltelor.highup.ui.home.pt.HomePt;
import com.peltelor.highup.ui.home.pt.HomeView;
import com.peltelor.highup.ui.my.set.SelectRoleAct;
import com.peltelor.highup.ui.qrcode.QRcodeAct;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.ui.searchprd.SearchAct;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.smarttab.SmartTabLayout;
import com.peltelor.highup.view.viewpager.SwipeControlViewPager;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class HomeFra extends BaseMvpFra<HomePt> implements HomeView {


    @Bind(R.id.m_stl_toolbar)
    SmartTabLayout mStlToolbar;
    @Bind(R.id.m_vp_content)
    SwipeControlViewPager mVpContent;
    @Bind(R.id.m_tv_search)
    TextView mTvSearch;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    /**
     * Pages in pager order: index 0 is mMainFra and every later index is a HomeClassFra. It stays
     * null until getData first receives a non-empty toplist.
     */
    private List<BaseFra> cateFraList;
    MainNewFra mMainFra;
    MainNewBean currectBean;
    /**
     * Visible page; it is set to mMainFra when the pages are built and then updated on every page
     * selection.
     */
    ICanRefresh curFra;


    @Override
    protected int getLayoutId() {
        hasHeader = false;
        return R.layout.fra_home;
    }

    @Override
    protected void initView() {

        mStlToolbar.setViewPager(mVpContent);

        mStlToolbar.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps curFra in step with the pager, so checkCanDoRefresh and onRefreshBegin
                // talk to the page the user is looking at.
                curFra = (ICanRefresh) cateFraList.get(position);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mPlyRefresh.setViewPager(true);
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Page 0 is fed by this fragment's own presenter load, while every other page
                // reloads its own category.
                if (mVpContent.getCurrentItem() == 0) {
                    loadData();
                } else {
                    ((HomeClassFra) curFra).loadData();
                }

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Before any page exists, pulling is always allowed; after that, the visible page
                // decides.
                if (curFra == null)
                    return true;
                return curFra.canRefresh();
            }
        });

        loadData();

        // If no birthday has been cached, the role selection screen opens one second after the
        // view is set up, with request code 1023.
        if (StringUtil.isEmpty(CaCheHelper.getString("birthday"))) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SelectRoleAct.startAct(mContext, 1023);
                }
            }, 1000);
        }
    }

    /**
     * 刷新完成
     */
    public void refreshComplete() {
        // The null check is needed because the refresh can finish after unbind has cleared the
        // view fields.
        if (mPlyRefresh != null) {
            mPlyRefresh.refreshComplete();
        }
    }

    public void refreshLoad() {
        // Moves back to the first tab and reloads it, and calls setisSuccess on each category tab
        // (a tab whose view exists reloads at once). Index 0 is skipped because it is MainNewFra,
        // not a HomeClassFra.
        if (!StringUtil.isEmpty(cateFraList) && mVpContent != null) {
            mVpContent.setCurrentItem(0);
            loadData();
            for (int i = 1; i < cateFraList.size(); i++) {
                ((HomeClassFra) cateFraList.get(i)).setisSuccess();
                if (cateFraList.get(i).getView() != null) ((HomeClassFra) cateFraList.get(i)).loadData();
            }

        }

    }

    @Override
    public void loadData() {
        // The presenter was created with this fragment as its view, so its results come back
        // through getData and onCompleted.
        mPresenter.load();
    }


    @OnClick({R.id.m_iv_scan, R.id.m_tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.m_iv_scan:
                // A customer id of 0 sends the user to quick login instead of opening the QR
                // screen.
                if (HUApp.getCustId() == 0) {
                    QuickLoginAct.startAct(mContext);
                } else {
                    QRcodeAct.startAct(mContext, null);
                }


                break;
            case R.id.m_tv_search:
                SearchAct.startAct(mContext);
                break;
        }
    }

    @Override
    protected HomePt getPresenter() {

        return new HomePt(mContext, this);
    }

    @Override
    public void getVersion(VersionBean versionBean) {

    }

    @Override
    public void onCompleted() {
        if (mPlyRefresh != null) {
            mPlyRefresh.refreshComplete();
        }
    }

    @Override
    public void getData(MainNewBean mainBean) {
        this.currectBean = mainBean;
        // The bean is kept even when the views are gone, but nothing is shown until the views
        // exist again.
        if (mTvSearch == null) {
            return;
        }

        //搜索名称
        mTvSearch.setText(mainBean.getSearchName());
        // Pages are built only once. After that, later loads only pass the bean to the first page
        // and the tabs stay as they are, even if the category list has changed. If both lists are
        // empty, nothing is built.
        if (!StringUtil.isEmpty(cateFraList)) {
            mMainFra.setData(mainBean);
        } else if (!StringUtil.isEmpty(mainBean.getToplist())) {

            if (cateFraList == null) {
                cateFraList = new ArrayList<>();
            }
            cateFraList.clear();

            // Tab titles are kept in the same order as cateFraList, so title i labels page i; for
            // example, two top categories give three titles and three pages.
            List<String> list = new ArrayList<>();
            list.add("推荐");
            mMainFra = new MainNewFra();
            mMainFra.setFra(this);
            cateFraList.add(mMainFra);
            curFra = mMainFra;
            for (int i = 0; i < mainBean.getToplist().size(); i++) {
                list.add(mainBean.getToplist().get(i).getName());
                HomeClassFra fra = HomeClassFra.instance(mainBean.getToplist().get(i).getCategory_id());
                fra.setFra(this);
                cateFraList.add(fra);
            }

            DelegateFraAdapter adapter = new DelegateFraAdapter<>(getChildFragmentManager(), cateFraList);
            adapter.setPageTitles(list);
            mVpContent.setAdapter(adapter);
            // Attached again so the tab strip picks up the titles from the new adapter.
            mStlToolbar.setViewPager(mVpContent);

            mMainFra.setData(mainBean);
        }

        // Reached whether or not pages were built, including when toplist is empty.
        hideCover();


    }

}
