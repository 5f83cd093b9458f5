/*
 * A number-entry dialog fragment that opens the soft keyboard on its input shortly after the view
 * is built and closes it on dismiss. Two share buttons hand the typed text to the
 * OnShareInputListener with a mode number and leave the dialog open; only the close icon dismisses
 * it.
 */
package com.peltelor.highup.view.dialog;

import android.os.Handler;
import android.text.method.DigitsKeyListener;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.utils.UIUtil;

public class ShareInputDialogFra extends BaseDialogFra {
    @Bind(R.id.m_et_input)
    EditText mEtInput;

    @Override
    protected int getLayoutId() {
        return R.layout.fra_dialog_share_input;
    }

    @Override
    public void setStyle() {
        setStyle(STYLE_NO_TITLE, R.style.dialog_fragment_no_bottom);
    }

    @Override
    protected void initView() {
        // Runs on dismiss; the null check covers a dismiss after the views were unbound.
        setOnDismissLisenter(new OnDismissLisenter() {
            @Override
            public void OnDismiss() {
                if (mEtInput != null) {
                    mEtInput.clearFocus();
                    UIUtil.closeSoftinput(mEtInput);
                }
            }
        });
        // Only the characters listed in the input_number string resource can be typed.
        mEtInput.setKeyListener(DigitsKeyListener.getInstance(UIUtil.getString(R.string.input_number)));
        // After a 300 ms delay the field is emptied, made focusable and focused, and the keyboard
        // is shown; the null check skips all of this if the view was unbound during the wait.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEtInput != null) {
                    mEtInput.setText("");
                    mEtInput.setFocusable(true);
                    mEtInput.setFocusableInTouchMode(true);
                    mEtInput.requestFocus();
                    UIUtil.showSoftinput(mEtInput);
                }
            }
        }, 300);
    }

    @OnClick({R.id.m_iv_close, R.id.m_tv_share, R.id.m_tv_share_pic})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_close:
                dismiss();
                break;
            // m_tv_share sends mode 1 and m_tv_share_pic sends mode 0; if the dialog should close,
            // the listener must dismiss it.
            case R.id.m_tv_share:
                if (listener != null) {
                    listener.OnShareInput(1, mEtInput.getText().toString());
                }
                break;
            case R.id.m_tv_share_pic:
                if (listener != null) {
                    listener.OnShareInput(0, mEtInput.getText().toString());
                }
                break;
        }
    }

    OnShareInputListener listener;

    public void setOnShareInputListener(OnShareInputListener listener) {
        this.listener = listener;
    }

    public interface OnShareInputListener {
        void OnShareInput(int mode, String content);
    }
}
