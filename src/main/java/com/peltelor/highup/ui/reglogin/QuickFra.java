/*
 * First page of the quick-login pager: it takes the phone number and passes it to
 * QuickLoginAct.canNext. Each edit re-checks the length, and the next button changes its
 * background only when the length crosses 11. Clicks on next do nothing until status is 1. The
 * close icon hides the keyboard and finishes the host.
 */
package com.peltelor.highup.ui.reglogin;

import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

/**
 * 快速登录
 */

public class QuickFra extends BaseFra {

    @Bind(R.id.m_iv_close)
    ImageView mIvClose;
    @Bind(R.id.m_et_phone)
    EditText mEtPhone;
    @Bind(R.id.m_tv_next)
    TextView mTvNext;
    QuickLoginAct base;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_quick;
    }

    @Override
    protected void initView() {
        // Focus and keyboard wait 500 ms, and the task checks mEtPhone for null because unbinding
        // may have cleared it by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEtPhone != null) {
                    mEtPhone.requestFocus();
                    UIUtil.showSoftinput(mEtPhone);
                }
            }
        }, 500);
        base = (QuickLoginAct) mContext;
    }

    int status = 0; // 号码是否满11位：1 是，0 否

    /**
     * 监听号码输入更改
     */
    @OnTextChanged(R.id.m_et_phone)
    public void afterTextChanged(Editable s) {
        canUser();
    }

    /**
     * Example: typing the 11th digit moves status from 0 to 1 and sets the sel_common background
     * once. Deleting one digit moves status back and sets the cl_95a8c7 colour once, and further
     * edits at the same length change nothing.
     */
    private void canUser() {
        if (StringUtil.getLenth(mEtPhone) == 11) {
            if (status == 0) {
                mTvNext.setBackgroundResource(R.drawable.sel_common);
            }
            status = 1;
        } else {
            if (status == 1) {
                mTvNext.setBackgroundColor(UIUtil.getColor(R.color.cl_95a8c7));
            }
            status = 0;
        }
    }

    @OnClick({R.id.m_tv_next, R.id.m_iv_close, R.id.m_tv_other})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_next:
                if (status == 1) {
                    base.canNext(mEtPhone.getText().toString());
                }
                break;
            case R.id.m_iv_close:
                UIUtil.closeSoftinput(mEtPhone);
                base.finish();
                break;
            case R.id.m_tv_other:
                // The general login screen takes this screen's place: its result goes on to this
                // screen's caller (request 1004), as a quick login's does.
                GeneralLoginAct.startAct(base);
                base.finish();
                break;
        }
    }


}
