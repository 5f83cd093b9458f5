/*
 * Centered confirmation dialog that shows a content string and an optional title read from its
 * fragment arguments. It closes when the cancel view is tapped. Set an arguments bundle with the
 * keys content and title before the dialog is shown, because initView reads it directly.
 */
package com.peltelor.highup.view.dialog;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;
import com.peltelor.highup.utils.StringUtil;

public class SureDialog extends BaseDialogFra {
    String context;
    String title;
    @Bind(R.id.m_tv_title)
    TextView mTvTitle;
    @Bind(R.id.m_tv_open)
    TextView mTvContent;

    @Override
    public void setStyle() {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialog_fragment_center);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_sure;
    }

    @Override
    protected void initView() {
        context = getArguments().getString("content");
        title = getArguments().getString("title");
        // When StringUtil.isEmpty reports the title as empty, the title view is removed from
        // layout instead of showing blank text.
        if (StringUtil.isEmpty(title)) {
            mTvTitle.setVisibility(View.GONE);
        } else {
            mTvTitle.setText(title);
        }
        mTvContent.setText(context);
    }

    @OnClick(R.id.m_iv_cancel)
    public void onClick() {
        dismiss();
    }
}
