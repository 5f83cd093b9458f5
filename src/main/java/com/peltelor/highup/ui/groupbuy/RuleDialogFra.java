/*
 * Renders the rule text passed as HTML in the "content" argument and closes when the close icon is
 * tapped; getLayoutId and initView are the BaseDialogFra hooks it fills.
 */
package com.peltelor.highup.ui.groupbuy;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.peltelor.highup.R;
import com.peltelor.highup.ui.base.BaseDialogFra;

/**
 * Bottom dialog with the group-buy rules, given as the argument "content" (HTML text).
 */
public class RuleDialogFra extends BaseDialogFra {

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fra_rule;
    }

    @Override
    protected void initView() {
        // A missing arguments bundle or a missing key both give an empty string, so Html.fromHtml
        // never gets null and the dialog just shows blank.
        String content = getArguments() == null ? "" : getArguments().getString("content", "");
        TextView tvContent = findVId(mView, R.id.m_tv_content);
        tvContent.setText(Html.fromHtml(content));
        findVId(mView, R.id.m_iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
