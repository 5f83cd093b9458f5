/*
 * Shows either a summary of message categories (type 0) or a list of group notices (any other
 * type) in one RecyclerView, with the data arriving from NoticePt through the NoticeView
 * callbacks. type is read from the launching Intent in initView. From then on it decides which
 * adapter is set, which presenter call runs on resume, reload and pull-to-refresh, and which
 * callback fills the list. Tapping a summary row opens the matching screen, and the group row
 * reopens this activity with type 1. Results from screens opened for a group notice remove that
 * notice from the list.
 */
package com.peltelor.highup.ui.msg;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpAct;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.model.GpNoticeBean;
import com.peltelor.highup.model.NoticeBean;
import com.peltelor.highup.ui.chat.GroupChatAct;
import com.peltelor.highup.ui.msg.adapter.GpNoticeAdapter;
import com.peltelor.highup.ui.msg.adapter.NoticeAdapter;
import com.peltelor.highup.ui.msg.presenter.NoticePt;
import com.peltelor.highup.ui.msg.presenter.Viewimpl;
import com.peltelor.highup.ui.myorder.GenMyOrderAct;
import com.peltelor.highup.ui.myorder.MyOrderAct;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class NoticeAct extends BaseMvpAct<NoticePt> implements BaseAdapter.OnItemClickListener<Integer>,Viewimpl.NoticeView{


    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;

    @Bind(R.id.m_rv_notice)
    RecyclerView mRvNotice;

    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    NoticeAdapter mNoticeAdapter;

    @Bind(R.id.m_tv_pro)
    TextView mTvPro;

    List<Integer> data;

    GpNoticeAdapter mGpNoticeAdapter;

    int type = 0;

    /**
     * The int extra "type" selects the mode: 0 gives the summary, and any other value gives the
     * group notice list.
     */
    public static void startAct(Activity act,int type){
        Intent intent = new Intent(act,NoticeAct.class);
        intent.putExtra("type",type);
        act.startActivity(intent);
    }

    @Override
    protected NoticePt getPresenter() {
        return new NoticePt(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_notice;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft,View.VISIBLE);
        RecyViewHelper.instance().setLvVertical(this,mRvNotice);
        // type must be set before the branch below; a missing extra defaults to 0, the summary.
        type = getIntent().getIntExtra("type",0);
        if(type==0){
            setTitle(UIUtil.getString(R.string.string_msg_tz));
            mNoticeAdapter = new NoticeAdapter(this);
            mRvNotice.setAdapter(mNoticeAdapter);
            mNoticeAdapter.setOnItemClickListener(this);
            // Only the progress indicator starts here for the summary; the load itself comes from
            // onResume.
            show();
        }else{
            setTitle("群通知");
            mGpNoticeAdapter = new GpNoticeAdapter(this);
            mRvNotice.setAdapter(mGpNoticeAdapter);
            show();
            // Group notices are fetched here once, because onResume refetches only the summary.
            mPresenter.getGpNotice();
        }
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Only the summary can be pulled to refresh, so onRefreshBegin always reloads the
                // summary.
                return type==0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                mPresenter.load();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume keeps the summary current after returning from a screen it
        // opened.
        if(type==0)
            mPresenter.load();
    }

    @OnClick({ R.id.m_iv_left })
    public void onClick(View v){
        switch (v.getId()){
            case R.id.m_iv_left:
                finish();
                break;
        }
    }

    /**
     * Each summary row is an Integer code: 0 orders, 1 freight, 2 group, 3 products no longer on
     * sale. A code is added only when its date is non-empty, so rows always keep the order 0 to 3.
     */
    @Override
    public void getNotice(NoticeBean bean) {
        // A null bean leaves the previous rows in place, but hideCover still runs below.
        if(bean!=null){
            mNoticeAdapter.setBean(bean);
            // The list is reused and cleared, so a reload replaces the rows instead of appending;
            // for example, with only the order date and the group date set, the rows become [0,
            // 2].
            if(data==null)data = new ArrayList<>();
            data.clear();
            if(!StringUtil.isEmpty(bean.getOrdermsgdate()))
                data.add(0);
            if(!StringUtil.isEmpty(bean.getFreightmsgdate()))
                data.add(1);
            if(!StringUtil.isEmpty(bean.getGroupmsg())&&!StringUtil.isEmpty(bean.getGroupmsg().getDate()))
                data.add(2);
            if(!StringUtil.isEmpty(bean.getInvalidprdinfo())&&!StringUtil.isEmpty(bean.getInvalidprdinfo().getDate()))
                data.add(3);
            mNoticeAdapter.clear();
            mNoticeAdapter.addAll(data);
            mNoticeAdapter.notifyDataSetChanged();
            // The mTvPro text view is shown only when no category qualified for a row.
            if(data.size()==0){
                setVisible(mTvPro, View.VISIBLE);
            }else
               setVisible(mTvPro, View.GONE);
        }
        hideCover();
    }

    @Override
    protected void reload() {
        show();
        if(type==0)
            mPresenter.load();
        else
            mPresenter.getGpNotice();
    }

    @Override
    public void getGpNotice(List<GpNoticeBean> beans) {
        // Clearing first makes each response replace the whole group list.
        mGpNoticeAdapter.clear();
        mGpNoticeAdapter.addMoreDatas(beans);
        mGpNoticeAdapter.notifyDataSetChanged();
        hideCover();
    }

    @Override
    public void handleRead() {
        mPresenter.load();
    }

    /**
     * Runs after loads in both modes. Code -1 raises the cover, and the refresh animation and
     * progress indicator end in every case.
     */
    @Override
    public void loadComplete(int page, int code) {
        if(code==-1)
            setCover();
        mPlyRefresh.refreshComplete();
        dismiss();
    }

    @Override
    public void onItemClick(int position, Integer itemData) {
        if(itemData==0){
            MyOrderAct.startAct(this,2,0);
        }else if(itemData==1){
            if(HUApp.getMBean().getIs_agent()==0)
                GenMyOrderAct.startAct(this,1,0);
            else
                MyOrderAct.startAct(this,1,0);
        }else if(itemData==2)
            NoticeAct.startAct(this,1);
        else if(itemData==3){
            Intent intent = new Intent(this,InvalidShopAct.class);
            startActivityForResult(intent,1001);
        }
    }

    @Override
    protected void OnCallBack(int requestCode, Intent data) {
        // Only 1002 and 1010 act, and both remove the adapter's current bean from the group list.
        switch (requestCode){
            case 1002:
            case 1010:
                // drop the handled group notice; 1002 also opens its group chat
                GpNoticeBean bean = mGpNoticeAdapter.getBean();
                mGpNoticeAdapter.remove(bean);
                mGpNoticeAdapter.notifyDataSetChanged();
                // The bean has already left the list but is still passed to the chat screen
                // through the local reference.
                if(requestCode==1002)
                    GroupChatAct.startGroupChat(this,bean);
                break;
        }
    }
}
