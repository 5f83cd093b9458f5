/*
 * A confirm/cancel dialog fragment: init packs the title, the content and the two button labels
 * into the arguments bundle, and initView reads them back into the bound views when the view is
 * built. Either button dismisses the dialog; only the confirm button also calls the onOkListener.
 */
package com.peltelor.highup.view.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.utils.StringUtil;

/**
 * 确定取消弹窗
 */

public class OkDialog extends BaseDialogFra {
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_tv_content)
    TextView mTvContent;
    @Bind(R.id.btn_cancel)
    Button btnCancel;
    @Bind(R.id.btn_qd)
    Button btnQd;

    String title;
    String context;
    String sure;
    String cancel;

    /**
     * Must run before the dialog is shown, because initView reads the bundle without a null check.
     * The keys used here must match the ones read there.
     */
    public void init(String title, String context, String sure, String cancel) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("content", context);
        bundle.putString("sure", sure);
        bundle.putString("cancel", cancel);
        setArguments(bundle);
    }

    @Override
    public void setStyle() {
        setStyle(STYLE_NO_TITLE, R.style.dialog_fragment_center);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_ok;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        context = bundle.getString("content");
        title = bundle.getString("title");
        sure = bundle.getString("sure");
        cancel = bundle.getString("cancel");
        // A title that StringUtil.isEmpty rejects hides the title view; the content and both
        // labels are set as given.
        if (StringUtil.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(title);
        }
        mTvContent.setText(context);
        btnQd.setText(sure);
        btnCancel.setText(cancel);
    }

    @OnClick({R.id.btn_qd, R.id.btn_cancel})
    public void onViewClicked(View view) {
        // onOk is called without a null check, so a listener must be set before the confirm button
        // can be pressed.
        switch (view.getId()) {
            case R.id.btn_qd:
                listener.onOk();
        }
        dismiss();
    }

    private onOkListener listener;

    public void onOkListener(onOkListener listener) {
        this.listener = listener;
    }

    public interface onOkListener {
        void onOk();
    }
}
