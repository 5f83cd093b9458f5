/*
 * Loads the list of groups for the product held by OfferedAct and opens or joins a group,
 * reporting results to an OfferedView. Both requests read group_id and product_id from
 * act.getCurProduBean(), so that bean must be set before either call. onResume reloads from page 1
 * when Config reports a change for its key.
 */
package com.peltelor.highup.ui.groupbuy.presenter;

import com.peltelor.highup.cache.Config;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.MainService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.groupbuy.OfferedAct;
import com.peltelor.highup.ui.groupbuy.model.GroupBean;

import org.json.JSONObject;

public class OfferedPt extends BasePt<OfferedView, OfferedAct> {

    public OfferedPt(OfferedAct act, OfferedView view) {
        super(act, view);
    }


    public void getGroupbuylist(int page) {
        // Besides page, the request carries the current product's group id and product id; thrown
        // errors reach loadFailed, while OnFailed retcodes reach OnErrorCode.
        MapPrams p = new MapPrams().put("group_id", act.getCurProduBean().getGroup_id())
                .put("page", page).put("product_id", act.getCurProduBean().getProductid());

        setObservable(((MainService) createService(MainService.class)).getGroupbuylist(p.getParams()), new ReqDataCallBack<GroupBean>() {
            @Override
            public void onNext(GroupBean groupBean) {
                getView().getOfferdInfo(groupBean);
            }

            @Override
            public void onError(Throwable e) {
                getView().loadFailed();
            }

            @Override
            public void OnFailed(int retcode) {
                getView().OnErrorCode(retcode);
            }

            @Override
            public void onCompleted() {
                getView().onCompleted();
            }
        }.setKey("group").setClazz(GroupBean.class));
    }

    @Override
    public void onResume() {
        // Resets the activity's page counter to 1 before refetching, so later paging continues
        // from the first page.
        if (Config.ischange("group_bug")) {
            act.setPage(1);
            getGroupbuylist(1);
        }
    }

    /**
     * @param join_id    加入团队ID
     */
    public void OpenOrAttendGroup(final int group_type, String join_id) {
        MapPrams p = new MapPrams().put("group_id", act.getCurProduBean().getGroup_id())
                .put("product_id",act.getCurProduBean().getProductid())
                .put("group_type", group_type)
                .put("join_id", join_id);
        // group_type is final so onNext can hand it back together with the join_id and group_id
        // read from the response; optString yields an empty string for a missing key.
        setObservable(((MainService)createService(MainService.class)).OpenOrAttendGroup(p.getParams()),
                new ReqDataCallBack<JSONObject>() {
                    @Override
                    public void onNext(JSONObject json) {
                        getView().openOrAttented(group_type,json.optString("join_id"),
                                json.optString("group_id"));
                    }

                    @Override
                    public void OnFailed(int retcode) {
                        getView().OnErrorCode(retcode);
                    }
                });
    }
}
