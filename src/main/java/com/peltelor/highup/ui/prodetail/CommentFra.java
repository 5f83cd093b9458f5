/*
 * Shows a product's comments with pull-to-refresh, paging and likes. setProid must be called
 * before initView, which hands the id to CommentPt. requstData, refresh and load-more each call
 * mPresenter.load with an offset, and the presenter answers through getCmt, voteSuccess and
 * loadComplete. offset decides whether a page replaces the list or extends it, and CurZanBen holds
 * the comment being liked until voteSuccess updates it.
 */
package com.peltelor.highup.ui.prodetail;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import butterknife.Bind;

import com.peltelor.highup.Constant;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpFra;
import com.peltelor.highup.model.CmtBean;
import com.peltelor.highup.ui.prodetail.adapter.CommentAdapter;
import com.peltelor.highup.ui.prodetail.presenter.CommentPt;
import com.peltelor.highup.ui.prodetail.presenter.Viewimpl;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.recyclerview.base.LoadManager;
import com.peltelor.highup.view.viewpager.HeaderScrollHelper;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.List;

/**
 * @desc：评论
 */

public class CommentFra extends BaseMvpFra<CommentPt> implements Viewimpl.CommentView, CommentAdapter.OnZanListener, HeaderScrollHelper.ScrollableContainer {

    @Bind(R.id.id_stickynavlayout_innerscrollview)
    RecyclerView mRvComment;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    CmtBean CurTalkBean;
    CommentAdapter mAdapter;
    int offset = 0;
    /**
     * Set by the first getCmt and never cleared here, so later requstData calls skip the reload.
     */
    boolean isSuccess = false;
    CmtBean CurZanBen;
    LoadManager mManager;
    String proid = "";

    @Override
    protected CommentPt getPresenter() {
        return new CommentPt(mContext, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_comment;
    }

    @Override
    protected void initView() {
        mAdapter = new CommentAdapter(mContext);
        mAdapter.setOnZanListener(this);
        mAdapter.setFinText("已显示全部评论了~");
        mManager = new LoadManager(mContext, mRvComment, mAdapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int offsetLoad) {
                offset = offsetLoad;
                mPresenter.load(offset);
            }
        });
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                refresh();
            }
        });

        mPresenter.setProductid(proid);
    }

    @Override
    public void onResume() {
        super.onResume();
        //是否成功关注
        if (!StringUtil.isEmpty(CurTalkBean)) {
            for (CmtBean bean : mAdapter.getDatas()) {
                if (!StringUtil.isEmpty(bean) && CurTalkBean.getCustomerid().equals(bean.getCustomerid())) {
                    bean.setIsfriend(Constant.isFriend);
                }
            }
            CurTalkBean.setIsfriend(Constant.isFriend);
            mAdapter.notifyDataSetChanged();
            CurTalkBean = null;
        }
    }

    public void setProid(String proId) {
        this.proid = proId;
    }

    /**
     * When isSt is false, the list scrolls back to the top first; the load itself runs only until
     * a page has arrived, and it uses the current offset.
     */
    public void requstData(boolean isSt) {
        if (!isSt && mManager != null) {
            mManager.scrollToPositionWithOffset(0, 0);
        }
        if (!isSuccess) {
            show();
            mPresenter.load(offset);
        }
    }

    public void refresh() {
        if (mManager != null) {
            mManager.scrollToPositionWithOffset(0, 0);
        }
        // Resetting offset to 0 makes getCmt replace the list instead of appending to it.
        offset = 0;
        mPresenter.load(offset);
    }

    @Override
    public void getCmt(List<CmtBean> list) {
        isSuccess = true;
        // A null list counts as empty. On the first page, an empty result becomes a single
        // placeholder bean with flag 1; on later pages the list goes to loadMoreData whatever its
        // size.
        int size = list == null ? 0 : list.size();
        if (offset == 0) {
            if (size == 0) {
                CmtBean bean = new CmtBean();
                bean.setFlag(1);
                mAdapter.clear();
                mAdapter.notifyData(bean);
            } else {
                mAdapter.setDatas(list);
            }

        } else {
            mAdapter.loadMoreData(list);
        }
    }

    @Override
    public void voteSuccess() {
        // Updates the liked comment in place instead of reloading, e.g. 12 votes become 13 and
        // isvoted becomes 1.
        CurZanBen.setVotes(CurZanBen.getVotes() + 1);
        CurZanBen.setIsvoted(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadComplete(int tag, int retcode) {
        dismiss();
        // Only a retcode of -1 counts as failure. With tag 7 it shows a load error; with any other
        // tag it is treated as a failed like, and the list is redrawn. The refresh header is
        // closed in every case.
        if (tag == 7) {
            if (retcode == -1) {
                UIUtil.showText("加载数据失败", Toast.LENGTH_LONG);
            }
        } else {
            if (retcode == -1) {
                UIUtil.showText("点赞失败", Toast.LENGTH_LONG);
                mAdapter.notifyDataSetChanged();
            }
        }
        mPlyRefresh.refreshComplete();
    }

    @Override
    public void OnZan(CmtBean bean) {
        // mContext must be a ProDetailAct or the cast throws; the like is sent only when
        // isLogin(5) returns true.
        if (((ProDetailAct) mContext).isLogin(5)) {
            CurZanBen = bean;
            show();
            mPresenter.vote(bean.getCmtid());
        }
    }


    @Override
    public View getScrollableView() {
        return mRvComment;
    }
}
