/*
 * A dialog fragment that shows one string. The caller stores the string with setText, and initView
 * puts it into the text view. Either the cancel icon or a tap outside the dialog closes it.
 */
package com.peltelor.highup.ui.myorder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;

public class ShowTextFra extends BaseDialogFra {

    @Bind(R.id.m_tv_text)
    TextView mTvText;
    @Bind(R.id.m_iv_cancel)
    ImageView mIvCancel;

    private String text;
    public void setText(String text){
        this.text = text;
    }

    @Override
    public void setStyle() {
       setStyle(STYLE_NO_TITLE, R.style.dialog_fragment_no_bottom);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_show_text;
    }

    @Override
    protected void initView() {
        getDialog().setCanceledOnTouchOutside(true);
        // A null text leaves the text view with whatever text its layout gives it.
        if (!(text == null)){
            mTvText.setText(text);
        }
    }

    @OnClick(R.id.m_iv_cancel)
    public void onClick() {
        dismiss();
    }
}
