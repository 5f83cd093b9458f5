package com.peltelor.highup.ui.msg;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.model.InvalidBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.msg.adapter.InvalidAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;

import java.util.List;

/**
 * 失效商品列表
 */
public class InvalidShopAct extends BaseAct implements BaseAdapter.OnItemClickListener<InvalidBean> {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_rv_invalid)
    RecyclerView mRvInvalid;
    InvalidAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.act_invalide_shop;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft,View.VISIBLE);
        setTitle(UIUtil.getString(R.string.string_notice_sss));
        RecyViewHelper.instance().setLvVertical(this, mRvInvalid);
        mAdapter = new InvalidAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRvInvalid.setAdapter(mAdapter);
        load();
    }

    private void load() {
        show();
        ReqProcessor.instance().getInvalids(this);
    }

    @OnClick(R.id.m_iv_left)
    public void onClick() {
        onBackPressed();
    }

    /**
     * Both the back key and m_iv_left end here, so leaving either way reports RESULT_OK.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void OnSuccess(int code, Object data) {
        // Any success code is treated as a List of InvalidBean. Rows are appended to what the
        // adapter already holds, and nothing clears it first.
        List<InvalidBean> list = (List<InvalidBean>) data;
        mAdapter.addAll(list);
        mAdapter.notifyDataSetChanged();
        hideCover();
    }

    @Override
    protected void reload() {
        load();
    }

    @Override
    public void complete(int code, int arg) {
        dismiss();
    }

    @Override
    public void onItemClick(int position, InvalidBean invalidBean) {
        // Opens goods detail using the tapped item's product id and name.
        GoodsDetailAct.startAct(this,invalidBean.getProductid(),invalidBean.getProductname());
    }
}
