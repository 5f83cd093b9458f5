/*
 * Presenter for the notice tab that merges server data with the Rong IM conversation list.
 * getMsgCategory loads the notice categories and, once that request completes, starts loadRong.
 * loadRong splits the local conversations into person and group target ids and sends them to
 * getConver, and getValue joins the server result back onto those conversations. The fields carry
 * state between these asynchronous callbacks, so a new loadRong overwrites state that an earlier
 * getConver may still read.
 */
package com.peltelor.highup.ui.message.presenter;

import com.peltelor.highup.model.ConBean;
import com.peltelor.highup.model.ConverBean;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.model.MemberBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MsgService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.message.model.NoticBean;
import com.peltelor.highup.utils.StringUtil;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NoticFraPt extends BasePt<NoticFraView,BaseAct>{


    /**
     * Target ids sent to the server: pid holds private chats, gid holds groups.
     */
    JSONArray pid;
    JSONArray gid;
    /**
     * curList is the last conversation list from Rong, and ids holds each conversation's target id
     * at the same index, so ids.indexOf(x) finds x's position in curList.
     */
    List<Conversation> curList;
    List<String> ids;
    List<ConverBean> list;
    /**
     * Set when a customer-service conversation is found; getValue shows it with a fixed title and
     * portrait.
     */
    private Conversation customerService;

    public NoticFraPt(BaseAct act, NoticFraView iView) {
        super(act, iView);
    }
    public void loadRong(){
        if (RongIM.getInstance()!= null)
            RongIM.getInstance().getConversationList(new RongIMClient.ResultCallback<List<Conversation>>() {

                /**
                 * 调用成功后返回会话列表，即 Conversation 集合
                 *
                 * @param conversations 获取到的会话列表
                 */
                @Override
                public void onSuccess(List<Conversation> conversations) {
                    // A null or empty list ends here: the view gets null data, and no server
                    // request is made.
                    if (conversations == null||conversations.size() == 0){
                        getView().getRongData(null);
                        getView().loadComplete(-1,-1);
                        return;
                    }
                    pid = new JSONArray();
                    gid = new JSONArray();
                    // ids is reused and cleared instead of reallocated.
                    if (ids == null){
                        ids = new ArrayList<>();
                    }
                    ids.clear();
                    curList = conversations;
                    customerService = null;
                    for (Conversation con : conversations) {
                        if (con.getConversationType() == Conversation.ConversationType.GROUP){
                            gid.put(con.getTargetId());
                        }else if (con.getConversationType() == Conversation.ConversationType.PRIVATE){
                            // A private chat with this fixed target id counts as customer service
                            // and is left out of pid, so the server is not asked for its profile.
                            if ("KEFU148826449695636".equals(con.getTargetId())){
                                customerService = con;
                            }else {
                                pid.put(con.getTargetId());
                            }
                        }else if (con.getConversationType() == Conversation.ConversationType.CUSTOMER_SERVICE){
                            customerService = con;
                        }
                        // Every conversation is recorded here, including customer service and
                        // other types, which keeps ids the same length as curList and in the same
                        // order.
                        ids.add(con.getTargetId());
                    }
                    getConver(pid,gid);

                }

                /**
                 * 获取会话列表出错回调方法
                 *
                 * @param errorCode 出错错误码
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {
                    getView().loadComplete(-1,-1);
                }
            });
        else {
            getView().loadComplete(-1,-1);
        }
    }

    /**
     * On success the view drops the item; a failure is ignored, so the item stays listed.
     */
    public void removeConVersition(final ConverBean item) {
        if (RongIM.getInstance() != null)
            RongIM.getInstance().removeConversation(item.getConversationType(), item.getTargetId(), new RongIMClient.ResultCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean aBoolean) {
                    getView().removeCon(item);
                }

                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }
            });
    }

    /**
     * Builds the display list: the customer-service entry first, then each returned person and
     * group that matches a local conversation. For example, if curList holds [G1, P1] then ids is
     * ["G1","P1"], and a member with customerid P1 maps to index 1.
     */
    private void getValue(ConBean model) {
        if (list == null){
            list = new ArrayList<>();
        }
        list.clear();
        int unReadMessageCount = 0;
        if (!StringUtil.isEmpty(customerService)){
            ConverBean con = new ConverBean(customerService);
            con.setConversationTitle("客服");
            con.setPortraitUrl("http://static.example/portrait/i1488421796667.jpg");
            list.add(con);
        }
        List<MemberBean> personlist = model.getPersonlist();
        List<GpInfoBean> grouplist = model.getGrouplist();
        if (personlist != null && personlist.size() > 0){
            for (MemberBean member : personlist){
                // Server entries with no local conversation are dropped; for a repeated target id,
                // indexOf returns the first match.
                if (ids.contains(member.getCustomerid())){
                    Conversation conversation = curList.get(ids.indexOf(member.getCustomerid()));
                    ConverBean con = new ConverBean(conversation);
                    con.setConversationTitle(member.getNickname());
                    con.setPortraitUrl(member.getHeadurl());
                    con.setIsfriend(member.getIsfriend());
                    list.add(con);
                    unReadMessageCount += conversation.getUnreadMessageCount();
                }
            }
        }
        if (grouplist != null && grouplist.size() > 0){
            for (GpInfoBean gp : grouplist){
                if (ids.contains(gp.getGroupid())){
                    Conversation conversation = curList.get(ids.indexOf(gp.getGroupid()));
                    ConverBean con = new ConverBean(conversation);
                    con.setConversationTitle(gp.getGroupname());
                    con.setPortraitUrl(gp.getGrouphead());
                    con.setBean(gp);
                    list.add(con);
                    unReadMessageCount += conversation.getUnreadMessageCount();
                }
            }
        }
        if (list.size() > 0){
            // The sort uses ConverBean's own ordering, so that class decides the final order,
            // including where customer service ends up.
            Collections.sort(list);
        }
        getView().getRongData(list);

    }

    /**
     * Posts both id arrays as personids and groupids; getValue merges the returned ConBean, and
     * completion reports loadComplete(-1,-1).
     */
    public void getConver(JSONArray personlist,JSONArray grouplist) {
        MapPrams params = new MapPrams();
        params.put("personids",personlist);
        params.put("groupids",grouplist);

        ReqDataCallBack<ConBean> dataCallBack = new ReqDataCallBack<ConBean>() {

            @Override
            public void onNext(ConBean model) {
                getValue(model);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                getView().loadComplete(-1,-1);
            }
        };
        dataCallBack.setClazz(ConBean.class);
        setObservable(createService(MsgService.class).getConver(params.getParams()), dataCallBack);
    }

    /**
     * Sends no parameters; loadRong starts from onCompleted, so the conversation list loads after
     * the categories are handled.
     */
    public void getMsgCategory(){
        MapPrams params = new MapPrams();
        ReqCallBack<List<NoticBean>> dataCallBack = new ReqCallBack<List<NoticBean>>() {

            @Override
            public void onNext(List<NoticBean> model) {
                getView().getNoticList(model);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                loadRong();
            }
        };
        setObservable(createService(MsgService.class).getMsgCategory(params.getParams()), dataCallBack);
    }

    /**
     * Asks the server to mark all messages read, and on a response tells the view through
     * ReadAllData.
     */
    public void updateAllStatus() {
        MapPrams params = new MapPrams();
        ReqDataCallBack<JSONObject> dataCallBack = new ReqDataCallBack<JSONObject>() {

            @Override
            public void onNext(JSONObject model) {
                getView().ReadAllData();
            }
        };
        setObservable(createService(MsgService.class).updateAllStatus(params.getParams()), dataCallBack);
    }
}
