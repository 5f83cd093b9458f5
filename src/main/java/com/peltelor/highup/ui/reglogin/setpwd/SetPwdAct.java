/*
 * Lets the user either set a login password or change it by also entering the current one, as
 * chosen by the intent's "type" extra. Each of the three password fields calls IsNext on every
 * edit, and IsNext turns the header's right-hand action black or grey. Tapping that action runs
 * OnHeaderClick, which checks the input, hides the keyboard and calls setLoginPwd. setLoginPwd
 * posts the request, keeps any returned passkey and finishes the screen. Type 1 hides the
 * current-password field and leaves it out of both the checks and the request.
 */
package com.peltelor.highup.ui.reglogin.setpwd;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;
import butterknife.OnTextChanged;

import com.peltelor.highup.HUApp;
import com.peltelor.highup.R;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.LoginService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class SetPwdAct extends BaseAct {
    @Bind(R.id.m_et_current_pwd)
    EditText mEtCurrentPwd;
    @Bind(R.id.m_et_new_pwd)
    EditText mEtNewPwd;
    @Bind(R.id.m_et_sure_pwd)
    EditText mEtSurePwd;
    int type;// 1:忘记密码  2:重置密码
    /**
     * Set from the current-password field in OnHeaderClick and read again in setLoginPwd, so for
     * type other than 1 setLoginPwd depends on OnHeaderClick having stored it first.
     */
    String currentPwd;
    int state = 0;

    @Override
    protected int getLayoutId() {
        hasCover = false;
        return R.layout.act_set_pwd;
    }

    /**
     * All three handlers ignore the Editable and re-run IsNext, so the header colour always
     * reflects the combined state of the fields after each keystroke.
     */
    @OnTextChanged(R.id.m_et_new_pwd)
    public void TextChangedNew(Editable s) {
        IsNext();
    }

    @OnTextChanged(R.id.m_et_sure_pwd)
    public void TextChangedSure(Editable s) {
        IsNext();
    }

    @OnTextChanged(R.id.m_et_current_pwd)
    public void TextChangedCurrent(Editable s) {
        IsNext();
    }

    public static void startAct(Activity activity,int type) {
        // Passes type as an extra and starts with request code 1025; a successful type 1 run
        // returns result code 111 to that request.
        new Skip(activity).setClass(SetPwdAct.class).put("type",type).start(1025);
    }

    @Override
    protected void initView() {
        // A missing extra gives 0, which takes the else branch and is handled like a password
        // change.
        type = getIntent().getIntExtra("type",0);
        if (type==1){
            mEtCurrentPwd.setVisibility(View.GONE);
            mEtNewPwd.setHint("输入密码");
            mHeaderView.setLeftTitleTvRight("设置密码","保存");
        }else {
            mEtNewPwd.setHint("新密码(6～32位)");
            mHeaderView.setLeftTitleTvRight("修改密码","确定");
        }
        // The action starts grey because every field is empty when the screen opens.
        mHeaderView.setRightTvColor(R.color.cl_b4b4b4);
    }

    @Override
    public void OnHeaderClick(int resId) {
        super.OnHeaderClick(resId);
        InputMethodManager imm;
        switch (resId) {
            case R.id.m_iv_left://返回
                onBackPressed();
                break;
            case R.id.m_tv_right://完成
                // The current field is read even when hidden for type 1, but its value is only
                // checked and sent when type is not 1.
                currentPwd = mEtCurrentPwd.getText().toString();
                String pwd = mEtNewPwd.getText().toString();
                String surePwd = mEtSurePwd.getText().toString();
                // Checks run in order: current password, new password, confirmation, then match.
                // The first failure shows its toast and returns before any request, e.g. a new
                // password "abc12" (5 chars) stops at the length check.
                if (type != 1){
                    if (StringUtil.isEmpty(currentPwd))
                    {
                        UIUtil.showToast("您还没输当前密码");
                        return;
                    }
                    if (currentPwd.length()<6){
                        UIUtil.showToast("当前密码不能小于六位");
                        return;
                    }
                }
                if (StringUtil.isEmpty(pwd)) {
                    UIUtil.showToast("您还没输入新密码");
                    return;
                }
                if (pwd.length()<6){
                    UIUtil.showToast("密码不能小于六位");
                    return;
                }
                if (StringUtil.isEmpty(surePwd)) {
                    UIUtil.showToast("您还没输入确认密码");
                    return;
                }
                if (surePwd.length()<6){
                    UIUtil.showToast("确认密码不能小于六位");
                    return;
                }
                // Comparison is exact and case-sensitive, so "Abc123" and "abc123" count as a
                // mismatch.
                if (!pwd.equals(surePwd)) {
                    UIUtil.showToast("您的确认密码与密码不一致");
                    return;
                }
                // The keyboard is hidden using the confirmation field's window token just before
                // the request is sent.
                imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(mEtSurePwd.getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                setLoginPwd(pwd);
                break;
        }
    }
    /**
     * Builds the request from new_password and type, adding old_password (the currentPwd captured
     * in OnHeaderClick) only when type is not 1, then subscribes through setObservable with the
     * callback below.
     */
    public void setLoginPwd(String pwd){
        MapPrams prams = new MapPrams();
        prams.put("new_password",pwd);
        if (type != 1){
            //原密码
            prams.put("old_password",currentPwd);
        }
        prams.put("type",type);
        setObservable(this.<LoginService>createService(LoginService.class).setLoginPwd(prams.getParams()),
                new ReqCallBack<BaseComBean>() {
                    @Override
                    public void onNext(BaseComBean comBean) {
                        String passKey = comBean.getPasskey();
                        // A passkey is stored only when the response carries a non-empty one;
                        // otherwise the value already held is left unchanged.
                        if (!StringUtil.isEmpty(passKey)){
                            HUApp.putBean("passkey",passKey);
                        }
                        // Only type 1 sets result 111 before finishing, so a caller waiting on
                        // request 1025 can tell a new password from a change.
                        if (type == 1) {
                            UIUtil.showToast("密码设置成功");
                            setResult(111);
                        } else {
                            UIUtil.showToast("重置密码成功");
                        }
                        finish();
                    }

                    @Override
                    public void OnFailed(int state) {
                        // Only code 9000 gets a toast here, saying the current password is wrong;
                        // any other failure code produces no toast from this override.
                        if (state==9000){
                            UIUtil.showToast("当前密码错误");
                        }
                    }
                });
    }
    /**
     * Colours the action black only when the new and confirmation fields each reach 6 characters
     * and, for types other than 1, the current field does too. Example: type 2 with a 5-character
     * current password and 6-character new and confirmation values gives isNext false, so the
     * action stays grey. This only changes the colour; OnHeaderClick repeats the checks when
     * tapped.
     */
    public void IsNext() {
        boolean isNext = true;
        if (type!=1){
            isNext = StringUtil.getLenth(mEtCurrentPwd) >= 6 ? true:false;
        }
        if (StringUtil.getLenth(mEtNewPwd) >= 6 && StringUtil.getLenth(mEtSurePwd) >= 6 && isNext) {
            mHeaderView.setRightTvColor(R.color.cl_000000);
        } else {
            mHeaderView.setRightTvColor(R.color.cl_b4b4b4);
        }
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard and finishes without setting a result, so the caller sees no success
        // code.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtSurePwd.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);
        finish();
    }


}
