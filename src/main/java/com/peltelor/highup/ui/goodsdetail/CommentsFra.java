/*
 * Shows a product's comments in a paged list with pull-to-refresh and lets a logged-in user like a
 * comment. Paging, refresh and requstData all call the presenter's loadData with the shared offset
 * field. getCmtlist reads that same offset to decide whether the response replaces the list or is
 * appended. Liking stores the tapped comment in curZanBen so voteSuccess can raise its count once
 * the presenter reports success.
 */
package com.peltelor.highup.ui.goodsdetail;

import android.support.v7.widget.RecyclerView;

import butterknife.Bind;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.model.CmtBean;
import com.peltelor.highup.ui.base.BaseMvpFra;
import com.peltelor.highup.ui.goodsdetail.adapter.CommentAdapter;
import com.peltelor.highup.ui.goodsdetail.presenter.CommentsPt;
import com.peltelor.highup.ui.goodsdetail.presenter.CommentsView;
import com.peltelor.highup.ui.reglogin.QuickLoginAct;
import com.peltelor.highup.view.recyclerview.base.LoadManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.List;

public class CommentsFra extends BaseMvpFra<CommentsPt> implements CommentAdapter.OnZanListener, CommentsView {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRvComment;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    CommentAdapter mAdapter;
    CmtBean curZanBen;
    /**
     * Page of the request in flight; 0 is the first page, which replaces the adapter contents
     * instead of appending.
     */
    int offset = 0;

    @Override
    protected CommentsPt getPresenter() {
        return new CommentsPt(mContext,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_comment;
    }

    @Override
    protected void initView() {
        mAdapter = new CommentAdapter(mContext);
        mAdapter.setOnZanListener(this);
        new LoadManager(mContext, mRvComment, mAdapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int pageNum) {
                // The page number is stored before the request so getCmtlist appends the result
                // rather than replacing the list.
                offset = pageNum;
                mPresenter.loadData(offset );
            }
        });
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                offset  = 0;
                mPresenter.loadData(offset );
            }
        });
        mPresenter.loadData(offset);
    }
    /**
     * Set once any response arrives, so requstData does not reload a list that already loaded.
     */
    boolean isSuccess = false;
    public void requstData() {
        if(!isSuccess) {
            offset = 0;
            if(mPresenter != null)
            mPresenter.loadData(offset);
        }
    }


    @Override
    public void voteSuccess() {
        curZanBen.setVotes(curZanBen.getVotes() + 1);
        curZanBen.setIsvoted(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnZan(CmtBean bean) {
        // A customer id of 0 is treated as logged out and opens quick login instead of voting.
        if(HUApp.getCustId() == 0){
            QuickLoginAct.startAct(mContext);
        }else{
            this.curZanBen = bean;
            show();
            mPresenter.vote(bean.getCmtid());
        }

    }

    @Override
    public void getCmtlist(List<CmtBean> list) {
        isSuccess = true;
        int count = list == null?0:list.size();
        if(offset == 0){
            // An empty first page clears the list and shows one placeholder item whose flag is 1.
            if(count == 0) {
                CmtBean bea = new CmtBean();
                bea.setFlag(1);
                mAdapter.clear();
                mAdapter.notifyData(bea);
            }else{
                mAdapter.setDatas(list);
            }
        }
        else{
            mAdapter.loadMoreData(list);
        }
    }

    @Override
    public void onCompleted() {
        mPlyRefresh.refreshComplete();
    }

    @Override
    public void onError() {
        if(mAdapter != null){
            mAdapter.loadFailed();
        }
    }
}
