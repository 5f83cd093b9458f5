/*
 * Runs the product search screen: a search field above one content area that holds one of four
 * fragments, for start, related words, an empty result or results. Typing calls afterTextChanged,
 * which switches between the start and related-word fragments and relabels the cancel button. The
 * search key, the relabelled button or an external searResult call store the keyword in a
 * comma-separated history and switch to results. showFra hides every existing fragment and adds or
 * shows the chosen one, while curType turns a repeated type into a keyword refresh.
 */
package com.peltelor.highup.ui.searchprd;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnEditorAction;
import butterknife.OnTextChanged;

import com.peltelor.highup.R;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class SearchAct extends BaseAct {


    public static void startAct(Context con) {
        new Skip(con).setClass(SearchAct.class).start();
    }

    @Bind(R.id.m_tv_cancel_search)
    TextView mTvCancelSearch;
    @Bind(R.id.m_et_search)
    EditText mEtSearch;
    @Bind(R.id.m_iv_cancel)
    ImageView mIvCancel;

    SearEnterFra mFraEnter;
    SearNullFra mFraNull;
    SearRelativeFra mFraRelative;
    SearResultFra mFraResult;

    //0 启动  1联想词 2结果为空 3搜索结果
    int type = 0;
    /**
     * Starts at -1 so the first showFra call, with type 0, never counts as a repeat.
     */
    int curType = -1;
    FragmentTransaction transaction;
    /**
     * Set just before searResult writes the keyword into the field, so the text change that
     * follows does not jump to the related-word fragment; afterTextChanged clears it again.
     */
    boolean isSel = false;

    @Override
    protected int getLayoutId() {
        return R.layout.act_search_new;
    }

    @Override
    protected void initView() {
        // Focus and the keyboard are requested 500 ms later, and only if the field is still bound.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEtSearch != null) {
                    mEtSearch.requestFocus();
                    UIUtil.showSoftinput(mEtSearch);
                }
            }
        }, 500);

        type = 0;
        showFra(0);
    }

    //显示相应的Fragment
    private void showFra(int type) {
        // Repeating the current type only refreshes the keyword of the related words or of the
        // results. No fragment is added, shown or hidden.
        if (type == curType) {

            if (type == 1) {
                if (mFraRelative != null) {
                    mFraRelative.setkeyword(keyword);
                }
            } else if (type == 3 && mFraResult != null) {
                mFraResult.setkeyword(keyword);
            }

            return;
        }

        curType = type;
        transaction = getSupportFragmentManager().beginTransaction();

        //隐藏fragment
        hideFragment(transaction);
        // Fragments are created once and afterwards only hidden and shown, so each keeps its
        // state. A new fragment receives the keyword as an argument, and an existing one receives
        // it through setkeyword.
        switch (type) {
            case 0:
                //启动页
                if (mFraEnter == null) {
                    mFraEnter = new SearEnterFra();
                    transaction.add(R.id.m_fly_content, mFraEnter);
                } else {
                    transaction.show(mFraEnter);
                }
                break;
            case 1:
                //联想词
                if (mFraRelative == null) {
                    mFraRelative = new SearRelativeFra();
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", keyword);
                    mFraRelative.setArguments(bundle);
                    transaction.add(R.id.m_fly_content, mFraRelative);
                } else {
                    transaction.show(mFraRelative);
                    mFraRelative.setkeyword(keyword);
                }
                break;
            case 2:
                //搜索结果为空
                if (mFraNull == null) {
                    mFraNull = new SearNullFra();
                    transaction.add(R.id.m_fly_content, mFraNull);
                } else {
                    transaction.show(mFraNull);
                }

                break;
            case 3:
                //搜素结果
                if (mFraResult == null) {
                    mFraResult = new SearResultFra();
                    Bundle bundle = new Bundle();
                    bundle.putString("keyword", keyword);
                    mFraResult.setArguments(bundle);
                    transaction.add(R.id.m_fly_content, mFraResult);
                } else {
                    transaction.show(mFraResult);
                    mFraResult.setkeyword(keyword);
                }
                break;
        }

        // This commit does not throw when the activity state has already been saved.
        transaction.commitAllowingStateLoss();
    }

    String keyword;

    //显示查询结果
    public void searResult(String keyword) {
        UIUtil.closeSoftinput(mEtSearch);
        this.keyword = keyword;
        cache(keyword);
        isSel = true;
        mEtSearch.setText(keyword);
        type = 3;
        showFra(3);
    }

    //结果为空
    public void searchNull() {
        type = 2;
        showFra(2);
    }

    //隐藏所有Fragment
    public void hideFragment(FragmentTransaction transaction) {
        if (mFraEnter != null) {
            transaction.hide(mFraEnter);
        }

        if (mFraNull != null) {
            transaction.hide(mFraNull);
        }

        if (mFraRelative != null) {
            transaction.hide(mFraRelative);
        }

        if (mFraResult != null) {
            transaction.hide(mFraResult);
        }
    }

    @OnClick({R.id.m_tv_cancel_search, R.id.m_iv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            //取消 / 搜索
            case R.id.m_tv_cancel_search:
                // With text in the field the button reads 搜索 and runs the same search as the
                // keyboard search key, passing no view or event; otherwise it closes the screen.
                if (flag == 1) {
                    onEditorAction(null, EditorInfo.IME_ACTION_SEARCH, null);
                } else {
                    finish();
                }
                break;
            case R.id.m_iv_cancel:
                UIUtil.closeSoftinput(mEtSearch);
                // Clearing the text fires afterTextChanged with an empty string, which returns to
                // the start fragment.
                mEtSearch.setText("");
                break;
        }
    }

    @OnEditorAction(R.id.m_et_search)
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            //查询
            if (mEtSearch.getText().toString().trim().length() == 0) {
                //不能为空
                UIUtil.showToast("搜索不能为空");
            } else {
                //隐藏软键盘
                UIUtil.closeSoftinput(mEtSearch);

                //显示查询结果
                keyword = mEtSearch.getText().toString();
                cache(keyword);

                type = 3;
                showFra(3);
            }
        }

        // Returning false reports the action as not consumed.
        return false;
    }

    /**
     * 缓存搜索记录，新词放在最前面
     *
     * @param str
     */
    private void cache(String str) {
        // Keeps the new word first, followed by at most nine earlier entries with copies of the
        // word removed. Example: history a,b,c and word b give strs of length 3, so len is 3 and
        // the stored value is b,a,c. With twelve earlier entries, only the first nine are read.
        int len = 9;
        String cache = CaCheHelper.getString("search");
        String result = str;
        if (!StringUtil.isEmpty(cache)) {
            String strs[] = cache.split(",");
            if (strs.length <= 9) {
                len = strs.length;
            }

            for (int i = 0; i < len; i++) {
                if (!str.equals(strs[i])) {
                    result += fuhao + strs[i];
                }
            }
        }

        CaCheHelper.put("search", result);
    }

    static String fuhao = ",";

    @OnTextChanged(R.id.m_et_search)
    public void afterTextChanged(Editable s) {

        if (s.toString().trim().length() > 0) {

            if (!isSel) {
                //联想词
                keyword = s.toString().trim();
                type = 1;
                showFra(1);
            }

            isSel = false;

            // Passing 0 equals View.VISIBLE.
            setVisible(mIvCancel, 0);
            //显示取消 查询
            flag = 1;
            setState();
        } else {
            type = 0;
            showFra(0);
            // initView's showFra(0) created mFraEnter, so it is not null here once initView has
            // run.
            mFraEnter.setLatelySear();

            setVisible(mIvCancel, View.GONE);

            //显示取消
            flag = 0;
            setState();
        }
    }

    /**
     * Set to 1 while the field holds non-blank text, which makes the button search; 0 makes it
     * close the activity.
     */
    int flag = 0;

    private void setState() {
        if (flag == 1) {
            //显示取消 查询
            mTvCancelSearch.setText("搜索");
        } else {
            //显示取消
            mTvCancelSearch.setText("取消");
        }

    }
}
