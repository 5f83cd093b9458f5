/*
 * Shows the user's shipping addresses in a list and handles adding, editing, deleting and choosing
 * a default address. initView sets up the RecyclerView and adapter, then asks MyShipAddPt to load
 * the list. The presenter reports back through getAddrList, removeSuc and updateSuc. The delete
 * and set-default actions store the affected bean in curBean before they call the presenter,
 * because the success callbacks read it. When OnCallBack fires, the list reloads and isChange is
 * set, which makes the header click return RESULT_OK.
 */
package com.peltelor.highup.ui.my.location;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.kotlin.utils.router.RouterHelper;
import com.peltelor.highup.model.AddrBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.my.location.adapter.AddrListAdapter;
import com.peltelor.highup.ui.my.location.presenter.MyShipAddPt;
import com.peltelor.highup.ui.my.location.presenter.Viewimpl;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.UIUtil;

import java.util.List;

/**
 * description 收货地址--列表
 */
public class MyShipAddrAct extends BaseMvpAct<MyShipAddPt> implements AddrListAdapter.OnClickAddressListener, Viewimpl.MyShipAddrView {

    @Bind(R.id.m_rv_address)
    RecyclerView mRvAddress;
    private AddrListAdapter mAdapter;
    /**
     * The address last chosen for delete or set-default. removeSuc and updateSuc both act on it.
     */
    AddrBean curBean;
    /**
     * Set by OnCallBack, so that OnHeaderClick tells the calling screen the addresses changed.
     */
    boolean isChange = false;
    int pos = -1;

    public static void startAct(Activity activity) {
        new Skip(activity).setClass(MyShipAddrAct.class).start();
    }


    @Override
    protected MyShipAddPt getPresenter() {
        return new MyShipAddPt(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_my_ship_address;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("我的收货地址");
        mAdapter = new AddrListAdapter(this);
        RecyViewHelper.instance().setLvVertical(this, mRvAddress);
        mRvAddress.setAdapter(mAdapter);
        mAdapter.OnClickAddressListener(this);
        loadData();
    }

    @Override
    public void loadData() {
        mPresenter.load();
    }

    @OnClick(R.id.m_bt_add_address)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_bt_add_address://新增地址
                // Passes null where OnClickSetting passes an existing bean.
                RouterHelper.instance().startAddrAct(this, null);
                break;
        }
    }

    @Override
    public void OnHeaderClick(int position) {
        if (isChange)
            setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void OnClickDel(AddrBean bean, int position) {
        curBean = bean;
        pos = position;
        show();
        mPresenter.removeItem(bean.getAddress_id());
    }

    @Override
    public void OnClickSetting(AddrBean bean, int position) {

        RouterHelper.instance().startAddrAct(this, bean);
    }

    @Override
    public void OnClickDef(AddrBean bean, int position) {
        pos = position;
        curBean = bean;
        show();
        mPresenter.updateDefAddr(bean.getAddress_id());
    }

    @Override
    public void getAddrList(List<AddrBean> date) {
        // Emptying the adapter first makes each load replace what was shown.
        mAdapter.clear();
        mAdapter.notifyData(date);
        hideCover();
    }

    @Override
    public void removeSuc() {
        mAdapter.notifyRemove(curBean);
    }

    @Override
    public void updateSuc() {
        // Sets default to 1 only on the row whose id matches curBean and to 0 on every other row.
        // For example, with rows A, B, C and curBean B, the flags become 0, 1, 0.
        for (AddrBean dataBean : mAdapter.getDatas()) {
            if (dataBean.getAddress_id().equals(curBean.getAddress_id()))
                dataBean.setDefaultX(1);
            else
                dataBean.setDefaultX(0);
        }
        mAdapter.notifyDataSetChanged();
        UIUtil.showText("设置成功", 1);
    }


    @Override
    protected void OnCallBack(int reqCode, Intent data) {
        super.OnCallBack(reqCode, data);
        //刷新
        isChange = true;
        loadData();
    }
}
