/*
 * Lets the user submit an invitation code to become a member, as page 1 of AgentAct's pager. Each
 * edit of the input runs iscan, which sets state and restyles the commit button. A commit tap
 * sends the code only while state is 1 and shows a progress dialog that complete dismisses. On
 * success the user is marked as a member, a returned page is opened if present, and the host
 * finishes with result 111. The back arrow hides the keyboard and returns to page 0.
 */
package com.peltelor.highup.ui.my.agent;

import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.cache.CaCheHelper;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

import org.json.JSONObject;

/**
 * <p>
 * Description:  邀请码申请
 */
public class AgentCodeFra extends BaseFra {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_et_code)
    EditText mEtCode;
    @Bind(R.id.m_tv_commit)
    TextView mTvCommit;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_agent_code;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, View.VISIBLE);
        setTitle("邀请码邀请");
    }

    /**
     * 0 means commit is inactive and 1 means active; only iscan changes it.
     */
    int state = 0;

    @OnClick({R.id.m_tv_commit, R.id.m_iv_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_commit:
                if (state == 1) {
                    show("申请中...");
                    ReqProcessor.instance().postAgentCode(mEtCode.getText().toString(), this);
                }
                break;
            case R.id.m_iv_left:
                onBackPressed();
                break;
        }
    }

    @OnTextChanged(R.id.m_et_code)
    public void textChanged(Editable editable) {
        iscan();
    }

    public void iscan() {
        // The count cached under the customer id plus "agent" gates the update. If it is empty or
        // below 3, state follows the input; at 3 or more, state stays unchanged, so a fresh page
        // stays at 0. A non-numeric count makes parseInt throw.
        if (StringUtil.isEmpty(CaCheHelper.getString(HUApp.getCustId() + "agent")) || Integer.parseInt(CaCheHelper.getString(HUApp.getCustId() + "agent")) < 3) {
            if (StringUtil.getLenth(mEtCode) > 0) {
                // Restyling happens only when state actually flips, so typing "ab" into an empty
                // field restyles on "a" and not again on "b".
                if (state == 0) {
                    mTvCommit.setBackgroundResource(R.drawable.sel_pro_detail_tv_press_unsel);
                    mTvCommit.setTextColor(UIUtil.getColor(R.color.cl_7c2424));
                }
                state = 1;
            } else {
                if (state == 1) {
                    mTvCommit.setBackgroundResource(R.drawable.shape_login_enable);
                    mTvCommit.setTextColor(UIUtil.getColor(R.color.cl_b0b0b0));
                }
                state = 0;
            }
        }
    }

    @Override
    public void OnSuccess(int requestCode, Object data) {
        // optString gives an empty string when the response has no url, and then no web page is
        // opened.
        String url = ((JSONObject) data).optString("url");

        HUApp.putBean("is_agent", "1");
        UIUtil.showText("申请成功", 1);
        if (!StringUtil.isEmpty(url)) {
            WebOtherAct.startAct(mContext, "", url, "1", "");
        }
        mContext.setResult(111);
        mContext.finish();

    }

    @Override
    public void OnFailed(int requestCode, int errorNo) {

    }

    @Override
    public void complete(int requestCode, int errorNo) {
        dismiss();
    }

    public void onBackPressed() {
        ((InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(mEtCode.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);

        ((AgentAct) mContext).setCurrentItem(0);
    }
}
