/*
 * Fragment that shows paged search results for one FieldBean, filtered by the tab picked in
 * MyRadioGroup. Both search and tab selection go through searchType, which resets offset and calls
 * load; load queries by result id when one is present and by name otherwise, and OnSuccess
 * replaces the list at offset 0 and appends to it otherwise.
 */
package com.peltelor.highup.ui.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.model.FieldBean;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.main.adapter.ShopAdapter;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.MyRadioGroup;
import com.peltelor.highup.view.recyclerview.base.LoadGvManager;
import com.peltelor.highup.view.recyclerview.divider.DividerGridItemDecoration;

import java.util.List;

/**
 * description: 搜索结果界面
 */
public class SearResultFra extends BaseFra implements MyRadioGroup.OnSelectListener {
    @Bind(R.id.m_rp_tab)
    MyRadioGroup mRpTab;
    @Bind(R.id.m_rv_sear_result)
    RecyclerView mRvSearResult;
    @Bind(R.id.m_lly_no_result)
    LinearLayout mLlyNoResult;

    /**
     * Index of the selected tab, sent as the search type; 0 is the default.
     */
    private int type = 0;
    /**
     * 偏移
     */
    int offset = 0;
    /**
     * 当前搜索的字段
     */
    FieldBean curBean;
    /**
     * Adapter
     */
    ShopAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_search_result;
    }

    @Override
    protected void initView() {
        // init runs first so the adapter exists before any reply reaches OnSuccess.
        init();
        Bundle bundle = getArguments();
        if (!StringUtil.isEmpty(bundle)) {
            FieldBean fieldBean = bundle.getParcelable("bean");
            search(fieldBean);
        }
    }

    /**
     * 初始化
     */
    private void init() {
        mRpTab.initView();
        mRpTab.setOnSelectListener(this);
        mRpTab.setSel(type);

        mAdapter = new ShopAdapter(mContext);
        new LoadGvManager(mContext, 2, new LoadGvManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int offset) {
                // The paging helper supplies the next offset; a nonzero value makes OnSuccess
                // append instead of replace.
                SearResultFra.this.offset = offset;
                load();
            }
        }).init(mAdapter, mRvSearResult);
        mRvSearResult.addItemDecoration(new DividerGridItemDecoration(mContext));
    }


    /**
     * 根据搜索字段
     *
     * @param bean
     */
    public void search(FieldBean bean) {
        curBean = bean;
        // A new search always returns to the first tab; mRpTab is null-checked in case the views
        // are not bound.
        if (type != 0) {
            type = 0;
            if (mRpTab != null) {
                mRpTab.setSel(type);
            }
        }
        searchType(type);
    }

    /**
     * 根据类型搜索
     *
     * @param type
     */
    private void searchType(int type) {
        // Resetting offset here is what tells OnSuccess to replace the list and recheck the empty
        // state.
        offset = 0;
        this.type = type;
        show();
        load();
    }

    /**
     * 加载数据
     */
    private void load() {
        if (curBean != null) {
            // A bean with a result id searches by that id; otherwise its name is used as the
            // keyword.
            if (!StringUtil.isEmpty(curBean.getResultid())) {
                ReqProcessor.instance().getSearProduct(type, curBean.getResultid(), offset, this);
            } else {
                ReqProcessor.instance().getSearPrdByKey(type, curBean.getResultname(), offset, this);
            }
        }
    }


    @Override
    public void OnSuccess(int tag, Object object) {
        List<ProduBean> list = (List<ProduBean>) object;
        // Example: a first page with zero items shows the no-result layout and hides the tabs,
        // while a later page with zero items just appends nothing.
        if (offset == 0) {// 加载数据
            if (list == null || list.size() == 0) {
                setVisible(mLlyNoResult, View.VISIBLE);
                setVisible(mRpTab, View.GONE);
            } else {
                setVisible(mLlyNoResult, View.GONE);
                setVisible(mRpTab, View.VISIBLE);
            }
            mAdapter.setDatas(list);
        } else {// 加载更多
            mAdapter.loadMoreData(list);
        }
    }

    @Override
    public void complete(int tag, int code) {
        dismiss();
        // Any nonzero code marks the adapter's load as failed.
        if (code != 0) {
            mAdapter.loadFailed();
        }
    }

    @Override
    public void OnSelect(int position) {
        searchType(position);
    }
}
