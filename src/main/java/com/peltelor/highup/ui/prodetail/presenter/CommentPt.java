/*
 * Presenter for a product's reviews: load and vote send requests through the shared ReqProcessor
 * with this presenter as callback, and OnSuccess routes each reply to the comment view by its tag.
 */
package com.peltelor.highup.ui.prodetail.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.CmtBean;
import com.peltelor.highup.request.ReqProcessor;

import java.util.List;

/**
 * description: 评价Presenter
 */
public class CommentPt extends BasePresenter<Viewimpl.CommentView> {

    String productid = "";

    public CommentPt(Activity mContext, Viewimpl.CommentView mView) {
        super(mContext, mView);
    }

    public void setProductid(String productid) {
        this.productid = productid;
    }

    /**
     * Uses the id stored by setProductid, so that setter must run first; otherwise the request
     * carries an empty string.
     */
    public void load(int offset) {
        ReqProcessor.instance().getCmt(productid, offset, this);
    }

    public void vote(String id) {
        ReqProcessor.instance().vote(id, this);
    }

    @Override
    public void OnSuccess(int tag, Object object) {
        switch (tag) {
            case 7:
                mView.getCmt((List<CmtBean>) object);
                break;
            case 56:
                mView.voteSuccess();
                break;
            default:
                break;
        }
    }
}
