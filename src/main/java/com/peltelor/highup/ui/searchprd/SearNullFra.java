/*
 * Shows a paged grid of recommended products when a search finds nothing. The query uses the
 * cached birthday and sex. initView attaches a LoadGvManager whose load-more callback turns the
 * item count into a page number and calls loadData. The response either replaces the adapter's
 * data on page 1 or appends to it on later pages.
 */
package com.peltelor.highup.ui.searchprd;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.ui.main.adapter.ShopAdapter;
import com.peltelor.highup.view.recyclerview.base.LoadGvManager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;

import java.util.List;

public class SearNullFra extends BaseFra{
    @Bind(R.id.m_rv_content)
    RecyclerView mRvContent;
    ShopAdapter mAdapter;
    /**
     * Shared between the load-more callback, which sets it, and loadData and its response
     * callback, which read it; starts at 1 for the first request.
     */
    int page = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_null;
    }

    @Override
    protected void initView() {
        mAdapter = new ShopAdapter(mContext);
        new LoadGvManager(mContext, 2, new LoadGvManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int totalItemCount) {
                // Integer division with 10 per page: 10 items gives page 2, and 25 items gives
                // 25/10+1 = 3.
                page = totalItemCount / 10 + 1;
                loadData();
            }
        }, true).init(mAdapter, mRvContent);
        mRvContent.addItemDecoration(new DividerGridItemDecoration(mContext).isMain(true));
        loadData();
    }
    @Override
    public void loadData() {
        MapPrams params = new MapPrams();
        params
                .put("birthday", CaCheHelper.getString("birthday"))
                .put("sex", CaCheHelper.getString("sex"))
                .put("offset", page)
                .put("type",0);
        ReqCallBack<List<ProduBean>> callBack = new ReqCallBack<List<ProduBean>>() {
            @Override
            public void onNext(List<ProduBean> datas) {
                // page is read when the response arrives, so it reflects the most recently set
                // value, not necessarily the one sent.
                if (page == 1) {
                    // On the first page a null entry is put at index 0 before the list replaces
                    // the adapter data, so the first product sits at position 1.
                    datas.add(0,null);
                    mAdapter.setDatas(datas);
                } else {
                    mAdapter.loadMoreData(datas);
                }
            }
        };
        setObservable(this.<MainService>createService(MainService.class).getGoodHobbyList(params.getParams()), callBack);
    }
}
