/*
 * Shows the user's collected products in a vertical list with pull-to-refresh and swipe-to-delete,
 * driven by a presenter that calls back getCollectInfo, onCompleted, DelCollectSuccess and
 * DelAllSucess. getCollectInfo puts valid entries first and invalid ones after, and records the
 * count of valid ones in index, which the adapter uses as the boundary between the two groups.
 * When nothing is collected, an empty-state fragment with recommended products fills a container,
 * and its own refresh reloads through the same path. A swipe delete stores the chosen bean and
 * position so the success callback can remove it and shift the boundary.
 */
package com.peltelor.highup.ui.my.userinfo;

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
import com.peltelor.highup.ui.my.userinfo.presenter.MyCollectPt;
import com.peltelor.highup.ui.my.userinfo.presenter.MyCollectView;
import com.peltelor.highup.ui.shoppingcart.ShopNoWareFra;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.listener.RecyclerTouchListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
* 我的收藏
*/
public class MyCollectAct extends BaseMvpAct<MyCollectPt> implements MineCollectAdapter.OnClickCollectListener, MyCollectView {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    @Bind(R.id.m_recy_View)
    RecyclerView mRecyView;
    @Bind(R.id.m_fly_no_ware)
    FrameLayout mFlyNoWare;
    ShopNoWareFra mFraShopNoWare;

    private MineCollectAdapter adapter;
    private List<CillectBean> list;
    private CillectBean curBean;
    /**
     * removePos is the adapter position of the item awaiting deletion; index is the number of
     * valid entries at the head of the list.
     */
    private int removePos, index;
    PromptDialog mDialogDel;
    /**
     * Recommended products sent with an empty result, handed to the empty-state fragment.
     */
    private List<ProduBean> prdlist;

    /**
     * 启动界面
     */
    public static void startAct(Activity activity) {
        new Skip(activity).setClass(MyCollectAct.class)
                .start(1017);
    }

    @Override
    protected MyCollectPt getPresenter() {
        return new MyCollectPt(this, this);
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

        //加载动画
        show();

        list = new ArrayList<>();
        adapter = new MineCollectAdapter(this);
        adapter.OnClickCollectListener(this);

        final RecyclerTouchListener listener = new RecyclerTouchListener(this, mRecyView);
        listener.setSwipeOptionViews(R.id.m_tv_delete)
                .setSwipeable(R.id.m_rl_content, R.id.m_tv_delete, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        // Only CillectBean rows react; bean and position go into fields because
                        // the dialog callback runs later and reads them from there.
                        if (adapter.getItem(position) instanceof CillectBean) {
                            curBean = (CillectBean) adapter.getItem(position);
                            removePos = position;
                            // The dialog is built once and reused; ensure reads curBean at click
                            // time, so it always deletes the most recently swiped item.
                            if (mDialogDel == null) {
                                mDialogDel = new PromptDialog(MyCollectAct.this) {
                                    @Override
                                    public void ensure() {
                                        MyCollectAct.this.show();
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

        mRecyView.addOnItemTouchListener(listener);
        mPlyRefresh.setViewPager(true);
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                loadData();
            }
        });
        // First load uses the same path as a pull refresh.
        loadData();
    }

    @Override
    public void loadData() {
        mPresenter.loadData();
    }

    @Override
    public void OnClickDelList() {
        mPresenter.DelCollectList();
    }

    @Override
    public void OnClickSetting(String editting) {

    }

    @Override
    public void OnClick(CillectBean info) {
        //跳转到商品详情
        GoodsDetailAct.startAct(this, info.getProductid(), info.getProductname());
    }

    @Override
    public void getCollectInfo(CillecInfoBean info) {
        // Example: 3 valid and 2 invalid entries give a list of 5 with index 3, so positions 0 to
        // 2 are the valid group.
        list.clear();
        if (info.getValidwishilist() == null || info.getValidwishilist().size() == 0) {
            index = 0;
        } else {
            list.addAll(info.getValidwishilist());
            index = info.getValidwishilist().size();
        }

        if (info.getInvalidwishilist() != null && info.getInvalidwishilist().size() != 0) {
            list.addAll(info.getInvalidwishilist());
        }

        // With nothing to show, the empty state is displayed and the method returns before the
        // adapter is touched.
        if (list.size() == 0) {
            prdlist = info.getNewprdlist();
            showNoWare(1);
            return;
        }
        showNoWare(0);

        adapter.clear();
        mRecyView.setAdapter(adapter);
        adapter.setIndex(index);
        adapter.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleted() {
        // Ends the pull-refresh header for both pull and initial loads; the fragment's indicator
        // is ended only while its container is visible, which is only after showNoWare has created
        // the fragment.
        mPlyRefresh.refreshComplete();
        if (mFlyNoWare.getVisibility() == View.VISIBLE)
            mFraShopNoWare.refreshCOmplete();

        dismiss();
    }

    @Override
    public void DelAllSucess() {
        loadData();
    }

    @Override
    public void DelCollectSuccess() {
        // Removing a valid item shrinks the valid group: with index 3, deleting position 1 gives
        // index 2, while deleting position 4 leaves it at 3.
        if (removePos < index) {
            adapter.setIndex(--index);
        }
        adapter.remove(curBean);
        // When the last row goes, reloading fetches the recommendations and switches to the empty
        // state.
        if (adapter.getData().size() == 0) { //全部移除刷新界面
            loadData();
            return;
        }
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.m_iv_left)
    public void onViewClicked() {
        finish();
    }

    /**
     * State 0 hides the empty-state container; any other value shows it with the fragment.
     */
    private void showNoWare(int state) {
        if (state == 0) {
            if (mFlyNoWare.getVisibility() == View.VISIBLE) {
                setVisible(mFlyNoWare, View.GONE);
            }
        } else {
            setTitle("我的收藏");
            setVisible(mFlyNoWare, View.VISIBLE);
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            // The fragment is added only once, with arguments set only when recommendations exist;
            // later calls pass the new list to the existing fragment and show it rather than
            // adding another.
            if (mFraShopNoWare == null) {
                mFraShopNoWare = new ShopNoWareFra();
                mFraShopNoWare.setOnRefreshListener(new ShopNoWareFra.OnRefreshListener() {
                    @Override
                    public void OnRefresh() {
                        loadData();
                    }
                });
                if (!StringUtil.isEmpty(prdlist)) {
                    Bundle args = new Bundle();
                    args.putString("hint", "您还没有任何收藏哦!");
                    args.putParcelableArrayList("value", (ArrayList) prdlist);
                    mFraShopNoWare.setArguments(args);
                }
                transaction.add(R.id.m_fly_no_ware, mFraShopNoWare);
            } else {
                mFraShopNoWare.setList(prdlist);
                transaction.show(mFraShopNoWare);
            }
            // commitAllowingStateLoss lets the change apply even if the presenter's callback
            // arrives after the activity state has been saved.
            transaction.commitAllowingStateLoss();
        }
    }
}
