package com.peltelor.highup.ui.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.model.ApplyBean;
import com.peltelor.highup.request.Params;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.msg.adapter.GpApplyAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * 群申请界面的处理
 */
public class GpApplyAct extends BaseAct implements BaseAdapter.OnItemClickListener<ApplyBean> {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_rv_sel)
    RecyclerView mRvSel;
    @Bind(R.id.m_cb_all_sel)
    CheckBox mCbAllSel;
    @Bind(R.id.m_cb_argree)
    CheckBox mCbArgree;
    @Bind(R.id.m_tv_commit)
    TextView mTvCommit;

    GpApplyAdapter mAdapter;
    /** 存放要同意添加的好友 */
    List<ApplyBean> selList;

    /** 从intent中获取到的群聊id */
    String gpid = "";

    /**
     * The context must be an Activity, or the cast fails. The result comes back under request code
     * 1002, and 111 is set after approval.
     */
    public static void startAct(Context context,String gpid,String gpName){
        Intent intent = new Intent(context, GpApplyAct.class);
        intent.putExtra("gpid",gpid);
        intent.putExtra("gpname",gpName);
        ((Activity) context).startActivityForResult(intent, 1002);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_group_apply;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft,View.VISIBLE);

        // The default gpid is replaced here. It is null if the starter put no "gpid" extra.
        gpid = getIntent().getStringExtra("gpid");
        setTitle(getIntent().getStringExtra("gpname"));

        RecyViewHelper.instance().setLvVertical(this, mRvSel);
        mAdapter = new GpApplyAdapter(this);
        mAdapter.setOnItemClickListener(this);
        mRvSel.setAdapter(mAdapter);

        selList = new ArrayList<>();
        load();
    }

    private void load() {
        show();
        ReqProcessor.instance().getApplyList(gpid,this);
    }

    @OnClick({R.id.m_tv_commit, R.id.m_iv_left,R.id.m_cb_all_sel, R.id.m_cb_argree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();
            break;
            case R.id.m_tv_commit:
                // With nothing selected, no request is sent.
                if (selList.size() == 0){
                    return;
                }
                // Rebuilt on each commit. Each entry carries pushid, invitor and the bean's
                // customerid under "id".
                ids = new JSONArray();
                for (ApplyBean bean : selList){
                    Params params = new Params();
                    params.put("pushid",bean.getPushid());
                    params.put("invitor",bean.getInvitor());
                    params.put("id",bean.getCustomerid());
                    ids.put(params.getJson());
                }
                show();
                ReqProcessor.instance().apprGpApply(gpid,ids, this);
            break;
            case R.id.m_cb_all_sel:
                // With an empty list, nothing is selected and the button text is left as it is.
                if (mAdapter.getData().size() == 0)return;
                for (ApplyBean bean : mAdapter.getData()){
                    // Applies the checkbox's new state to every row. contains() keeps selList free
                    // of duplicates when some rows were already picked.
                    if (mCbAllSel.isChecked()){
                        bean.setFlag(1);
                        if (!selList.contains(bean)) {
                            selList.add(bean);
                        }
                    }else {
                        bean.setFlag(0);
                        selList.remove(bean);
                    }
                }
                check();
                mAdapter.notifyDataSetChanged();
            break;
        }
    }

    @Override
    public void OnSuccess(int code, Object data) {
        switch (code){
            case 37:
                // The delivered list replaces the adapter contents rather than being appended.
                List<ApplyBean> list = (List<ApplyBean>) data;
                mAdapter.clear();
                mAdapter.addAll(list);
                mAdapter.notifyDataSetChanged();
                break;
            case 38:
                // The caller receives 111 as the result for request 1002.
                setResult(111);
                finish();
            break;
        }
    }
    JSONArray ids;

    @Override
    public void complete(int code, int arg) {
        // Hides the progress shown before each request, whatever the code.
        dismiss();
    }

    @Override
    public void onItemClick(int position, ApplyBean applyBean) {
        // Flag 0 means unselected and 1 means selected. selList must hold exactly the rows with
        // flag 1, since add() here does not check for duplicates.
        if (applyBean.getFlag() == 0){
            applyBean.setFlag(1);
            selList.add(applyBean);
        }else {
            applyBean.setFlag(0);
            selList.remove(applyBean);
        }
        // Equal sizes mean every row is picked. For example, 3 of 3 checks select-all, and 2 of 3
        // clears it.
        if (selList.size() == mAdapter.getData().size()){
            mCbAllSel.setChecked(true);
        }else {
            mCbAllSel.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
        check();
    }

    private void check(){
        // Shows the count, e.g. "确定(2)". The pressed style shows only while at least one row is
        // selected.
        if (selList.size() > 0){
            mTvCommit.setText("确定("+selList.size()+")");
            mTvCommit.setBackgroundResource(R.drawable.sel_order_tv_press);
        }else {
            mTvCommit.setBackgroundColor(UIUtil.getColor(R.color.cl_999999));
            mTvCommit.setText("确定");
        }
    }
}
