/*
 * Shows the messaging tab: a header with two entry rows (tz and ts) above a recycler of ConverBean
 * conversations that the presenter fills. initView inflates the header, wires the list, refresh
 * and swipe handling, then asks the presenter to load. The presenter answers through the view
 * callbacks: getRongData replaces the rows, unTalkMsg updates the header dots and badge counters,
 * removeCon drops a deleted row, and loadComplete ends the refresh. The three unread counters are
 * shared state, and their sum is pushed to MainAct's badge on every change. The header sits at
 * recycler position 0, so every row position is one more than its adapter index.
 */
package com.peltelor.highup.ui.msg;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.peltelor.highup.Constant;
import com.peltelor.highup.MainAct;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpFra;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.model.ConverBean;
import com.peltelor.highup.ui.chat.GroupChatAct;
import com.peltelor.highup.ui.chat.LinkBuyAct;
import com.peltelor.highup.ui.chat.PrivatChatAct;
import com.peltelor.highup.ui.msg.adapter.MsgListAdapter;
import com.peltelor.highup.ui.msg.presenter.MsgListFraPt;
import com.peltelor.highup.ui.msg.presenter.Viewimpl;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;
import com.peltelor.highup.view.recyclerview.listener.RecyclerTouchListener;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrHandler;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class MsgListFra extends BaseMvpFra<MsgListFraPt> implements View.OnClickListener, Viewimpl.MsgListView {

    /**
     * Filled by the view binder before initView runs, and set to null again by unbind.
     */
    @Bind(R.id.m_rv_msglist)
    XCRecyclerView mRvMsglist;
    @Bind(R.id.ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    View mHeader;
    ImageView mIvDisturb;
    View mViewTz;
    View mViewTs;

    MsgListAdapter mMsgListAdapter;
    /**
     * Unread notice count, push count and chat count, kept here so each header click can resend
     * their sum to MainAct.setVis.
     */
    int unreadnotice = 0;
    int unreadpush = 0;
    int unread = 0;



    @Override
    protected MsgListFraPt getPresenter() {
        return new MsgListFraPt(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_msg_list;
    }

    @Override
    protected void initView() {
        // The header is inflated before init() because init adds it to the recycler and initHeader
        // looks up its children.
        mHeader = inflater.inflate(R.layout.header_msg_list, null);
        init();
        initHeader();
        load();
    }

    private void initHeader() {
        findVId(mHeader, R.id.m_rly_tz).setOnClickListener(this);
        findVId(mHeader, R.id.m_rly_ts).setOnClickListener(this);
        mIvDisturb = (ImageView) findVId(mHeader, R.id.m_iv_disturb);
        mViewTz = findVId(mHeader, R.id.m_view_tz);
        mViewTs = findVId(mHeader, R.id.m_view_ts);
    }

    private void init() {
        RecyViewHelper.instance().setLvVertical(mContext, mRvMsglist);
        mMsgListAdapter = new MsgListAdapter(mContext);
        mRvMsglist.setAdapter(mMsgListAdapter);
        mRvMsglist.addHeaderView(mHeader);
        mPlyRefresh.setViewPager(true);
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the recycler cannot scroll further up, so
                // pulling mid-list scrolls instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvMsglist, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // The spinner keeps showing until the presenter calls loadComplete.
                mPresenter.loadRong();
            }
        });

        // The time label is handled apart from the row and fades during a swipe, which reveals the
        // delete view on the row's content.
        final RecyclerTouchListener touchListener = new RecyclerTouchListener(mContext, mRvMsglist);
        touchListener
                .setIndependentViews(R.id.m_tv_msg_time)
                .setViewsToFade(R.id.m_tv_msg_time)
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {
                        // Position 0 is the header, so it opens nothing; position 3, for example,
                        // maps to adapter item 2.
                        if (position != 0) {
                            ConverBean conver = mMsgListAdapter.getItem(position - 1);
                            // With no RongIM instance the click is ignored.
                            if (RongIM.getInstance() != null) {
                                if (conver.getConversationType() == Conversation.ConversationType.GROUP) {
                                    GroupChatAct.startGroupChat(mContext, conver.getBean());
                                } else if (conver.getConversationType() == Conversation.ConversationType.PRIVATE) {
                                    // A private conversation with this fixed target id opens
                                    // LinkBuyAct's root chat instead of a normal private chat.
                                    if ("KEFU148826449695636".equals(conver.getTargetId())) {
                                        LinkBuyAct.startRootChat(mContext, null);
                                    } else {
                                        PrivatChatAct.startPrivateChat(mContext, conver.getTargetId(), conver.getConversationTitle(), conver.getIsfriend());
                                    }
                                } else if (conver.getConversationType() == Conversation.ConversationType.CUSTOMER_SERVICE) {
                                }
                            }

                        }
                    }

                    @Override
                    public void onIndependentViewClicked(int independentViewID, int position) {

                    }
                })
                .setSwipeOptionViews(R.id.m_tv_del_list)
                .setSwipeable(R.id.m_rl_content_list, R.id.m_tv_del_list, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        // The row is only removed from the adapter once the presenter calls
                        // removeCon back.
                        if (position != 0) {
                            ConverBean conver = mMsgListAdapter.getItem(position - 1);
                            mPresenter.removeConVersition(conver);
                        }
                    }

                });
        mRvMsglist.addOnItemTouchListener(touchListener);

        // A non-empty cached "push" value sets the global pushflag to 1 and shows the disturb
        // icon; onResume re-reads that flag on every resume.
        if (!StringUtil.isEmpty(Cache.create().get("push"))) {
            Constant.pushflag = 1;
            setVisible(mIvDisturb, View.VISIBLE);
        }
    }

    /**
     * Does nothing until the presenter exists, because loadRong calls it without a check.
     */
    public void load() {
        if (mPresenter != null) {
            loadRong();
        }
    }

    public void loadRong() {
        mPresenter.loadRong();
    }

    /**
     * Hides both header dots and, for each conversation with unread messages, zeroes its local
     * count and clears its unread status in RongIM. With no RongIM instance the counts are kept.
     * The three counter fields and the MainAct badge are left unchanged.
     */
    public void setUnCount() {
        setVisible(mViewTz, View.GONE);
        setVisible(mViewTs, View.GONE);
        if (mMsgListAdapter.getItemCount() > 0){
            for(ConverBean bean :mMsgListAdapter.getData()){
                if (bean.getUnreadMessageCount() > 0){
                    if (RongIM.getInstance() != null){
                        bean.setUnreadMessageCount(0);
                        RongIM.getInstance().clearMessagesUnreadStatus(bean.getConversationType(), bean.getTargetId(), null);
                    }
                }
            }
        }
        mMsgListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Zeroes only the notice count before opening NoticeAct. For example, counts of notice
            // 1, push 0 and chat 4 send a badge of 4.
            case R.id.m_rly_tz:
                unreadnotice = 0;
                ((MainAct) mContext).setVis(unreadnotice + unreadpush + unread);
                setVisible(mViewTz, View.GONE);
                NoticeAct.startAct(mContext, 0);
                break;
            // Zeroes the push count, resends the badge sum and opens PushAct with request code
            // 1000.
            case R.id.m_rly_ts:
                unreadpush = 0;
                ((MainAct) mContext).setVis(unreadnotice + unreadpush + unread);
                setVisible(mViewTs, View.GONE);
                Intent i = new Intent(mContext, PushAct.class);
                startActivityForResult(i, 1000);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reflects the shared pushflag, which may be changed elsewhere while this fragment is
        // paused.
        if (Constant.pushflag == 1) {
            setVisible(mIvDisturb, View.VISIBLE);
        } else {
            setVisible(mIvDisturb, View.GONE);
        }
    }

    @Override
    public void getRongData(List<ConverBean> beans) {
        // Replaces the whole list, so a null result leaves it empty.
        mMsgListAdapter.clear();

        if (beans != null) {
            mMsgListAdapter.addAll(beans);
        }
        mMsgListAdapter.notifyDataSetChanged();
    }

    @Override
    public void unTalkMsg(int untalkcount, int unreadnotice, int unreadpush) {
        this.unread = untalkcount;
        this.unreadnotice = unreadnotice;
        this.unreadpush = unreadpush;
        if (unreadnotice == 1) {
            setVisible(mViewTz, View.VISIBLE);
        } else {
            setVisible(mViewTz, View.GONE);
        }
        if (unreadpush == 1) {
            setVisible(mViewTs, View.VISIBLE);
        } else {
            setVisible(mViewTs, View.GONE);
        }
        ((MainAct) mContext).setVis(unreadnotice + unreadpush + untalkcount);
    }

    @Override
    public void removeCon(ConverBean conver) {
        // Removes the row by object rather than by position.
        mMsgListAdapter.remove(conver);
        mMsgListAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadComplete(int what, int state) {
        // Ends the refresh whatever the what and state values are.
        mPlyRefresh.refreshComplete();
    }

}
