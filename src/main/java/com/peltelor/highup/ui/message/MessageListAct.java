/*
 * Shows one message category as a paged list with pull-to-refresh and load-more. startAct passes
 * the category id, title and an isNew flag through the intent; initView reads them, sets up the
 * list, loads page 1 and, if isNew is 1, asks the presenter to update the category. Every load
 * goes through loadData with the current page, and the presenter's getMessageList callback
 * replaces the list on page 1 and appends otherwise, so page must be set before each load.
 */
package com.peltelor.highup.ui.message;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;

import com.peltelor.highup.Constant;
import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseMvpAct;
import com.peltelor.highup.ui.message.adapter.MessageListAdapter;
import com.peltelor.highup.ui.message.model.MessageListBean;
import com.peltelor.highup.ui.message.presenter.MessagePt;
import com.peltelor.highup.ui.message.presenter.MessageView;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.view.recyclerview.base.LoadManager;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;

import java.util.List;

public class MessageListAct extends BaseMvpAct<MessagePt> implements MessageView {
    @Bind(R.id.m_recy_View)
    RecyclerView mRecyView;
    MessageListAdapter mAdapter;
    private int offset = 0;
    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;
    /**
     * Page sent with the next request; 1 means a fresh list.
     */
    int page=1;
    String  type_id;
    @Bind(R.id.m_tv_nothing)
    TextView mTvNothing;

    public static void startAct(Activity context,String type_id, String title,int isNew) {
        new Skip(context)
                .setClass(MessageListAct.class)
                .put("type_id",type_id)
                .put("title",title)
                .put("isNew",isNew)
                .start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_message_list;
    }

    @Override
    protected void initView() {
        Constant.flag=1;
        String title = getIntent().getStringExtra("title");
        type_id = getIntent().getStringExtra("type_id");
        if(!StringUtil.isEmpty(title)){
            mHeaderView.setLeftTitle(title);
        }
        RecyViewHelper.instance().setLvVertical(this, mRecyView);
        mAdapter = new MessageListAdapter(this,type_id);
        mRecyView.setAdapter(mAdapter);
        mPlyRefresh.setViewPager(true);
        mPlyRefresh.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Reset to 1 so getMessageList replaces rather than appends the result.
                page = 1;
                loadData();
            }
        });
        mAdapter.setFinText("亲,没有了哦~");
        new LoadManager(this, mRecyView, mAdapter, new LoadManager.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int i) {
                // 20 items per page
                page = i / 20 + 1;
                loadData();
            }
        });
        mAdapter.setFootBg(R.color.cl_f3f5f7);
        loadData();
        int isNew=getIntent().getIntExtra("isNew",0);
        // Only an isNew of exactly 1 triggers updataMsg; the default when the extra is missing is
        // 0.
        if(isNew==1){
            mPresenter.updataMsg(type_id);
        }
    }

    @Override
    public void loadData() {
        mPresenter.loadData(type_id, page);
    }

    @Override
    protected MessagePt getPresenter() {
        return new MessagePt(this, this);
    }

    @Override
    public void getMessageList(List<MessageListBean> list) {
        if (page == 1) {
            mAdapter.clear();
            mAdapter.setDatas(list);
        } else {
            mAdapter.loadMoreData(list);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleted() {
        // Called when a request finishes, so the cover and the refresh header are both dismissed
        // here.
        hideCover();
        mPlyRefresh.refreshComplete();
    }

    @Override
    public void OnFailed() {
        // mAdapter is only assigned in initView, so the check covers a failure reported before it
        // runs.
        if (mAdapter != null) {
            mAdapter.loadFailed();
        }
    }

}
