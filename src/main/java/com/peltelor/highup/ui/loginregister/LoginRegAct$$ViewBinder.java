/*
 * Connects the views of a LoginRegAct screen to its fields and sends their click and check events
 * to the activity. bind looks up each view in the source by resource id, casts it to the field's
 * type and stores it on the target. For views that react to input, it also attaches a listener
 * that forwards to target.onClick or target.onCheckedChanged, where the activity tells the views
 * apart by id. unbind later nulls the same fields, so bind must run once the layout holding every
 * id has been inflated.
 */
package com.peltelor.highup.ui.loginregister;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.peltelor.highup.R;

public class LoginRegAct$$ViewBinder<T extends com.peltelor.highup.ui.loginregister.LoginRegAct> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when no view carries this id, so every id listed here must exist in
    // the layout. The text names the field and method that needed the view, for use in the error
    // message.
    view = finder.findRequiredView(source, R.id.m_rly_register, "field 'mRlyRegister' and method 'onClick'");
    // castView converts the view to the declared type of mRlyRegister and reports the field by
    // name if the types do not match.
    target.mRlyRegister = finder.castView(view, R.id.m_rly_register, "field 'mRlyRegister'");
    // ButterKnife's debouncing listener drops a second click that arrives while an earlier
    // debounced click is still being handled, so one fast double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        // Every click on this screen goes to the same onClick, which picks its action by switching
        // on the view id.
        target.onClick(p0);
      }
    });
    // Views bound only as fields get no listener; the activity reads or restyles them directly.
    view = finder.findRequiredView(source, R.id.m_rly_ret_pwd, "field 'mRlyRetpwd'");
    target.mRlyRetpwd = finder.castView(view, R.id.m_rly_ret_pwd, "field 'mRlyRetpwd'");
    view = finder.findRequiredView(source, R.id.m_rly_register_content, "field 'mRlyRegisterContent'");
    target.mRlyRegisterContent = finder.castView(view, R.id.m_rly_register_content, "field 'mRlyRegisterContent'");
    view = finder.findRequiredView(source, R.id.m_rly_login_content, "field 'mRlyLoginContent'");
    target.mRlyLoginContent = finder.castView(view, R.id.m_rly_login_content, "field 'mRlyLoginContent'");
    view = finder.findRequiredView(source, R.id.m_rly_login, "field 'mRlyLogin' and method 'onClick'");
    target.mRlyLogin = finder.castView(view, R.id.m_rly_login, "field 'mRlyLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_zh, "field 'mEtZh'");
    target.mEtZh = finder.castView(view, R.id.m_et_zh, "field 'mEtZh'");
    view = finder.findRequiredView(source, R.id.m_et_pwd, "field 'mEtPwd'");
    target.mEtPwd = finder.castView(view, R.id.m_et_pwd, "field 'mEtPwd'");
    view = finder.findRequiredView(source, R.id.m_et_register_zh, "field 'mEtRegisterZh'");
    target.mEtRegisterZh = finder.castView(view, R.id.m_et_register_zh, "field 'mEtRegisterZh'");
    view = finder.findRequiredView(source, R.id.m_et_register_code, "field 'mEtRegisterCode'");
    target.mEtRegisterCode = finder.castView(view, R.id.m_et_register_code, "field 'mEtRegisterCode'");
    // mTvSend is both a field and a click source: the activity disables it and rewrites its label
    // during the code countdown.
    view = finder.findRequiredView(source, R.id.m_tv_send, "field 'mTvSend' and method 'onClick'");
    target.mTvSend = finder.castView(view, R.id.m_tv_send, "field 'mTvSend'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_register_pwd, "field 'mEtRegisterPwd'");
    target.mEtRegisterPwd = finder.castView(view, R.id.m_et_register_pwd, "field 'mEtRegisterPwd'");
    view = finder.findRequiredView(source, R.id.m_et_register_invi, "field 'mEtRegisterInvi'");
    target.mEtRegisterInvi = finder.castView(view, R.id.m_et_register_invi, "field 'mEtRegisterInvi'");
    // The main button's single click handler serves login, register and password reset alike,
    // depending on which panel is showing.
    view = finder.findRequiredView(source, R.id.m_btn_login, "field 'mBtnLogin' and method 'onClick'");
    target.mBtnLogin = finder.castView(view, R.id.m_btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_lly_item, "field 'mllyItem'");
    target.mllyItem = finder.castView(view, R.id.m_lly_item, "field 'mllyItem'");
    // The agreement checkbox is a field, because onClick reads isChecked, and it is also a check
    // source that restyles the main button.
    view = finder.findRequiredView(source, R.id.m_cb_agress, "field 'mCbAgress' and method 'onCheckedChanged'");
    target.mCbAgress = finder.castView(view, R.id.m_cb_agress, "field 'mCbAgress'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
        // Check changes are forwarded with the button and its new state, and are not debounced
        // like the clicks.
        target.onCheckedChanged(p0, p1);
      }
    });
    view = finder.findRequiredView(source, R.id.m_et_zh_retpwd, "field 'mEtZhRetpwd'");
    target.mEtZhRetpwd = finder.castView(view, R.id.m_et_zh_retpwd, "field 'mEtZhRetpwd'");
    view = finder.findRequiredView(source, R.id.m_et_code_retpwd, "field 'mEtCodeRetpwd'");
    target.mEtCodeRetpwd = finder.castView(view, R.id.m_et_code_retpwd, "field 'mEtCodeRetpwd'");
    view = finder.findRequiredView(source, R.id.m_et_pwd_retpwd, "field 'mEtpwdRetPwd'");
    target.mEtpwdRetPwd = finder.castView(view, R.id.m_et_pwd_retpwd, "field 'mEtpwdRetPwd'");
    view = finder.findRequiredView(source, R.id.m_tv_send_retpwd, "field 'mTvSendRetPwd' and method 'onClick'");
    target.mTvSendRetPwd = finder.castView(view, R.id.m_tv_send_retpwd, "field 'mTvSendRetPwd'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_rly_third, "field 'mRlyThird'");
    target.mRlyThird = finder.castView(view, R.id.m_rly_third, "field 'mRlyThird'");
    // This id has a listener but no field, and the view is cast to CompoundButton, so the layout
    // must use a checkable widget here or the cast throws.
    view = finder.findRequiredView(source, R.id.m_iv_change, "method 'onCheckedChanged'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The same password-visibility toggle wiring is repeated for the register panel's password
    // field.
    view = finder.findRequiredView(source, R.id.m_iv_register_change, "method 'onCheckedChanged'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // The same wiring is repeated for the reset panel's password field.
    view = finder.findRequiredView(source, R.id.m_iv_change_retpwd, "method 'onCheckedChanged'");
    ((android.widget.CompoundButton) view).setOnCheckedChangeListener(new android.widget.CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(android.widget.CompoundButton p0, boolean p1) {
        target.onCheckedChanged(p0, p1);
      }
    });
    // Close, forgot password, cancel, QQ, WeChat and agreement are action-only views: they are
    // found and given click listeners but never stored.
    view = finder.findRequiredView(source, R.id.m_iv_close, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_forget_pwd, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_cancel, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_qq_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_iv_wx_login, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.m_tv_user_agreen, "method 'onClick'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(android.view.View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners attached in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    // The fields are nulled in the same order bind assigned them, so each one bound there is
    // released here.
    target.mRlyRegister = null;
    target.mRlyRetpwd = null;
    target.mRlyRegisterContent = null;
    target.mRlyLoginContent = null;
    target.mRlyLogin = null;
    target.mEtZh = null;
    target.mEtPwd = null;
    target.mEtRegisterZh = null;
    target.mEtRegisterCode = null;
    target.mTvSend = null;
    target.mEtRegisterPwd = null;
    target.mEtRegisterInvi = null;
    target.mBtnLogin = null;
    target.mllyItem = null;
    target.mCbAgress = null;
    target.mEtZhRetpwd = null;
    target.mEtCodeRetpwd = null;
    target.mEtpwdRetPwd = null;
    target.mTvSendRetPwd = null;
    target.mRlyThird = null;
  }
}
