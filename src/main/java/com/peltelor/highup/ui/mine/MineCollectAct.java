/*
 * Activity that shows the user's wish-list entries in a pull-to-refresh RecyclerView, with
 * swipe-to-delete and an empty-state fragment. Each reload goes through initData, which asks
 * ReqProcessor for the list; replies come back to OnSuccess keyed by tag, and complete ends the
 * refresh spinners. The rebuilt list puts valid entries before invalid ones, and index marks that
 * boundary for the adapter. A delete runs in three steps: the swipe callback stores curBean and
 * removePos, the dialog's ensure sends the request, and the tag 118 branch of OnSuccess applies
 * the removal.
 */
package com.peltelor.highup.ui.mine;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.CillecInfoBean;
import com.peltelor.highup.model.CillectBean;
import com.peltelor.highup.model.ProduBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.mine.adapter.MineCollectAdapter;
import com.peltelor.highup.ui.prodetail.ProDetailAct;
import com.peltelor.highup.ui.shoppingcart.ShopNoWareFra;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.listener.RecyclerTouchListener;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MineCollectAct extends BaseAct
        implements MineCollectAdapter.OnClickCollectListener {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    @Bind(R.id.m_recy_View)
    RecyclerView mRecyView;
    private MineCollectAdapter adapter;
    private List<CillectBean> list;
    @Bind(R.id.m_fly_no_ware)
    FrameLayout mFlyNoWare;
    /**
     * Count of valid entries at the head of list. It is handed to the adapter through setIndex,
     * and it is lowered when a removed row sits before it.
     */
    private int index;
    /**
     * Created on the first call to showNoWare(1) and reused after that.
     */
    ShopNoWareFra mFraShopNoWare;
    /**
     * Products from the last reply that had no entries, handed to the empty-state fragment.
     */
    private List<ProduBean> prdlist;
    /**
     * Written by the swipe callback and read later by the dialog's ensure and by tag 118, so only
     * one pending deletion is tracked at a time.
     */
    private CillectBean curBean;
    /**
     * Built once on the first swipe and then reused. Its ensure reads curBean when it is clicked,
     * so it acts on the most recently swiped row.
     */
    PromptDialog mDialogDel;
    private int removePos;


    @Override
    protected int getLayoutId() {
        return R.layout.act_mine_collect;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);

        mTvTitle.setText("我的收藏");
        RecyViewHelper.instance().setLvVertical(this, mRecyView);

        // Paired with the dismiss() calls in OnSuccess, OnFailed and complete.
        show();
        list = new ArrayList<>();

        adapter = new MineCollectAdapter(this);
        adapter.OnClickCollectListener(this);
        // setSwipeable names the row content view and the option view m_tv_delete. Clicks on that
        // option arrive in onSwipeOptionClicked with the row position.
        RecyclerTouchListener touchListener = new RecyclerTouchListener(this, mRecyView);
        touchListener
                .setSwipeOptionViews(R.id.m_tv_delete)
                .setSwipeable(R.id.m_rl_content, R.id.m_tv_delete, new RecyclerTouchListener.OnSwipeOptionsClickListener() {
                    @Override
                    public void onSwipeOptionClicked(int viewID, int position) {
                        // Rows whose item is not a CillectBean are ignored, so no state is stored
                        // and no dialog opens for them.
                        if (adapter.getItem(position) instanceof CillectBean) {
                            curBean = (CillectBean) adapter.getItem(position);
                            removePos = position;
                            if (mDialogDel == null) {
                                mDialogDel = new PromptDialog(MineCollectAct.this) {
                                    @Override
                                    public void ensure() {
                                        // The row is not removed here. The adapter drops curBean
                                        // only in the tag 118 branch of OnSuccess, so the row
                                        // stays until the reply arrives.
                                        ReqProcessor.instance().DelCollect(curBean.getProductid(),
                                                MineCollectAct.this);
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

        mRecyView.addOnItemTouchListener(touchListener);
        mPlyRefresh.setViewPager(true);
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Pull-to-refresh reloads the whole list rather than a single page.
                initData();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the activity resumes, including when the user returns from the detail
        // screen opened by OnClick.
        initData();
    }

    public void initData() {
        ReqProcessor.instance().getMineCollectList(MineCollectAct.this);
    }

    @OnClick({R.id.m_iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();
                break;
        }
    }

    @Override
    public void OnSuccess(int tag, Object obj) {
        // Dismissed before the switch, so every tag clears the indicator.
        dismiss();
        switch (tag) {
            case 117:
                CillecInfoBean json = (CillecInfoBean) obj;
                // The list is rebuilt from scratch on each reply. For example, 3 valid and 2
                // invalid entries give a list of 5 with index 3, so positions 0 to 2 hold the
                // valid entries.
                list.clear();
                if (json.getValidwishilist() != null && json.getValidwishilist().size() != 0) {
                    list.addAll(json.getValidwishilist());
                    index = json.getValidwishilist().size();
                } else {
                    index = 0;
                }

                if (json.getInvalidwishilist() != null && json.getInvalidwishilist().size() != 0) {
                    list.addAll(json.getInvalidwishilist());
                }
                // With no entries at all, the method returns before the adapter is touched and
                // shows the empty-state container with this reply's product list.
                if (list.size() == 0) {
                    prdlist = json.getNewprdlist();
                    showNoWare(1);
                    return;
                }

                showNoWare(0);
                adapter.clear();
                // The adapter is set again on each load, and setIndex runs before addAll so the
                // boundary is in place when the rows arrive.
                mRecyView.setAdapter(adapter);
                adapter.setIndex(index);
                adapter.addAll(list);
                adapter.notifyDataSetChanged();
                break;
            case 118:
                // A removed row before index was a valid entry, so the boundary moves down by one.
                // With index 3, removing position 1 gives 2, while removing position 4 leaves it
                // at 3.
                if (removePos < index) {
                    index--;
                    adapter.setIndex(index);
                }
                adapter.remove(curBean);
                // When the last row goes, the list is reloaded instead, so the reply takes the
                // empty path and brings a fresh product list.
                if (adapter.getData().size() == 0) {
                    initData();
                } else {
                    adapter.notifyDataSetChanged();
                }
                break;
            case 119:
                initData();
                break;
        }
    }

    @Override
    public void OnFailed(int tag, int retcode) {
        dismiss();
    }

    @Override
    public void complete(int tag, int retState) {
        // Runs for every tag. It also ends the empty-state fragment's refresh whenever that
        // container is visible.
        mPlyRefresh.refreshComplete();
        if (mFlyNoWare.getVisibility() == View.VISIBLE) {
            mFraShopNoWare.refreshCOmplete();
        }
        dismiss();
    }

    /**
     * A flag of 0 hides the container; any other value shows it. The fragment is added once, with
     * arguments, and later shows only pass the new prdlist through setList.
     * commitAllowingStateLoss lets this run from a network callback after the state is saved
     * without throwing.
     */
    private void showNoWare(int flag) {
        if (flag == 0) {
            if (mFlyNoWare.getVisibility() == View.VISIBLE)
                setVisible(mFlyNoWare, View.GONE);
        } else {
            setTitle("我的收藏");
            setVisible(mFlyNoWare, View.VISIBLE);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            if (mFraShopNoWare == null) {
                mFraShopNoWare = new ShopNoWareFra();
                mFraShopNoWare.setOnRefreshListener(new ShopNoWareFra.OnRefreshListener() {
                    @Override
                    public void OnRefresh() {
                        initData();
                    }
                });
                // Arguments are set only when the fragment is first created and prdlist is not
                // empty. The cast requires prdlist to be an ArrayList of Parcelable items.
                if (!StringUtil.isEmpty(prdlist)) {
                    Bundle bag = new Bundle();
                    bag.putString("hint", "您还没有任何收藏哦!");
                    bag.putParcelableArrayList("value", (ArrayList<? extends Parcelable>) prdlist);
                    mFraShopNoWare.setArguments(bag);
                }
                fragmentTransaction.add(R.id.m_fly_no_ware, mFraShopNoWare);
            } else {
                mFraShopNoWare.setList(prdlist);
                fragmentTransaction.show(mFraShopNoWare);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    @Override
    public void OnClickDelList() {
        // Like the other requests, its reply comes back to OnSuccess by tag.
        ReqProcessor.instance().DelCollectList(MineCollectAct.this);
    }

    @Override
    public void OnClickSetting(String productid) {
        // Only shows a toast that includes the product id; no request is sent.
        UIUtil.showToast("找相似 +" + productid);
    }

    @Override
    public void OnClick(CillectBean bean) {
        ProDetailAct.startAct(this, bean.getProductid(), bean.getProductname());
    }
}
