/*
 * Shows the user's fans as a paged list below a header that holds a banner, the fan count and
 * total income. initView builds the header, wires scroll-to-load and pull-to-refresh to
 * FansPt.loadData and asks for page 1. Results return through getData, OnFailed and onCompleted.
 * The page field is shared state: it tells those callbacks whether to replace the list or append
 * to it.
 */
package com.peltelor.highup.ui.my.fans;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.main.ShopSortAct;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.ui.my.fans.model.BannerBean;
import com.peltelor.highup.ui.my.fans.model.FansInfoBean;
import com.peltelor.highup.ui.my.fans.presenter.FansPt;
import com.peltelor.highup.ui.my.fans.presenter.FansView;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;
import com.peltelor.highup.view.recyclerview.base.LoadManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

public class FansAct extends BaseMvpAct<FansPt> implements FansView {
    @Bind(R.id.m_rv_fans)
    XCRecyclerView mRvFans;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    /**
     * Created in initView. getData gives it both the rows and the row count, which it uses to
     * style the last row.
     */
    FansAdapter adapter;
    @Bind(R.id.m_iv_nothing)
    ImageView mIvNothing;
    @Bind(R.id.m_tv_nothing)
    TextView mTvNothing;
    /**
     * Last banner received, null until a response sets it; the tap handler checks it before use.
     */
    private BannerBean banner;
    private String h5Url;
    private View Head;
    private ImageView topBanner;
    private TextView mTvFansNumber;
    private TextView mTvMoney;
    /**
     * Page last requested, starting at 1. It is set before each loadData call.
     */
    int page = 1;

    public static void startAct(Activity activity) {
        new Skip(activity).setClass(FansAct.class).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_fans;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("掌门人粉丝");

        initHead();

        adapter = new FansAdapter(this);
        new LoadManager(this, mRvFans, adapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int loadCount) {
                // pages hold 10 items each
                page = loadCount / 10 + 1;
                // Example: a loadCount of 20 gives 20 / 10 + 1 = 3, and a loadCount of 25 also
                // gives 3.
                mPresenter.loadData(page + "");
            }
        }, true);
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting page makes getData and OnFailed treat the reply as a first page and
                // replace the list.
                page = 1;
                mPresenter.loadData(page + "");
            }
        });
        mRvFans.addHeaderView(Head);

        mPresenter.loadData(page + "");

    }

    public void initHead() {
        Head = getLayoutInflater().inflate(R.layout.head_my_fans, null);

        topBanner = (ImageView) findVId(Head, R.id.m_iv_banner);
        mTvFansNumber = (TextView) findVId(Head, R.id.m_tv_fans_number);
        mTvMoney = (TextView) findVId(Head, R.id.m_tv_money);

        topBanner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!StringUtil.isEmpty(banner)) {
                    // Ban_type picks the destination: 1 opens the banner link in a web page, 2
                    // opens goods detail, and 3 and 4 both open the sort screen keyed by item id.
                    // Any other type does nothing.
                    switch (banner.getBan_type()) {
                        case 1:
                            WebOtherAct.startAct(FansAct.this, banner.getTitle(), banner.getLink(), "0", banner.getImage());
                            break;
                        case 2:
                            GoodsDetailAct.startAct(FansAct.this, banner.getItemid(), banner.getTitle());
                            break;
                        case 3:
                            ShopSortAct.startAct(FansAct.this, banner.getItemid(), banner.getTitle());
                            break;
                        case 4:
                            ShopSortAct.startAct(FansAct.this, banner.getItemid(), banner.getTitle());
                            break;
                        default:
                            break;
                    }
                }
            }
        });

    }

    @Override
    public void OnFailed(int errorCode) {
        // Code 1001 on the first page shows the same empty state as an empty first page; on a later
        // page the fans already shown stay. Any other code shows the cover instead.
        if (errorCode == 1001) {
            if (page == 1) {
                Head.setVisibility(View.GONE);
                mIvNothing.setVisibility(View.VISIBLE);
                mTvNothing.setVisibility(View.VISIBLE);
            }
            hideCover();
        } else {
            showCover();
        }
    }

    @Override
    public void onCompleted() {
        // Stops the pull-to-refresh indicator started by onRefreshBegin.
        mPlyRefresh.refreshComplete();
    }

    @Override
    public void getData(FansInfoBean fansInfoBean) {
        // On page 1 the adapter's rows are replaced. A null or empty list switches the screen to
        // the empty state and hides the header.
        if (page == 1) {
            if (fansInfoBean.getCustomerlist() != null && fansInfoBean.getCustomerlist().size() != 0) {
                Head.setVisibility(View.VISIBLE);
                mIvNothing.setVisibility(View.GONE);
                mTvNothing.setVisibility(View.GONE);
                // Count is set before the rows so the adapter can tell which position is the last
                // when it binds.
                adapter.setCount(fansInfoBean.getCustomerlist().size());
                adapter.setDatas(fansInfoBean.getCustomerlist());
                banner = fansInfoBean.getBanner();
                h5Url = fansInfoBean.getH5url();
                ImgUtil.instance().loaddp(this, banner.getImage(), topBanner, HUApp.getSWidth(), 116);
                mTvFansNumber.setText("粉丝: " + fansInfoBean.getCustomernum());
                mTvMoney.setText("总收入: " + fansInfoBean.getAmount_all());
            } else {
                // h5Url is still saved, so the right icon works on an empty list.
                h5Url = fansInfoBean.getH5url();
                Head.setVisibility(View.GONE);
                mIvNothing.setVisibility(View.VISIBLE);
                mTvNothing.setVisibility(View.VISIBLE);
            }
        } else {
            banner = fansInfoBean.getBanner();
            h5Url = fansInfoBean.getH5url();
            ImgUtil.instance().loaddp(this, banner.getImage(), topBanner, HUApp.getSWidth(), 116);
            // Later pages need a non-null list and banner. Example: page 2 with 4 items sets count
            // to 1 * 10 + 4 = 14. An empty page leaves count unchanged.
            if (fansInfoBean.getCustomerlist().size() > 0) {
                adapter.setCount((page - 1) * 10 + fansInfoBean.getCustomerlist().size());
            }
            adapter.loadMoreData(fansInfoBean.getCustomerlist());
            mTvFansNumber.setText("粉丝: " + fansInfoBean.getCustomernum());
            mTvMoney.setText("总收入: " + fansInfoBean.getAmount_all());

        }
        // Any reply that reaches getData removes the cover that OnFailed shows for other error
        // codes.
        hideCover();
    }

    @Override
    protected FansPt getPresenter() {
        // Gives the presenter this activity both as its host and as its FansView.
        return new FansPt(this, this);
    }


    @OnClick(R.id.m_iv_right)
    public void onViewClicked() {
        // Opens the saved h5Url; before any response arrives, that value is still null.
        WebOtherAct.startAct(this, "掌门人粉丝介绍", h5Url, "2", "");
    }
}
