/*
 * Lets the user pick friends, either to create a new group (type 0) or to add members to group
 * gpid while leaving out the ids in pids. load fetches the friend list into curList and displays
 * it. Item clicks and the select-all box keep each bean's flag and the selList of chosen beans in
 * step, and change shows the count on the confirm button. Searching filters curList into searList
 * for display only. Confirm sends the chosen customer ids to createGp or addGpMember; on success
 * the host activity finishes with result 111.
 */
package com.peltelor.highup.ui.msg;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.Constant;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.model.GpInfoBean;
import com.peltelor.highup.model.HfriBean;
import com.peltelor.highup.model.MyHfriBean;
import com.peltelor.highup.request.OnBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.chat.GroupChatAct;
import com.peltelor.highup.ui.msg.adapter.SelHfriAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.SearchView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class SelHfriFra extends BaseFra implements BaseAdapter.OnItemClickListener<HfriBean>, SearchView.OnSearchViewListener {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_view_search)
    SearchView mViewSearch;
    @Bind(R.id.m_rv_sel)
    RecyclerView mRvSel;
    @Bind(R.id.m_cb_all_sel)
    CheckBox mCbAllSel;
    @Bind(R.id.m_tv_commit)
    TextView mTvCommit;

    /**
     * Selection state lives in three places that must agree: each bean's flag (1 selected, 0 not),
     * selList holding the selected beans, and the select-all checkbox.
     */
    SelHfriAdapter mAdapter;
    List<HfriBean> selList;
    List<HfriBean> curList;
    int type = 0;//创建
    /**
     * Comma-separated customer ids, read only when type is 1; with "7,9", friends whose customerid
     * is "7" or "9" are not offered.
     */
    String pids;//排除的
    String gpid;
    String key = "";

    @Override
    protected int getLayoutId() {
        return R.layout.act_sel_hfriend;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        setTitle(UIUtil.getString(R.string.string_msg_wdhy));
        mViewSearch.initView(null);
        mViewSearch.setOnSearchViewListener(this);
        RecyViewHelper.instance().setLvVertical(mContext, mRvSel);
        mAdapter = new SelHfriAdapter(mContext);
        mAdapter.setOnItemClickListener(this);
        mRvSel.setAdapter(mAdapter);
        load();
    }


    private void load() {
        show();
        ReqProcessor.instance().getAllfri(true, this, new OnBean<MyHfriBean>() {
            @Override
            public void OnSuccess(MyHfriBean bean) {
                curList = bean.getFriendlist();
                // A null or empty friend list leaves the adapter showing whatever it held before.
                if (curList != null && curList.size() > 0) {
                    if (type == 1) {
                        // type and pids are read here, when the response arrives, so setType and
                        // setPids must have been called by then; with type 1 pids must be
                        // non-null.
                        List<String> members = Arrays.asList(pids.split(","));
                        List<HfriBean> nList = new ArrayList<>();
                        for (HfriBean hbean : curList) {
                            if (!members.contains(hbean.getCustomerid())) {
                                nList.add(hbean);
                            }
                        }
                        curList = nList;
                    }
                    mAdapter.clear();
                    mAdapter.addAll(curList);
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * @param type 0为创建
     */
    public void setType(int type, String gpid) {
        this.type = type;
        this.gpid = gpid;
    }

    public void setPids(String pids) {
        this.pids = pids;
    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_commit, R.id.m_cb_all_sel})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_iv_left:
                if (type == 0) {
                    ((CreateGpAct) mContext).setCurItem(0);
                } else {
                    mContext.finish();
                }
                break;
            case R.id.m_tv_commit:
                // With nothing selected confirm does nothing; otherwise customer ids are collected
                // in selection order, e.g. three picks give a three-element array.
                int size = selList != null ? selList.size() : 0;
                if (size > 0) {
                    JSONArray arr = new JSONArray();
                    for (HfriBean hbean : selList) {
                        arr.put(hbean.getCustomerid());
                    }
                    if (type == 0) {
                        show();
                        String gpname = ((CreateGpAct) mContext).getGpName();
                        createGp(gpname, arr);
                    } else {
                        show();
                        addGpMember(arr);
                    }
                }
                break;
            case R.id.m_cb_all_sel:
                // Select-all rewrites every bean's flag from the checkbox and rebuilds selList
                // from scratch, e.g. checking with 5 friends makes selList 5 long and the button
                // read 确定(5); unchecking empties it.
                if (curList != null && curList.size() > 0) {
                    if (selList == null) {
                        selList = new ArrayList<>();
                    }
                    selList.clear();
                    for (HfriBean bean : curList) {
                        bean.setFlag(mCbAllSel.isChecked() ? 1 : 0);
                    }
                    if (mCbAllSel.isChecked()) {
                        selList.addAll(curList);
                    }
                    mViewSearch.clear();
                    mAdapter.clear();
                    mAdapter.addAll(curList);
                    mAdapter.notifyDataSetChanged();
                    change();
                }
                break;
        }
    }

    private String getname() {
        String name = "";
        int index = 0;
        // Joins the selected names in selection order with ‘ between them, e.g. A, B, C give
        // A‘B‘C, with no leading separator.
        for (HfriBean bean : selList) {
            if (index == 0) {
                name = bean.getName();
            } else {
                name += "‘" + bean.getName();
            }
            index++;
        }
        return name;
    }

    //添加群成员
    private void addGpMember(JSONArray arr) {
        ReqProcessor.instance().addGpMember(gpid, arr, this, new OnBean<JSONObject>() {
            @Override
            public void OnSuccess(JSONObject bean) {
                Intent it = new Intent();
                it.putExtra("name", getname());
                mContext.setResult(111, it);
                mContext.finish();
            }
        });
    }


    //创建群
    private void createGp(String name, JSONArray arr) {
        ReqProcessor.instance().createGp(name, arr, this, new OnBean<GpInfoBean>() {
            @Override
            public void OnSuccess(GpInfoBean bean) {
                // Sets the shared Constant.flag to 1, finishes with result 111, then opens the new
                // group's chat with the returned GpInfoBean.
                Constant.flag = 1;
                mContext.setResult(111);
                mContext.finish();
                GroupChatAct.startGroupChat(mContext, bean);
            }
        });
    }

    @Override
    public void complete(int what, int response) {
        // Only the pair 39 and 1153 shows the already-added toast; dismiss runs for every
        // what/response pair.
        if (what == 39 && response == 1153) {
            UIUtil.showText("该成员已添加", 1);
        }
        dismiss();
    }

    @Override
    public void OnSearchKey(String key) {
        this.key = key;
        // Keeps friends whose name or telephone contains key, e.g. key 138 keeps every number
        // containing 138; searList holds the same bean objects as curList, so a flag set on a
        // result also shows in the full list.
        if (curList != null && curList.size() > 0) {
            if (searList == null) {
                searList = new ArrayList<>();
            }
            searList.clear();
            for (HfriBean bean : curList) {
                if (bean.getName().contains(key) || bean.getTelephone().contains(key)) {
                    searList.add(bean);
                }
            }
            mAdapter.clear();
            mAdapter.addAll(searList);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void OnBroadOpen(boolean isOpen) {
    }

    private List<HfriBean> searList;


    @Override
    public void onItemClick(int position, HfriBean bean) {
        if (selList == null) {
            selList = new ArrayList<>();
        }
        // With no search text a click toggles: flag 1 becomes 0 and the bean leaves selList,
        // otherwise it becomes 1 and joins selList.
        if (key.length() == 0) {
            if (bean.getFlag() == 1) {
                bean.setFlag(0);
                selList.remove(bean);
            } else {
                bean.setFlag(1);
                selList.add(bean);
            }
        } else {
            // During a search a click only selects: the matching customerid in curList is flagged,
            // the search is cleared and the full list shown; clicking an already flagged result
            // changes nothing.
            mViewSearch.clear();
            if (bean.getFlag() == 0) {
                for (HfriBean rbean : curList) {
                    if (rbean.getCustomerid().equals(bean.getCustomerid())) {
                        rbean.setFlag(1);
                    }
                }
                selList.add(bean);
            }

            mAdapter.clear();
            mAdapter.addAll(curList);
        }
        change();

        // Select-all is checked only when the counts match, e.g. 4 of 4 selected; curList must be
        // loaded before any item click.
        if (selList.size() == curList.size()) {
            mCbAllSel.setChecked(true);
        } else {
            mCbAllSel.setChecked(false);
        }
        mAdapter.notifyDataSetChanged();
    }

    //改变按钮显示状态
    private void change() {
        // Three selected gives the pressed background and the text 确定(3); none gives a grey
        // background and plain 确定.
        int size = selList == null ? 0 : selList.size();
        if (size > 0) {
            mTvCommit.setBackgroundResource(R.drawable.sel_order_tv_press);
            mTvCommit.setText("确定" + "(" + size + ")");
        } else {
            mTvCommit.setBackgroundColor(UIUtil.getColor(R.color.cl_999999));
            mTvCommit.setText("确定");
        }
    }
}
