/*
 * Screen that shares one MsgItem either to outside apps through ThirdHelper (two WeChat modes, QQ,
 * QZone) or as an IWGoodsMsg through RongIM to friends (toSendType 0) or groups (toSendType 1).
 * initView inflates the header, init reads the extras and builds the full-list and search
 * adapters, initHeader wires the search box and share buttons, and load fetches the contact data
 * that setValue puts into mAdapter. The type field drives selection: in single mode a tapped
 * friend opens a prompt dialog, while in multi mode taps build selHfriList or selGpList and the
 * right button sends to them one after another, chained through Handler callbacks with count as
 * the index. WeChat success arrives as a broadcast; QQ results go through onActivityResult to the
 * IUiListener callbacks.
 */
package com.peltelor.highup.ui.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.c.a.ShareSdk;
import com.c.a.b.ShareMedia;
import com.peltelor.highup.Constant;
import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.model.HfriBean;
import com.peltelor.highup.model.MyHfriBean;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.chat.rong.IWGoodsMsg;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.ui.share.adapter.ShareAdapter;
import com.peltelor.highup.utils.BroadcastHelper;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.SearchView;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

public class ShareAct extends BaseAct implements View.OnClickListener, BaseAdapter.OnItemClickListener<Object>, IUiListener {
    public static String ACTION_RECEIVE_SHARE = "微信分享成功";
    @Bind(R.id.m_rv_hfri)
    XCRecyclerView mRvHfri;
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_right)
    TextView mTvRight;
    @Bind(R.id.m_rly_root)
    RelativeLayout mRlyRoot;
    @Bind(R.id.m_rv_search)
    RecyclerView mRvSearch;
    /**
     * mAdapter holds every loaded friend or group; mSearAdapter holds only the current search hits
     * shown in mRvSearch, and both send item clicks to onItemClick.
     */
    ShareAdapter mAdapter;
    ShareAdapter mSearAdapter;
    View mHeader;
    MsgItem mCurItem;
    SearchView mViewSearch;
    /**
     * Created on the first non-empty key and cleared and refilled on each later key.
     */
    List<Object>searchList;
    /**
     * Selections made in multi mode; the order of adding is the order massSend and massGpSend send
     * in.
     */
    List<HfriBean> selHfriList;
    List<GpInfoBean>selGpList;
    /**
     * 0 means friends and private conversations, 1 means groups; read from the "toSendType" extra
     * in init.
     */
    int toSendType = 0;
    int shareType = 0;
    PromptDialog mDialog;
    // friend the single-share dialog currently refers to
    HfriBean mDialogBean;
    LinearLayout mllyEnter;
    /**
     * True when the cached "msg_change" entry was non-empty at load time.
     */
    boolean isChange = false;
    /**
     * 0 single select, 1 multi select with nothing chosen, 2 multi select with a selection (right
     * button reads as done); setStatus must follow each change.
     */
    int type = 0;
    /**
     * Index of the next recipient during a batch send; reset to 0 before massSend or massGpSend
     * starts.
     */
    int count=0;
    /**
     * The extra keys here must match the ones init reads back.
     */
    public static void startAct(Context context, MsgItem item,int sendType, int shareKind) {
        Intent intent = new Intent(context, ShareAct.class);
        intent.putExtra("item", item);
        intent.putExtra("toSendType",sendType);
        intent.putExtra("shareType",shareKind);
        context.startActivity(intent);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.act_share;
    }
    @Override
    protected void initView() {
        // Inflated before init because init adds it as a header of mRvHfri and initHeader looks up
        // its children.
        mHeader= getLayoutInflater().inflate(R.layout.header_share, null);
        // init must run first: initHeader reads toSendType and calls setType on the adapters that
        // init creates.
        init();
        initHeader();
        load();
    }

    private void init() {
        toSendType = getIntent().getIntExtra("toSendType",0);
        shareType = getIntent().getIntExtra("shareType",0);
        mCurItem = (MsgItem) getIntent().getParcelableExtra("item");
        setVisible(mIvLeft,View.VISIBLE);
        setTitle("分享至好友");
        setVisible(mTvRight,View.VISIBLE);
        mTvRight.setText("多选");
        RecyViewHelper.instance().setLvVertical(this,mRvHfri);
        mRvHfri.addHeaderView(mHeader);
        mAdapter=new ShareAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRvHfri.setAdapter(mAdapter);
        RecyViewHelper.instance().setLvVertical(this,mRvSearch);
        mSearAdapter=new ShareAdapter(this);
        mRvSearch.setAdapter(mSearAdapter);
        mSearAdapter.setOnItemClickListener(this);
        // On the action string, shows a toast, sets result 111 and finishes; onDestroy unregisters
        // under the same string.
        BroadcastHelper.instance().register(this, "weixin_fenxiang_chenggong", new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if (!TextUtils.isEmpty(action)) {
                    if (action.equals("weixin_fenxiang_chenggong")) {
                        UIUtil.showToast("分享成功");
                        ShareAct.this.setResult(111);
                        finish();
                    }
                }
            }
        });
    }

    private void initHeader() {
        mViewSearch= (SearchView) findVId(mHeader,R.id.m_view_search);
        mViewSearch.initView(mRlyRoot);
        mViewSearch.setOnSearchViewListener(new SearchView.OnSearchViewListener() {
            @Override
            public void OnSearchKey(String key) {
                // Filtering runs only once the main list has data; an empty key hides the overlay
                // instead.
                if(mAdapter.getItemCount()!=0){
                    if(key.length()==0){
                        setVisible(mRvSearch,View.GONE);
                    }else{
                        setVisible(mRvSearch,View.VISIBLE);
                        if(searchList==null){
                            searchList=new ArrayList<>();
                        }
                        searchList.clear();
                        // The cast follows toSendType because setValue fills only friend beans for
                        // 0 and only group beans otherwise. For example, key "13" matches a friend
                        // whose telephone or name contains "13"; contains is case-sensitive.
                        if(toSendType==0){
                            for(Object obj:mAdapter.getData()){
                                HfriBean item=(HfriBean) obj;
                                if(item.getTelephone().contains(key)||item.getName().contains(key)){
                                    searchList.add(item);
                                }
                            }
                        }else{
                            for(Object obj:mAdapter.getData()){
                                GpInfoBean item=(GpInfoBean) obj;
                                if(item.getGroupname().contains(key)){
                                    searchList.add(item);
                                }
                            }
                        }

                        mSearAdapter.clear();
                        mSearAdapter.addAll(searchList);
                        mSearAdapter.notifyDataSetChanged();
                    }
                }
            }
            @Override
            public void OnBroadOpen(boolean isOpen) {

            }
        });
        mllyEnter= (LinearLayout) findVId(mHeader,R.id.m_lly_enter);
        mllyEnter.setOnClickListener(this);
        findVId(mHeader,R.id.m_tv_qq).setOnClickListener(this);
        findVId(mHeader,R.id.m_tv_qq_zone).setOnClickListener(this);
        findVId(mHeader,R.id.m_tv_wx).setOnClickListener(this);
        findVId(mHeader,R.id.m_tv_wx_fri).setOnClickListener(this);
        // Group mode hides the hint and the enter row and sets type to 2 right away, because group
        // taps in onItemClick never change type.
        if(toSendType==1){
            TextView mTvHint= (TextView)findVId(mHeader,R.id.m_tv_hint);
            setVisible(mTvHint,View.GONE);
            setVisible(mllyEnter,View.GONE);
            mAdapter.setType(1);
            mSearAdapter.setType(1);
            type=2;
            setStatus();
        }
    }
    private void load() {
        show();
        // getAllfri gets !isChange as its first argument; on success the flag is cleared, so the
        // next open passes true again.
        isChange = !StringUtil.isEmpty(Cache.create().get("msg_change"));
        ReqProcessor.instance().getAllfri(!isChange,this, new OnBean<MyHfriBean>() {
            @Override
            public void OnSuccess(MyHfriBean bean) {
                if (isChange) {
                    Cache.create().put("msg_change", "");
                }
                setValue(bean);
            }
        });
    }
    public void setValue(MyHfriBean bean) {
        // Items are appended without clearing first; a null list returns early and skips the
        // notify.
        if(toSendType==0){
            List<HfriBean> ls = bean.getFriendlist();
            if (ls == null) {
                return;
            }
            for (HfriBean item : ls) {
                mAdapter.add(item);
            }
        }else{
            List<GpInfoBean>gpList=bean.getGrouplist();
            if (gpList == null) {
                return;
            }
            for (GpInfoBean item : gpList) {
                mAdapter.add(item);
            }
        }
        mAdapter.notifyDataSetChanged();
    }
    @Override
    public void complete(int reqPro, int pro) {
        // Closes the progress display that load opened with show().
        dismiss();
    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_right})
    public void onToobarClick(View view) {
        switch (view.getId()){
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_tv_right:
                // Clears an open search before the mode or selection changes.
                if(mRvSearch.getVisibility()==View.VISIBLE){
                    mViewSearch.clear();
                }
                //多选
                if(type==0){
                    type=1;
                    setStatus();
                    mSearAdapter.setType(1);
                    mAdapter.setType(1);
                    mAdapter.notifyDataSetChanged();
                }else if(type==1){//单选
                    type=0;
                    setStatus();
                    mSearAdapter.setType(0);
                    mAdapter.setType(0);
                    mAdapter.notifyDataSetChanged();
                }else if(type==2){//完成
                    // Friend sends start from index 0 of selHfriList; only the group path checks
                    // for an empty selection first.
                    if(toSendType==0){
                        count=0;
                        massSend();
                    }else{
                        if(selGpList==null||selGpList.size()==0){
                            UIUtil.showText("请选择要分享的群组", Toast.LENGTH_LONG);
                            return;
                        }
                        count=0;
                        massGpSend();
                    }
                }
                break;
        }
    }

    /**
     * Sends to selGpList[count]; the success handler bumps count and either finishes or recurses.
     * With 3 groups: send 0, count 1, send 1, count 2, send 2, count 3 equals size, toast and
     * finish. An error in sendMsg never posts to the handler, so the chain stops at that group.
     */
    private void massGpSend() {
        if(count<selGpList.size()){
            sendMsg(1,selGpList.get(count).getGroupid(),new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    count++;
                    if(count==selGpList.size()){
                        UIUtil.showText("分享成功", Toast.LENGTH_LONG);
                        finish();
                    }else{
                        massGpSend();
                    }
                }
            });
        }
    }

    /**
     * Same sequential chain as massGpSend, over friends in private conversations keyed by customer
     * id.
     */
    private void massSend() {
        if(count<selHfriList.size()){
            sendMsg(0,selHfriList.get(count).getCustomerid(),new Handler(){
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    count++;
                    if(count==selHfriList.size()){
                        UIUtil.showText("分享成功", Toast.LENGTH_LONG);
                        finish();
                    }else{
                        massSend();
                    }
                }
            });
        }
    }

    /**
     * With an empty link the message carries title, image, original and final price and product id
     * with an empty link; otherwise it carries title, image and link with the price and id fields
     * empty.
     */
    private IWGoodsMsg getMsg(int shareKind) {
        if(StringUtil.isEmpty(mCurItem.getLink())){
            return IWGoodsMsg.obtain(mCurItem.getTitle(),mCurItem.getImgurl(),
                    mCurItem.getOriginprice(),mCurItem.getFinalprice()+"",mCurItem.getProid(),"");
        }else{
            return IWGoodsMsg.obtain(mCurItem.getTitle(),mCurItem.getImgurl(),"","","",mCurItem.getLink());
        }
    }

    /**
     * Maps type to the right button's label and color; type 2 uses the highlight color.
     */
    private void setStatus(){
        if(type==0){
            mTvRight.setText("多选");
            mTvRight.setTextColor(UIUtil.getColor(R.color.black));
        }else if(type==1){
            mTvRight.setText("单选");
            mTvRight.setTextColor(UIUtil.getColor(R.color.black));
        }else if(type==2){
            mTvRight.setText("完成");
            mTvRight.setTextColor(UIUtil.getColor(R.color.cl_7c2424));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            // The second shareWx argument is 0 here and 1 for m_tv_wx_fri, which also sets
            // Constant.isShareTag; success comes back through the broadcast registered in init.
            case R.id.m_tv_wx:
                ThirdHelper.instance().init(this);
                ThirdHelper.instance().shareWx(mCurItem,0);
                break;
            case R.id.m_tv_wx_fri:
                Constant.isShareTag=1;
                ThirdHelper.instance().init(this);
                ThirdHelper.instance().shareWx(mCurItem,1);
                break;
            case R.id.m_tv_qq:
                // flag tells onComplete whether to report QQ or QZone; this activity is passed as
                // the IUiListener.
                flag=0;
                ThirdHelper.instance().initQQ(this);
                ThirdHelper.instance().shareToqq(mCurItem,this);
                break;
            case R.id.m_tv_qq_zone:
                flag=1;
                ThirdHelper.instance().initQQ(this);
                ThirdHelper.instance().shareToQzone(mCurItem,this);
                break;
            // Reopens this screen in group mode with the same item and shareType.
            case R.id.m_lly_enter:
                startAct(this,mCurItem,1,shareType);
                break;
        }
    }

    @Override
    public void onItemClick(int pos, final Object object) {
        if(object instanceof HfriBean){
            final HfriBean bean= (HfriBean) object;
            // The dialog is built once and reused; its callback reads mDialogBean when clicked, so
            // it always sends to the friend tapped last. The send runs in the cancel() override.
            if(type==0){
                mDialogBean=bean;
                if(mDialog==null){
                    mDialog=new PromptDialog(this) {
                        @Override
                        public void ensure() {

                        }
                        @Override
                        public void cancel() {
                            sendMsg(0,mDialogBean.getCustomerid(),new Handler(){
                                @Override
                                public void handleMessage(Message msg) {
                                    super.handleMessage(msg);
                                    UIUtil.showText("分享成功", Toast.LENGTH_LONG);
                                    finish();
                                }
                            });
                        }
                    };
                }
                String name=bean.getName();
                // Names over 5 characters are cut, so "ABCDEFG" shows as "ABCDE...".
                if(name.length()>5){
                    name=name.substring(0,5)+"...";
                }
                mDialog.setText("分享给 "+name,"取消","确定");
                mDialog.show();
            }else{
                if(mRvSearch.getVisibility()==View.VISIBLE){
                    mViewSearch.clear();
                    setVisible(mRvSearch,View.GONE);
                }
                if(selHfriList==null){
                    selHfriList=new ArrayList<>();
                }
                // The bean's flag marks selection; search hits are the same objects as mAdapter's
                // data, so a tap in either list toggles one state.
                if(bean.getFlag()==0){
                    bean.setFlag(1);
                    selHfriList.add(bean);
                }else{
                    bean.setFlag(0);
                    selHfriList.remove(bean);
                }
                // Empty selection returns to type 1, any selection sets type 2: selecting then
                // unselecting one friend goes 1, 2, 1.
                if(selHfriList.size()==0){
                    type=1;
                    setStatus();
                }else{//完成
                    type=2;
                    setStatus();
                }
                mAdapter.notifyDataSetChanged();
            }
        }else{
            // Group taps only toggle selGpList; type stays at the 2 set in initHeader.
            if(mRvSearch.getVisibility()==View.VISIBLE){
                mViewSearch.clear();
                setVisible(mRvSearch,View.GONE);
            }
            if(selGpList==null){
                selGpList=new ArrayList<>();
            }
            GpInfoBean bean= (GpInfoBean) object;
            if(bean.getFlag()==0){
                bean.setFlag(1);
                selGpList.add(bean);
            }else{
                bean.setFlag(0);
                selGpList.remove(bean);
            }
            mAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Type 0 sends to a private conversation, anything else to a group. If RongIM.getInstance() is
     * null nothing is sent and the handler never fires.
     */
    private void sendMsg(int type,String socialid ,final Handler mHandler){
        Conversation.ConversationType conversationType=type==0? Conversation.ConversationType.PRIVATE:Conversation.ConversationType.GROUP;
        if (RongIM.getInstance() != null) {
            // 发送自定义消息
            IWGoodsMsg myMessage = getMsg(shareType);
            RongIM.getInstance().sendMessage(conversationType, socialid, myMessage, "", "", new RongIMClient.SendMessageCallback() {
                @Override
                public void onError(Integer integer, RongIMClient.ErrorCode errorCode) {
                    UIUtil.showText("分享失败", Toast.LENGTH_LONG);
                    dismiss();
                }

                @Override
                public void onSuccess(Integer integer) {
                    // Success posts empty message 0; the handler was created on the calling
                    // thread, so handleMessage runs there.
                    if(mHandler!=null){
                        mHandler.sendEmptyMessage(0);
                    }
                }
            });
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Tencent.handleResultData routes the QQ result to the listener held by ThirdHelper.
        ThirdHelper.instance().getqq();
        Tencent.handleResultData(requestCode,resultCode,data, ThirdHelper.instance().getListener());
    }
    @Override
    public void onComplete(Object value) {
        // The ShareSdk record is made only for a nonzero customer id; toast, result 111 and finish
        // happen in every case.
        if (HUApp.getCustId() != 0) {
            ShareMedia.Platform platform = ShareMedia.Platform.TENCENT_QQ;
            if (flag == 1) {
                platform = ShareMedia.Platform.TENCENT_QZONE;
            }
            ShareMedia mShareMedia = new ShareMedia(platform, HUApp.getCustId() + "");
            mShareMedia.setNickname(HUApp.getMBean().getNickname());
            ShareSdk.share(this, mShareMedia);
        }
        UIUtil.showToast( "分享成功!");
        setResult(111);
        finish();
    }
    @Override
    public void onError(UiError uiError) {

    }
    @Override
    public void onCancel() {

    }
    /**
     * 0 for QQ, 1 for QZone; set in onClick before the share starts.
     */
    int flag=0;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver registered in init under the same action string.
        BroadcastHelper.instance().destroy(this, "weixin_fenxiang_chenggong");
    }
}
