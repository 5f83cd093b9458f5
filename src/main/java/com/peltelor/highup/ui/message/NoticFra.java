/*
 * Builds the message tab: one list that mixes notice categories (NoticBean) and chat conversations
 * (ConverBean) in a single adapter. initView sets up the list, swipe-to-delete and
 * pull-to-refresh, then load asks the presenter for categories; the presenter reports back through
 * getNoticList, getRongData, removeCon, loadComplete and ReadAllData. Row clicks on conversations
 * open a group or private chat, while notice clicks come through OnNoticClick and open either a
 * link-buy chat or MessageListAct. toReadAll starts the read-all update through the presenter.
 */
package com.peltelor.highup.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.peltelor.highup.Constant;
import com.peltelor.highup.R;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.model.ConverBean;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.chat.GroupChatAct;
import com.peltelor.highup.ui.chat.LinkBuyAct;
import com.peltelor.highup.ui.chat.PrivatChatAct;
import com.peltelor.highup.ui.message.adapter.NoticListAdapter;
import com.peltelor.highup.ui.message.model.NoticBean;
import com.peltelor.highup.ui.message.presenter.NoticFraPt;
import com.peltelor.highup.ui.message.presenter.NoticFraView;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.recyclerview.listener.RecyclerTouchListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.List;

public class NoticFra extends BaseMvpFra<NoticFraPt> implements NoticListAdapter.OnNoticListener,NoticFraView {


    @Bind(R.id.m_rv_msglist)
    RecyclerView mRvMsglist;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    NoticListAdapter noticAdapter;
    @Override
    protected NoticFraPt getPresenter() {
        return new NoticFraPt(mContext,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_notic;
    }

    @Override
    protected void initView() {

        init();
        load();
    }

    private void init() {
        RecyViewHelper.instance().setLvVertical(mContext, mRvMsglist);
        noticAdapter = new NoticListAdapter(mContext);
        noticAdapter.OnNoticListener(this);
        mRvMsglist.setAdapter(noticAdapter);
        mPlyRefresh.setViewPager(true);
        // checkCanDoRefresh tests mRvMsglist rather than the passed content, so a pull starts the
        // refresh only when the list itself cannot scroll further up.
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvMsglist, header);
            }



            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                load();
            }
        });
        // The timestamp is an independent view that fades while a row is swiped, revealing
        // m_tv_del_list under m_rl_content_list.
        RecyclerTouchListener touchListener = new RecyclerTouchListener(mContext, mRvMsglist);
        touchListener
                .setIndependentViews(R.id.m_tv_msg_time)
                .setViewsToFade(R.id.m_tv_msg_time)
                .setClickable(new RecyclerTouchListener.OnRowClickListener() {
                    @Override
                    public void onRowClicked(int position) {
                        // Items are of mixed types; only conversations are handled here, and a
                        // conversation of any type other than group or private does nothing.
                        Object o=noticAdapter.getItem(position);
                        if(o instanceof ConverBean){
                            ConverBean converBean=(ConverBean)o;
                            // Nothing opens when RongIM has no instance.
                            if (RongIM.getInstance() != null) {
                                if (converBean.getConversationType()== Conversation.ConversationType.GROUP) {
                                    GroupChatAct.startGroupChat(mContext, converBean.getBean());
                                }else if(converBean.getConversationType()== Conversation.ConversationType.PRIVATE){
                                    PrivatChatAct.startPrivateChat(mContext,converBean.getTargetId(),converBean.getConversationTitle(),converBean.getIsfriend());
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
                // Only conversations can be removed by swipe; the presenter handles the removal.
                Object obj=noticAdapter.getItem(position);
                if(obj instanceof ConverBean){
                    ConverBean converBean=(ConverBean)obj;
                    ((NoticFraPt)mPresenter).removeConVersition(converBean);
                }
            }
        });
        mRvMsglist.addOnItemTouchListener(touchListener);
        // A non-empty cached push value sets the shared Constant.pushflag to 1; it is never reset
        // in this class.
        String push=Cache.create().get("push");
        if(!StringUtil.isEmpty(push)){
            Constant.pushflag=1;
        }
    }

    public void load() {
        // load is public and also reached from the refresh handler, so it skips the request while
        // no presenter exists.
        if (mPresenter != null) {
            mPresenter.getMsgCategory();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void getRongData(List<ConverBean> rongs) {
        // A null list adds nothing but the view is still refreshed.
        if(rongs!=null)
        noticAdapter.AddConverData(rongs);
        noticAdapter.notifyDataSetChanged();
    }

    @Override
    public void getNoticList(List<NoticBean> data) {
        // The adapter is cleared before notices are added, so a new notice list starts from an
        // emptied adapter.
        noticAdapter.clear();
        if(data!=null)
        noticAdapter.AddNoticData(data);
    }

    @Override
    public void removeCon(ConverBean converBean) {
        noticAdapter.removeItem(converBean);
        noticAdapter.notifyDataSetChanged();
    }


    @Override
    public void loadComplete(int allpages, int currentPage) {
        // The page counts are ignored; this only ends the refresh animation.
        mPlyRefresh.refreshComplete();
    }

    @Override
    public void ReadAllData() {
        // Each conversation with unread messages is zeroed locally and cleared in RongIM with no
        // callback; notices marked new get is_new set to 0 here without any further call. The list
        // is redrawn once afterwards, even when empty.
        if(noticAdapter.getItemCount()>0){
            for(Object o:noticAdapter.getDatas()){
                if(o instanceof ConverBean) {
                    ConverBean converBean = (ConverBean) o;
                    int unread=converBean.getUnreadMessageCount();

                    if(unread>0){
                        if(RongIM.getInstance()!=null) {
                            converBean.setUnreadMessageCount(0);
                            RongIM.getInstance().clearMessagesUnreadStatus(converBean.getConversationType(), converBean.getTargetId(), null);
                        }
                    }
                }else if(o instanceof NoticBean){
                    NoticBean noticBean=(NoticBean)o;
                    if(noticBean.getIs_new()==1){
                        noticBean.setIs_new(0);
                    }
                }
            }
        }

        noticAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnNoticClick(int position, Object obj) {
        NoticBean noticBean=(NoticBean) obj;
        // Type id "5" opens the link-buy chat with no argument; any other type opens
        // MessageListAct, whose isNew of 1 makes it call updataMsg for that type.
        if(noticBean.getType_id().equals("5")){
            LinkBuyAct.startRootChat(mContext,null);
        }else{
            MessageListAct.startAct(mContext,noticBean.getType_id(),noticBean.getTitle(),noticBean.getIs_new());
        }
    }

    public void toReadAll(){
        mPresenter.updateAllStatus();
    }

}
