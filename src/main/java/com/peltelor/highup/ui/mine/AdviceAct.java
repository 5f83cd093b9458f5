/*
 * Feedback screen. The user types into an EditText, and a counter under it tracks the length. The
 * submit button sends the trimmed text and the logged-in user's nickname through
 * ReqProcessor.feedBack. Results come back through OnSuccess and OnFailed, and both dismiss the
 * progress indicator shown before the request.
 */
package com.peltelor.highup.ui.mine;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseAct;
import com.peltelor.highup.model.LoginBean;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.utils.UIUtil;

public class AdviceAct extends BaseAct {


    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_et_text)
    EditText mEtText;
    @Bind(R.id.m_tv_textnumber)
    TextView mTvTextnumber;

    @Override
    protected int getLayoutId() {
        return R.layout.act_advice;
    }

    @Override
    protected void initView() {
        setVisible(mIvLeft, 0);
        mTvTitle.setText("意见反馈");
    }


    @Override
    public void OnSuccess(int tag, Object obj) {
        dismiss();
        switch (tag) {
            // Only tag 131 shows the thank-you message and closes the screen; other tags just
            // dismiss the indicator.
            case 131://提交反馈
                UIUtil.showText("提交成功,感谢您的宝贵意见!", 1);
                finish();
                break;
        }
    }

    @Override
    public void OnFailed(int tag, int retcode) {
        dismiss();
    }

    @OnTextChanged(R.id.m_et_text)
    public void ZhChanged(Editable s) {
        // Counts raw characters, spaces included. For example, 37 typed characters show "37/200字".
        int text = s.length();
        mTvTextnumber.setText(text + "/200字");
    }

    @OnClick({R.id.m_iv_left, R.id.m_et_bg, R.id.m_tv_commit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_left:
                finish();
                break;
            case R.id.m_et_bg://输入框点击事件
                // Tapping the surrounding area moves focus to the text box and raises the
                // keyboard, so the whole area acts as the input.
                mEtText.requestFocus();
                UIUtil.showSoftinput(mEtText);
                break;
            case R.id.m_tv_commit://提交意见
                // The text is trimmed first, so input of only spaces counts as empty and gets the
                // reminder toast instead of a request.
                String s = mEtText.getText().toString().trim();
                LoginBean bean = HUApp.getMBean();

                if (s.length() > 0) {
                    show();
                    ReqProcessor.instance().feedBack(s, bean.getNickname(), this);
                } else {
                    UIUtil.showToast("您还没输入反馈内容哦! ");
                }

                break;
        }
    }
}
