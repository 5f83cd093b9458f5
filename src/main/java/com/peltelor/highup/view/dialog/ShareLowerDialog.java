package com.peltelor.highup.view.dialog;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;

import butterknife.OnClick;

/**
 * Offers to share the goods for a lower price before the order is placed: "去分享" calls Open,
 * closing the dialog lets the host go on without sharing.
 */
public class ShareLowerDialog extends BaseDialogFra {
    private OnOpenListener listener;

    @Override
    public void setStyle() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_fragment_center);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_share_lower;
    }

    @Override
    protected void initView() {
    }

    @OnClick({R.id.m_tv_share, R.id.m_iv_close})
    public void onClick(View view) {
        dismiss();
        if (view.getId() == R.id.m_tv_share && listener != null) listener.Open();
    }

    public void OnOpenListener(OnOpenListener listener) {
        this.listener = listener;
    }

    public interface OnOpenListener {
        void Open();
    }
}
