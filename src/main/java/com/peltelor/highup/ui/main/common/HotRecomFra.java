/*
 * Lists hot-recommendation products in the lower panel of the hosting activity's VerticalSlide.
 * initView reads status and the category id from the activity's intent, then wires the adapter,
 * load-more paging and the sort tabs. loadData builds the request from page and sort_type and
 * sends it to one of two MainService endpoints, chosen by status. The callback then fills or
 * extends the adapter. The slide reads getBottomView to decide about scrolling back up.
 */
package com.peltelor.highup.ui.main.common;

import android.view.View;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.ui.main.adapter.ShopAdapter;
import com.peltelor.highup.view.MyRadioGroup;
import com.peltelor.highup.view.recyclerview.base.LoadGvManager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;
import com.peltelor.highup.view.widget.VerticalSlideHelper;
import com.peltelor.highup.view.widget.vertical.VerticalRecyclerView;

import java.util.List;

/**
 * HotRecomFra 热门推荐
 */
public class HotRecomFra extends BaseFra implements MyRadioGroup.OnSelectListener, VerticalSlideHelper.OnBottomViewListener {


    @Bind(R.id.m_rp_tab)
    MyRadioGroup mRpTab;
    @Bind(R.id.m_rv_hot_recomm)
    VerticalRecyclerView mRvHotRecomm;

    ShopAdapter mAdapter;
    int page = 1;
    /**
     * Sort key from the selected tab, sent as sort_type or type depending on the request form.
     */
    int sort_type = 0;

    String cartid = "";
    /**
     * When status is 20, loadData sends a category request; any other value sends a request built
     * from the cached birthday and sex.
     */
    int status = 0;



    @Override
    protected int getLayoutId() {
        return R.layout.fra_hot_recom;
    }

    @Override
    protected void initView() {
        // These extras come from the hosting activity's intent, so the fragment needs that
        // activity's launch data.
        status=mContext.getIntent().getIntExtra("status",0);
        cartid=mContext.getIntent().getStringExtra("catid");
        mRpTab.initView();
        mRpTab.setOnSelectListener(this);
        mAdapter = new ShopAdapter(mContext);
        new LoadGvManager(mContext, 2, new LoadGvManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int offset) {
                // Same paging as the activity, ten items per page: offset 10 gives page 2.
                page = offset / 10 + 1;
                loadData();
            }
        }, true).init(mAdapter, mRvHotRecomm);
        mRvHotRecomm.addItemDecoration(new DividerGridItemDecoration(mContext));

        mRpTab.setSel(sort_type);
    }

    @Override
    public void loadData() {
        MapPrams prams = new MapPrams();
        // Each request form uses its own keys. The category form sends page and sort_type, while
        // the other sends the page as offset and the sort as type.
        if (status==20){
            prams.put("category_id", cartid).put("page", page)
                    .put("sort_type", sort_type);
        }else {
            prams.put("birthday", CaCheHelper.getString("birthday"))
                    .put("sex", CaCheHelper.getString("sex"))
                    .put("offset", page)
                    .put("type", sort_type);
        }

        ReqCallBack callBack = new ReqCallBack<List<ProduBean>>() {
            @Override
            public void onNext(List<ProduBean> list) {
                // Page 1 replaces the list; any later page is appended.
                if (page == 1) {
                    mAdapter.setDatas(list);
                } else {
                    mAdapter.loadMoreData(list);
                }
                hideCover();
            }

            @Override
            public void onError(Throwable e) {
                // The base handling runs first, then the adapter is marked failed so its footer
                // can show the error.
                super.onError(e);
                if (mAdapter != null) {
                    mAdapter.loadFailed();
                }

            }
        };
        // The endpoint follows the same status test as the parameters, so the keys always match
        // the service called.
        if (status==20)
        setObservable(createService(MainService.class).getParentGoods(prams.getParams()), callBack);
        else
            setObservable(createService(MainService.class).getGoodHobbyList(prams.getParams()), callBack);
    }

    @Override
    public void OnSelect(int type) {
        show();
        page = 1;
        sort_type = type;
        mRvHotRecomm.scrollToPosition(0);
        loadData();
    }

    @Override
    public View getBottomView() {
        return mRvHotRecomm;
    }
}
