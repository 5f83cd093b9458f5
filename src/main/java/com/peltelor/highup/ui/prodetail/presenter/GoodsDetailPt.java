/*
 * Presenter that fetches one product's introduction by the id set through setProId and hands the
 * resulting PrddetailBean to its view.
 */
package com.peltelor.highup.ui.prodetail.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.PrddetailBean;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;

/**
 * description: 商品介绍
 */
public class GoodsDetailPt extends BasePresenter<Viewimpl.GoodsDetailView> {

    String proId = "";

    public GoodsDetailPt(Activity mContext, Viewimpl.GoodsDetailView mView) {
        super(mContext, mView);
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void load() {
        // The reply comes back through this typed OnBean callback rather than the tag switch, so
        // the tag-based OnSuccess below stays empty.
        ReqProcessor.instance().getGoodsDetail(proId, this, new OnBean<PrddetailBean>() {
            @Override
            public void OnSuccess(PrddetailBean bean) {
                mView.getProDetail(bean);
            }
        });
    }

    @Override
    public void OnSuccess(int tag, Object object) {
    }
}
