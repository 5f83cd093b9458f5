/*
 * Loads one page of coupons of a given type and requests share data for a single coupon, reporting
 * each outcome through the MyCouponFraView callbacks. Page size is fixed at ten, and the caller
 * supplies the type and page number. For a page load, the view receives the list, a failed-page
 * notice, a completion signal, or a failure notice.
 */
package com.peltelor.highup.ui.discount.presenter;

import com.peltelor.highup.model.ShareBean;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.DiscountService;
import com.peltelor.highup.net.service.GpBuyService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BasePt;
import com.peltelor.highup.ui.discount.model.DiscountBean;

import java.util.List;

public class MyCouponFraPt extends BasePt<MyCouponFraView,BaseAct> {
    public MyCouponFraPt(BaseAct act, MyCouponFraView view) {
        super(act, view);
    }

    public void loadData(int type, final int pageNum){
        MapPrams prams = new MapPrams();
        prams.put("page_size", 10);
        prams.put("type", type);
        prams.put("page", pageNum);
        setObservable(createService(DiscountService.class).getCouponList(prams.getParams()), new ReqCallBack<List<DiscountBean>>() {
            @Override
            public void onNext(List<DiscountBean> t) {
                getView().getCouponList(t);
            }

            @Override
            public void onError(Throwable e) {
                // Base error handling runs before the view is told that this page failed.
                super.onError(e);
                getView().loadMoreFailed();
            }

            @Override
            public void onCompleted() {
                // Completion is forwarded after the base handling so the view can end its loading
                // state for both success and error.
                super.onCompleted();
                getView().onCompleted();
            }

            @Override
            public void OnFailed(int code) {
                super.OnFailed(code);
                // Only failure code 1001 reaches the view; every other code is left to the base
                // callback.
                if(code == 1001){
                    getView().OnFailed();
                }
            }
        });
    }

    public void toShare(String couponId){
        MapPrams prams = new MapPrams();
        prams.put("coupon_id",couponId);
        prams.put("share_type","1");
        setObservable(createService(GpBuyService.class).toShare(prams.getParams()), new ReqCallBack<ShareBean>() {
            @Override
            public void onNext(ShareBean bean) {
                getView().getShareData(bean);
            }
        });
    }
}
