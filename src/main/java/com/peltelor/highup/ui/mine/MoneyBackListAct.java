/*
 * Activity that pages through a list of TiXianBean records using offset-based requests.
 * Pull-to-refresh resets offset to 0, and load-more continues from the current offset; both paths
 * go through initData. Replies arrive in OnSuccess under tag 115. A first page replaces the
 * adapter contents through refreshLoad, later pages are appended through loadMore, and a page of
 * exactly 20 items signals that more may follow.
 */
package com.peltelor.highup.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.TiXianBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.mine.adapter.MontyToMeAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.view.recyclerview.NoRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.List;

public class MoneyBackListAct extends BaseAct {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_tv_nothing)
    TextView mTvNothing;
    @Bind(R.id.m_recy_View)
    NoRecyclerView mRecyView;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    MontyToMeAdapter moneyAdaptere;

    private int offset = 0;// 当前页从第几条数据开始拉取

    @Override
    protected int getLayoutId() {
        return R.layout.act_money_back_list;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        mTvTitle.setText("提现记录");

        RecyViewHelper.instance().setLvVertical(this,mRecyView);
        moneyAdaptere = new MontyToMeAdapter(this);
        mRecyView.setAdapter(moneyAdaptere);

        mPlyRefresh.setViewPager(true);
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                offset = 0;
                initData();
            }
        });
        // Matches the page size of 20 that OnSuccess checks when deciding whether more pages
        // exist.
        mRecyView.setCount(20);
        mRecyView.setOnLoadMoreListener(new NoRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData();
            }
        });

        show();
        // The first page is requested here, with offset still 0.
        initData();
    }

    private void initData() {
        ReqProcessor.instance().tackMoneyList(offset, this);
    }

    @Override
    public void OnSuccess(int tag, Object obj) {
        dismiss();
        // Ends pull-to-refresh on every successful reply, whatever the tag.
        mPlyRefresh.refreshComplete();
        switch (tag) {
            case 115:
                List<TiXianBean> list = (List<TiXianBean>) obj;
                // A null reply is treated like an empty page.
                int size = list == null ? 0 : list.size();
                if (size == 0) {
                    // An empty first page shows the placeholder and clears old rows. An empty
                    // later page keeps the rows and passes false so no further load is triggered.
                    if (offset == 0) {
                        mTvNothing.setVisibility(View.VISIBLE);
                        moneyAdaptere.clear();
                        moneyAdaptere.notifyDataSetChanged();
                    } else {
                        mTvNothing.setVisibility(View.GONE);
                        mRecyView.loadMore(list, false);
                    }
                } else {
                    if (offset == 0) {
                        mTvNothing.setVisibility(View.GONE);
                        moneyAdaptere.clear();
                        // For example, a first reply of 20 items passes true and sets offset to
                        // 20. A next reply of 7 items calls loadMore with false and sets offset to
                        // 27.
                        mRecyView.refreshLoad(moneyAdaptere, list, size == 20);
                    } else {
                        mRecyView.loadMore(list, size == 20);
                    }
                    // offset grows only when items arrived, so an empty page leaves it unchanged.
                    offset += size;
                }
                break;
        }
    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();
                break;
        }
    }

    @Override
    public void OnFailed(int tag,int retcode) {
        mPlyRefresh.refreshComplete();
        // Only a retcode of -1 marks the load-more as failed; other codes just stop the refresh
        // and the indicator.
        if(retcode == -1){
            mRecyView.loadFaild();
        }
        dismiss();
    }

}
