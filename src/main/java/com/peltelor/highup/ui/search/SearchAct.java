/*
 * Search screen: typing in the field requests keyword suggestions and lists them. Choosing a
 * suggestion, pressing the keyboard search action, or passing a recent keyword to setkey fixes
 * curBean, records it in the recent-search cache and shows SearResultFra. show swaps between the
 * suggestion list and two lazily created fragments in m_fly_content. isSel blocks suggestion
 * requests and replies once a keyword is fixed, and flag switches the right-hand button between
 * cancel and search.
 */
package com.peltelor.highup.ui.search;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.base.adapter.BaseAdapter;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.model.FieldBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.search.adapter.FieldAdapter;
import com.peltelor.highup.utils.RecyViewHelper;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import java.util.List;

/**
 * description: 搜索
 */
public class SearchAct extends BaseAct implements BaseAdapter.OnItemClickListener<FieldBean> {
    @Bind(R.id.m_et_search)
    EditText mEtSearch;
    @Bind(R.id.m_rv_search)
    RecyclerView mRvSearch;
    @Bind(R.id.m_iv_cancel)
    ImageView mIvCancel;
    @Bind(R.id.m_tv_cancel_search)
    TextView mTvCancelSearch;
    @Bind(R.id.m_fly_content)
    FrameLayout mFlyContent;
    // adapter
    FieldAdapter mFieldAdapter;
    /**
     * 是否是选中的
     */
    boolean isSel = false;
    // 当前搜索到的字段
    FieldBean curBean;
    /**
     * 最近搜索界面
     */
    SearchFra mFraSearch;
    /**
     * 搜索结果界面
     */
    SearResultFra mFraSearResult;
    /**
     * 标识 0：取消 1：搜索
     */
    int flag = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.act_search;
    }

    @Override
    protected void initView() {
        // 设置RecycleView
        RecyViewHelper.instance().setLvVertical(this, mRvSearch);
        mFieldAdapter = new FieldAdapter(this);
        mRvSearch.setAdapter(mFieldAdapter);
        mFieldAdapter.setOnItemClickListener(this);

        // Starts on the recent-search fragment.
        show(0);
    }

    /**
     * isSel is set when a keyword is selected or searched; while the text still equals that keyword
     * no suggestion request is sent, and it is cleared once the text differs. Emptying the field
     * returns to recent searches.
     */
    @OnTextChanged(R.id.m_et_search)
    public void afterTextChanged(Editable s) {
        // Whitespace-only text counts as empty, but the keyword comparison below uses the
        // untrimmed text.
        if (s.toString().trim().length() > 0) {
            // setkey and onItemClick set isSel and curBean before calling setText, so when the
            // text set equals curBean's name the change triggered here sends no suggestion
            // request.
            if (!isSel || curBean == null || !s.toString().equals(curBean.getResultname())) {
                isSel = false;
                ReqProcessor.instance().getSearCategory(s.toString(), this);
            }
            setVisible(mIvCancel, View.VISIBLE);
            flag = 1;
            setState();
        } else {
            // Clearing the field, including through the clear icon, hides the keyboard, returns to
            // recent searches and turns the button back into cancel.
            UIUtil.closeSoftinput(mEtSearch);
            show(0);
            setVisible(mIvCancel, View.GONE);
            flag = 0;
            setState();
        }
    }

    /**
     * 设置取消搜索状态
     */
    private void setState() {
        if (flag == 1) {
            mTvCancelSearch.setText("搜索");
        } else {
            mTvCancelSearch.setText("取消");
        }
    }

    @OnEditorAction(R.id.m_et_search)
    public boolean onEditorAction(TextView v, int actionId,
                                  KeyEvent event) {
        // Only the search action is handled; OnClick reuses this path with a null view and event,
        // which this method never reads.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (mEtSearch.getText().toString().trim().length() == 0) {
                UIUtil.showToast("搜索不能为空");
            } else {
                setVisible(mRvSearch, View.GONE);
                // isSel is set before show(1) so that a late suggestion reply is dropped in
                // OnSuccess instead of replacing the results with the list.
                isSel = true;
                // A typed search builds a bean holding only the text as its name.
                FieldBean fieldBean = new FieldBean();
                fieldBean.setResultname(mEtSearch.getText().toString());
                curBean = fieldBean;
                cache(fieldBean);
                show(1);
            }
        }
        return false;
    }

    /**
     * 初始化界面
     *
     * @param type 0 最近搜索界面 1 搜索结果界面 2 搜索关键字界面
     */
    private void show(int type) {
        // Mode 2 only toggles visibility and leaves the fragments as they are.
        if (type == 2) {// 搜索关键字
            setVisible(mFlyContent, View.GONE);
            setVisible(mRvSearch, View.VISIBLE);
        } else {
            setVisible(mFlyContent, View.VISIBLE);
            setVisible(mRvSearch, View.GONE);
            FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
            // Both fragments are hidden first, so only the requested one ends up visible.
            if (mFraSearch != null) {
                beginTransaction.hide(mFraSearch);
            }
            if (mFraSearResult != null) {
                beginTransaction.hide(mFraSearResult);
            }
            if (type == 0) {  // 最近搜索
                if (mFraSearResult != null) {
                    beginTransaction.hide(mFraSearResult);
                }
                // The first visit adds the fragment; later visits refresh its list through
                // setLatelySear before showing it.
                if (mFraSearch == null) {
                    mFraSearch = new SearchFra();
                    beginTransaction.add(R.id.m_fly_content, mFraSearch);
                } else {
                    mFraSearch.setLatelySear();
                    beginTransaction.show(mFraSearch);
                }
            } else {    // 搜索结果界面
                // A new SearResultFra gets curBean through its arguments and reads it in initView;
                // an existing one is updated through search, which resets it to the first tab and
                // offset 0.
                if (mFraSearResult == null) {
                    mFraSearResult = new SearResultFra();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("bean", curBean);
                    mFraSearResult.setArguments(bundle);
                    beginTransaction.add(R.id.m_fly_content, mFraSearResult);
                } else {
                    mFraSearResult.search(curBean);
                    beginTransaction.show(mFraSearResult);
                }
            }
            // commitAllowingStateLoss lets the swap go through even after the activity's state is
            // saved, at the cost of not restoring it.
            beginTransaction.commitAllowingStateLoss();
        }
    }

    @OnClick({R.id.m_iv_cancel, R.id.m_tv_cancel_search})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_cancel_search:
                // flag 1 means the button reads 搜索 and acts like the keyboard search; otherwise
                // the button closes the screen.
                if (flag == 1) {// 搜索
                    onEditorAction(null, EditorInfo.IME_ACTION_SEARCH, null);
                } else {
                    finish();
                }
                break;
            case R.id.m_iv_cancel: // 清空关键字
                // Emptying the text fires afterTextChanged, which performs the reset back to
                // recent searches.
                mEtSearch.setText("");
                break;
        }
    }

    /**
     * 从最近搜索点过来的 点击了哪个关键字 带过来进行搜索
     *
     * @param fieldBean
     */
    public void setkey(FieldBean fieldBean) {
        curBean = fieldBean;
        isSel = true;
        mEtSearch.setText(fieldBean.getResultname());
        cache(fieldBean);
        show(1);
    }

    @Override
    public void OnSuccess(int tag, Object object) {
        // Replies are dropped once a keyword is fixed; otherwise the list is replaced and shown in
        // mode 2.
        if (!isSel) {
            List<FieldBean> list = (List<FieldBean>) object;
            mFieldAdapter.clear();
            show(2);
            mFieldAdapter.addAll(list);
            mFieldAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onItemClick(int position, FieldBean data) {
        isSel = true;
        String key = mFieldAdapter.getItem(position).getResultname();
        curBean = data;
        mEtSearch.setText(key);
        cache(data);
        show(1);
    }

    /**
     * 缓存最近点击的字段 放在最前面 之后最多保留9条旧记录
     *
     * @param fieldBean 点击的字段
     */
    private void cache(FieldBean fieldBean) {
        // History is one comma-joined string; each entry is the name alone, or name-id when a
        // result id exists.
        String history = CaCheHelper.getString("latelySearch");
        String click = "";
        if (StringUtil.isEmpty(fieldBean.getResultid())) {
            click = fieldBean.getResultname();
        } else {
            click = fieldBean.getResultname() + "-" + fieldBean.getResultid();
        }

        String newValue = click;
        if (!StringUtil.isEmpty(history)) {
            String[] array = history.split(",");
            // Example: with history a,b-7,c and click b-7, the stored value becomes b-7,a,c. At
            // most the first 9 old entries are scanned and any that match the new entry are
            // dropped, so at most 10 entries are kept.
            int len = 9;// 最多保留9条旧记录
            if (array.length <= 9) {
                len = array.length;
            }
            for (int i = 0; i < len; i++) {
                if (!click.equals(array[i])) {
                    newValue += ("," + array[i]);
                }
            }
        }
        CaCheHelper.put("latelySearch", newValue);
    }
}
