/*
 * Loads a product's comments page by page and records upvotes, reporting results to a
 * CommentsView. The product id is read from the launching intent once, in the constructor, and is
 * sent with every page request.
 */
package com.peltelor.highup.ui.goodsdetail.presenter;

import com.peltelor.highup.model.CmtBean;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.GoodsService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;

import java.util.List;

import org.json.JSONObject;

public class CommentsPt extends BasePt<CommentsView, BaseAct> {
    String productid;

    public CommentsPt(BaseAct act, CommentsView view) {
        super(act, view);
        productid = act.getIntent().getStringExtra("productid");
    }

    public void loadData(int offset) {
        final MapPrams prams = new MapPrams().put("productid", productid).put("offset", offset);
        // The callback is set to parse the array under the "cmtlist" key into CmtBean items and
        // deliver them through onNextList, so onNext is left empty.
        setObservable(createService(GoodsService.class).getCmt(prams.getParams()), new ReqDataCallBack<CmtBean>() {
            @Override
            public void onNext(CmtBean s) {

            }

            @Override
            public void onError(Throwable e) {
                // Runs the base error handling first and only then tells the view; onCompleted
                // below follows the same order.
                super.onError(e);
                getView().onError();
            }

            @Override
            public void onNextList(List<CmtBean> s) {
                getView().getCmtlist(s);
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                getView().onCompleted();
            }
        }.setClazz(CmtBean.class).setisArrayPojo().setKey("cmtlist"));
    }

    /**
     * Only success reaches the view; a failed vote falls to the default handling of
     * ReqDataCallBack, with no view callback.
     */
    public void vote(String cmtid) {
        final MapPrams prams = new MapPrams().put("cmtid", cmtid);
        setObservable(createService(GoodsService.class).vote(prams.getParams()), new ReqDataCallBack<JSONObject>() {
            @Override
            public void onNext(JSONObject s) {
                getView().voteSuccess();
            }
        });
    }
}
