/*
 * Shows the user's saved products in a pull-to-refresh list and lets them open, swipe-delete or
 * clear them, handing each request to a MineCollectPt presenter and receiving results through the
 * MineCollectView callbacks. Loading starts from onResume and from pull-to-refresh through
 * initData; GetCollectData then rebuilds the list with valid entries first and invalid ones after,
 * recording the count of valid ones in index for the adapter. When nothing is saved, an empty
 * panel fragment with suggested products replaces the list. A swipe delete records curBean and
 * removePos first, because DelCollectSuccess reads them afterwards to update the adapter.
 */
package com.peltelor.highup.ui.my.collect;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.model.CillecInfoBean;
import com.peltelor.highup.model.CillectBean;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.goodsdetail.GoodsDetailAct;
import com.peltelor.highup.ui.my.adapter.MineCollectAdapter;
import com.peltelor.highup.ui.my.collect.pt.MineCollectPt;
import com.peltelor.highup.ui.my.collect.pt.MineCollectView;
import com.peltelor.highup.ui.shoppingcart.ShopNoWareFra;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.listener.RecyclerTouchListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCollectAct extends BaseMvpAct<MineCollectPt> implements
         MineCollectAdapter.OnClickCollectListener, MineCollectView {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_ptr_layout)
    PtrHTFrameLayout mPlyRefresh;
    @Bind(R.id.m_recy_View)
    RecyclerView mRecyView;
    private MineCollectAdapter adapter;
    private List<CillectBean> list;
    private List<ProduBean> prdlist;
    /**
     * Item picked by the latest swipe delete; both the dialog's confirm and DelCollectSuccess read
     * it.
     */
    private CillectBean curBean;
    PromptDialog mDialogDel;
    /**
     * Number of valid entries at the front of the list, passed to the adapter as the boundary to
     * the invalid ones; 3 valid and 2 invalid entries give index 3.
     */
    private int index;
    /**
     * Adapter position of the item last chosen for deletion, compared with index to tell whether a
     * valid entry was removed.
     */
    private int removePos;
    @Bind(R.id.m_fly_no_ware)
    FrameLayout mFlyNoWare;
    ShopNoWareFra mFraShopNoWare;

    public static void startAct(Activity activity) {
        new Skip(activity).setClass(MineCollectAct.class).start(1017);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_collect;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        mTvTitle.setText("我的收藏");
        RecyViewHelper.instance().setLvVertical(this, mRecyView);
        show();
        list = new ArrayList<>();
        adapter = new MineCollectAdapter(this);
        // Registers this activity as the adapter's OnClickCollectListener for the open,
        // find-similar and delete-all callbacks below.
        adapter.OnClickCollectListener(this);

        RecyclerTouchListener onTouchListener = new RecyclerTouchListener(this, mRecyView);
        onTouchListener
                .setSwipeOptionViews(R.id.m_tv_delete)
                .setSwipeable(R.id.m_rl_content, R.id.m_tv_delete, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        // Only CillectBean rows offer deletion; for other row types the swipe
                        // option click does nothing.
                        if (adapter.getItem(position) instanceof CillectBean) {
                            curBean = (CillectBean) adapter.getItem(position);
                            removePos = position;
                            // The dialog is built once and reused; ensure reads curBean at confirm
                            // time, so it targets the row picked most recently.
                            if (mDialogDel == null) {
                                mDialogDel = new PromptDialog(MineCollectAct.this) {
                                    @Override
                                    public void ensure() {
                                        mPresenter.DelCollect(curBean.getProductid());
                                    }

                                    @Override
                                    public void cancel() {

                                    }
                                };
                                mDialogDel.setText("是否删除商品", "是", "否");
                            }
                            mDialogDel.show();
                        }
                    }
                });
        mRecyView.addOnItemTouchListener(onTouchListener);

        mPlyRefresh.setViewPager(true);
        // Pulling down reloads through initData; onComplete ends the refresh animation.
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // 执行刷新逻辑
                initData();
            }
        });
    }

    @Override
    protected MineCollectPt getPresenter() {
        return new MineCollectPt(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume keeps the list current after returning from another screen,
        // such as the goods detail page opened by OnClick.
        initData();
    }

    public void initData() {
        mPresenter.getMineCollectList();
    }

    @OnClick({R.id.m_iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_iv_left:
                finish();
                break;
        }
    }

    /**
     * 显示无商品
     */
    private void showNoWare(int type) {
        // Type 0 hides the empty panel; any other value shows it and creates or updates the
        // fragment inside it.
        if (type == 0) {
            if (mFlyNoWare.getVisibility() == View.VISIBLE) setVisible(mFlyNoWare, View.GONE);
        } else {
            setTitle("我的收藏");
            setVisible(mFlyNoWare, View.VISIBLE);
            FragmentTransaction beginTransaction = getSupportFragmentManager()
                    .beginTransaction();
            // The first time, the fragment is added with the suggested products as arguments, but
            // only when prdlist is non-empty; later calls give the same instance the new list and
            // show it again.
            if (mFraShopNoWare == null) {
                mFraShopNoWare = new ShopNoWareFra();
                mFraShopNoWare.setOnRefreshListener(new ShopNoWareFra.OnRefreshListener() {
                    @Override
                    public void OnRefresh() {
                        initData();
                    }
                });
                if (!StringUtil.isEmpty(prdlist)) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("hint", "您还没有任何收藏哦!");
                    mBundle.putParcelableArrayList("value", (ArrayList<ProduBean>) prdlist);
                    mFraShopNoWare.setArguments(mBundle);
                }
                beginTransaction.add(R.id.m_fly_no_ware, mFraShopNoWare);
            } else {
                mFraShopNoWare.setList(prdlist);
                beginTransaction.show(mFraShopNoWare);
            }
            // commitAllowingStateLoss lets the transaction go through even after the activity has
            // saved its state, as when a response arrives while it is in the background.
            beginTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void OnClickDelList() {
        mPresenter.DelAllCollect();
    }

    @Override
    public void OnClickSetting(String name) {
        UIUtil.showToast("找相似 +" + name);
    }

    @Override
    public void OnClick(CillectBean bean) {
        GoodsDetailAct.startAct(this, bean.getProductid(), bean.getProductname());
    }

    @Override
    public void DelCollectSuccess() {
        // Valid entries sit before position index, so removing one moves the boundary down: with
        // index 3, deleting position 1 leaves index 2, while deleting position 4 leaves it at 3.
        if (removePos < index) {
            index -= 1;
            adapter.setIndex(index);
        }
        adapter.remove(curBean);
        // After the last row is removed, a full reload lets GetCollectData switch to the empty
        // panel with suggested products.
        if (adapter.getData().size() == 0) {
            initData();
        } else {// 刷新adapter
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void DelAllCollectSuccess() {
        initData();
    }

    @Override
    public void GetCollectData(CillecInfoBean bean) {
        // The list is rebuilt from scratch on each response, valid entries followed by invalid
        // ones; a null or empty part adds nothing, and if both are empty the empty panel is shown.
        list.clear();
        if (bean.getValidwishilist() != null && bean.getValidwishilist().size() != 0) {
            list.addAll(bean.getValidwishilist());
            index = bean.getValidwishilist().size();
        } else index = 0;
        if (bean.getInvalidwishilist() != null && bean.getInvalidwishilist().size() != 0) {
            list.addAll(bean.getInvalidwishilist());
        }
        if (list.size() == 0) {
            prdlist = bean.getNewprdlist();
            showNoWare(1);
        } else {
            showNoWare(0);
            // The adapter is cleared, reattached and given index before the entries are added, so
            // the boundary matches the new list.
            adapter.clear();
            mRecyView.setAdapter(adapter);
            adapter.setIndex(index);
            adapter.addAll(list);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onComplete() {
        mPlyRefresh.refreshComplete();
        // The empty panel's fragment has its own pull-to-refresh, which is ended only while the
        // panel is shown.
        if (mFlyNoWare.getVisibility() == View.VISIBLE) {
            mFraShopNoWare.refreshCOmplete();
        }
        dismiss();
    }
}
