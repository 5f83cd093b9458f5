package com.peltelor.highup.ui.prodetail.presenter;

import com.peltelor.highup.base.IMvpView;
import com.peltelor.highup.model.CmtBean;
import com.peltelor.highup.model.OptionSelBean;
import com.peltelor.highup.model.PrddetailBean;

import java.util.List;

/**
 * Groups the three view contracts the product-detail presenters call back into: ProDetailView for
 * ProDetailPt, GoodsDetailView for GoodsDetailPt and CommentView for CommentPt, each extending
 * IMvpView.
 */
public interface Viewimpl {
    interface ProDetailView extends IMvpView {
        void getProDetail(PrddetailBean bean);

        /**
         * 加入购物车成功
         */
        void addToShopSuc();

        /**
         * Receives the flag last passed to ProDetailPt.collectGoods, where true means a removal
         * was requested.
         */
        void collect(boolean iscollect);

        void getOption(OptionSelBean rule);
    }

    interface GoodsDetailView extends IMvpView {
        void getProDetail(PrddetailBean bean);

    }

    interface CommentView extends IMvpView {
        void getCmt(List<CmtBean> list);

        void voteSuccess();
    }
}
