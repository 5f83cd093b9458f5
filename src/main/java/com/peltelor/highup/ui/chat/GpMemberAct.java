/*
 * Group member screen for the group id passed in the intent. It loads the member list and shows it
 * under a header that holds an add button and a search box. Tapping a member opens a confirm
 * dialog that removes that member from the group. Network results arrive in OnSuccess by code: 25
 * brings the list and 16 confirms a removal; complete then ends the progress and the pull refresh.
 * Search results appear in a second list over the first, and pull-to-refresh is blocked while they
 * show. On leaving, the member count goes back to the caller.
 */
package com.peltelor.highup.ui.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.model.GpMemberBean;
import com.peltelor.highup.model.MemberBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.msg.adapter.GpMemberAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.UIUtil;
import com.peltelor.highup.view.SearchView;
import com.peltelor.highup.view.dialog.PromptDialog;
import com.peltelor.highup.view.recyclerview.XCRecyclerView;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHTFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class GpMemberAct extends BaseAct implements BaseRecyclerViewAdapter.OnItemOfOneClickListener<MemberBean>,
        SearchView.OnSearchViewListener {

    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_ptr_refresh)
    PtrHTFrameLayout mPlyRefresh;
    @Bind(R.id.m_rv_group_member)
    XCRecyclerView mRvGpMember;
    @Bind(R.id.m_rv_search)
    RecyclerView mRvSearch;

    GpMemberAdapter mAdapter;
    GpMemberAdapter mSearchAdapter;
    View mHeader;
    SearchView mViewSearch;
    String tarid;
    PromptDialog mDialogDel;
    MemberBean curBean;
    int status = 0;
    private List<MemberBean> memberList;

    /**
     * Started for result with request code 1006; the caller can read the "count" extra when the
     * result code is 111.
     */
    public static void startAct(Activity act, String tarid) {
        Intent intent = new Intent(act, GpMemberAct.class);
        intent.putExtra("tarid", tarid);
        act.startActivityForResult(intent, 1006);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_group_member;
    }

    @Override
    protected void initView() {
        // The header is inflated before init because init adds it to the list and initHeader then
        // wires up its children.
        mHeader = LayoutInflater.from(this).inflate(R.layout.header_group_member, null);
        init();
        initHeader();
        // show comes before load, so the progress indicator stays up until complete dismisses it.
        show();
        load();
    }

    private void init() {
        tarid = getIntent().getStringExtra("tarid");
        setVisible(mIvLeft, View.VISIBLE);
        setTitle(UIUtil.getString(R.string.string_chat_qcy));

        RecyViewHelper.instance().setLvVertical(this, mRvGpMember);
        mRvGpMember.addHeaderView(mHeader);
        mPlyRefresh.setViewPager(true);
        mPlyRefresh.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is refused while search results are visible. Otherwise it is allowed
                // only when the member list can be pulled down from its top.
                return mRvSearch.getVisibility() == View.VISIBLE ? false : PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvGpMember, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                load();
            }
        });
        // Both adapters report taps to this activity, so a tap in either list opens the same
        // removal dialog.
        mAdapter = new GpMemberAdapter(this);
        mAdapter.setOnItemOfOneClickListener(this);
        mRvGpMember.setAdapter(mAdapter);

        RecyViewHelper.instance().setLvVertical(this, mRvSearch);
        mSearchAdapter = new GpMemberAdapter(this);
        mSearchAdapter.setOnItemOfOneClickListener(this);
        mRvSearch.setAdapter(mSearchAdapter);
    }

    private void initHeader() {
        findVId(mHeader, R.id.m_tv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With members loaded, their customer ids are joined with commas (ids a, b, c give
                // "a,b,c"). They are sent with the group id to AddGpMemberAct under request code
                // 1005. With no members loaded, the tap does nothing.
                if (mAdapter.getItemCount() != 0) {
                    int i = 0;
                    String pids = "";
                    for (MemberBean bean : mAdapter.getData()) {
                        pids = i == 0 ? bean.getCustomerid() : pids + "," + bean.getCustomerid();
                        i++;
                    }
                    Intent intent = new Intent(GpMemberAct.this, AddGpMemberAct.class);
                    intent.putExtra("tid", tarid);
                    intent.putExtra("pids", pids);
                    startActivityForResult(intent, 1005);
                }
            }
        });
        mViewSearch = (SearchView) findVId(mHeader, R.id.m_view_search);
        // The search view is given the refresh layout.
        mViewSearch.initView(mPlyRefresh);
        mViewSearch.setOnSearchViewListener(this);
    }


    private void load() {
        ReqProcessor.instance().getMemberList(tarid, this);
    }

    @OnClick({R.id.m_iv_left})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_iv_left:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Result 111 with the count is set only when at least one member is loaded; otherwise no
        // result is set before finishing.
        if (mAdapter.getItemCount() > 0) {
            Intent intent = new Intent();
            intent.putExtra("count", mAdapter.getItemCount());
            setResult(111, intent);
        }
        finish();
    }

    @Override
    public void OnSuccess(int code, Object obj) {
        switch (code) {
            // Code 16 follows the quitGroup call from the dialog, and curBean is the member that
            // was last tapped.
            case 16:
                UIUtil.showText("移除成功", 1);
                mAdapter.remove(curBean);
                mAdapter.notifyDataSetChanged();
                break;
            // For code 25, the owner flag goes to both adapters and the main list is replaced. A
            // null member list leaves the main list empty.
            case 25:
                GpMemberBean gbean = (GpMemberBean) obj;
                mAdapter.isGrouper(gbean.getIsgroupowner());
                mSearchAdapter.isGrouper(gbean.getIsgroupowner());
                List<MemberBean> lt = gbean.getMemberlist();
                mAdapter.clear();
                if (lt != null) mAdapter.addAll(lt);
                mAdapter.notifyDataSetChanged();
                hideCover();
                break;
        }
    }

    @Override
    protected void reload() {
        load();
    }

    @Override
    public void complete(int what, int arg2) {
        // Runs after a request whatever its code, ending both the progress dialog and any pull
        // refresh in progress.
        dismiss();
        mPlyRefresh.refreshComplete();
    }


    @Override
    public void OnSearchKey(String key) {
        // Matching is a case-sensitive substring test on telephone or nickname; for example, key
        // "13" matches telephone "13800001111". Only the loaded main list is searched, and status
        // 1 records that results are showing.
        if (key.length() > 0) {
            status = 1;
            if (memberList == null) {
                memberList = new ArrayList<>();
            }
            memberList.clear();
            for (MemberBean bean : mAdapter.getData()) {
                if (bean.getTelephone().contains(key) || bean.getNickname().contains(key)) {
                    memberList.add(bean);
                }
            }
            setVisible(mRvSearch, View.VISIBLE);
            mSearchAdapter.clear();
            mSearchAdapter.addAll(memberList);
            mSearchAdapter.notifyDataSetChanged();
        } else {
            status = 0;
            // An empty key only hides the results list; the search adapter keeps its old contents.
            setVisible(mRvSearch, View.GONE);
        }
    }

    @Override
    public void OnBroadOpen(boolean isOpen) {

    }

    @Override
    public void OnItemOfOneClick(View v, int position, final MemberBean bean) {
        // The dialog is built once and reused, and its ensure reads curBean. Storing the tapped
        // bean here makes each confirmation act on the latest member, not the one captured when
        // the dialog was first built.
        curBean = bean;
        if (mDialogDel == null) {
            mDialogDel = new PromptDialog(this) {
                @Override
                public void cancel() {

                }

                @Override
                public void ensure() {
                    GpMemberAct.this.show("移除中...");
                    // While search results are showing, the search box is cleared before the
                    // removal request is sent.
                    if (status == 1) mViewSearch.clear();
                    ReqProcessor.instance().quitGroup(tarid, 0, curBean.getCustomerid(), GpMemberAct.this);
                }

            };
        }

        String nickname = bean.getNickname();
        // Nicknames longer than four characters are cut short, e.g. "Alexander" becomes "Alex...".
        nickname = nickname.length() > 4 ? nickname.substring(0, 4) + "..." : nickname;
        String text = "是否将" + nickname + "移除\n群聊";
        mDialogDel.setText(text, "是", "否");
        mDialogDel.show();
    }

    @Override
    protected void OnCallBack(int requestCode, Intent intent) {
        if (requestCode == 1005) {
            // After returning from the add screen, the list reloads only when getGrouper returns
            // 1.
            if (mAdapter.getGrouper() == 1) {
                load();
            }
        }
    }
}
