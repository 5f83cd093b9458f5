/*
 * Dialog offering two sex choices: man reports 2 and woman reports 3 through the registered
 * listener, and every tap, cancel included, dismisses the dialog.
 */
package com.peltelor.highup.ui.my.set;

import android.view.View;

import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;

@SuppressWarnings("ALL")
public class SexSelDialogFra extends BaseDialogFra {


    @Override
    protected int getLayoutId() {
        return R.layout.fra_dialog_sexsel;
    }

    @Override
    protected void initView() {

    }

    OnSexSelListener listener;

    @OnClick({R.id.m_tv_man, R.id.m_tv_woman, R.id.m_tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_man:
                // With no listener set, the choice is dropped silently, so call
                // setOnSexSelListener before the dialog can be tapped.
                if (listener != null) {
                    listener.OnSexSel(2);
                }
                break;
            case R.id.m_tv_woman:
                if (listener != null) {
                    listener.OnSexSel(3);
                }
                break;
            default:
                break;
        }
        dismiss();

    }

    public void setOnSexSelListener(OnSexSelListener li) {
        listener = li;
    }

    public interface OnSexSelListener {
        public void OnSexSel(int sex);
    }
}
