/*
 * Builds the conversation list for the messages screen in two stages. loadRong reads the local IM
 * conversations, splits their target ids into private and group JSON arrays, sets aside a
 * customer-service conversation, and asks the server for names and avatars. The reply arrives in
 * OnSuccess, where getValue merges it with the saved conversations. getValue reads the fields that
 * loadRong fills, so a reply must follow a loadRong call. When there is nothing to show or the IM
 * client fails, the view gets loadComplete(-1,-1).
 */
package com.peltelor.highup.ui.msg.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.ConBean;
import com.peltelor.highup.model.ConverBean;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.model.MemberBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.StringUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;

public class MsgListFraPt extends BasePresenter<Viewimpl.MsgListView> {
    public MsgListFraPt(Activity activity, Viewimpl.MsgListView view) {
        super(activity, view);
    }

    public void loadRong(){
        if(RongIM.getInstance()!=null){
            RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    // A missing or empty list clears the view by passing null and ends loading
                    // without sending a server request.
                    if (conversations == null || conversations.size() == 0){
                        mView.getRongData(null);
                        mView.loadComplete(-1,-1);
                        return;
                    }
                    pid=new JSONArray();
                    gid=new JSONArray();
                    if(ids==null){
                        ids=new ArrayList<>();
                    }
                    // ids is filled in the same order as curList, with every conversation
                    // included, so ids.indexOf(target) is also the position of that conversation
                    // in curList.
                    ids.clear();
                    curList=conversations;
                    customerService=null;
                    for(Conversation conversation:conversations){
                        if(conversation.getConversationType()== Conversation.ConversationType.GROUP){
                            gid.put(conversation.getTargetId());
                        }else if(conversation.getConversationType()== Conversation.ConversationType.PRIVATE){
                            //过滤掉客服
                            if("KEFU148826449695636".equals(conversation.getTargetId())){
                                // The private conversation with this fixed target id counts as
                                // customer service: it is kept aside instead of going into pid,
                                // but it still enters ids.
                                customerService=conversation;
                            }else {
                                pid.put(conversation.getTargetId());
                            }
                        }else if(conversation.getConversationType()== Conversation.ConversationType.CUSTOMER_SERVICE){
                            customerService=conversation;
                        }
                        ids.add(conversation.getTargetId());
                    }
                    ReqProcessor.instance().getConver(pid,gid,MsgListFraPt.this);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    mView.loadComplete(-1,-1);
                }
            });
        }else{
            mView.loadComplete(-1,-1);
        }
    }

    /**
     * JSON arrays of private and group target ids; both are rebuilt on each loadRong before being
     * sent to the server.
     */
    JSONArray pid,gid;

    /**
     * 删除对话
     */
    public void removeConVersition(final ConverBean item){
        if(RongIM.getInstance()!=null){
            RongIM.getInstance().removeConversation(item.getConversationType(),
                    item.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    mView.removeCon(item);
                }

                // Failures are ignored, so the view is not told and keeps showing the
                // conversation.
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
        }
    }
    /**
     * Reset to null at the start of each loadRong pass, so a customer-service entry from an
     * earlier load does not carry over.
     */
    private Conversation customerService;
    List<Conversation> curList;
    List<String> ids;

    /**
     * Reused result list: the same instance is cleared and handed to the view on every call.
     */
    List<ConverBean> list;
    private void getValue(ConBean bean){
        if(list==null){
            list=new ArrayList<>();
        }
        list.clear();
        // A captured customer-service conversation is added first with a fixed title and portrait;
        // its unread count is not added to unreadAll.
        if(!StringUtil.isEmpty(customerService)){
            ConverBean converBean=new ConverBean(customerService);
            converBean.setConversationTitle("客服");
            converBean.setPortraitUrl("http://images.example/service/portrait.jpg");
            list.add(converBean);
        }
        List<MemberBean> personlist = bean.getPersonlist();
        List<GpInfoBean> grouplist = bean.getGrouplist();
        Conversation conversation;
        int unreadAll=0;
        if (personlist != null && personlist.size() > 0) {
            for (MemberBean memberBean : personlist) {
                // Server entries with no matching local conversation are skipped, so each row
                // added here has IM data behind it.
                if (ids.contains(memberBean.getCustomerid())) {
                    conversation = curList.get(ids.indexOf(memberBean.getCustomerid()));
                    ConverBean converBean=new ConverBean(conversation);
                    converBean.setConversationTitle(memberBean.getNickname());
                    converBean.setPortraitUrl(memberBean.getHeadurl());
                    converBean.setIsfriend(memberBean.getIsfriend());
                    list.add(converBean);
                    // Only matched conversations count; for example, two matched chats with 3 and
                    // 2 unread messages give unreadAll 5.
                    unreadAll+=conversation.getUnreadMessageCount();
                }
            }
        }
        if (grouplist != null && grouplist.size() > 0) {
            for (GpInfoBean gpInfoBean : grouplist) {
                if (ids.contains(gpInfoBean.getGroupid())) {
                    conversation = curList.get(ids.indexOf(gpInfoBean.getGroupid()));
                    ConverBean converBean=new ConverBean(conversation);
                    converBean.setConversationTitle(gpInfoBean.getGroupname());
                    converBean.setPortraitUrl(gpInfoBean.getGrouphead());
                    converBean.setBean(gpInfoBean);
                    list.add(converBean);
                    unreadAll+=conversation.getUnreadMessageCount();
                }
            }
        }
        // The order comes from ConverBean's own comparison and is applied after all entries,
        // customer service included, have been added.
        if(list.size()>0){
            Collections.sort(list);
        }
        mView.getRongData(list);
        // Reports the summed chat unread count together with the notice and push counts taken from
        // the server reply.
        mView.unTalkMsg(unreadAll,bean.getUnreadnotice(),bean.getUnreadpush());
    }

    @Override
    public void OnSuccess(int id, Object obj) {
        // Every success reply is treated as the conversation info requested in loadRong, whatever
        // its id.
        getValue((ConBean)obj);

    }
}
