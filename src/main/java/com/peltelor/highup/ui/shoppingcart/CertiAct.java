/*
 * Submits a real name and an ID card number for identity verification. commit checks both fields
 * and calls ReqProcessor.certiCardName with a busy cover showing. On success, the member bean
 * stores the name, the card and is_dentify "1", RESULT_CODE goes back to the caller that started
 * request 1019, and the screen closes; complete dismisses the cover.
 */
package com.peltelor.highup.ui.shoppingcart;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.request.ComSub;
import com.peltelor.highup.request.ReqProcessor;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

/**
 * 实名认证: sends the real name and the ID card number (api1/customer/realNameAuthentication). On
 * success the member bean gets realname, card and is_dentify 1, and the caller (request 1019) gets
 * result 111.
 */
public class CertiAct extends BaseAct implements ComSub.ICallBack {
    EditText mEtName;
    EditText mEtCard;

    public static void startAct(Activity activity) {
        activity.startActivityForResult(new Intent(activity, CertiAct.class), 1019);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.act_certi;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("实名认证");
        mEtName = findId(R.id.m_et_name);
        mEtCard = findId(R.id.m_et_card);
        findId(R.id.m_tv_commit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        hideCover();
    }

    private void commit() {
        String name = mEtName.getText().toString().trim();
        String card = mEtCard.getText().toString().trim();
        if (StringUtil.isEmpty(name)) {
            UIUtil.showText("请输入真实姓名");
        } else if (!card.matches("\\d{17}[\\dXx]")) {
            UIUtil.showText("请输入正确的身份证号");
        } else {
            show();
            ReqProcessor.instance().certiCardName(name, card, this);
        }
    }

    @Override
    public void OnSuccess(int tag, Object object) {
        // The fields are read again here, so the saved values are whatever they hold when the
        // reply arrives.
        HUApp.putBean(new String[]{"realname", "card", "is_dentify"},
                new String[]{mEtName.getText().toString().trim(), mEtCard.getText().toString().trim(), "1"});
        UIUtil.showText("认证成功");
        setResult(RESULT_CODE);
        finish();
    }

    @Override
    public void OnFailed(int tag, int retcode) {
    }

    @Override
    public void complete(int tag, int code) {
        dismiss();
    }
}
