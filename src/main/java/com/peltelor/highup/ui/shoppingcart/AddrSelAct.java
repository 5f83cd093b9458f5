/*
 * Lists the user's addresses and hands a chosen one back to the caller. startAct opens it for
 * result with request code 1009 and the id of the current address, which the adapter receives
 * through setIndex. initView wires the list and calls loadData, which fetches the addresses and
 * replaces the adapter contents. The header's right action goes through RouterHelper.startAddrAct,
 * and a callback for request code 1008 reloads the list.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.peltelor.highup.R;
import com.peltelor.highup.kotlin.utils.router.RouterHelper;
import com.peltelor.highup.model.AddrBean;
import com.peltelor.highup.net.http.ReqDataCallBack;
import com.peltelor.highup.net.service.AddrService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.shoppingcart.adapter.AddrSelAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.view.recyclerview.base.BaseRvAdapter;

import java.util.List;

/**
 * 选择地址
 */
public class AddrSelAct extends BaseAct implements BaseRvAdapter.OnItemClickListener<AddrBean> {

    /**
     * The context is cast to Activity, so passing any other Context throws.
     */
    public static void startAct(Context context, String id) {
        Intent intent = new Intent(context, AddrSelAct.class);
        intent.putExtra("id", id);
        ((Activity) context).startActivityForResult(intent, 1009);
    }

    @Bind(R.id.m_rv_addr)
    RecyclerView mRvAddr;

    AddrSelAdapter mAdapter;
    String id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_addr_sel;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("我的收货地址");
        mHeaderView.setLeftTitleTvRight("", "新增");
        mHeaderView.setRightTvColor(R.color.cl_7c2424);
        // Replaces the empty default with the id the caller passed.
        id = getIntent().getStringExtra("id");
        //设置为竖直属性
        RecyViewHelper.instance().setLvVertical(this, mRvAddr);
        mAdapter = new AddrSelAdapter(this);
        mAdapter.setIndex(id);
        mAdapter.setOnItemClickListener(this);
        mRvAddr.setAdapter(mAdapter);
        loadData();
    }

    @Override
    public void loadData() {
        show();
        MapPrams prams = new MapPrams();
        // The response is parsed as an array of AddrBean under the key "list", so results arrive
        // in onNextList and onNext stays empty.
        setObservable(createService(AddrService.class).getAddressList(prams.getParams()), new ReqDataCallBack<AddrBean>() {
            @Override
            public void onNext(AddrBean data) {
            }

            @Override
            public void onNextList(List<AddrBean> list) {
                // Clearing first makes a reload, such as one after code 1008, replace the rows
                // instead of appending duplicates.
                mAdapter.clear();
                mAdapter.notifyData(list);
                // Removes the cover shown by show() at the start of loadData.
                hideCover();
            }
        }.setisArrayPojo().setClazz(AddrBean.class).setKey("list"));
    }

    @Override
    public void OnHeaderClick(int id) {
        super.OnHeaderClick(id);
        if (id == R.id.m_tv_right) {
            RouterHelper.instance().startAddrAct(this, null);
        }
    }

    @Override
    protected void OnCallBack(int requestCode, Intent intent) {
        // Only request code 1008 triggers a reload; other codes are ignored.
        if (requestCode == 1008) {
            loadData();
        }
    }

    @Override
    public void onItemClick(View view, int i, AddrBean data) {
        // Tapping the address whose id matches the one passed in does nothing and keeps the screen
        // open.
        if (!id.equals(data.getAddress_id())) {
            Intent intent = new Intent();
            intent.putExtra("data", data);
            // The caller receives the picked AddrBean under "data" with result code 111.
            setResult(111, intent);
            finish();
        }
    }
}
