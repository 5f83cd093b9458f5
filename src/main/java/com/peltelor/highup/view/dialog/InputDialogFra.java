/*
 * A dialog fragment with one input field and a cancel and an OK button. The setters store hint,
 * text and the number flag in fields and also apply them when the field is already bound. initView
 * applies the stored values once the layout is bound, then focuses the field and opens the
 * keyboard after a short delay. A button press closes the keyboard and passes the trimmed text
 * with 1 for OK or 0 for cancel to the listener. Without a listener, the dialog dismisses itself.
 */
package com.peltelor.highup.view.dialog;

import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.utils.UIUtil;

import butterknife.Bind;
import butterknife.OnClick;

/**
 * A dialog with one input field and cancel / confirm. Confirm reports (1, text), cancel (0,
 * text); the host decides when to dismiss (without a listener the dialog dismisses itself).
 * setInputType, setHint and setText may be called before show.
 */
public class InputDialogFra extends BaseDialogFra {
    @Bind(R.id.m_et_input)
    EditText mEtInput;

    private boolean isNumber;
    private String hint = "";
    private String text = "";
    private OnBtnClickListener listener;

    @Override
    public void setStyle() {
        // A dialog without a title that uses the app's centred dialog style.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_fragment_center);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fra_input;
    }

    @Override
    protected void initView() {
        // Settings made before show are stored in fields, because the view does not exist yet;
        // they are applied here.
        if (isNumber)
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        mEtInput.setHint(hint);
        mEtInput.setText(text);
        // Puts the cursor after the preset text.
        mEtInput.setSelection(mEtInput.getText().length());
        // The focus and keyboard wait 300 ms. The null check skips them if the field reference has
        // been cleared by then.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEtInput != null) {
                    mEtInput.requestFocus();
                    UIUtil.showSoftinput(mEtInput);
                }
            }
        }, 300);
    }

    /**
     * The field takes a number (digits and a point).
     */
    public void setInputType() {
        isNumber = true;
        if (mEtInput != null)
            mEtInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    public void setHint(String hint) {
        this.hint = hint;
        if (mEtInput != null) mEtInput.setHint(hint);
    }

    public void setText(String text) {
        // A null text is stored as an empty string.
        this.text = text == null ? "" : text;
        if (mEtInput != null) mEtInput.setText(this.text);
    }

    @OnClick({R.id.m_tv_cancel, R.id.m_tv_ok})
    public void onClick(View view) {
        String input = mEtInput.getText().toString().trim();
        // Any view other than m_tv_ok counts as cancel.
        int which = view.getId() == R.id.m_tv_ok ? 1 : 0;
        if (mEtInput != null) UIUtil.closeSoftinput(mEtInput);
        // With a listener set, dismissing is up to the host, so the dialog stays open after the
        // call.
        if (listener != null) {
            listener.OnBtnClick(which, input);
        } else {
            dismiss();
        }
    }

    public void setOnBtnClickListener(OnBtnClickListener listener) {
        this.listener = listener;
    }

    public interface OnBtnClickListener {
        /**
         * which: 1 confirm, 0 cancel.
         */
        void OnBtnClick(int which, String text);
    }
}
