/*
 * Hosts a one-to-one Rong IM conversation with a title bar and a drop-down menu for muting
 * notifications, adding or removing the friend, and setting a remark name. startPrivateChat opens
 * the screen only while the IM client reports CONNECTED. initView points the embedded
 * ConversationFragment at the target and calls the presenter's notifys. Menu actions go through
 * the presenter, whose isNotify callback updates the flag icon and whose success callback updates
 * the menu texts. The friend flag lives in the static Constant.isFriend, so it is shared with any
 * other code that reads it.
 */
package com.peltelor.highup.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.Constant;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.chat.presenter.PrivatChatPt;
import com.peltelor.highup.ui.chat.presenter.Viewimpl;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.dialog.PromptDialog;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

/**
 * 文件描述：私聊
 */
public class PrivatChatAct extends BaseMvpAct<PrivatChatPt> implements View.OnClickListener,Viewimpl.PrivatChatView {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_iv_right)
    ImageView mIvRight;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_iv_flag)
    ImageView mIvflag;
    PopupWindow mPopChat;
    TextView mTvDisturb;
    TextView mTvAdd;
    TextView mTvBz;
    String mTargetId;
    String mTargetName;
    ConversationFragment mFraTalk;
    boolean isNotify=true;
    PromptDialog mDialogDel;
    /**
     * 以单聊会话形式启动会话。
     *
     * @param context  上下文。
     * @param targetId 要与之聊天的用户 Id。
     * @param title    聊天的标题。
     * @param isFriend 是否是嗨友
     */
    public static void startPrivateChat(Context context, String targetId, String title,int isFriend) {
        RongIMClient.ConnectionStatusListener.ConnectionStatus currentConnectionStatus = RongIM.getInstance().getCurrentConnectionStatus();
        // When the client is not connected, nothing is launched and a short toast is shown
        // instead. When connected, an empty target id or a null context throws
        // IllegalArgumentException.
        if (RongIM.getInstance() != null && currentConnectionStatus == RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED) {
            if (context == null || TextUtils.isEmpty(targetId)) {
                throw new IllegalArgumentException();
            }
            Intent intent = new Intent(context, PrivatChatAct.class);
            intent.putExtra("isFriend", isFriend);
            intent.putExtra("title", title);
            intent.putExtra("targetId", targetId);
            context.startActivity(intent);

        } else {
            UIUtil.showText("融云连接中",1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The behaviour listener is global and the presenter built last set it: take it back.
        RongIM.setConversationBehaviorListener(mPresenter);
    }

    @Override
    protected PrivatChatPt getPresenter() {
        return new PrivatChatPt(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_private_chat;
    }

    @Override
    protected void initView() {
         // Constant.flag and Constant.isFriend are global, so opening this screen overwrites
         // whatever earlier screens stored there. isFriend defaults to 0 when the extra is absent.
         Constant.flag =1;
        mTargetId = getIntent().getStringExtra("targetId");
        mTargetName = getIntent().getStringExtra("title");
        Constant.isFriend =getIntent().getIntExtra("isFriend",0);
        setVisible(mIvLeft,View.VISIBLE);
        setVisible(mIvRight,View.VISIBLE);
        mTvTitle.setText(mTargetName);
        mFraTalk = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.m_fra_talk);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName().toLowerCase())
                .appendQueryParameter("targetId", mTargetId)
                .appendQueryParameter("title", mTargetName).build();
        mFraTalk.setUri(uri);
        mPresenter.setTargetId(mTargetId);
        mPresenter.notifys();
    }

    @OnClick({R.id.m_iv_left, R.id.m_iv_right})
    public void onActClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_iv_right:
                showPop();
                break;
        }
    }
    /**
     * The popup is inflated once and then reused. Its texts are set from isNotify and
     * Constant.isFriend only at that first build; later changes are written straight into the same
     * views by onClick and success.
     */
    private void showPop() {
        if(mPopChat==null){
            View view= LayoutInflater.from(this).inflate(R.layout.pop_chat_private,null);
            // -2 for both sizes equals Android's WRAP_CONTENT constant.
            mPopChat= UIUtil.setPopWindow(view,-2,-2);
            mTvDisturb= (TextView)  findVId(view,R.id.m_tv_disturb);
            mTvDisturb.setOnClickListener(this);
            mTvAdd= (TextView)  findVId(view,R.id.m_tv_add);
            mTvAdd.setOnClickListener(this);
            mTvBz= (TextView)  findVId(view,R.id.m_tv_set_bz);
            mTvBz.setOnClickListener(this);
            if(isNotify){
                mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrg));
            }else{
                mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrk));
            }
            if(Constant.isFriend==0){
                mTvAdd.setText("加为嗨友");
                setVisible( mTvBz,View.GONE);
            }else{
                mTvAdd.setText("删除嗨友");
                setVisible( mTvBz,View.VISIBLE);
            }
        }
        mPopChat.showAsDropDown(mIvRight);
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_disturb:
                // Flips the local mute state and shows the flag icon while muted, then passes the
                // new value to the presenter.
                if(isNotify){
                    isNotify=false;
                    setVisible(mIvflag,View.VISIBLE);
                    mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrk));

                }else{
                    isNotify=true;
                    setVisible(mIvflag,View.GONE);
                    mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrg));
                }
                mPresenter.setNotify(isNotify);
                break;
            case R.id.m_tv_add:
                // Adding goes straight to the presenter. Removing first asks for confirmation in a
                // dialog that is built once and reused. handlerFri receives the flag as read when
                // ensure runs, so the presenter can tell an add from a remove.
                if (Constant.isFriend ==0) {
                    show("添加中...");
                    mPresenter.handlerFri(Constant.isFriend);
                } else {
                    if (mDialogDel == null) {
                        mDialogDel = new PromptDialog(this) {
                            @Override
                            public void ensure() {
                                PrivatChatAct.this.show("移除中...");
                                mPresenter.handlerFri(Constant.isFriend);
                            }

                            @Override
                            public void cancel() {

                            }
                        };
                        mDialogDel.setText("是否删除嗨友","是","否");
                    }
                    mDialogDel.show();
                }
                break;
            case R.id.m_tv_set_bz:
                ModifyAct.startAct(this, mTargetId);
                break;
        }
        // Every branch ends by closing the popup, which exists here because only its items use
        // this listener.
        mPopChat.dismiss();
    }
    @Override
    public void isNotify(boolean is) {
        // Keeps the field in step with the presenter, so the popup labels the toggle correctly
        // when it is first built.
        isNotify =is;
        if(isNotify){
            setVisible(mIvflag,View.GONE);
        }else{
            setVisible(mIvflag,View.VISIBLE);
        }
    }
    @Override
    public void success() {
        // Toggles Constant.isFriend after the presenter reports success: 0 becomes 1 with the
        // remark item shown, and 1 becomes 0 with it hidden.
        if (Constant.isFriend ==0) {
            Constant.isFriend =1;
            UIUtil.showText("添加成功",1);
            mTvAdd.setText("删除嗨友");
            setVisible( mTvBz,View.VISIBLE);
        } else {
            Constant.isFriend =0;
            UIUtil.showText("删除成功",1);
            mTvAdd.setText("添加嗨友");
            setVisible( mTvBz,View.GONE);
        }
    }
    @Override
    protected void OnCallBack(int requestCode, Intent intent) {
        // Only request code 1011 is handled; it replaces the title with the "name" extra returned
        // with it.
        if(requestCode==1011){
            mTvTitle.setText(intent.getStringExtra("name"));
        }
    }
}
