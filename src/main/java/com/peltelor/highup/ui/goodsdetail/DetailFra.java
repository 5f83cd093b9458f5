package com.peltelor.highup.ui.goodsdetail;

import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.view.widget.VerticalSlideHelper;

/**
 * The picture-and-text description of a product (its HTML productdesc), both as the 详情 page of
 * GoodsDetailAct and as the lower page of GoodsFra's VerticalSlide. setText may come before the
 * view exists; the text is kept and shown in initView.
 */
public class DetailFra extends BaseFra implements VerticalSlideHelper.OnBottomViewListener {
    ScrollView mSvDetail;
    TextView mTvDetail;
    String text;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_detail;
    }

    @Override
    protected void initView() {
        mSvDetail = findId(R.id.m_sv_detail);
        mTvDetail = findId(R.id.m_tv_detail);
        if (text != null) setText(text);
    }

    public void setText(String productdesc) {
        text = productdesc == null ? "" : productdesc;
        if (mTvDetail != null) mTvDetail.setText(Html.fromHtml(text));
    }

    @Override
    public View getBottomView() {
        return mSvDetail;
    }
}
