/*
 * Lists push messages page by page and lets the user share one item or delete a selection,
 * exchanging data with PushPt through the PushView callbacks. offset is the paging cursor. At 0
 * the next result replaces the list, otherwise it is appended, and after each result the cursor is
 * read back from the recycler view. A popup from the right icon flips the do-not-disturb flag and
 * switches delete mode on or off. Delete mode is kept in step across type, isSel, the adapter's
 * sel flag and the bottom bar. selList holds the chosen beans, each bean's flag mirrors its
 * selection, and setStatus keeps the confirm button matched to the list's size.
 */
package com.peltelor.highup.ui.msg;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.Constant;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpAct;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.model.PushBean;
import com.peltelor.highup.ui.msg.adapter.PushAdapter;
import com.peltelor.highup.ui.msg.presenter.PushPt;
import com.peltelor.highup.ui.msg.presenter.Viewimpl;
import com.peltelor.highup.ui.share.ShareAct;
import com.peltelor.highup.ui.share.adapter.MsgItem;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.dialog.InputDialogFra;
import com.peltelor.highup.view.recyclerview.BaseRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class PushAct extends BaseMvpAct<PushPt> implements PushAdapter.OnSelorShareListener,Viewimpl.PushView{

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;

    @Bind(R.id.m_iv_right)
    ImageView mIvRight;

    @Bind(R.id.m_cb_all_sel)
    CheckBox mCbAllSel;

    @Bind(R.id.m_tv_commit)
    TextView mTvCommit;

    @Bind(R.id.rly_btm)
    RelativeLayout rlyBtm;

    @Bind(R.id.m_rv_push)
    BaseRecyclerView<PushBean> mRvPush;

    @Bind(R.id.m_ply_refresh)
    PtrHTFrameLayout mPlyRefresh;

    PushAdapter mPushAdapter;

    /**
     * Built on the first showPop call and reused afterwards.
     */
    PopupWindow mPopPush;
    
    TextView mTvDel,mTvDisturb;

    /**
     * Stays null until something is selected, so every reader checks it or runs only after a
     * selection exists.
     */
    List<PushBean> selList;

    int offset = 0;

    /**
     * True while delete mode is on; pull-to-refresh is refused while it is set.
     */
    boolean isSel = false;

    /**
     * 0 is normal mode and 1 is delete mode; the popup's delete entry flips it.
     */
    int type = 0;

    @Override
    protected PushPt getPresenter() {
        return new PushPt(this,this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_push;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft,View.VISIBLE);
        setVisible(mIvRight,View.VISIBLE);
        setTitle(UIUtil.getString(R.string.string_msg_ts));
        RecyViewHelper.instance().setLvVertical(this,mRvPush);
        mRvPush.setOnLoadMoreListener(new BaseRecyclerView.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Requests the page at the cursor that getPush stored after the previous result.
                mPresenter.load(offset);
            }
        });
        mPushAdapter = new PushAdapter(this);
        mPushAdapter.setOnSelorShareListener(this);
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View view, View view1) {
                // Refresh is blocked in delete mode, so flagged items stay on screen, and
                // otherwise it is allowed only when the content is scrolled to the top.
                return !isSel && PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, view, view1);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // Resetting the cursor makes getPush replace the list rather than append to it.
                offset = 0;
                mPresenter.load(offset);
            }
        });
        load();
    }

    /**
     * Used at start and by reload. Since offset is not reset here, a reload after paging requests
     * the current cursor rather than the first page.
     */
    private void load(){
        show();
        mPresenter.load(offset);
    }
    
    InputDialogFra mFrainput;

    @OnClick({ R.id.m_iv_left, R.id.m_iv_right, R.id.m_cb_all_sel,R.id.m_tv_commit })
    public void onClick(View v){
        switch (v.getId()){
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_iv_right:
                showPop();
                break;

            case R.id.m_tv_commit:
                // Nothing is sent without a selection; on success the presenter calls delPushItem.
                if(selList!=null&&selList.size()>0){
                    show();
                    mPresenter.delPush(selList);
                }

                break;

            case R.id.m_cb_all_sel:
                // On an empty list the checkbox only toggles itself and no selection changes.
                if(mPushAdapter.getItemCount()!=0) {
                    if(selList==null)
                        selList  = new ArrayList<>();
                    // Checking flags every non-null item 1 and rebuilds selList from empty, so
                    // earlier picks are not added twice. Unchecking resets every flag to 0 and
                    // empties selList.
                    if(mCbAllSel.isChecked()){
                        selList.clear();
                        for (PushBean item:mPushAdapter.getRealDatas()) {
                            if(item!=null) {
                                item.setFlag(1);
                                selList.add(item);
                            }
                        }
                    }else{

                        for (PushBean item:mPushAdapter.getRealDatas()) {
                            if(item!=null)
                                item.setFlag(0);
                        }
                        selList.clear();
                    }
                    mPushAdapter.notifyDataSetChanged();
                    setStatus();
                }
                break;
        }
    }

    private void showPop(){
        if(mPopPush==null){
            // The popup view is inflated only once. Its disturb label is set from
            // Constant.pushflag at creation and afterwards kept in step by the click handler.
            View view = LayoutInflater.from(this).inflate(R.layout.pop_push,null);
            mPopPush = UIUtil.setPopWindow(view,ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            mTvDisturb = (TextView) findVId(view,R.id.m_tv_disturb);
            if(Constant.pushflag==0){
                mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrg));
            }else{
                mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrk));
            }
            mTvDisturb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each tap flips Constant.pushflag between 0 and 1, stores the matching
                    // setting under the cache key "push", and swaps the label.
                    if(Constant.pushflag==0){
                        Cache.create().put("push","1");
                        mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrk));
                        Constant.pushflag = 1;
                    }else{
                        Cache.create().put("push","");
                        mTvDisturb.setText(UIUtil.getString(R.string.string_notice_xxmdrg));
                        Constant.pushflag=0;
                    }
                    mPopPush.dismiss();
                }
            });
            mTvDel = (TextView) findVId(view,R.id.m_tv_del);
            mTvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopPush.dismiss();
                    if(mPushAdapter.getItemCount()==0)
                        UIUtil.showText("没有数据");
                    else{
                        // Entering delete mode sets type to 1, shows the bottom bar and switches
                        // the adapter to selection display. Leaving it clears the selection,
                        // unflags every item, unchecks select-all, hides the bar and switches the
                        // display back.
                        if(type==0){
                            type =1;
                            mTvDel.setText("取消删除");
                            UIUtil.setVisible(rlyBtm, View.VISIBLE);
                            isSel = true;
                            mPushAdapter.setsel(isSel);
                            mPushAdapter.notifyDataSetChanged();
                        }else{
                            if(selList!=null&&selList.size()>0)
                                selList.clear();
                            for (PushBean item:mPushAdapter.getRealDatas()) {
                                if(item!=null)
                                    item.setFlag(0);
                            }
                            mCbAllSel.setChecked(false);
                            // setStatus reads selList's size, so it is skipped while selList was
                            // never created.
                            if(selList!=null)
                                setStatus();
                            type = 0;
                            mTvDel.setText("删除");
                            UIUtil.setVisible(rlyBtm, View.GONE);
                            isSel = false;
                            mPushAdapter.setsel(isSel);
                            mPushAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
         }
        mPopPush.showAsDropDown(mIvRight);
    }


    @Override
    public void getPush(List<PushBean> datas) {
        // A cursor of 0 (first load, refresh or after a delete) swaps in the adapter with this
        // data; any other cursor appends.
        if(offset==0)
            mRvPush.setAdapter(mPushAdapter,datas);
        else
            mRvPush.loadMoreData(mPushAdapter,datas);
        // The cursor is taken from the recycler view after the data is added, so the next
        // load-more continues from there.
        offset = mRvPush.getOffset();
        hideCover();
    }

    @Override
    public void delPushItem() {
        selList.clear();
        mCbAllSel.setChecked(false);
        setStatus();
        type = 0;
        mTvDel.setText("删除");
        UIUtil.setVisible(rlyBtm, View.GONE);
        isSel = false;
        mPushAdapter.setsel(isSel);
        UIUtil.showText("删除成功");
        offset = 0;
        mPresenter.load(offset);
    }

    @Override
    protected void reload() {
        load();
    }

    @Override
    public void loadComplete(int page, int code) {
        if(code==-1)
            setCover();
        dismiss();
        mPlyRefresh.refreshComplete();
    }

    @Override
    public void OnSel(int position, PushBean item) {
        if(selList==null)
            selList = new ArrayList<>();
        if(item.getFlag()==0){
            item.setFlag(1);
            selList.add(item);
        }else{
            item.setFlag(0);
            selList.remove(item);
        }
        mPushAdapter.notifyDataSetChanged();
        if(selList.size()==mRvPush.getOffset())
            mCbAllSel.setChecked(true);
        else
            mCbAllSel.setChecked(false);
        setStatus();
    }

    /**
     * Requires a non-null selList. With 3 items selected, the button gets the cl_ff5f5e color and
     * the text "确定(3)"; with none, it gets the cl_999999 color and the plain text.
     */
    private void setStatus(){
        if(selList.size()>0){
            mTvCommit.setBackgroundColor(UIUtil.getColor(R.color.cl_ff5f5e));
            mTvCommit.setText("确定("+selList.size()+")");
        }else{
            mTvCommit.setBackgroundColor(UIUtil.getColor(R.color.cl_999999));
            mTvCommit.setText("确定");
        }
    }

    /**
     * Set by OnShare and read when the dialog's button fires, so the dialog always shares the most
     * recently chosen item.
     */
    PushBean pushBean;

    @Override
    public void OnShare(PushBean item) {
        pushBean = item;
        showFra();
    }

    private void showFra(){
        // The dialog and its listener are created once. The listener reads pushBean at click time,
        // and the input is cleared before every show.
        if(mFrainput==null){
            mFrainput = new InputDialogFra();
            mFrainput.setOnBtnClickListener(new InputDialogFra.OnBtnClickListener() {
                @Override
                public void OnBtnClick(int which, String editText) {
                    // Button 1 builds the share item. An empty input sets only the final price,
                    // while text is parsed into the price difference as well. Any other button
                    // only closes the dialog.
                    if(which==1){
                        MsgItem item = new MsgItem();
                        if(StringUtil.isEmpty(editText)){
                            item.setFinalprice(UIUtil.str2Double(pushBean.getFinalprice()));
                        }else{
                            item.setPriceDiff(UIUtil.str2Double(editText));
                            item.setFinalprice(UIUtil.str2Double(pushBean.getFinalprice()));
                        }
                        item.setContent(pushBean.getSharecontent());
                        item.setTitle(pushBean.getProductname());
                        item.setLink(pushBean.getProductlink());
                        item.setProid(pushBean.getItemid());
                        item.setImgurl(pushBean.getProductimg());
                        item.setOriginprice(pushBean.getOriginalprice());
                        ShareAct.startAct(PushAct.this,item,0,0);
                    }
                    mFrainput.dismiss();
                }
            });
            mFrainput.setInputType();
            mFrainput.setHint("请设置差价（元）");
        }
        mFrainput.setText("");
        mFrainput.show(getSupportFragmentManager(),"mFrainput");
    }
}
