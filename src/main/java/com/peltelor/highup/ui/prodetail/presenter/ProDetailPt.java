/*
 * Presenter for the product detail screen: it holds the product id, sends detail, option,
 * wish-list and add-to-cart requests through ReqProcessor, and maps each reply tag in OnSuccess to
 * one view method. setProId must run before the request methods, since each of them passes proId.
 */
package com.peltelor.highup.ui.prodetail.presenter;

import android.app.Activity;

import com.peltelor.highup.base.BasePresenter;
import com.peltelor.highup.model.OptionSelBean;
import com.peltelor.highup.model.PrddetailBean;
import com.peltelor.highup.request.ReqProcessor;

import org.json.JSONArray;

/**
 * description: 商品详情
 */
public class ProDetailPt extends BasePresenter<Viewimpl.ProDetailView> {
    // 商品Id
    private String proId;
    // 是否收藏该商品
    private boolean isCollect = false;

    public ProDetailPt(Activity mContext, Viewimpl.ProDetailView mView) {
        super(mContext, mView);
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

    public void load() {
        ReqProcessor.instance().getPrdDetail(proId, this);
    }

    /**
     * 获取该商品的属性
     */
    public void getPrdOption() {
        ReqProcessor.instance().getPrdOption(proId, this);
    }

    /**
     * 收藏或取消收藏商品
     *
     * @param isCollect true 取消收藏 else为收藏
     */
    public void collectGoods(boolean isCollect) {
        // Kept in the shared field so the tag 26 reply can report it through mView.collect; with
        // overlapping calls the view receives the flag of the latest call.
        this.isCollect = isCollect;
        int type = 0;
        // Inverted mapping: passing true sends type 0, and false sends type 1.
        if (isCollect) {
            type = 0;// 取消收藏
        } else {
            type = 1; // 收藏
        }
        ReqProcessor.instance().handleWish(proId, type, this);
    }

    /**
     * 加入购物车
     *
     * @param options
     * @param count
     */
    public void add(JSONArray options, int count) {
        ReqProcessor.instance().addPrdToShop(proId, "", options, count, this);
    }

    @Override
    public void OnSuccess(int tag, Object object) {
        // Tags not listed here, and any failure since OnFailed is empty, reach no view method.
        switch (tag) {
            case 6:
                // 商品详情
                mView.getProDetail((PrddetailBean) object);
                break;
            case 26:
                // 收藏或取消收藏商品
                mView.collect(isCollect);
                break;
            case 27:
                // 获取商品属性
                mView.getOption((OptionSelBean) object);
                break;
            case 28:
                // 加入购物车
                mView.addToShopSuc();
                break;
        }
    }

    @Override
    public void OnFailed(int tag, int erroeCode) {
    }
}
