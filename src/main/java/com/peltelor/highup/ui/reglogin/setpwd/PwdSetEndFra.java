/*
 * Second step of the reset: the user types a new password twice and submits it together with the
 * phone number handed over by the first step. Text watchers keep the clear icons and the confirm
 * button's look in step with the fields, and status records whether both fields are long enough.
 * On a matching submit it calls LoginService.findPwd. On success it returns the phone number to
 * the activity's caller and finishes.
 */
package com.peltelor.highup.ui.reglogin.setpwd;

import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.peltelor.highup.R;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.LoginService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseFra;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class PwdSetEndFra extends BaseFra {


    @Bind(R.id.m_et_new_pwd)
    EditText mEtNewPwd;
    @Bind(R.id.m_iv_clear_newpwd)
    ImageView mIvClearNewpwd;
    @Bind(R.id.m_et_confir_pwd)
    EditText mEtConfirPwd;
    @Bind(R.id.m_iv_clear_confir_pwd)
    ImageView mIvClearConfirPwd;
    @Bind(R.id.m_tv_confir)
    TextView mTvConfir;

    /**
     * Set to 1 once both password fields hold at least six characters, otherwise 0. It gates the
     * confirm click and also remembers which background the button currently has.
     */
    int status = 0;
    /**
     * Set by ForgetPwdAct.setTelephone after the first step's check, and stays empty until then.
     */
    String telephone = "";

    @Override
    protected int getLayoutId() {
        // Runs before the layout is inflated, so hasCover is already false when the base class
        // sets up the view.
        hasCover = false;
        return R.layout.fra_pwd_set_end;
    }

    @Override
    protected void initView() {
        mHeaderView.setLeftTitle("新密码");
    }



    @OnTextChanged(R.id.m_et_new_pwd)
    public void phoneTextChanged(Editable editable) {
        // Clearing through the icon sets the text to empty, which lands here and hides the icon
        // again.
        if (editable.toString().length() > 0) {
            setVisible(mIvClearNewpwd, View.VISIBLE);
        } else {
            setVisible(mIvClearNewpwd, View.GONE);
        }
        canUser();
    }

    @OnTextChanged(R.id.m_et_confir_pwd)
    public void codeTextChanged(Editable editable) {
        if (editable.toString().length() > 0) {
            setVisible(mIvClearConfirPwd, View.VISIBLE);
        } else {
            setVisible(mIvClearConfirPwd, View.GONE);
        }
        canUser();
    }

    /**
     * Changes the background only when status flips. For example, with lengths 5 and 6 status is
     * 0; typing a sixth character into the first field makes it 1 and sets sel_common once, and
     * later keystrokes leave the background alone.
     */
    private void canUser() {
        if (
                StringUtil.getLenth(mEtNewPwd) >= 6
                        && StringUtil.getLenth(mEtConfirPwd) >= 6) {
            if (status == 0) {
                mTvConfir.setBackgroundResource(R.drawable.sel_common);
            }
            status = 1;
        } else {
            if (status == 1) {
                mTvConfir.setBackgroundColor(UIUtil.getColor(R.color.cl_95a8c7));
            }
            status = 0;
        }
    }

    @Override
    public void OnHeaderClick(int id) {
        // The header back arrow returns to the first page instead of closing, as the back key does
        // in ForgetPwdAct.
        if (id == R.id.m_iv_left) {
            ((ForgetPwdAct) mContext).setItem(0);
        }
    }

    @OnClick({R.id.m_iv_clear_newpwd, R.id.m_iv_clear_confir_pwd, R.id.m_tv_confir})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_iv_clear_newpwd:
                mEtNewPwd.setText("");
                break;
            case R.id.m_iv_clear_confir_pwd:
                mEtConfirPwd.setText("");
                break;
            case R.id.m_tv_confir:
                // Taps do nothing until both fields reach six characters. The equality check runs
                // only after that and returns before show, so no request starts on a mismatch.
                if (status == 1) {
                    if(!mEtConfirPwd.getText().toString().equals(mEtNewPwd.getText().toString())){
                        UIUtil.showText("输入的密码不一致");
                        return;
                    }
                    show();
                    modifyPwd();
                }
                break;
            default:
                break;
        }
    }

    public void setTelephone(String telephone) {
        this.telephone= telephone;
    }

    private void modifyPwd() {
        MapPrams prams = new MapPrams();
        prams.put("telephone",telephone);
        // The confirm field is sent, and at this point it equals the new-password field because
        // onClick compared them first.
        prams.put("password",mEtConfirPwd.getText().toString());

        setObservable(createService(LoginService.class).findPwd(prams.getParams()), new ReqCallBack<Void>() {
            @Override
            public void onNext(Void aVoid) {
                Intent intent = new Intent();
                intent.putExtra("telephone", telephone);
                // Result code 111 plus the phone number in the telephone extra go to whoever
                // started ForgetPwdAct. Finishing the activity also ends this fragment.
                mContext.setResult(111, intent);
                mContext.finish();
            }
        });
    }
}
