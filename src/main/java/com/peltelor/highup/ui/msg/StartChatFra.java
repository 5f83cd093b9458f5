/*
 * Naming step of group creation: shows a titled page with a back icon and a next-step label, and
 * on next hands the typed group name to the hosting CreateGpAct, which SelHfriFra later reads back
 * through getGpName when it creates the group.
 */
package com.peltelor.highup.ui.msg;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.peltelor.highup.R;
import com.peltelor.highup.base.BaseFra;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class StartChatFra extends BaseFra {
    @Bind(R.id.m_iv_left)
    ImageView mIvLeft;
    @Bind(R.id.m_tv_right)
    TextView mTvRight;
    @Bind(R.id.m_et_name)
    EditText mEtName;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_fra_start_chat;
    }

    @Override
    protected void initView() {
        mTvRight.setTextColor(UIUtil.getColor(R.color.cl_7c2424));
        setVisible(mIvLeft, View.VISIBLE);
        setVisible(mTvRight, View.VISIBLE);
        mTvRight.setText(UIUtil.getString(R.string.string_chat_xyb));
        setTitle(UIUtil.getString(R.string.string_msg_fqql));
    }

    @OnClick({R.id.m_iv_left, R.id.m_tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.m_iv_left:
                mContext.finish();
                break;
            case R.id.m_tv_right:
                // A name of length 0 only shows a prompt toast and leaves the host untouched;
                // otherwise the soft keyboard is closed first and the text is passed on, which
                // requires the host activity to be a CreateGpAct.
                int len = StringUtil.getLenth(mEtName);
                if (len == 0) {
                    UIUtil.showText("请输入群名称", 1);
                } else {
                    UIUtil.closeSoftinput(mEtName);
                    ((CreateGpAct) mContext).setGpName(mEtName.getText().toString());
                }
                break;
        }
    }
}
