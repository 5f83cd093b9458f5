/*
 * Shows product search results for one keyword in a paged list, with a tab group choosing the sort
 * order. The fields page, sort_type and keyword hold the current query. initView, setkeyword, the
 * tab listener and the load-more callback change them and then call searchResult, which sends them
 * to the search service. A reply for page 1 replaces the list and later pages are appended. An
 * empty first page hands control back to the host SearchAct through searchNull.
 */
package com.peltelor.highup.ui.searchprd;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.SearchService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.ui.main.adapter.ShopAdapter;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.MyRadioGroup;
import com.peltelor.highup.view.recyclerview.base.LoadGvManager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;

import java.util.List;

public class SearResultFra extends BaseFra implements MyRadioGroup.OnSelectListener {


    @Bind(R.id.m_rp_tab)
    MyRadioGroup mRpTab;
    @Bind(R.id.m_rv_sear_result)
    RecyclerView mRvSearResult;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_result;
    }

    int page = 1;
    int sort_type = 0;
    String keyword = "";

    @Override
    protected void initView() {
        mRpTab.initView();
        mRpTab.setOnSelectListener(this);
        mRpTab.setSel(sort_type);

        mAdapter = new ShopAdapter(mContext);
        new LoadGvManager(mContext, 2, new LoadGvManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int itemCount) {
                // The next page follows from the number of items already shown, at ten per page:
                // with 20 items loaded, 20 / 10 + 1 gives page 3.
                page = itemCount / 10 + 1;
                searchResult();
            }
        }).init(mAdapter, mRvSearResult);

        mRvSearResult.addItemDecoration(new DividerGridItemDecoration(mContext));

        // The keyword comes from the arguments SearchAct sets when it first creates this fragment;
        // later keywords arrive through setkeyword.
        keyword = getArguments().getString("keyword");
        searchResult();
    }

    public void setkeyword(String keyword) {
        this.keyword = keyword;

        resetCover();
        sort_type = 0;
        // The views are null before binding and after unbind, so a keyword set at those times only
        // updates the fields before searching.
        if (mRpTab != null) {
            mRpTab.setSel(sort_type);
        }
        page = 1;

        if (mRvSearResult != null) {
            mRvSearResult.scrollToPosition(0);
        }

        searchResult();
    }

    ShopAdapter mAdapter;

    public void searchResult() {
        MapPrams mapPrams = new MapPrams();
        mapPrams.put("page", page);
        mapPrams.put("keyword", keyword);
        mapPrams.put("sort_type", sort_type);
        // The query values are copied when the request is sent, so the callback can tell whether
        // this reply still matches the current query.
        final int reqPage = page;
        final int reqSort = sort_type;
        final String reqKeyword = keyword;

        setObservable(createService(SearchService.class).getSearchProduct(mapPrams.getParams()),
                new ReqCallBack<List<ProduBean>>() {
                    @Override
                    public void onNext(List<ProduBean> datas) {
                        // A response for a page, sort or keyword that is no longer current is dropped.
                        if (reqPage != page || reqSort != sort_type || reqKeyword != keyword) {
                            return;
                        }
                        // An empty first page switches the activity to its empty screen. This
                        // relies on mContext being a SearchAct. An empty later page ends the list.
                        if (page == 1 && StringUtil.isEmpty(datas)) {
                            ((SearchAct) mContext).searchNull();
                        } else {
                            if (page == 1) {
                                mAdapter.setDatas(datas);
                            } else {
                                mAdapter.loadMoreData(datas);
                            }
                            hideCover();
                        }
                    }
                });
    }

    @Override
    public void OnSelect(int sel) {
        // A new sort order restarts the results from page 1 at the top of the list.
        this.page = 1;
        this.sort_type = sel;
        mRvSearResult.scrollToPosition(0);
        show();
        searchResult();
    }

}
