/*
 * Invite code screen that the login screen opens after setting IS_LOAD_RED_PACKED to "1". Typing
 * enables the complete button once the trimmed text is non-empty. Complete posts the code through
 * LoginService, then opens any returned URL in WebOtherAct or clears the flag. Close, cancel and
 * the back key all clear the flag and finish.
 */
package com.peltelor.highup.ui.reglogin;

import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.peltelor.highup.R;
import com.peltelor.highup.cache.Cache;
import com.peltelor.highup.net.http.ReqCallBack;
import com.peltelor.highup.net.service.LoginService;
import com.peltelor.highup.request.MapPrams;
import com.peltelor.highup.ui.base.BaseAct;
import com.peltelor.highup.ui.base.BaseComBean;
import com.peltelor.highup.ui.main.WebOtherAct;
import com.peltelor.highup.utils.Skip;
import com.peltelor.highup.utils.StringUtil;
import com.peltelor.highup.utils.UIUtil;

public class InviteCodeAct extends BaseAct {
    @Bind(R.id.m_et_invite)
    EditText mEtInvite;
    @Bind(R.id.m_tv_complete)
    TextView mTvComplete;
    /**
     * 1 while the trimmed input is non-empty, else 0; gates the complete tap and limits background
     * changes to real transitions.
     */
    int status = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.act_invite_code;
    }


    public static void startAct(Activity activity) {
        // Started through Skip with request code 1024, sliding in from the bottom to match the
        // slide-out in finish.
        new Skip(activity).setClass(InviteCodeAct.class).start(1024);
        activity.overridePendingTransition(R.anim.dialog_in_bottom, R.anim.anim_no);
    }

    @Override
    public boolean isUseisSwipeBackEnable() {
        return false;
    }

    @Override
    protected void initView() {
        // Focus and keyboard are shown after 500 ms, and the null check skips this if the field
        // has already been cleared.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mEtInvite != null) {
                    mEtInvite.requestFocus();
                    UIUtil.showSoftinput(mEtInvite);
                }
            }
        }, 500);
    }

    @OnClick({R.id.m_tv_complete, R.id.m_iv_close, R.id.m_tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.m_tv_complete:
                // Taps while status is 0 are ignored, so blank or spaces-only codes are never
                // posted.
                if(status==1){
                    show();
                    postInvitecode();
                }
                break;
            case R.id.m_iv_close:
                UIUtil.closeSoftinput(mEtInvite);
                // Empty string overwrites the "1" the login screen stored before opening this
                // screen.
                Cache.create().put("IS_LOAD_RED_PACKED","");
                finish();
                break;
            case R.id.m_tv_cancel:
                UIUtil.closeSoftinput(mEtInvite);
                Cache.create().put("IS_LOAD_RED_PACKED","");
                finish();
                break;
        }
    }


    @OnTextChanged(R.id.m_et_invite)
    public void afterTextChanged(Editable s) {

        canUser();
    }

    private void canUser() {
        // Trimming means input of only spaces, such as "  ", counts as empty and sets status back
        // to 0.
        if (mEtInvite.getText().toString().trim().length()>0) {
            if (status == 0) {
                mTvComplete.setBackgroundResource(R.drawable.sel_common);
            }

            status = 1;
        } else {
            if (status == 1) {
                mTvComplete.setBackgroundColor(UIUtil.getColor(R.color.cl_95a8c7));
            }
            status = 0;
        }
    }

    public void postInvitecode() {
        // The code is sent untrimmed, so any surrounding spaces are posted as typed.
        MapPrams prams = new MapPrams().put("invitecode", mEtInvite.getText().toString());
        LoginService service = createService(LoginService.class);
        setObservable(service.postInvitecode(prams.getParams()), new ReqCallBack<BaseComBean>() {
            @Override
            public void onNext(BaseComBean baseComBean) {
                // A non-empty URL opens the web page and leaves the flag as set; otherwise the
                // flag is cleared. The screen finishes either way.
                if (!StringUtil.isEmpty(baseComBean.getUrl())) {
                    WebOtherAct.startAct(InviteCodeAct.this, "", baseComBean.getUrl(),"1",""
                    );
                }else{
                    Cache.create().put("IS_LOAD_RED_PACKED","");
                }
                finish();
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.anim_no, R.anim.dialog_out_bottom);
    }

    @Override
    public void onBackPressed() {
        // The back key clears the flag the same way close and cancel do before leaving.
        Cache.create().put("IS_LOAD_RED_PACKED","");
        super.onBackPressed();
    }

    @Override
    protected void setStatusBar() {

    }
}
