/*
 * Shows one list mixing groups (GpInfoBean) and friends (HfriBean) under a header that holds a
 * search view and an add button, plus a separate result list that appears while a search key is
 * typed. A presenter load reports back through getGroup, which clears the list and adds the
 * groups, and getHfri, which only appends friends and notifies the adapter. A reload therefore
 * needs getGroup to arrive before getHfri, or the friends are wiped or doubled. A swipe delete
 * stores the row in delItem, asks for confirmation, sends the friend's id to the presenter, and
 * removes the row only in doSuccess. Search filters the already loaded rows locally, and tapping a
 * result or a row opens the matching chat.
 */
package com.peltelor.highup.ui.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpFra;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.model.HfriBean;
import com.peltelor.highup.ui.chat.GroupChatAct;
import com.peltelor.highup.ui.chat.PrivatChatAct;
import com.peltelor.highup.ui.msg.adapter.HfriSearchAdapter;
import com.peltelor.highup.ui.msg.adapter.MyHFriAdapter;
import com.peltelor.highup.ui.msg.presenter.MyHfriendPt;
import com.peltelor.highup.ui.msg.presenter.Viewimpl;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.SearchView;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;
import com.peltelor.highup.view.recyclerview.listener.RecyclerTouchListener;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class MyHfriendFra extends BaseMvpFra<MyHfriendPt>implements
        View.OnClickListener,
        BaseAdapter.OnItemClickListener<Object>,
        Viewimpl.MyHfriendView,
        SearchView.OnSearchViewListener {

    @Bind(R.id.m_rv_my_hfriend)
    XCRecyclerView mRvMyHfriend;
    /**
     * Holds the search results and is made visible only while the search key is non-empty.
     */
    @Bind(R.id.m_rv_search)
    RecyclerView mRvSearch;
    @Bind(R.id.ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    View mHeader;

    SearchView mViewSearch;
    TextView mTvItem;

    MyHFriAdapter mMyHFriAdapter;
    HfriSearchAdapter mAdapter;

    /**
     * Created on the first search and reused afterward.
     */
    List<Object> searchList;

    /**
     * Built on the first friend delete and then reused; ensure reads delItem when it is confirmed,
     * so it always deletes the most recently swiped friend.
     */
    PromptDialog mDialogDel;
    Object delItem;
    @Override
    protected MyHfriendPt getPresenter() {
        return new MyHfriendPt(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_my_hfriend;
    }

    @Override
    protected void initView() {
        mHeader = inflater.inflate(R.layout.header_hfriend, null);
        init();
        initHeader();
        load();
    }

    private void initHeader() {
        mViewSearch = (SearchView) findVId(mHeader, R.id.m_view_search);
        mTvItem = (TextView) findVId(mHeader, R.id.m_tv_item);
        findVId(mHeader, R.id.m_tv_add).setOnClickListener(this);
        mViewSearch.initView(mPlyRefresh);
        mViewSearch.setOnSearchViewListener(this);
    }

    private void init() {
        // Result rows report clicks through onItemClick, while the main list uses the row touch
        // listener.
        RecyViewHelper.instance().setLvVertical(mContext, mRvSearch);
        mAdapter = new HfriSearchAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        mRvSearch.setAdapter(mAdapter);

        RecyViewHelper.instance().setLvVertical(mContext, mRvMyHfriend);
        mMyHFriAdapter = new MyHFriAdapter(mContext);

        mRvMyHfriend.addHeaderView(mHeader);
        mRvMyHfriend.setAdapter(mMyHFriAdapter);

        mPlyRefresh.setViewPager(true);
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refreshing is blocked while results are visible or the search view is open, and
                // is allowed only when the list is at its top.
                return mRvSearch.getVisibility() != View.VISIBLE && !mViewSearch.isOpen() && PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvMyHfriend, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.load();
            }
        });
        final RecyclerTouchListener touchListener = new RecyclerTouchListener(mContext, mRvMyHfriend);
        touchListener.setClickable(new RecyclerTouchListener.OnRowClickListener() {
            @Override
            public void onRowClicked(int position) {
                // Position 0 is the header; list row n maps to adapter item n - 1.
                if (position > 0) {
                    Object item = mMyHFriAdapter.getItem(position - 1);
                    startChat(item);
                }
            }

            @Override
            public void onIndependentViewClicked(int independentViewID, int position) {

            }
        }).setSwipeOptionViews(R.id.m_tv_del_hfri)
                .setSwipeable(R.id.m_rl_content_hfri, R.id.m_tv_del_hfri, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        if (position != 0) {
                            delItem = mMyHFriAdapter.getItem(position - 1);
                            // Only friends can be deleted. Swiping a group records it in delItem
                            // but opens no dialog.
                            if (delItem instanceof HfriBean) {
                                if (mDialogDel == null) {
                                    mDialogDel = new PromptDialog(mContext) {
                                        @Override
                                        public void ensure() {
                                            HfriBean bean = (HfriBean) delItem;
                                            // The row stays in the list until the presenter calls
                                            // doSuccess.
                                            mPresenter.del(bean.getCustomerid());
                                        }

                                        @Override
                                        public void cancel() {
                                        }
                                    };
                                    mDialogDel.setText("是否删除嗨友", "是", "否");
                                }
                                mDialogDel.show();
                            }
                        }
                    }
                });
        mRvMyHfriend.addOnItemTouchListener(touchListener);
    }

    /**
     * Skips loading while the presenter does not yet exist.
     */
    public void load() {
        if (mPresenter != null) {
            mPresenter.load();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_tv_add:
                HfriSearchAct.startAct(mContext);
                break;
        }
    }

    @Override
    public void OnSearchKey(String key) {
        // A non-empty key keeps the rows whose group name or friend name contains it, compared
        // case-sensitively. For example, the key "an" keeps a group named "Dance". Any row that is
        // not a GpInfoBean is cast to HfriBean.
        if (key.length() > 0) {
            if (searchList == null) {
                searchList = new ArrayList<>();
            }
            searchList.clear();
            List<Object> list = mMyHFriAdapter.getData();
            // When no rows are loaded, the result list and its adapter stay as they were.
            if (list != null && list.size() > 0) {
                setVisible(mRvSearch, View.VISIBLE);
                for (Object i : list) {
                    if (i instanceof GpInfoBean) {
                        GpInfoBean item = (GpInfoBean) i;
                        if (item.getGroupname().contains(key)) {
                            searchList.add(item);
                        }
                    } else {
                        HfriBean item = (HfriBean) i;
                        if (item.getName().contains(key)) {
                            searchList.add(item);
                        }
                    }
                }

                mAdapter.clear();
                mAdapter.addAll(searchList);
                mAdapter.notifyDataSetChanged();
            }
        } else {
            // Clearing the key empties and hides the result list, which lets pull-to-refresh work
            // again.
            mAdapter.clear();
            mAdapter.notifyDataSetChanged();
            setVisible(mRvSearch, View.GONE);
        }
    }

    @Override
    public void OnBroadOpen(boolean isOpen) {

    }

    @Override
    public void loadComplete(int what, int state) {
        // Ends the refresh whatever the what and state values are.
        mPlyRefresh.refreshComplete();
    }

    @Override
    public void getHfri(List<HfriBean> data) {
        // Appends to the group rows that getGroup left in the list, and this notify also shows
        // those groups.
        if (data != null && data.size() > 0) {
            for (HfriBean i : data) {
                mMyHFriAdapter.add(i);
            }
        }
        mMyHFriAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGroup(List<GpInfoBean> data) {
        // The group count is passed to setIndex and decides whether the mTvItem label is shown; a
        // null list counts as 0.
        int grup = data == null ? 0 : data.size();
        mMyHFriAdapter.setIndex(grup);
        if (grup == 0) {
            UIUtil.setVisible(mTvItem, View.GONE);
        } else {
            UIUtil.setVisible(mTvItem, View.VISIBLE);
        }
        // Clears the previous groups and friends without notifying the adapter, and the display
        // updates when getHfri notifies.
        mMyHFriAdapter.clear();
        if (data != null && data.size() > 0) {
            for (GpInfoBean i : data) {
                mMyHFriAdapter.add(i);
            }
        }
    }

    @Override
    public void doSuccess() {
        // Removes the confirmed delItem by object.
        UIUtil.showText("删除成功", 1);
        mMyHFriAdapter.remove(delItem);
        mMyHFriAdapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(int position, Object item) {
        // Opens the chat first, then clears the search view.
        startChat(item);
        mViewSearch.clear();
    }

    private void startChat(Object item) {
        if (item instanceof GpInfoBean) {
            GpInfoBean bean = ((GpInfoBean) item);
            GroupChatAct.startGroupChat(mContext, bean);
        } else {
            HfriBean bean = ((HfriBean) item);
            // The customer id is turned into a String, and the friend flag is always passed as 1.
            PrivatChatAct.startPrivateChat(mContext, bean.getCustomerid() + "", bean.getName(), 1);
        }

    }
}
