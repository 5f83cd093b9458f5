/*
 * Shows the user's withdrawal records as a paged list with pull-to-refresh and load-more. initView
 * sets up the adapter and both triggers, then loads the first page. initData requests records
 * starting at the shared offset. Its callback either replaces the list (offset 0) or appends to
 * it, then advances offset by the number of records received. A pull resets offset to 0 before
 * calling initData, while load-more keeps the current offset.
 */
package com.peltelor.highup.ui.my.money;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.model.TiXianBean;
import com.peltelor.highup.net.http.HttpProvider;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.my.adapter.MontyToMeAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.view.recyclerview.NoRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * class: MoneyBackListAct
 * description: 提现记录列表
 */
public class MoneyBackListAct extends BaseAct {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_nothing)
    TextView mTvNothing;
    @Bind(R.id.m_recy_View)
    NoRecyclerView mRecyView;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    MontyToMeAdapter moneyAdaptere;
    /**
     * Number of records already loaded. It is sent as the offset of the next request and is reset
     * to 0 on pull-to-refresh.
     */
    private int offset = 0;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.act_money_back_list;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        mTvTitle.setText("提现记录");

        RecyViewHelper.instance().setLvVertical(this, mRecyView);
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
        // This 20 and the size == 20 checks in initData describe the same page size, so change
        // them together.
        mRecyView.setCount(20);
        mRecyView.setOnLoadMoreListener(new NoRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                initData();
            }
        });
        // complete() in the request callback calls dismiss() after every request, ending what this
        // show() starts.
        show();
        initData();
    }

    private void initData() {
        tackMoneyList(offset, new ComSub.ICallBack() {
            @Override
            public void OnSuccess(int tag, Object data) {
                List<TiXianBean> list = (List<TiXianBean>) data;
                mPlyRefresh.refreshComplete();
                // A null list is treated the same as an empty one.
                int size = list == null ? 0 : list.size();
                // An empty first page shows the empty notice and clears the list. An empty later
                // page only stops load-more and keeps the rows already shown.
                if (size == 0) {
                    if (offset == 0) {
                        mTvNothing.setVisibility(View.VISIBLE);
                        moneyAdaptere.clear();
                        mRecyView.refreshLoad(moneyAdaptere, new ArrayList(), false);
                    } else {
                        mTvNothing.setVisibility(View.GONE);
                        mRecyView.loadMore(new ArrayList(), false);
                    }
                } else {
                    mTvNothing.setVisibility(View.GONE);
                    if (offset == 0) {
                        moneyAdaptere.clear();
                        // A full page keeps load-more on, and a short page ends it. For example, a
                        // first page of 20 moves offset to 20; a next page of 7 is appended with
                        // load-more off, and offset becomes 27.
                        mRecyView.refreshLoad(moneyAdaptere, (List) data, size == 20);

                    } else {
                        mRecyView.loadMore(list, size == 20);
                    }
                    // Offset advances only when records arrive, so an empty or failed response
                    // leaves it unchanged for the next try.
                    offset += size;
                }
            }

            @Override
            public void OnFailed(int tag, int state) {
                mPlyRefresh.refreshComplete();
                // Only state -1 marks the load-more footer as failed; other failures just end the
                // refresh animation.
                if (state == -1) {
                    mRecyView.loadFaild();
                }
            }

            @Override
            public void complete(int tag, int state) {
                dismiss();
            }
        });
    }


    /**
     * Only the back icon has a case here, and it closes the screen.
     */
    @OnClick({R.id.m_iv_left, R.id.m_tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();

                break;
        }
    }

    /**
     * The records are parsed as an array of TiXianBean under the "withdraw_cash" key. The request
     * is subscribed on the IO scheduler and observed on the main thread, so the callback can
     * update views directly.
     */
    public void tackMoneyList(int offs, ComSub.ICallBack callBack) {
        MapPrams prams = new MapPrams().put("offset", offs);
        HttpProvider.instance().getPost().tackMoneyList(prams.getParams())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ComSub(callBack)
                        .setTag(115)
                        .setClazz(TiXianBean.class).setArrayClass().setKey("withdraw_cash"));
    }
    /**
     * Opens this screen from any Context through Skip.
     */
    public static void startAct(Context con) {
        new Skip(con).setClass(MoneyBackListAct.class).start();

    }

}
