/*
 * Lists keyword suggestions related to the current search text in a vertical RecyclerView. The
 * starting keyword comes from the fragment arguments, and setkeyword replaces it and reloads. Each
 * load posts the keyword to getImagineGoods and replaces the list with the response. Tapping a row
 * passes that row's keyword to the hosting SearchAct's searResult.
 */
package com.peltelor.highup.ui.searchprd;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.SearchService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.ui.searchprd.adapter.FieldAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;

import java.util.List;

public class SearRelativeFra extends BaseFra {
    @Bind(R.id.m_rv_content)
    RecyclerView mRvContent;
    FieldAdapter mAdapter;
    String keyword;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_null;
    }

    @Override
    protected void initView() {
        mAdapter = new FieldAdapter(mContext);
        // The hosting context must be a SearchAct for this cast to succeed.
        mAdapter.setOnItemClickListener(new BaseRvAdapter.OnItemClickListener<BaseComBean>() {
            @Override
            public void onItemClick(View v, int position, BaseComBean data) {
                ((SearchAct)mContext).searResult(data.getKeyword());
            }
        });
        RecyViewHelper.instance().setLvVertical(mContext, mRvContent);
        mRvContent.setAdapter(mAdapter);
        // getArguments() must carry a "keyword" entry before initView runs; the first load uses
        // it.
        keyword = getArguments().getString("keyword");
        loadData();
    }
    /**
     * The old suggestions are cleared and redrawn at once so they disappear before the new request
     * returns.
     */
    public void setkeyword(String keyword) {
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        this.keyword = keyword;
        loadData();
    }
    @Override
    public void loadData() {
        MapPrams params = new MapPrams();
        params.put("keyword",keyword);
        setObservable(this.<SearchService>createService(SearchService.class).getImagineGoods(params.getParams()),
                new ReqCallBack<List<BaseComBean>>() {
            @Override
            public void onNext(List<BaseComBean> list) {
                // Clearing before notifyData makes each response replace the list rather than
                // append, even if the adapter already holds items.
                mAdapter.clear();
                mAdapter.notifyData(list);
            }
        });
    }
}
