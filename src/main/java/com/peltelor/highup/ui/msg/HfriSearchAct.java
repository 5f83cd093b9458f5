/*
 * Searches people and groups by phone number or group name, then lets the user add a person or ask
 * to join a group from the results. onSearch hands the trimmed text to HfriSearchPt, which answers
 * through getSearchList. loadComplete closes the busy cover that each request opens. The tapped
 * row is kept in curBean because the success callbacks carry no data; they set that row's status
 * to 1 and redraw the list.
 */
package com.peltelor.highup.ui.msg;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseMvpAct;
import com.peltelor.highup.base.adapter.BaseRecyclerViewAdapter;
import com.peltelor.highup.model.SearfriGroupBean;
import com.peltelor.highup.ui.msg.adapter.SearfriGroupAdapter;
import com.peltelor.highup.ui.msg.presenter.HfriSearchPt;
import com.peltelor.highup.ui.msg.presenter.Viewimpl;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import java.util.List;

/**
 * 搜索嗨友/群组: people (type 0) get "添加", groups (type 1) get "申请".
 */
public class HfriSearchAct extends BaseMvpAct<HfriSearchPt> implements Viewimpl.HfriSearchView,
        BaseRecyclerViewAdapter.OnItemOfOneClickListener<SearfriGroupBean> {
    EditText mEtSearch;
    RecyclerView mRvSearch;
    TextView mTvNothing;

    /**
     * Created in initView with this activity as its one-button listener, so taps arrive in
     * OnItemOfOneClick.
     */
    SearfriGroupAdapter mAdapter;
    /**
     * The row whose button was tapped: sucessAdd and apply carry no data.
     */
    SearfriGroupBean curBean;

    /**
     * Opens the screen through the Skip helper with no extras.
     */
    public static void startAct(Activity activity) {
        new Skip(activity).setClass(HfriSearchAct.class).start();
    }

    @Override
    protected HfriSearchPt getPresenter() {
        return new HfriSearchPt(this, this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_hfri_search;
    }

    @Override
    protected void initView() {
        // Views are looked up here: no generated ViewBinder exists for this screen.
        mEtSearch = findId(R.id.m_et_search);
        mRvSearch = findId(R.id.m_rv_search);
        mTvNothing = findId(R.id.m_tv_nothing);
        findId(R.id.m_iv_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findId(R.id.m_tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearch();
            }
        });
        RecyViewHelper.instance().setLvVertical(this, mRvSearch);
        mAdapter = new SearfriGroupAdapter(this);
        mAdapter.setOnItemOfOneClickListener(this);
        mRvSearch.setAdapter(mAdapter);
        // The keyboard's search key runs the same search as the search button; true consumes it,
        // and any other action falls through to default handling.
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    onSearch();
                    return true;
                }
                return false;
            }
        });
    }

    private void onSearch() {
        String text = mEtSearch.getText().toString().trim();
        // Blank or whitespace-only input shows a hint and sends no request.
        if (StringUtil.isEmpty(text)) {
            UIUtil.showText("请输入手机号或群名称");
            return;
        }
        // The keyboard is closed, then the busy cover is shown; loadComplete dismisses it.
        UIUtil.closeSoftinput(mEtSearch);
        show();
        mPresenter.search(text);
    }

    @Override
    public void getSearchList(List<SearfriGroupBean> list) {
        mAdapter.replaceAll(list);
        // The empty-result text shows only for an empty list, so the presenter must pass a list,
        // never null.
        setVisible(mTvNothing, list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void OnItemOfOneClick(View view, int position, SearfriGroupBean bean) {
        // Stored before the request so that sucessAdd or apply know which row to update.
        curBean = bean;
        show();
        // Type 0 is a person, added by id; any other type goes down the group path, which also
        // sends the creator.
        if (bean.getType() == 0) {
            mPresenter.addHfri(bean.getId());
        } else {
            mPresenter.applyforgroup(bean.getId(), bean.getCreator());
        }
    }

    @Override
    public void sucessAdd() {
        // Does nothing if no row has been tapped yet.
        if (curBean == null) return;
        // Marks the shared bean and then rebinds every row, since the tapped position isn't kept.
        curBean.setFriendstatus(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void apply() {
        if (curBean == null) return;
        curBean.setGroupstatus(1);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void loadComplete(int code, int operation) {
        // The presenter's completion hook; closes the cover opened in onSearch or on a row tap.
        dismiss();
    }
}
