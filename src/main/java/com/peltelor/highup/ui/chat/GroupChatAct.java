/*
 * Shows a group conversation through the messaging library's conversation fragment, above which a
 * list holds only the messages posted by the group's creator. initView reads the GpInfoBean extra,
 * points the fragment at a conversation uri, registers this activity as the global receive and
 * send listener, hands the presenter its owner flag and group id, and starts a timer. Matching
 * received or sent messages are appended to the adapter and raise change, and the timer's handler
 * refreshes the list on its next tick. The header's right button opens a popup for members,
 * do-not-disturb, renaming and quitting, whose results come back through the presenter callbacks
 * and OnCallBack.
 */
package com.peltelor.highup.ui.chat;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.chat.adapter.GroupChatAdapter;
import com.peltelor.highup.ui.chat.presenter.GroupChatPt;
import com.peltelor.highup.ui.chat.presenter.Viewimpl;
import com.peltelor.highup.utils.AnimHelper;
import com.peltelor.highup.utils.ImgUtil;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.ComTimer;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.divider.SpaceItemDecoration;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.message.InformationNotificationMessage;

import java.util.List;

/**
 * 功能.群聊天
 */

public class GroupChatAct extends BaseMvpAct<GroupChatPt> implements View.OnClickListener,View.OnLayoutChangeListener,
        ConvBaseFragment.OnChangeListener,Viewimpl.GroupChatView, RongIM.OnSendMessageListener,
        RongIMClient.OnReceiveMessageListener {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_iv_right)
    ImageView mIvRight;
    @Bind(R.id.m_iv_potr)
    ImageView mIvPotr;
    @Bind(R.id.m_rv_msglist)
    RecyclerView mRvMsglist;
    @Bind(R.id.m_rly_group)
    RelativeLayout mRlyGroup;
    @Bind(R.id.m_rly_root)
    RelativeLayout mRlyRoot;
    @Bind(R.id.m_rly_fra)
    RelativeLayout mRlyFra;
    @Bind(R.id.m_iv_flag)
    ImageView mIvflag;
    @Bind(R.id.m_tv_pro)
    TextView mTvPro;

    /**
     * Group id from the bean; it is the conversation target and the filter that onReceived and
     * onSent apply to messages.
     */
    String mTargetId;
    String mTargetName;
    TextView mTvDisturb;
    TextView mTvGrouper;
    PopupWindow mPopChat;
    PromptDialog mDialogQuit;
    Handler handler=null;
    ComTimer mComTimer;
    /**
     * Raised by onReceived and onSent after adding to the adapter, and cleared by the timer
     * handler, so the list redraws once per tick instead of once per message.
     */
    boolean change=false;

    /**
     * 1 when the current user created the group, otherwise 0; it picks the extra rename entry, the
     * quit or dismiss wording, and the argument 1 or 2 passed to quitGroup.
     */
    int grouper=0;
    int type=0;
    /**
     * True means notifications are on, and the flag icon is then hidden.
     */
    boolean isNotify=true;
    /**
     * 0 while the group area is in place, 1 while it is moved up; moveTop and moveBottom each act
     * only from the opposite value.
     */
    int status=0;

    GpInfoBean curBean;
    ConvBaseFragment mFraTalk;

    GroupChatAdapter mGroupChatAdapter;

    /**
     * Uses type 0, so the group notice is not handled on opening.
     */
    public static  void startGroupChat(Context context,GpInfoBean info){
        startGroupChat(context,info,0);
    }

    /**
     * The screen starts only while the messaging client reports CONNECTED, otherwise a long toast
     * appears; request code 1010 lets the caller receive the 111 result set in onBackPressed.
     */
    public static void startGroupChat(Context context, GpInfoBean info,int type){
        RongIMClient.ConnectionStatusListener.ConnectionStatus status= RongIM.getInstance().getCurrentConnectionStatus();
        if (RongIM.getInstance()!=null && status== RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED){
            Intent intent=new Intent(context,GroupChatAct.class);
            intent.putExtra("bean",info);
            intent.putExtra("type",type);
            ((Activity)context).startActivityForResult(intent,1010);
        }else {
            UIUtil.showText("融云连接中",Toast.LENGTH_LONG);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The behaviour listener is global and the presenter built last set it: take it back.
        RongIM.setConversationBehaviorListener(mPresenter);
    }

    @Override
    protected GroupChatPt getPresenter() {
        return new GroupChatPt(this,this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_group_chat;
    }

    @Override
    protected void initView() {
        Constant.flag=1;
        curBean=getIntent().getParcelableExtra("bean");
        // This local shadows the field; only the value 1 triggers handleGpNotice below.
        int type=getIntent().getIntExtra("type",0);
        mTargetId=curBean.getGroupid();
        mTargetName=curBean.getGroupname();

        // The creator id is compared as a string with the customer id turned into a string by
        // concatenation; a match makes this user the owner.
        if (curBean.getCreator().equals(""+HUApp.getCustId())){
            grouper=1;
        }

        Uri uri= Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.GROUP.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId)
                .appendQueryParameter("title",mTargetName)
                .build();

        setVisible(mIvLeft,View.VISIBLE);
        setVisible(mIvRight,View.VISIBLE);
        mTvTitle.setText(mTargetName);
        ImgUtil.instance().loadCircle(this,curBean.getGrouphead(),mIvPotr,74);

        // The fragment must be present in the layout under this id; the uri tells it which
        // conversation to show.
        mFraTalk= (ConvBaseFragment) getSupportFragmentManager().findFragmentById(R.id.m_fra_talk);
        mFraTalk.setUri(uri);
        mFraTalk.setOnChangeListener(this);

        // Both listeners are global and are reset to null in onDestroy.
        RongIM.setOnReceiveMessageListener(this);
        if (RongIM.getInstance()!=null) {
            RongIM.getInstance().setSendMessageListener(this);
        }
        mRlyRoot.addOnLayoutChangeListener(this);

        RecyViewHelper.instance().setLvVertical(this,mRvMsglist);
        mRvMsglist.addItemDecoration(new SpaceItemDecoration(UIUtil.dip2px(10),0,1));
        mGroupChatAdapter=new GroupChatAdapter(this);
        mRvMsglist.setAdapter(mGroupChatAdapter);

        // The owner flag and target id are handed over first, ahead of the load and notice calls.
        mPresenter.setGper(grouper);
        mPresenter.setTargetId(mTargetId);
        mPresenter.loadTalkInfo();
        mPresenter.notifys();
        if (type==1){
            mPresenter.handleGpNotice();
        }
        mPresenter.isInGp();

        UpdateUi();
    }
    private void load() {
        mPresenter.load();
    }

    private void UpdateUi(){
        // With 3 items a set change only redraws; with 5 it also scrolls to index 4, the newest;
        // with 0 or 1 items nothing is redrawn.
        handler=new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (change){
                    change=false;
                    if (mGroupChatAdapter.getItemCount()>1) {
                        mGroupChatAdapter.notifyDataSetChanged();
                    }
                    if (mGroupChatAdapter.getItemCount()>4) {
                        mRvMsglist.scrollToPosition(mGroupChatAdapter.getItemCount()-1);
                    }
                }
            }
        };
        // The timer delivers messages to this handler until stopTimer is called in onDestroy.
        mComTimer=new ComTimer(handler);
        mComTimer.start();
    }

    @OnClick({R.id.m_iv_left, R.id.m_iv_right})
    public void OnHitClick(View v) {
        switch (v.getId()) {
            case R.id.m_iv_left:
                onBackPressed();
                break;
            case R.id.m_iv_right:
                showPop();
                break;
        }
    }

    private void showPop() {
        // The popup is built once and reused, so later openings keep the texts that onClick and
        // OnCallBack have set on it.
        if (mPopChat == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.pop_chat_group, null);
            mPopChat = UIUtil.setPopWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            mTvDisturb = (TextView) findVId(view, R.id.m_tv_disturb);
            mTvGrouper = (TextView) findVId(view, R.id.m_tv_qcy);
            TextView tvQuit=(TextView) findVId(view,R.id.m_tv_tcql);

            if (isNotify) {
                mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrg));
            }else {
                mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrk));
            }

            // For the owner only, the rename entry is shown and the quit label becomes the dismiss
            // wording.
            if (grouper==1){
                setVisible(findVId(view,R.id.m_tv_bz),View.VISIBLE);
                findVId(view,R.id.m_tv_bz).setOnClickListener(this);
                tvQuit.setText("解散群组");
            }

            // The member count goes in parentheses after the label, for example a total of 12
            // gives the label followed by (12).
            mTvGrouper.setText(UIUtil.getString(R.string.string_chat_qcy)+"("+curBean.getTotal()+")");

            mTvGrouper.setOnClickListener(this);
            mTvDisturb.setOnClickListener(this);
            tvQuit.setOnClickListener(this);
        }
        mPopChat.showAsDropDown(mIvRight);
    }

    @Override
    public void isNotify(boolean bl) {
        isNotify=bl;
        if (isNotify){
            setVisible(mIvflag,View.GONE);
        }else {
            setVisible(mIvflag,View.VISIBLE);
        }
    }

    @Override
    public void quitGroupSuccess() {
        mPresenter.delConver();
    }

    @Override
    public void removeConv() {
        onBackPressed();
    }

    @Override
    public void isInGp(int type) {
        if (type==0){
            setVisible(mTvPro,View.VISIBLE);
            mTvPro.setText("群组已解散");
        }else if (type ==1){
            mTvPro.setText("您已被移除出群组");
            setVisible(mTvPro,View.VISIBLE);
        }else if (type ==2){
            setVisible(mTvPro,View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.m_tv_qcy:
                GpMemberAct.startAct(this,mTargetId);
                break;

            case R.id.m_tv_disturb:
                // The flag, the icon and the label flip together before the new value goes to the
                // presenter.
                if (isNotify) {
                    isNotify = false;
                    setVisible(mIvflag,View.VISIBLE);
                    mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrk));
                }else {
                    isNotify=true;
                    setVisible(mIvflag,View.GONE);
                    mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrg));
                }
                mPresenter.setNotify(isNotify);
                break;

            case R.id.m_tv_bz:
                ModifyAct.startAct(this,mTargetId,mTargetName);
                break;

            case R.id.m_tv_tcql:
                // The dialog is created once; on confirm it shows a progress text and quits with 1
                // for a member or dissolves with 2 for the owner.
                if (mDialogQuit==null){
                    mDialogQuit=new PromptDialog(this) {
                        @Override
                        public void ensure() {
                            if (grouper==0) {
                                GroupChatAct.this.show("退出中...");
                                GroupChatAct.this.mPresenter.quitGroup(1);
                            }else {
                                GroupChatAct.this.show("解散中...");
                                GroupChatAct.this.mPresenter.quitGroup(2);
                            }
                        }
                        @Override
                        public void cancel() {
                        }
                    };
                }
                // Only the owner gets the dismiss wording, which is set again before each showing.
                if (grouper==1){
                    mDialogQuit.setText("是否解散群组","是","否");
                }
                mDialogQuit.show();
                break;
        }
        mPopChat.dismiss();
    }

    boolean isopen=false;
    // A large height change of the root layout means the soft keyboard opened or closed
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // With a screen height of 1800 the threshold is 600, so bottom dropping from 1700 to 1000
        // counts as opening; a zero bottom on either side, as on a first layout, is ignored.
        if(oldBottom != 0 && bottom != 0 &&(oldBottom - bottom > HUApp.getSHeight()/3)){
            isopen=true;
            moveTop();
        }else if(oldBottom != 0 && bottom != 0 && (bottom - oldBottom > HUApp.getSHeight()/3)){
            isopen=false;
            moveBottom();
        }
    }

    @Override
    public void OnChange(boolean bl) {
        if (bl){
            moveTop();
        }else {
            moveBottom();
        }
    }

    private void moveTop(){
        // Slides the group area up by its own height and anchors the fragment container under the
        // header so it fills the freed space.
        if (status==0) {
            status=1;
            AnimHelper.move(mRlyGroup, -mRlyGroup.getHeight());
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW,R.id.inclu_header);
            mRlyFra.setLayoutParams(params);
        }
    }

    private void moveBottom(){
        // Slides the group area back and anchors the fragment container under it again.
        if (status==1) {
            status=0;
            AnimHelper.move(mRlyGroup, 0);
            RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
            params.addRule(RelativeLayout.BELOW,R.id.m_rly_group);
            mRlyFra.setLayoutParams(params);
        }
    }

    @Override
    public void onBackPressed() {
        // Result 111 is set on every exit, including the close after quitting.
        setResult(111);
        finish();
    }

    @Override
    public void getGrouptalkInfo(List<io.rong.imlib.model.Message> msg) {
        // Rebuilds the list: it keeps messages that are not information notices, whose sent status
        // value is not 20, and whose sender is the creator; null or empty input leaves an empty
        // list, which is still redrawn.
        mGroupChatAdapter.clear();
        if (msg != null && msg.size() > 0) {
            for (io.rong.imlib.model.Message message : msg) {
                if (!(message.getContent() instanceof InformationNotificationMessage) && message.getSentStatus().getValue() != 20) {
                    if (message.getSenderUserId().equals(curBean.getCreator())) {
                        mGroupChatAdapter.add(message);
                    }
                }
            }
        }
        mGroupChatAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mComTimer!=null){
            mComTimer.stopTimer();
        }
        // The receive and send listeners are global: a closed chat must not keep them.
        RongIM.setOnReceiveMessageListener(null);
        if (RongIM.getInstance()!=null) RongIM.getInstance().setSendMessageListener(null);
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        switch (requestCode){
            case 1006:
                int counts=data.getIntExtra("count",curBean.getTotal());
                if (mTvGrouper!=null) {
                    mTvGrouper.setText(UIUtil.getString(R.string.string_chat_qcy) + "(" + counts + ")");
                }
                break;

            case 1011:
                // The new name is kept in mTargetName and shown in the header's title view.
                mTargetName=data.getStringExtra("name");
                mTvTitle.setText(mTargetName);
                break;
        }
    }

    @Override
    public void createGpFailed() {
        UIUtil.showText("退出群组失败",Toast.LENGTH_LONG);
    }

    @Override
    public boolean onReceived(io.rong.imlib.model.Message message, int i) {
        // Only group messages for this target sent by the creator are added; the list is redrawn
        // by the timer, and true is returned for every message.
        if (message.getConversationType()== Conversation.ConversationType.GROUP && mTargetId.equals(message.getTargetId())){
            if (curBean.getCreator().equals(message.getSenderUserId())){
                change=true;
                mGroupChatAdapter.add(message);
            }
        }
        return true;
    }

    @Override
    public io.rong.imlib.model.Message onSend(io.rong.imlib.model.Message message) {
        // The message passes through unchanged.
        return message;
    }

    @Override
    public boolean onSent(io.rong.imlib.model.Message message, RongIM.SentMessageErrorCode sentMessageErrorCode) {
        // Applies the same filter as onReceived and additionally skips messages whose sent status
        // value is 20, matching getGrouptalkInfo.
        if (message.getConversationType()== Conversation.ConversationType.GROUP && mTargetId.equals(message.getTargetId())){
            if (curBean.getCreator().equals(message.getSenderUserId())&&message.getSentStatus().getValue()!=20){
                change=true;
                mGroupChatAdapter.add(message);
            }
        }
        return true;
    }
}
