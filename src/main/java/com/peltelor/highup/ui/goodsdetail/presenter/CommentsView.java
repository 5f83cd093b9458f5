/*
 * Callbacks CommentsPt uses to hand over a comment page, signal an error or completion, and
 * confirm a vote.
 */
package com.peltelor.highup.ui.goodsdetail.presenter;

import com.peltelor.highup.model.CmtBean;
import com.peltelor.highup.ui.base.IBaseView;

import java.util.List;

public interface CommentsView extends IBaseView {
    void getCmtlist(List<CmtBean> cmtlist);

    void onError();

    void onCompleted();

    void voteSuccess();
}
